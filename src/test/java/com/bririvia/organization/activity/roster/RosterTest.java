/*
 * Robolectric tests for the roster screens. Each test signs in and seeds students and types in the
 * server store, then builds an activity. It waits until a RecyclerView's adapter holds the
 * expected number of items, then lays the list out and compares the visible texts of its rows. The
 * helpers open, list, rows and texts are shared by all tests. The org field carries the signed-in
 * institution id into the student-creation calls.
 */
package com.bririvia.organization.activity.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.AppTest;
import com.bririvia.Model.Roster;
import com.bririvia.Model.TagsList;
import com.bririvia.wutopon.org.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Store;

public class RosterTest extends AppTest {

    /**
     * Institution id of the signed-in account; set by roster() or by a test before any student is
     * added.
     */
    private int org;

    /**
     * Builds and runs the activity through setup, then blocks in waitUntil until the adapter of
     * the list inside container listId reports exactly rows items, so asynchronously loaded data
     * is present before any assertion; the count includes any non-student item the adapter holds.
     */
    private <T extends Activity> T open(Class<T> type, int rows, int listId) {
        T activity = Robolectric.buildActivity(type).setup().get();
        RecyclerView list = list(activity, listId);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return activity;
    }

    /**
     * The id names a container layout; the RecyclerView is then found inside it by the shared id
     * swipe_recycler_view_recyclerView, so the container must hold a RecyclerView under that id or
     * the cast fails.
     */
    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(id)).findViewById(R.id.swipe_recycler_view_recyclerView);
    }

    /** The shown texts of each row of the list, joined by "|". */
    private static List<String> rows(RecyclerView list) {
        // Measuring with zero specs and laying out at 480 by 4000 pixels gives the list enough
        // height for the few rows of these tests to get child views, so getChildCount matches the
        // rows shown.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    /**
     * Walks the view tree depth first and joins each visible TextView's text followed by '|'; a
     * hidden view contributes nothing, children included, while a visible but empty TextView still
     * adds '|'. Example: visible texts 王五 and 男  一班 plus an empty tags TextView give 王五|男  一班||.
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        String texts = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /**
     * Seeds the shared fixture: three students in care (two of 2019, one of 2020) and 赵六, who has
     * left. Only 张三 has a type (午托) and a tag (乐高); the tag is added to the JsonObject returned by
     * addStudent. It then waits for four adapter items, which are the three students in care plus
     * the item at position 0.
     */
    private OrgRosterActivity roster() {
        org = signIn().get("institution_id").getAsInt();
        JsonObject student = addStudent(org, "张三", "2019", "在托", addType(org, "午托"));
        student.getAsJsonArray("tag").add(Store.row("tag_name", "乐高"));
        addStudent(org, "李四", "2020", "在托");
        addStudent(org, "王五", "2019", "在托");
        addStudent(org, "赵六", "2019", "离校");
        return open(OrgRosterActivity.class, 4, R.id.tab_roster_SwipeRecyclerView);
    }

    @Test
    public void listGroupsStudentsByYearWithCountsAndOpensOneForEditing() {
        OrgRosterActivity activity = roster();
        RecyclerView list = list(activity, R.id.tab_roster_SwipeRecyclerView);
        // Each row must span the full width of the list.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        // Skips position 0 and checks the three student rows. The year 2019 comes first, and the
        // year title with its count shows only on the first row of a section. The left student 赵六
        // is absent.
        assertEquals("[2019级（2人）|张三|男  一班|午托 乐高 |, 王五|男  一班||, 2020级（1人）|李四|男  一班||]",
                rows(list).subList(1, 4).toString());
        // Clicking the first student row must start an activity for a result with request code
        // 0x1002, with the student passed as a Serializable Roster extra named roster.
        list.getChildAt(1).findViewById(R.id.org_roster_list_item_layout).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0x1002, started.requestCode);
        assertEquals("张三", ((Roster) started.intent.getSerializableExtra("roster")).user_name);
    }

    @Test
    public void searchNarrowsTheListByNameAndClearShowsAll() {
        OrgRosterActivity activity = roster();
        RecyclerView list = list(activity, R.id.tab_roster_SwipeRecyclerView);
        // Filtering applies as soon as the text is set. The rows from position 1 to the end hold
        // only 王五, and the year title counts only matching students, so it reads 1人.
        activity.searchEdit.setText("王");
        assertEquals("[2019级（1人）|王五|男  一班||]", rows(list).subList(1, rows(list).size()).toString());
        assertEquals(View.VISIBLE, activity.clearButton.getVisibility());
        // Clearing restores all four adapter items, the same count roster() waited for.
        activity.clearButton.performClick();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aTagChoiceReloadsTheStudentsWithThatTag() {
        OrgRosterActivity activity = roster();
        // Stores a tag list holding only 乐高 before the chooser opens; clickOnItem(1) then picks
        // the second dialog item, which the assertion below expects to filter on that tag.
        TagsList tags = new Gson().fromJson("{tagsList:[{tag_name:'乐高'}]}", TagsList.class);
        TagsList.updateTagsList(context, tags);
        activity.findViewById(R.id.org_roster_head_item_tag_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        RecyclerView list = list(activity, R.id.tab_roster_SwipeRecyclerView);
        // The reload is asynchronous, so the test waits for two items: position 0 plus 张三, the
        // only student carrying the tag.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(rows(list).get(1).contains("张三"));
    }

    @Test
    public void typesOpenTheirStudentsInAFiveColumnGridWithYearTitles() {
        // Three of four students get the type 午托 and 赵六 gets none, while 晚托 has no students. So
        // the type list shows two rows, and the 午托 details show three students over two years.
        org = signIn().get("institution_id").getAsInt();
        JsonObject noon = addType(org, "午托");
        addType(org, "晚托");
        addStudent(org, "张三", "2019", "在托", noon);
        addStudent(org, "李四", "2020", "在托", noon);
        addStudent(org, "王五", "2019", "在托", noon);
        addStudent(org, "赵六", "2019", "在托");
        OrgRosterTypeActivity types = open(OrgRosterTypeActivity.class, 2, R.id.tab_roster_type_SwipeRecyclerView);
        RecyclerView typeRows = list(types, R.id.tab_roster_type_SwipeRecyclerView);
        assertEquals("[午托|, 晚托|]", rows(typeRows).toString());
        // Robolectric records the started intent without launching it, so the test builds the
        // details activity from that intent.
        typeRows.getChildAt(0).performClick();
        Intent intent = shadowOf(types).getNextStartedActivity();
        OrgRosterTypeDetailsActivity details = Robolectric.buildActivity(OrgRosterTypeDetailsActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) details.findViewById(R.id.gird_recycler_view_recyclerView);
        // Five items: two year titles and three student cells.
        waitUntil(() -> grid.getAdapter().getItemCount() == 5);
        assertEquals("[2019级（2人）|, 张三|, 王五|, 2020级（1人）|, 李四|]", rows(grid).toString());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // A title spans all 5 columns of the grid and a student cell spans 1, so each year title
        // starts a full row of its own.
        assertEquals("5 1 1 5 1", spans.getSpanSize(0) + " " + spans.getSpanSize(1) + " " + spans.getSpanSize(2)
                + " " + spans.getSpanSize(3) + " " + spans.getSpanSize(4));
    }

    @Test
    public void aLeaverIsPutBackInCareInEditMode() {
        // Two left students and one in care; only the two left ones must be listed.
        org = signIn().get("institution_id").getAsInt();
        JsonObject left = addStudent(org, "赵六", "2019", "离校");
        addStudent(org, "钱七", "2019", "离校");
        addStudent(org, "张三", "2019", "在托");
        OrgRosterLeaveActivity activity = open(OrgRosterLeaveActivity.class, 2, R.id.org_roster_leave_recyclerView);
        RecyclerView list = list(activity, R.id.org_roster_leave_recyclerView);
        assertEquals("[赵六|, 钱七|]", rows(list).toString());
        // Edit mode adds a 恢复在托 button to each row. The title bar's left arrow then leaves edit
        // mode without closing the screen, as the next assertion shows.
        activity.findViewById(R.id.org_roster_leave_edit_btn).performClick();
        assertEquals("[赵六|恢复在托|, 钱七|恢复在托|]", rows(list).toString());
        activity.findViewById(R.id.title_left_arrow).performClick();
        assertEquals("[赵六|, 钱七|]", rows(list).toString());
        activity.findViewById(R.id.org_roster_leave_edit_btn).performClick();
        // Re-lays out the list after edit mode is entered again, so the first row's back button
        // exists as a child before it is clicked.
        rows(list);
        list.getChildAt(0).findViewById(R.id.org_roster_leave_item_back_btn).performClick();
        // Restoring 赵六 shrinks rosters to one and sets tg_zt to 在托 on the row returned earlier by
        // addStudent. The activity's result is set to RESULT_OK.
        waitUntil(() -> activity.rosters.size() == 1);
        assertEquals("在托", left.get("tg_zt").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void chosenStudentsInCareAreSetToLeftAndAnEmptyChoiceIsRefused() {
        // Two students in care and one who has left; only the two in care are offered for choice.
        org = signIn().get("institution_id").getAsInt();
        JsonObject chosen = addStudent(org, "张三", "2019", "在托");
        JsonObject kept = addStudent(org, "李四", "2019", "在托");
        addStudent(org, "赵六", "2019", "离校");
        OrgRosterLeaveChoiceActivity activity = open(OrgRosterLeaveChoiceActivity.class, 2,
                R.id.org_roster_leave_choice_recyclerView);
        RecyclerView list = list(activity, R.id.org_roster_leave_choice_recyclerView);
        assertEquals("[张三|, 李四|]", rows(list).toString());
        // Completing with nothing chosen must show the toast 请选择学员.
        activity.findViewById(R.id.title_complete_btn).performClick();
        assertEquals("请选择学员", ShadowToast.getTextOfLatestToast());
        // Clicking the first row chooses 张三. Completing then sets only that student to 离校, leaves
        // 李四 in care, and finishes with RESULT_OK.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.title_complete_btn).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("离校 在托", chosen.get("tg_zt").getAsString() + " " + kept.get("tg_zt").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
