/*
 * Exercises the roll-call screens under Robolectric: the start screen with its to-sign and signed
 * lists and filters, the paged call book, the add-call form, and the details screen with grouping,
 * late marks and deletion. Before each test a user signs in and two students in care are added to
 * the test server's store; tests seed more rows there directly and read back what the screens
 * sent. fromGrid hosts the home grid and returns the intent a cell starts, open checks and builds
 * its target, and rows reads the visible texts of a laid-out list. Since lists fill from server
 * replies, checks wait with waitUntil, and rows returns an empty list while a list is changing.
 */
package com.bririvia.organization.activity.roll;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bririvia.AppTest;
import com.bririvia.Model.CallInfo;
import com.bririvia.Model.CommonInfo;
import com.bririvia.Model.TypeList;
import com.bririvia.organization.activity.roster.OrgRosterAddActivity;
import com.bririvia.organization.home.AppGridFragment;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.Store;

public class RollTest extends AppTest {
    /**
     * Ids of the name TextView in a to-sign row and in a signed row of the details screen, passed
     * to rows and row.
     */
    static final int PENDING = R.id.org_roll_no_sign_item_name_tv, SIGNED = R.id.org_roll_details_item_name_tv;
    /**
     * The signed-in user and the two students added before each test; tests edit ming and hong to
     * change their state, type or class.
     */
    JsonObject user, ming, hong;
    /**
     * Institution id of the signed-in user, under which every seeded student, type and call is
     * added.
     */
    int org;

    @Before
    public void twoStudents() {
        user = signIn();
        org = user.get("institution_id").getAsInt();
        ming = addStudent(org, "小明", "2024", "在托");
        hong = addStudent(org, "小红", "2025", "在托");
    }

    /** Clicks a cell of the home grid (its icon is its tag) and returns the screen it starts. */
    Intent fromGrid(int icon) {
        // A bare FragmentActivity hosts the grid fragment; commitNow creates the fragment's view
        // before getView is read.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppGridFragment grid = new AppGridFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        RecyclerView cells = grid.getView().findViewById(R.id.gird_recycler_view_recyclerView);
        // Without a layout pass the RecyclerView has no child cells and findViewWithTag finds
        // nothing.
        layout(cells);
        cells.findViewWithTag(icon).performClick();
        // peekNextStartedActivity leaves the intent queued for getNextStartedActivity below.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A cell wired to another screen fails here, before the wrong activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void layout(View view) {
        // An exact 480 by 300 box lays out only the rows that fit, so longer lists must be
        // scrolled before lower rows exist.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 300);
    }

    /** The shown texts of the view with that id (0: the row itself); none while the list changes. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        try {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                // With id 0 each child is itself the TextView; otherwise the name view is looked
                // up inside the row.
                TextView text = id == 0 ? (TextView) list.getChildAt(i) : list.getChildAt(i).findViewById(id);
                // Hidden views are skipped, so indexes in the result match child indexes only when
                // every row shows its text.
                if (text.getVisibility() == View.VISIBLE) texts.add(text.getText().toString());
            }
        } catch (RuntimeException e) {
            texts.clear();
        }
        return texts;
    }

    static View row(RecyclerView list, int id, String text) {
        // indexOf gives -1 for absent text and getChildAt(-1) returns null, so a missing name
        // fails at the caller's next call.
        return list.getChildAt(rows(list, id).indexOf(text));
    }

    static RecyclerView list(Activity activity, int id) {
        // The id names the SwipeRecyclerView wrapper; its inner RecyclerView holds the rows.
        return ((SwipeRecyclerView) activity.findViewById(id)).getRecyclerView();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String started(Activity activity) {
        // Consumes the next started activity and throws a NullPointerException if none was
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** 午托点名 from the home grid: its roll-call screen once it shows these students to sign. */
    OrgRollStartActivity dayCall(String... shown) {
        OrgRollStartActivity start = open(OrgRollStartActivity.class, fromGrid(R.drawable.yy_icon_daytdm));
        // The comparison is ordered, so the students must appear exactly in the listed order.
        waitUntil(() -> asList(shown).equals(rows(list(start, R.id.org_roll_start_SwipeRecyclerView), PENDING)));
        return start;
    }

    JsonObject call(String name, String date) {
        // Seeds an open call (call_status true) for the org and returns the stored row, whose
        // call_id the sign rows reference.
        return server.store.insert("calls", "call_id", Store.row("call_name", name, "call_time", date,
                "call_status", true, "institution_id", org));
    }

