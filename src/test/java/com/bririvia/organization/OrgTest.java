/*
 * Drives the organisation screens against the stub server. The tests cover: the institution screen
 * shown, edited and saved by an admin; ignored taps for a non-admin; registering a new
 * institution; nearby schools around a position set through LocationClient.LOCATION_PROPERTY; the
 * address wheel; the about screen; and the switch list. Screens started for a result are run
 * through child, which feeds their result back to the parent.
 */
package com.bririvia.organization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.bririvia.AppTest;
import com.bririvia.Model.OrgInfo;
import com.bririvia.Model.SchoolInfo;
import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.organization.activity.company.*;
import com.bririvia.wutopon.Activity.LoginActivity;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Consumer;

import me.gujun.android.taggroup.TagGroup;
import server.AccountRoutes;
import server.Store;

public class OrgTest extends AppTest {

    /** The signed-in admin, whose institution has an address and a school. */
    private JsonObject signInWithOrg() {
        JsonObject user = signIn();
        // Finds the institution row that signIn inserted and adds a province, city, district,
        // street address and one school to it.
        JsonObject org = server.store.find("institutions", "org_id", Store.text(user, "institution_id"));
        // Gson's parser is lenient, so this JSON can use unquoted keys and single quotes.
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString("{sheng_name:'浙江省',city_name:'杭州市',"
                + "xian_name:'西湖区',org_adress:'文三路1号',school:[{school_name:'育才小学'}]}").getAsJsonObject().entrySet()) {
            org.add(e.getKey(), e.getValue());
        }
        return user;
    }

    /** The organisation screen as OrgCurrentOrgActivity.startForResult opens it. */
    private OrgCurrentOrgActivity open(JsonObject user, boolean register) {
        Intent intent = new Intent(context, OrgCurrentOrgActivity.class).putExtra("isRegister", register);
        // With no user, the register flow opens with no orgInfo extra. Otherwise only the org id
        // is passed and the screen loads the rest.
        if (user != null) {
            OrgInfo org = new OrgInfo();
            org.org_id = user.get("institution_id").getAsInt();
            intent.putExtra("orgInfo", org);
        }
        OrgCurrentOrgActivity activity = Robolectric.buildActivity(OrgCurrentOrgActivity.class, intent).setup().get();
        // The screen loads the institution from the server, so the test waits for the name signIn
        // stored.
        if (user != null) waitUntil(() -> text(activity, R.id.org_name_tv).equals("阳光午托"));
        return activity;
    }

    /** Runs the screen the parent started for a result, lets the test drive it, and hands its result back. */
    private <T extends Activity> void child(Activity parent, Class<T> type, Consumer<T> drive) {
        // Takes the parent's latest started intent and checks its class, then builds the child
        // from that intent so it gets the extras.
        Intent started = shadowOf(parent).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T child = Robolectric.buildActivity(type, started).setup().get();
        drive.accept(child);
        // The child's result code and result intent reach the parent as its onActivityResult would
        // get them.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void rename(OrgRegisterOrgActivity screen) {
        ((TextView) screen.findViewById(R.id.org_register_org_et)).setText("星星托管");
        screen.findViewById(R.id.org_save_btn).performClick();
    }

    @Test
    public void showsTheOrganisation() {
        OrgCurrentOrgActivity activity = open(signInWithOrg(), false);
        assertEquals("机构信息", text(activity, R.id.title_roll_book));
        // On load, the address parts are joined by single spaces.
        assertEquals("浙江省 杭州市 西湖区 文三路1号", text(activity, R.id.address_name_tv));
        assertArrayEquals(new String[]{"育才小学"}, ((TagGroup) activity.findViewById(R.id.tag_group)).getTags());
        assertEquals(View.GONE, activity.findViewById(R.id.org_me_commit_register_id).getVisibility());
    }

    @Test
    public void adminRenamesMovesAndPicksSchoolsThenBackSaves() {
        JsonObject user = signInWithOrg();
        OrgCurrentOrgActivity activity = open(user, false);
        // Three edits run in turn, each through a child screen. The nearby schools list fills from
        // the server before its first tag is tapped.
        activity.findViewById(R.id.item_org_name).performClick();
        child(activity, OrgRegisterOrgActivity.class, OrgTest::rename);
        activity.findViewById(R.id.item_org_address).performClick();
        child(activity, OrgMotifySchoolActivity.class, screen -> {
            ((TextInputLayout) screen.findViewById(R.id.address_detail_et)).getEditText().setText("文一路9号");
            screen.findViewById(R.id.save_btn).performClick();
        });
        activity.findViewById(R.id.item_org_nearby_school).performClick();
        child(activity, OrgNearbySchoolActivity.class, screen -> {
            TagGroup nearby = (TagGroup) screen.findViewById(R.id.tag_group_02);
            waitUntil(() -> nearby.getChildCount() > 0);
            nearby.getChildAt(0).performClick();
            screen.findViewById(R.id.org_save_btn).performClick();
        });
        // After an address edit, the parts come back with no spaces and a trailing space, unlike
        // the load format.
        assertEquals("浙江省杭州市西湖区文一路9号 ", text(activity, R.id.address_name_tv));
        // Back saves the edits; the test waits for the screen to finish before reading the store.
        activity.onBackPressed();
        waitUntil(activity::isFinishing);
        JsonObject org = server.store.find("institutions", "org_id", Store.text(user, "institution_id"));
        assertEquals("星星托管", Store.text(org, "org_name"));
        assertEquals("文一路9号", Store.text(org, "org_adress"));
        // The school list holds the original school plus the nearby one that was tapped.
        assertEquals(2, org.getAsJsonArray("school").size());
        assertTrue(org.get("school").toString().contains("东四育英小学"));
        // The result intent carries the updated OrgInfo back to the caller.
        OrgInfo returned = (OrgInfo) shadowOf(activity).getResultIntent().getSerializableExtra("orgInfo");
        assertEquals("星星托管", returned.org_name);
    }

    @Test
    public void nonAdminTapsChangeNothing() {
        JsonObject user = signInWithOrg();
        // signIn set the admin flag; clearing it makes the same user a non-admin.
        BaseInfo.setHasRoleType(context, false);
        OrgCurrentOrgActivity activity = open(user, false);
        for (int id : new int[]{R.id.org_mine_avatar_iv, R.id.item_org_name, R.id.item_org_address, R.id.item_org_nearby_school}) {
            activity.findViewById(id).performClick();
        }
        // None of the four taps starts a screen, and the picture panel stays hidden.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.take_picture_layout).getVisibility());
        activity.onBackPressed();
        // With nothing saved, back finishes the screen at once, with no wait.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newUserRegistersAnOrganisation() {
        // A user with institution 0 and an empty role, put into UserBean and UserInfo without
        // signIn.
        JsonObject user = AccountRoutes.addUser(server.store, "13900000000", "123456", "李老师", 0, "");
        UserBean.updateUserBean(context, new Gson().fromJson(user, UserBean.class));
        UserInfo.updateUserInfo(context, new Gson().fromJson(user, UserInfo.class));
        OrgCurrentOrgActivity activity = open(null, true);
        assertEquals("注册机构", text(activity, R.id.title_roll_book));
        activity.findViewById(R.id.item_org_name).performClick();
        child(activity, OrgRegisterOrgActivity.class, OrgTest::rename);
        activity.findViewById(R.id.org_me_commit_register_id).performClick();
        // The register reply comes from a background thread; the success toast marks its end.
        waitUntil(() -> "注册成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject org = server.store.find("institutions", "org_name", "星星托管");
        // The new institution's id is written to the user's row, and the user becomes admin.
        assertEquals(Store.text(org, "org_id"), Store.text(user, "institution_id"));
        assertEquals("admin", Store.text(user, "role_type"));
        // The app then sends the user to log in again, with the cached UserBean cleared.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserBean.getInstance(context));
    }

    @Test
    public void nearbySchoolsAroundTheSetLocationAndOneSelected() {
        // Sets the position the search runs around; the finally block clears it so later tests are
        // unaffected.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "31.2304,121.4737");
        try {
            SchoolInfo chosen = new SchoolInfo();
            chosen.school_name = "育才小学";
            Intent intent = new Intent(context, OrgNearbySchoolActivity.class)
                    .putExtra("schoolInfos", new ArrayList<>(Arrays.asList(null, chosen)));
            OrgNearbySchoolActivity activity = Robolectric.buildActivity(OrgNearbySchoolActivity.class, intent).setup().get();
            TagGroup nearby = (TagGroup) activity.findViewById(R.id.tag_group_02);
            waitUntil(() -> nearby.getChildCount() > 0);
            assertArrayEquals(new String[]{"黄浦明珠小学", "徐汇梧桐小学"}, nearby.getTags());
            // Tapping a nearby tag appends it to the chosen group, after the school already there.
            nearby.getChildAt(1).performClick();
            assertArrayEquals(new String[]{"育才小学", "徐汇梧桐小学"}, ((TagGroup) activity.findViewById(R.id.tag_group_01)).getTags());
            activity.findViewById(R.id.org_save_btn).performClick();
            String result = shadowOf(activity).getResultIntent().getSerializableExtra("schoolInfos").toString();
            // The result holds each school's full record, baidu_id included, not just its name.
            assertTrue(result, result.contains("\"school_name\":\"徐汇梧桐小学\",\"baidu_id\":\"sh02\""));
        } finally {
            System.clearProperty(LocationClient.LOCATION_PROPERTY);
        }
    }

    @Test
    public void noSchoolNearbyEndsTheSearchInItsErrorHandling() {
        System.setProperty(LocationClient.LOCATION_PROPERTY, "20,130");
        try {
            OrgNearbySchoolActivity activity = Robolectric.buildActivity(OrgNearbySchoolActivity.class).setup().get();
            // The progress dialog shown during setup is kept, so the test can wait until the
            // failed search hides it.
            android.app.Dialog progress = ShadowDialog.getLatestDialog();
            waitUntil(() -> !progress.isShowing());
            assertEquals(0, ((TagGroup) activity.findViewById(R.id.tag_group_02)).getChildCount());
        } finally {
            System.clearProperty(LocationClient.LOCATION_PROPERTY);
        }
    }

    @Test
    public void addressWheelChoiceIsReturned() {
        Intent intent = new Intent(context, OrgMotifySchoolActivity.class).putExtra("sheng_name", "北京市")
                .putExtra("city_name", "北京市").putExtra("xian_name", "东城区");
        OrgMotifySchoolActivity activity = Robolectric.buildActivity(OrgMotifySchoolActivity.class, intent).setup().get();
        activity.findViewById(R.id.choise_district_et).performClick();
        // The wheel dialog's content holds three lists side by side: province, city and district.
        ViewGroup lists = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String[] choice = {"浙江省", "杭州市", "西湖区"};
        // Each list is read only after the level before it was clicked. The screen started at 北京市,
        // so 杭州市 can only be found after 浙江省 is chosen.
        for (int level = 0; level < 3; level++) {
            ListView list = (ListView) lists.getChildAt(level);
            for (int i = 0; i < list.getCount(); i++) {
                if (choice[level].equals(list.getItemAtPosition(i).toString())) list.performItemClick(null, i, i);
            }
        }
        assertEquals("浙江省 杭州市 西湖区", text(activity, R.id.choise_district_et));
        activity.findViewById(R.id.save_btn).performClick();
        Bundle result = shadowOf(activity).getResultIntent().getExtras();
        String[] keys = {"sheng_name", "city_name", "xian_name", "province", "city", "county"};
        String[] got = new String[keys.length];
        for (int i = 0; i < keys.length; i++) got[i] = result.getString(keys[i]);
        // Save returns the three names under the _name keys, and a code for each under province,
        // city and county.
        assertArrayEquals(new String[]{"浙江省", "杭州市", "西湖区", "330000", "330100", "330106"}, got);
    }

    @Test
    public void aboutTheOrganisation() {
        signInWithOrg();
        // Built with no extras, so the screen works from the signed-in user's institution.
        OrgCompanyActivity activity = Robolectric.buildActivity(OrgCompanyActivity.class).setup().get();
        waitUntil(() -> text(activity, R.id.org_about_company_name_tv).equals("阳光午托"));
        // The campus name is the institution's first school, and the campus address is its street
        // address alone.
        assertEquals("育才小学", text(activity, R.id.org_about_campus_name_tv));
        assertEquals("文三路1号", text(activity, R.id.org_about_campus_address_tv));
    }

    @Test
    public void switchRowOpensAnEmptyListWithTheCreateButton() {
        OrgCurrentOrgActivity activity = open(signInWithOrg(), false);
        activity.findViewById(R.id.choise_org_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrgSwitchOrgActivity.class.getName(), started.getComponent().getClassName());
        OrgSwitchOrgActivity screen = Robolectric.buildActivity(OrgSwitchOrgActivity.class, started).setup().get();
        SwipeRecyclerView list = (SwipeRecyclerView) screen.findViewById(R.id.org_switch_org_SwipeRecyclerView);
        assertEquals(0, list.getRecyclerView().getAdapter().getItemCount());
        // The create button opens the same name screen used for registering.
        screen.findViewById(R.id.choise_org_btn).performClick();
        assertEquals(OrgRegisterOrgActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
