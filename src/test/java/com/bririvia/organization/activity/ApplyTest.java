/*
 * Drives the organization app's application screens under Robolectric against the test server that
 * AppTest provides, checking both what the screens show and what the server's store records.
 * fromHome signs in, keeps the user's institution id and user id in org and admin, and returns the
 * intent a home-grid cell starts. call then posts forms or fetches pages over HTTP as the invite
 * page's browser would. fromHome must run before fileParent or any invite URL is built, since both
 * read org and admin, and lists are checked through waitUntil because they fill from server
 * replies.
 */
package com.bririvia.organization.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bririvia.AppTest;
import com.bririvia.Model.Roster;
import com.bririvia.wutopon.Activity.H5Activity;
import com.bririvia.wutopon.Activity.MainActivity;
import com.bririvia.wutopon.org.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import server.Store;

public class ApplyTest extends AppTest {

    /**
     * Institution id of the signed-in user, set by fromHome; it stays 0 until then, so a form
     * posted earlier would name institution 0.
     */
    private int org;
    /**
     * User id of the signed-in user, sent as user_id when the invite page is fetched and expected
     * at the end of the shared invite link.
     */
    private String admin;

    /** Signs in, taps the home grid's cell and returns the intent it started. */
    private Intent fromHome(int cell) {
        JsonObject user = signIn();
        org = user.get("institution_id").getAsInt();
        admin = Store.text(user, "user_id");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Grid cells are found by their tag, which the tests pass as the cell's drawable id; if
        // the click starts nothing, the returned intent is null.
        main.getWindow().getDecorView().findViewWithTag(cell).performClick();
        // getNextStartedActivity also removes the intent from Robolectric's queue, so a second
        // call would return a later one.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Sends the invite page's form as a browser would; returns the page that answers. */
    private static String call(String method, String path, String... fields) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setRequestMethod(method);
        // A body is written only when fields are given; GET calls pass none and carry their
        // parameters in the path.
        if (fields.length > 0) {
            String form = "";
            // Fields alternate name and value, so an odd count throws at fields[i + 1], and only
            // values are URL-encoded; "type","parent","year","2025" gives
            // "type=parent&year=2025&", trailing ampersand included.
            for (int i = 0; i < fields.length; i += 2) form += fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8") + "&";
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        // The \A delimiter matches only at the start of input, so next() returns the whole body;
        // getInputStream throws for an error status, so a rejected form fails the test here.
        return new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /**
     * Only the child's name varies; the first test's row text expects exactly these parent name,
     * phone and type.
     */
    private void fileParent(String child) throws Exception {
        call("POST", "/invite", "institution_id", "" + org, "type", "parent", "child_name", child, "user_sex", "male",
                "year", "2025", "user_name", "张爸爸", "user_phone", "13900000000", "parent_type", "爸爸");
    }

    private static RecyclerView list(Activity activity, int id) {
        // The view with the given id wraps the list, and the RecyclerView inside it carries the
        // swipe list's own id.
        return (RecyclerView) activity.findViewById(id).findViewById(R.id.swipe_recycler_view_recyclerView);
    }

    /**
     * Hidden subtrees give "", and any TextView, buttons included, counts as one leaf whose
     * children are not searched; e.g. a row with name, parent line and status gives three
     * segments.
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        String texts = "";
        // The instanceof test sits in the loop condition, so a plain View that is neither TextView
        // nor ViewGroup yields "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts += texts(((ViewGroup) view).getChildAt(i));
        return texts;
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list a fixed 480 by
        // 2000 box so it creates its child rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The index counts attached children from the top, which matches adapter position while
        // the list is not scrolled.
        return list.getChildAt(position);
    }

    @Test
    public void anApplicationFiledThroughTheInviteFormAppearsInItsList() throws Exception {
        Intent intent = fromHome(R.drawable.yy_icon_jrgc);
        // The parent-type invite page must offer a child_name field.
        assertTrue(call("GET", "/invite?user_id=" + admin + "&institution_id=" + org + "&type=parent").contains("name='child_name'"));
        fileParent("张小明");
        ApplyManageActivity activity = Robolectric.buildActivity(ApplyManageActivity.class, intent).setup().get();
        RecyclerView list = list(activity, R.id.tab_roll_book_SwipeRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The segments are child name, parent type with name and phone, then the status 待审核.
        assertEquals("张小明|爸爸：张爸爸 13900000000 |待审核|", texts(row(list, 0)));
        // Filing also stores a message to 13800000000teacher whose attributes code is
        // PARENT_INVITE.
        assertEquals("PARENT_INVITE", server.store.find("im_messages", "to", "13800000000teacher")
                .getAsJsonObject("attributes").get("code").getAsString());
    }

    @Test
    public void auditingAParentsApplicationMarksItDone() throws Exception {
        Intent intent = fromHome(R.drawable.yy_icon_jrgc);
        fileParent("张小明");
        ApplyManageActivity activity = Robolectric.buildActivity(ApplyManageActivity.class, intent).setup().get();
        RecyclerView list = list(activity, R.id.tab_roll_book_SwipeRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // Tapping a row opens the audit screen for result with request code 0x1003 (4099),
        // hasAudit set and the row's Roster as extra.
        ShadowActivity.IntentForResult audit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0x1003, audit.requestCode);
        assertTrue(audit.intent.getBooleanExtra("hasAudit", false));
        assertEquals("张小明", ((Roster) audit.intent.getSerializableExtra("roster")).user_name);
        // receiveResult pairs the intent with its request code and delivers RESULT_OK; the row
        // shows 已通过 at once, with no wait.
        shadowOf(activity).receiveResult(audit.intent, Activity.RESULT_OK, null);
        assertTrue(texts(row(list, 0)).endsWith("|已通过|"));
    }

    @Test
    public void aTeacherIsAcceptedAndOneRefused() throws Exception {
        Intent intent = fromHome(R.drawable.yy_icon_jrgc);
        call("POST", "/invite", "institution_id", "" + org, "type", "teacher", "user_name", "李老师", "user_phone", "13900000001", "password", "1");
        call("POST", "/invite", "institution_id", "" + org, "type", "teacher", "user_name", "赵老师", "user_phone", "13900000002", "password", "2");
        ApplyManageActivity activity = Robolectric.buildActivity(ApplyManageActivity.class, intent).setup().get();
        activity.findViewById(R.id.apply_manage_teacher_tab).performClick();
        RecyclerView list = list(activity, R.id.apply_manage_teacher_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The later application, 赵老师, is row 0; its agree and refuse buttons are TextViews, so
        // their labels join the row text.
        assertEquals("赵老师  13900000002|同意|拒绝|", texts(row(list, 0)));
        // Agrees to 李老师 in row 1, then refuses 赵老师 in row 0; each label changes only after the
        // server replies.
        row(list, 1).findViewById(R.id.apply_teacher_item_agree_btn).performClick();
        waitUntil(() -> texts(row(list, 1)).endsWith("已通过|"));
        row(list, 0).findViewById(R.id.apply_teacher_item_refuse_btn).performClick();
        waitUntil(() -> texts(row(list, 0)).endsWith("已拒绝|"));
        // Acceptance stores the org as the teacher's institution_id, while the refused account
        // stays at "0".
        assertEquals("" + org, Store.text(server.store.find("users", "account", "13900000001"), "institution_id"));
        assertEquals("0", Store.text(server.store.find("users", "account", "13900000002"), "institution_id"));
        assertEquals("TEACHER_INVITE", server.store.find("im_messages", "from", "13900000002teacher")
                .getAsJsonObject("attributes").get("code").getAsString());
    }

    @Test
    public void theInviteScreenOpensTheUrlWithTheIdsAndSharesIt() throws Exception {
        Intent intent = fromHome(R.drawable.yy_icon_yqts);
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        Uri url = Uri.parse(shadowOf((WebView) h5.findViewById(R.id.h5_web_view)).getLastLoadedUrl());
        // Joining the three query values with spaces checks user id, org and type teacher in one
        // assertion.
        assertEquals(admin + " " + org + " teacher", url.getQueryParameter("user_id") + " "
                + url.getQueryParameter("institution_id") + " " + url.getQueryParameter("type"));
        // The same query on the server returns the teacher form, which has a password field.
        assertTrue(call("GET", "/invite?" + url.getQuery()).contains("name='password'"));
        h5.findViewById(R.id.more_btn).performClick();
        Intent chooser = shadowOf(h5).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps an ACTION_SEND whose text ends with the same invite query.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?user_id=" + admin + "&institution_id=" + org + "&type=teacher"));
    }
}