    /** A call of today signed in as {child, teacher}…, on its details screen once it shows them. */
    RecyclerView details(JsonObject... signs) {
        JsonObject call = call("午托点名", BaseInfo.getCurrentDate());
        // Arguments come as child, teacher pairs, so an odd count throws at signs[i + 1]; each
        // pair becomes one sign at a fixed time, not late.
        for (int i = 0; i < signs.length; i += 2) {
            server.store.insert("signs", "sign_id", Store.row("call_id", call.get("call_id"), "child_id", signs[i].get("id"),
                    "teacher_id", signs[i + 1].get("user_id"), "sign_time", "2026-03-02 12:05:00", "is_late", false));
        }
        Intent intent = new Intent(context, OrgRollDetailsActivity.class);
        // Gson maps the stored row onto CallInfo by field name for the callInfo extra.
        intent.putExtra("callInfo", new Gson().fromJson(call, CallInfo.class));
        RecyclerView list = list(open(OrgRollDetailsActivity.class, intent), R.id.org_roll_details_SwipeRecyclerView);
        // Six arguments, for example, must show three signed rows before the list is returned.
        waitUntil(() -> rows(list, SIGNED).size() == signs.length / 2);
        return list;
    }

    @Test
    public void aDayCallFromTheHomeGridShowsTheStudentsInCare() {
        // A student marked 离校 must not appear among those to sign.
        addStudent(org, "小刚", "2024", "离校");
        OrgRollStartActivity start = dayCall("小明", "小红");
        assertEquals("午托点名", text(start, R.id.org_roll_start_name_id));
        assertEquals("已点0人", text(start, R.id.org_roll_start_count_id));
        // Opening the screen stores a call for the org dated today and named 午托点名.
        JsonObject call = server.store.find("calls", "institution_id", org);
        assertEquals(BaseInfo.getCurrentDate() + "午托点名", Store.text(call, "call_time") + Store.text(call, "call_name"));

        start.findViewById(R.id.org_roster_add_btn).performClick();
        // The add button opens the roster form for result; the test adds 小华 to the store itself,
        // and returning RESULT_OK makes the screen reload to three students.
        Intent add = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(OrgRosterAddActivity.class.getName(), add.getComponent().getClassName());
        addStudent(org, "小华", "2024", "在托");
        shadowOf(start).receiveResult(add, Activity.RESULT_OK, null);
        waitUntil(() -> rows(list(start, R.id.org_roll_start_SwipeRecyclerView), PENDING).size() == 3);
    }

