/*
 * Robolectric tests for the overdue-payment screens. Tests seed students in care and payment rows
 * whose start and expiry dates are relative to today, then open OverdueActivity. They wait until
 * the expected number of student rows is laid out, then read each row's name, section title and
 * description, or act through a row's menu dialog. The h1600dp qualifier sets a 1600dp screen
 * height for the layout that rows, list and find read child by child. Expected dates are built
 * from LocalDate.now() with offsets, so the tests hold on any day.
 */
package com.bririvia.organization.overduecost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bririvia.AppTest;
import com.bririvia.wutopon.org.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.Store;

@Config(qualifiers = "h1600dp")
public class OverdueTest extends AppTest {

    /**
     * Institution id of the signed-in account, used by student() and set at the start of each test
     * that seeds students.
     */
    private int org;

    /**
     * Adds a student in care plus one payment per entry in payDays, each running 30 days and
     * expiring d days from today. For example, d = -3 gives a start 33 days ago and an expiry 3
     * days ago, and d = 20 starts 10 days ago. With no payDays the student has no payment record.
     */
    private JsonObject student(String name, String year, int... payDays) {
        JsonObject s = addStudent(org, name, year, "在托");
        for (int d : payDays) {
            server.store.insert("pays", "id", Store.row("roster_id", s.get("id").getAsInt(),
                    "start_date", LocalDate.now().plusDays(d - 30).toString(), "expire_date", LocalDate.now().plusDays(d).toString()));
        }
        return s;
    }

    /**
     * Waits on laid-out student rows rather than the adapter count, since rows counts only
     * children that hold a name TextView.
     */
    private OverdueActivity open(int rows) {
        OverdueActivity a = Robolectric.buildActivity(OverdueActivity.class).setup().get();
        waitUntil(() -> rows(a).size() == rows);
        return a;
    }

