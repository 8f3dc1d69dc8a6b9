/*
 * Shows one month at a time. onCreate binds the views and calls loadMonth, which clears the three
 * lists and asks for the month's sign-in days and reports; their subscribers fill the lists
 * through addDay and addRow. Each added day carries a DayClickListener for that Day, and
 * loadRecords refills the records list for a day through a RecordChildSubscriber.
 * StatsClickListener moves the shared month field and reloads.
 */
package com.bririvia.organization.statisticalForm.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvia.Model.Day;
import com.bririvia.Model.UserBean;
import com.bririvia.api.record.RecordChildRequest;
import com.bririvia.api.record.ReportsRequest;
import com.bririvia.api.record.SignDaysRequest;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 统计报表：一个月里有签到的日子，选中那天学生的签到记录，以及这个月报告的误点。
 */
public class StatisticalFormActivity extends BaseActivity {

    /**
     * The month shown.
     */
    Calendar month = Calendar.getInstance();
    /**
     * Bound once in onCreate. The layouts are package-visible because the subscribers append to
     * them through this activity.
     */
    TextView monthText;
    TextView recordsTitle;
    LinearLayout daysLayout;
    LinearLayout recordsLayout;
    LinearLayout reportsLayout;

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StatisticalFormActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistical_form_layout);
        // One listener serves the back arrow and both month arrows, telling them apart by view id.
        StatsClickListener clickListener = new StatsClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.stats_prev_month).setOnClickListener(clickListener);
        findViewById(R.id.stats_next_month).setOnClickListener(clickListener);
        monthText = (TextView) findViewById(R.id.stats_month_tv);
        recordsTitle = (TextView) findViewById(R.id.stats_records_title);
        daysLayout = (LinearLayout) findViewById(R.id.stats_days_layout);
        recordsLayout = (LinearLayout) findViewById(R.id.stats_records_layout);
        reportsLayout = (LinearLayout) findViewById(R.id.stats_reports_layout);
        loadMonth();
    }

    /**
     * Shows the month: its days with sign-ins and its reports; the records wait for a day.
     */
    void loadMonth() {
        // The title shows the year and an unpadded month, while the request parameter below pads
        // the month to two digits, so month 3 is shown as 3 and sent as 03.
        monthText.setText(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(month.getTime()));
        recordsTitle.setText("点击日期查看签到记录");
        // All three lists are cleared, the records too, because a day picked earlier belongs to
        // the month being left.
        daysLayout.removeAllViews();
        recordsLayout.removeAllViews();
        reportsLayout.removeAllViews();
        UserBean userBean = UserBean.getInstance(this);
        // With no stored user nothing is requested and no progress is shown, so the cleared lists
        // stay empty.
        if (userBean != null) {
            String monthParam = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(month.getTime());
            // One progress display covers both requests, and each subscriber hides it when its
            // reply or error arrives, so the first request to finish hides it.
            showProgress();
            new SignDaysRequest().getSignDays(userBean.institution_id, monthParam, new SignDaysSubscriber(this));
            new ReportsRequest().getReports(userBean.institution_id, monthParam, new ReportsSubscriber(this));
        }
    }

    void addDay(Day day) {
        TextView dayText = (TextView) LayoutInflater.from(this).inflate(R.layout.stats_day_item, daysLayout, false);
        dayText.setText(day.getDays() + "日");
        dayText.setOnClickListener(new DayClickListener(this, day));
        daysLayout.addView(dayText);
    }

    void loadRecords(Day day) {
        recordsTitle.setText(day.getYears() + "年" + day.getMonths() + "月" + day.getDays() + "日的签到记录");
        recordsLayout.removeAllViews();
        UserBean userBean = UserBean.getInstance(this);
        if (userBean != null) {
            showProgress();
            // The request takes the day's own day field, while the title above is built from its
            // year, month and day getters.
            new RecordChildRequest().getRecordChildren(userBean.institution_id, day.day, new RecordChildSubscriber(this));
        }
    }

    /**
     * One row of the records or reports: the name on the left, the time on the right.
     */
    void addRow(LinearLayout layout, String name, String time) {
        View row = LayoutInflater.from(this).inflate(R.layout.org_roll_book_item, layout, false);
        ((TextView) row.findViewById(R.id.org_roll_book_item_name_tv)).setText(name);
        ((TextView) row.findViewById(R.id.org_roll_book_item_time_tv)).setText(time);
        layout.addView(row);
    }
}