    @Test
    public void signingOneMovesItAndIsStored() {
        OrgRollStartActivity start = dayCall("小明", "小红");
        RecyclerView pending = list(start, R.id.org_roll_start_SwipeRecyclerView);
        // Signing moves the row at once: both lists and the count are checked before any wait,
        // while the toast and stored sign follow the reply.
        pending.getChildAt(0).findViewById(R.id.org_roll_no_sign_item_sign_btn).performClick();
        assertEquals(asList("小红"), rows(pending, PENDING));
        assertEquals(asList("小明"), rows(start.findViewById(R.id.org_roll_start_ok_RecyclerView), 0));
        assertEquals("已点1人", text(start, R.id.org_roll_start_count_id));
        waitUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sign = server.store.find("signs", "child_id", ming.get("id"));
        assertEquals(Store.text(user, "user_id"), Store.text(sign, "teacher_id"));
        // sign_time is stored as yyyy-MM-dd HH:mm:ss, with the signed-in user as teacher and
        // is_late false.
        assertTrue(Store.text(sign, "sign_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("false", Store.text(sign, "is_late"));

        // Clicking org_roll_start_ok_layout opens the details screen and finishes the start
        // screen.
        start.findViewById(R.id.org_roll_start_ok_layout).performClick();
        assertEquals(OrgRollDetailsActivity.class.getName(), started(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void aStaleRowIsIgnoredAndARefreshWithNoneLeftEmptiesBothLists() {
        OrgRollStartActivity start = dayCall("小明", "小红");
        RecyclerView pending = list(start, R.id.org_roll_start_SwipeRecyclerView);
        // last is the sign button of 小红's row; its second click hits a row already moved and must
        // leave 小明 in place.
        View last = pending.getChildAt(1).findViewById(R.id.org_roll_no_sign_item_sign_btn);
        last.performClick();
        last.performClick();
        assertEquals(asList("小明"), rows(pending, PENDING));
        waitUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // With no signs stored and both students marked 离校, a reload has nobody to show in either
        // list.
        server.store.table("signs").clear();
        ming.addProperty("tg_zt", "离校");
        hong.addProperty("tg_zt", "离校");
        // The old signList is kept so the wait can require a reload, which replaces it with a new
        // list object.
        Object before = start.signList;
        start.findViewById(R.id.org_roster_add_btn).performClick();
        shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitUntil(() -> start.signList != before && rows(pending, PENDING).isEmpty());
        assertEquals(asList(), rows(start.findViewById(R.id.org_roll_start_ok_RecyclerView), 0));
    }

    @Test
    public void eachFilterNarrowsTheStudentsToSign() {
        // 小明 gets type 午托, 小红 type 晚托 and class 二班, and a third student 小刚 type 午托 and class 二班.
        JsonObject noon = addType(org, "午托");
        ming.getAsJsonArray("tg_type").add(noon);
        hong.getAsJsonArray("tg_type").add(addType(org, "晚托"));
        hong.addProperty("grade", "二班");
        addStudent(org, "小刚", "2024", "在托", noon).addProperty("grade", "二班");
        // Both caches are filled before the screen opens, since the filters below pick from
        // choices such as 午托 and 二年级.
        CommonInfo.updateCommonInfo(context, new Gson().fromJson(Store.reference, CommonInfo.class));
        TypeList.updateTypeList(context, new Gson().fromJson("{typeInfos:" + server.store.table("types") + "}", TypeList.class));
        OrgRollStartActivity start = dayCall("小明", "小红", "小刚");
        int[] filters = {R.id.org_roll_start_flag_type_tv, R.id.org_roll_start_flag_team_tv, R.id.org_roll_start_flag_tag_tv};
        // Each pick is dialog item index, expected label and expected names: type item 1 (午托)
        // keeps 小明 and 小刚, team item 2 (二年级) keeps only 小红, added with year 2025, and tag item 2
        // (二班) keeps 小红 and 小刚.
        String[][] picks = {{"1", "午托", "小明", "小刚"}, {"2", "二年级", "小红"}, {"2", "二班", "小红", "小刚"}};
        for (int i = 0; i < 3; i++) {
            // Each pick is followed by item 0, 全部, which must bring back all three so the next
            // filter starts from the full list.
            for (String[] pick : new String[][]{picks[i], {"0", "全部", "小明", "小红", "小刚"}}) {
                start.findViewById(filters[i]).performClick();
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(pick[0]));
                List<String> shown = asList(pick).subList(2, pick.length);
                waitUntil(() -> shown.equals(rows(list(start, R.id.org_roll_start_SwipeRecyclerView), PENDING)));
                // The filter's label starts with the chosen text.
                assertTrue(text(start, filters[i]).startsWith(pick[1]));
            }
        }
    }

    @Test
    public void theBookPagesRefreshesAndOpensACall() throws Exception {
        // One old call and 21 of today make 22, more than the 20 the first page holds.
        call("旧点名", "2020-01-01");
        for (int i = 1; i <= 21; i++) call("点名" + i, BaseInfo.getCurrentDate());
        OrgRollBookActivity book = open(OrgRollBookActivity.class, fromGrid(R.drawable.yy_icon_dmgl));
        RecyclerView calls = list(book, R.id.tab_roll_book_SwipeRecyclerView);
        waitUntil(() -> calls.getAdapter().getItemCount() == 20);
        // The newest call, 点名21, comes first.
        assertEquals("点名21", rows(calls, R.id.org_roll_book_item_name_tv).get(0));
        // Scrolling to the end loads the next page, bringing the count to 22 with 旧点名 last.
        calls.scrollBy(0, 2000);
        waitUntil(() -> calls.getAdapter().getItemCount() == 22);
        // The list is laid out again after the new page and scrolled so the last rows are attached
        // and row can find 旧点名.
        layout(calls);
        calls.scrollBy(0, 2000);
        row(calls, R.id.org_roll_book_item_name_tv, "旧点名").performClick();
        // The old call opens its details, while the call of today below opens the start screen.
        assertEquals(OrgRollDetailsActivity.class.getName(), started(book));

        call("点名22", BaseInfo.getCurrentDate());
        // mListener is SwipeRecyclerView's private refresh listener; calling it runs the same
        // refresh a pull would.
        Field refresh = SwipeRecyclerView.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(book.swipeRecyclerView)).onRefresh();
        // Refresh goes back to a first page of 20, now headed by the new 点名22.
        waitUntil(() -> calls.getAdapter().getItemCount() == 20 && "点名22".equals(book.callInfoList.get(0).call_name));
        calls.scrollToPosition(0);
        row(calls, R.id.org_roll_book_item_name_tv, "点名22").performClick();
        assertEquals(OrgRollStartActivity.class.getName(), started(book));
    }

    @Test
    public void aCallWithACustomTitleIsAddedAndOpened() {
        OrgRollBookActivity book = open(OrgRollBookActivity.class, fromGrid(R.drawable.yy_icon_dmgl));
        book.findViewById(R.id.title_right_add).performClick();
        OrgRollAddActivity add = open(OrgRollAddActivity.class, shadowOf(book).getNextStartedActivity());
        CheckBox first = add.findViewById(R.id.org_roll_add_first_cb);
        // Checking the first box and then typing a title must leave the box unchecked.
        first.performClick();
        ((EditText) add.findViewById(R.id.org_roll_add_title_et)).setText("课后辅导");
        assertFalse(first.isChecked());
        add.findViewById(R.id.org_roll_add_btn).performClick();
        // The start may follow a server reply, so the test waits before taking the intent.
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        CallInfo call = (CallInfo) open(OrgRollStartActivity.class, shadowOf(add).getNextStartedActivity())
                .getIntent().getSerializableExtra("callInfo");
        assertTrue("课后辅导".equals(call.call_name) && call.call_status && add.isFinishing());
        assertEquals("课后辅导", Store.text(server.store.find("calls", "call_id", call.call_id), "call_name"));
    }

    @Test
    public void detailsAreGroupedByTeacherOrClass() {
        // 李老师 signs 小红, while the signed-in user signs 小明 and 小刚.
        JsonObject li = AccountRoutes.addUser(server.store, "13900000000", "123456", "李老师", org, "teacher");
        hong.addProperty("grade", "二班");
        RecyclerView list = details(ming, user, hong, li, addStudent(org, "小刚", "2024", "在托"), user);
        // Grouped by teacher, 李老师's 小红 comes first; a group header shows only on a group's first
        // row, so three rows give two headers.
        assertEquals(asList("小红", "小刚", "小明"), rows(list, SIGNED));
        assertEquals(asList("李老师", "王老师"), rows(list, R.id.org_roll_details_item_group_tv));
        OrgRollDetailsActivity details = (OrgRollDetailsActivity) list.getContext();
        ((Spinner) details.findViewById(R.id.org_roll_details_spinner)).setSelection(1);
        waitUntil(() -> asList("小刚", "小明", "小红").equals(rows(list, SIGNED)));
        assertEquals(asList("一班", "二班"), rows(list, R.id.org_roll_details_item_group_tv));
    }

    @Test
    public void aLateMarkIsReportedAndASignDeleted() {
        RecyclerView list = details(ming, user, hong, user);
        // Tapping 小明's late label switches it to the highlight color; the row is looked up again
        // after the tap.
        row(list, SIGNED, "小明").findViewById(R.id.org_roll_details_item_late_tv).performClick();
        TextView late = row(list, SIGNED, "小明").findViewById(R.id.org_roll_details_item_late_tv);
        assertEquals(list.getResources().getColor(R.color.text_heightlight), late.getCurrentTextColor());
        ((Activity) list.getContext()).findViewById(R.id.org_roll_details_report_btn).performClick();
        waitUntil(() -> "提交误点成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("true", Store.text(server.store.find("signs", "child_id", ming.get("id")), "is_late"));
        assertEquals("false", Store.text(server.store.find("signs", "child_id", hong.get("id")), "is_late"));

        // Tapping the row opens a confirm dialog naming the student; its positive button deletes
        // the sign from the store and the list.
        row(list, SIGNED, "小明").findViewById(R.id.org_roll_details_item_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("小明", ((TextView) dialog.findViewById(R.id.details_item_name_TV)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> asList("小红").equals(rows(list, SIGNED)));
        assertEquals("删除签到成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.find("signs", "child_id", ming.get("id")));
    }
}
