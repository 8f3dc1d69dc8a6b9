package com.bririvia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bririvia.Model.CommonInfo;
import com.bririvia.Model.TagsList;
import com.bririvia.Model.TypeList;
import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.wutopon.BaseInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.utils.http.HttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import server.AccountRoutes;
import server.StubServer;
import server.Store;

/**
 * Base of the tests that drive the app: one stand-in server per run, emptied before each test, with the
 * app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    protected Context context;

    @Before
    public void startServer() throws IOException {
        if (server == null) server = StubServer.start(0);
        server.reset();
        HttpClient.setBaseUrl(server.url());
        context = RuntimeEnvironment.getApplication();
        // the cached singletons are static and outlive each test's application
        UserBean.updateUserBean(context, null);
        UserInfo.updateUserInfo(context, null);
        CommonInfo.updateCommonInfo(context, null);
        TypeList.updateTypeList(context, null);
        TagsList.updateTagsList(context, null);
    }

    /** Idles the main looper until the condition holds; replies arrive from a background thread. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An institution with its admin teacher in the stand-in, signed in on the app as a login leaves it:
     * UserBean, UserInfo, the saved account and the admin flag. Returns the user's row.
     */
    protected JsonObject signIn() {
        JsonObject org = server.store.insert("institutions", "org_id", Store.row("org_name", "阳光午托"));
        JsonObject user = AccountRoutes.addUser(server.store, "13800000000", "123456", "王老师",
                org.get("org_id").getAsInt(), "admin");
        Gson gson = new Gson();
        UserBean.updateUserBean(context, gson.fromJson(user, UserBean.class));
        UserInfo.updateUserInfo(context, gson.fromJson(user, UserInfo.class));
        BaseInfo.setLoginStatus(context, true);
        BaseInfo.setLoginAccount(context, "13800000000");
        BaseInfo.setLoginPasswrod(context, "123456");
        BaseInfo.setHasRoleType(context, true);
        return user;
    }

    /** A care type (托管类型) of the institution. */
    protected JsonObject addType(int institutionId, String name) {
        return server.store.insert("types", "id", Store.row("name", name, "institution_id", institutionId));
    }

    /** A student of the institution, stored as the roster's save leaves it. */
    protected JsonObject addStudent(int institutionId, String name, String year, String tgZt, JsonObject... types) {
        JsonArray tgType = new JsonArray();
        for (JsonObject type : types) tgType.add(type);
        JsonObject student = Store.row("user_name", name, "user_sex", "male", "year", year, "grade", "一班",
                "tg_zt", tgZt, "cm_institution_id", institutionId, "state", 0);
        student.add("tg_type", tgType);
        student.add("tag", new JsonArray());
        student.add("parent", new JsonArray());
        return server.store.insert("rosters", "id", student);
    }
}