    /**
     * Keeps only children holding the name TextView, so other children of the RecyclerView are
     * skipped; only children currently laid out are seen.
     */
    private static List<View> rows(OverdueActivity a) {
        List<View> rows = new ArrayList<>();
        RecyclerView rv = a.listView.getRecyclerView();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.org_overdue_mgr_list_item_name_tv) != null) rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /**
     * A hidden TextView reads as an empty string, which is how a section title shown only on a
     * section's first row appears in list.
     */
    private static String text(View v, int id) {
        TextView tv = v.findViewById(id);
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : "";
    }

    /** Name, section title (shown on the first of a section) and first description of each row. */
    private static String list(OverdueActivity a) {
        StringBuilder sb = new StringBuilder();
        for (View row : rows(a)) {
            // Each row becomes name|title|description and a newline; for example 丁||到期时间：… when 丁
            // is not first in its section.
            sb.append(text(row, R.id.org_overdue_mgr_list_item_name_tv)).append('|')
                    .append(text(row, R.id.org_overdue_mgr_list_item_title_tv)).append('|')
                    .append(text(row, R.id.org_overdue_mgr_list_item_describe_01_tv)).append('\n');
        }
        return sb.toString();
    }

    /**
     * Clicks every row whose name matches, then picks item from the latest dialog. The same index
     * acts differently per section: 1 records a reminder for an expired student but sets 甲, who
     * has no payments, to 离校.
     */
    private void menu(OverdueActivity a, String name, int item) {
        for (View row : rows(a)) {
            if (text(row, R.id.org_overdue_mgr_list_item_name_tv).equals(name)) row.performClick();
        }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /**
     * Sets the date on the latest dialog's DatePicker, whose month is zero-based, hence
     * getMonthValue() - 1. It confirms with the positive button, then idles the main looper so the
     * listener's updates run before the caller asserts.
     */
    private static void pickDate(LocalDate date) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Formats a date as the app shows it: four-digit year, two-digit month, then the day without
     * padding, so the fifth of a month ends in -5.
     */
    private static String appDate(LocalDate d) {
        return String.format("%d-%02d-%d", d.getYear(), d.getMonthValue(), d.getDayOfMonth());
    }

    @Test
    public void listGroupsStudentsInCareByStatus() {
        // Seeds six students. 甲 has no payments; 乙 and 丁 expired 3 and 5 days ago; 丙's later
        // payment expires in 20 days. 戊 has left, and 己 belongs to another institution, so those
        // two must not appear, hence four rows.
        org = signIn().get("institution_id").getAsInt();
        student("甲", "2026");
        student("乙", "2026", -3);
        student("丙", "2026", -40, 20);
        student("丁", "2026", -5);
        addStudent(org, "戊", "2026", "离校");
        addStudent(org + 100, "己", "2026", "在托");
        OverdueActivity a = open(4);
        String expired = "到期时间：" + LocalDate.now().minusDays(3);
        // Expired students come first, 乙 before 丁, then the no-record section, then the normal
        // one. 丙 shows its later payment's expiry, and 丁's title is empty because it is not first
        // in its section.
        assertEquals("乙|逾期学员|" + expired + "\n丁||到期时间：" + LocalDate.now().minusDays(5) + "\n甲|无维护记录学员|暂无缴费记录\n"
                + "丙|编制内学员|到期时间：" + LocalDate.now().plusDays(20) + "\n", list(a));
    }

    @Test
    public void gradeGridFiltersTheList() {
        // Students of 2026, 2025 and 2010. Choosing 二年级 must leave only 乙, and 其他 must bring up 丙.
        org = signIn().get("institution_id").getAsInt();
        student("甲", "2026");
        student("乙", "2025");
        student("丙", "2010");
        OverdueActivity a = open(3);
        a.yearBtn.performClick();
        // The grade grid fills asynchronously, so the wait needs both the grid to be visible and
        // the 二年级 cell to be found.
        waitUntil(() -> a.gridView.getVisibility() == View.VISIBLE && find(a.gridView, "二年级") != null);
        find(a.gridView, "二年级").performClick();
        waitUntil(() -> list(a).equals("乙|无维护记录学员|暂无缴费记录\n"));
        // A choice puts the grade on the year button and hides the grid again.
        assertEquals("二年级", a.yearBtn.getText().toString());
        assertEquals(View.GONE, a.gridView.getVisibility());
        a.yearBtn.performClick();
        find(a.gridView, "其他").performClick();
        waitUntil(() -> list(a).startsWith("丙|"));
    }

    @Test
    public void paymentMovesAStudentFromExpiredToNormal() {
        org = signIn().get("institution_id").getAsInt();
        student("乙", "2026", -3);
        OverdueActivity a = open(1);
        // Menu item 0 opens the payment screen for a result. Its intent builds
        // OverdueEditActviity, whose title names the student.
        menu(a, "乙", 0);
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        OverdueEditActviity edit = Robolectric.buildActivity(OverdueEditActviity.class, intent).setup().get();
        assertEquals("乙的缴费登记", ((TextView) edit.findViewById(R.id.title_roll_book)).getText().toString());
        // The date dialog already open after setup sets the expiry, here 30 days ahead, as
        // expiryBeforeStartIsRefused also shows.
        pickDate(LocalDate.now().plusDays(30));
        ((TextView) edit.findViewById(R.id.pay_cost_et)).setText("300");
        edit.findViewById(R.id.title_complete_btn).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The new payment is stored beside the original one, giving two rows in pays.
        assertEquals(2, server.store.table("pays").size());
        // Robolectric does not deliver results by itself, so the result is passed by hand.
        // OverdueActivity then reloads, and 乙 moves to the normal section with the new expiry.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null);
        waitUntil(() -> list(a).equals("乙|编制内学员|到期时间：" + LocalDate.now().plusDays(30) + "\n"));
    }

    @Test
    public void expiryBeforeStartIsRefused() {
        // Built without an intent; the date dialog open after setup sets the expiry (end button)
        // to today plus 5, then the start is set to plus 3.
        OverdueEditActviity edit = Robolectric.buildActivity(OverdueEditActviity.class).setup().get();
        TextView start = edit.findViewById(R.id.start_time_btn);
        TextView end = edit.findViewById(R.id.end_time_btn);
        pickDate(LocalDate.now().plusDays(5));
        start.performClick();
        pickDate(LocalDate.now().plusDays(3));
        end.performClick();
        // An expiry of plus 2, before the start at plus 3, is refused with a toast, and both
        // buttons keep their earlier dates.
        pickDate(LocalDate.now().plusDays(2));
        assertEquals("到期时间不能够小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(appDate(LocalDate.now().plusDays(5)), end.getText().toString());
        assertEquals(appDate(LocalDate.now().plusDays(3)), start.getText().toString());
    }

    @Test
    public void reminderShowsItsDate() {
        org = signIn().get("institution_id").getAsInt();
        JsonObject s = student("乙", "2026", -3);
        OverdueActivity a = open(1);
        // Menu item 1 on an expired student records a reminder. The row's second description line
        // must show today's date, and the stored row's sms_date must begin with it.
        menu(a, "乙", 1);
        waitUntil(() -> rows(a).size() == 1 && text(rows(a).get(0), R.id.org_overdue_mgr_list_item_describe_02_tv)
                .startsWith("短信提醒时间：" + LocalDate.now()));
        assertTrue(Store.text(s, "sms_date").startsWith(LocalDate.now().toString()));
    }

    @Test
    public void leavingRemovesTheStudent() {
        org = signIn().get("institution_id").getAsInt();
        JsonObject s = student("甲", "2026");
        student("乙", "2026", 10);
        OverdueActivity a = open(2);
        // Menu item 1 on the no-record student sets tg_zt to 離校 in the store and removes the row,
        // leaving only 乙.
        menu(a, "甲", 1);
        waitUntil(() -> list(a).startsWith("乙|") && rows(a).size() == 1);
        assertEquals("离校", Store.text(s, "tg_zt"));
    }

    @Test
    public void paymentHistoryOfTheChosenStudent() {
        org = signIn().get("institution_id").getAsInt();
        student("甲", "2026", -3);
        student("乙", "2026", -40, 20);
        OverdueActivity a = open(2);
        ((View) a.topTimeTv.getParent()).performClick();
        View content = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        RecyclerView avatars = content.findViewById(R.id.org_pay_cost_list_avatar_rv);
        RecyclerView pays = content.findViewById(R.id.org_pay_cost_list_detail_rv);
        waitUntil(() -> avatars.getChildCount() == 2);
        // Choosing 乙 loads its two payments; the second item shows the one expiring in 20 days,
        // and 乙's avatar, second in the row, shows the choice mark.
        find(avatars, "乙").performClick();
        waitUntil(() -> pays.getChildCount() == 2);
        assertEquals("到期时间：" + LocalDate.now().plusDays(20),
                text(pays.getChildAt(1), R.id.org_pay_cost_list_detail_item_end_time_tv));
        assertEquals(View.VISIBLE, avatars.getChildAt(1).findViewById(R.id.org_pay_cost_list_item_avatar_choice_iv).getVisibility());
    }

    /** The item (a direct child of the list) that shows the text. */
    private static View find(ViewGroup root, String text) {
        // Accepts either a RecyclerView or a container holding the grid under
        // gird_recycler_view_recyclerView, as the grade grid does. Returns null when no laid-out
        // item shows the text.
        RecyclerView rv = root instanceof RecyclerView ? (RecyclerView) root : (RecyclerView) root.findViewById(R.id.gird_recycler_view_recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (has(item, text)) return item;
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; partial matches do not
     * count.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().equals(text);
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
