/*
 * Robolectric tests for the monthly sign-in statistics screen. The @Before method seeds roll calls
 * and sign-ins for this month and the previous one, opens StatisticalFormActivity, and waits until
 * its day list and late-report list both have rows. Each test then reads TextView texts out of
 * those LinearLayouts through rows.
 */
package com.bririvia.organization.statisticalForm.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvia.AppTest;
import com.bririvia.wutopon.org.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import server.Store;

public class StatsTest extends AppTest {
    StatisticalFormActivity stats;
    /**
     * Current month as yyyy-MM. Days are appended as -03, -05 and -07, which exist in every month,
     * so each seeded date is valid.
     */
    String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Calendar.getInstance().getTime());

    /** This month: 小明 and 小红 signed on the 3rd (小红 reported late), 小明 on the 5th; one call last month. */
    @Before
    public void callsAndSigns() {
        int org = signIn().get("institution_id").getAsInt();
        JsonObject ming = addStudent(org, "小明", "2016", "在托"), hong = addStudent(org, "小红", "2016", "在托");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        JsonObject third = call(org, month + "-03");
        sign(third, hong, month + "-03 12:05:00", true);
        sign(third, ming, month + "-03 12:01:00", false);
        sign(call(org, month + "-05"), ming, month + "-05 12:02:00", false);
        // Day 28 exists in every month, so last month's date is valid whatever the month is.
        String lastDay = new SimpleDateFormat("yyyy-MM-28", Locale.CHINA).format(last.getTime());
        sign(call(org, lastDay), hong, lastDay + " 12:00:00", true);
        // A call on the 7th with no sign-ins, so the day list must leave out days that have no
        // sign-ins.
        call(org, month + "-07");
        stats = Robolectric.buildActivity(StatisticalFormActivity.class).setup().get();
        // Waits until both lists have at least one row before any test reads them.
        waitUntil(() -> stats.daysLayout.getChildCount() > 0 && stats.reportsLayout.getChildCount() > 0);
    }

    /**
     * Inserts a roll call keyed by call_id, named 午托点名, with call_status false. It returns the row
     * so sign() can reference its call_id.
     */
    JsonObject call(int org, String day) {
        return server.store.insert("calls", "call_id", Store.row("call_name", "午托点名", "call_time", day,
                "call_status", false, "institution_id", org));
    }

    void sign(JsonObject call, JsonObject child, String time, boolean late) {
        server.store.insert("signs", "sign_id", Store.row("call_id", call.get("call_id"), "child_id", child.get("id"),
                "teacher_id", 0, "sign_time", time, "is_late", late));
    }

    /**
     * With id 0 each child is itself the TextView; otherwise the TextView with that id inside each
     * child is read, and the cast fails if it is not one.
     */
    static List<String> rows(LinearLayout layout, int id) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View row = layout.getChildAt(i);
            rows.add(((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString());
        }
        return rows;
    }

    @Test
    public void theMonthsDaysWithSignIns() {
        assertEquals(asList("3日", "5日"), rows(stats.daysLayout, 0));
        // Going to the previous month reloads the days, and only the 28th has a sign-in there.
        stats.findViewById(R.id.stats_prev_month).performClick();
        waitUntil(() -> stats.daysLayout.getChildCount() > 0);
        assertEquals(asList("28日"), rows(stats.daysLayout, 0));
    }

    @Test
    public void aDaysRecords() {
        // The first day row is the 3rd. Its records list 小明 (12:01) before 小红 (12:05), and a late
        // sign-in time carries the suffix 迟到.
        stats.daysLayout.getChildAt(0).performClick();
        waitUntil(() -> stats.recordsLayout.getChildCount() == 2);
        assertTrue(stats.recordsTitle.getText().toString().endsWith("月3日的签到记录"));
        assertEquals(asList("小明  午托点名", "小红  午托点名"), rows(stats.recordsLayout, R.id.org_roll_book_item_name_tv));
        assertEquals(month + "-03 12:05:00 迟到", rows(stats.recordsLayout, R.id.org_roll_book_item_time_tv).get(1));
    }

    @Test
    public void theMonthsLateReports() {
        // Only this month's late sign-ins are reported: 小红 on the 3rd, not last month's late
        // sign-in on the 28th.
        assertEquals(asList("小红  一班"), rows(stats.reportsLayout, R.id.org_roll_book_item_name_tv));
        assertEquals(asList(month + "-03 12:05:00"), rows(stats.reportsLayout, R.id.org_roll_book_item_time_tv));
    }
}
