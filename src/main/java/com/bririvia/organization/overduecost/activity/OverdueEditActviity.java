/*
 * Screen that records one student's fee payment: a start date, an expiry date and an amount, saved
 * to the server. start opens it for a result with the student's id, name and Roster object;
 * onCreate reads these extras, builds the views, fills both date buttons with today's date and
 * immediately opens the expiry-date picker. All clicks go through one ClickHandler that opens date
 * pickers or submits. Dates are kept as text on the two buttons and parsed back to milliseconds
 * when needed. The request code shared with OverdueActivity lets the list screen reload after a
 * save.
 */
package com.bririvia.organization.overduecost.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.Roster;
import com.bririvia.request.overdue.PayCostSaveRequest;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.util.dialog.ListDialog;
import com.bririvia.wutopon.org.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 填写逾期信息界面
 */
public class OverdueEditActviity extends BaseActivity {

    private ClickHandler clickListener;
    /**
     * Stays -1 only when the intent carries no extras; with extras but no "rosterId" key,
     * Bundle.getInt returns 0.
     */
    private int rosterId = -1;
    private String rosterName = "";
    private TextView titleTv;

    private TextView completeBtn;

    private View wuTuoIcon;
    private View nightIcon;
    private View allIcon;
    private View monthIcon;
    private View onceIcon;

    private TextView payCostEt;

    private TextView startTimeBtn;
    private TextView endTimeBtn;

    /**
     * Year, zero-based month and day of today, set by initDefaultDate and used to seed every date
     * picker.
     */
    private int year;
    private int month;
    private int day;

    private Roster roster;

    /**
     * Expects at least three dash-separated numbers, year first; a non-number throws
     * NumberFormatException and fewer than three parts throws ArrayIndexOutOfBoundsException. The
     * month is reduced by one because GregorianCalendar months start at 0, so a month field of 3
     * means March. The result is local midnight of that day in milliseconds.
     */
    private long parseDateMillis(String dateString) {
        String[] sth = dateString.split("-");
        int year = Integer.valueOf(sth[0]);
        int month = Integer.valueOf(sth[1]);
        int day = Integer.valueOf(sth[2]);

        GregorianCalendar gc = new GregorianCalendar(year, month - 1, day);

        Date date = gc.getTime();
        return date.getTime();
    }

    /**
     * Takes a zero-based month and pads the one-based month to two digits: month 0 gives "01" and
     * 9 gives "10". The day is not padded, so day 5 gives "5"; parseDateMillis still reads that
     * back.
     */
    String formatDate(int year, int monthOfYear, int dayOfMonth) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-")
                .append(monthOfYear + 1 > 9 ? monthOfYear + 1 + "" : "0"
                        + (monthOfYear + 1)).append("-").append(dayOfMonth);
        return sb.toString();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // -- 初始化控件
        setContentView(R.layout.org_overdue_edit_layout);
        titleTv = (TextView) findViewById(R.id.title_roll_book);
        findViewById(R.id.title_left_arrow).setOnClickListener(new EditBackClickListener(this));
        titleTv.setText(rosterName
                + getString(R.string.org_pay_cost_title));

        findViewById(R.id.title_complete_btn).setOnClickListener(clickListener);

        wuTuoIcon = findViewById(R.id.org_yy_icon_wt_iv);
        nightIcon = findViewById(R.id.org_yy_icon_night_iv);
        allIcon = findViewById(R.id.org_yy_icon_all_iv);
        monthIcon = findViewById(R.id.org_yy_icon_month_iv);
        onceIcon = findViewById(R.id.org_yy_icon_once_iv);

        completeBtn = (TextView) findViewById(R.id.title_complete_btn);
        payCostEt = (TextView) findViewById(R.id.pay_cost_et);

        endTimeBtn = (TextView) findViewById(R.id.end_time_btn);
        startTimeBtn = (TextView) findViewById(R.id.start_time_btn);

        endTimeBtn.setOnClickListener(clickListener);
        startTimeBtn.setOnClickListener(clickListener);

        // All five type icons are hidden first, then each one is shown if the roster's type name
        // contains its resource string, so several icons can be visible at once.
        wuTuoIcon.setVisibility(View.GONE);
        nightIcon.setVisibility(View.GONE);
        allIcon.setVisibility(View.GONE);
        monthIcon.setVisibility(View.GONE);
        onceIcon.setVisibility(View.GONE);

        if (roster != null && !TextUtils.isEmpty(roster.getTgTypeName())) {

            if (roster.getTgTypeName().contains(
                    getString(R.string.over_due_edit_wu_tuo_str))) {
                wuTuoIcon.setVisibility(View.VISIBLE);
            }

            if (roster.getTgTypeName().contains(
                    getString(R.string.over_due_edit_wan_tuo_str))) {
                nightIcon.setVisibility(View.VISIBLE);
            }

            if (roster.getTgTypeName().contains(
                    getString(R.string.over_due_edit_all_tuo_str))) {
                allIcon.setVisibility(View.VISIBLE);
            }

            if (roster.getTgTypeName().contains(
                    getString(R.string.over_due_edit_month_tuo_str))) {
                monthIcon.setVisibility(View.VISIBLE);
            }

            if (roster.getTgTypeName().contains(
                    getString(R.string.over_due_edit_once_tuo_str))) {
                onceIcon.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Today's date from BaseInfo parsed at local midnight; used as the earliest day the pickers
     * allow.
     */
    private Long todayMillis() {
        return parseDateMillis(BaseInfo.getCurrentDate().trim());
    }

    /**
     * 验证日期跨度
     */
    final boolean checkDateRange() {
        // Both button texts must be in the format parseDateMillis reads.
        long endMillis = parseDateMillis(endTimeBtn.getText().toString());
        long starMillis = parseDateMillis(startTimeBtn.getText().toString());

        // Only an expiry day strictly before the start day is rejected; equal days pass.
        if (endMillis < starMillis) {
            ToastUtil.show(this, "到期时间不能够小于开始时间");
            return false;
        }
        return true;
    }

    /**
     * One listener for the two date buttons and the complete button, told apart by view id.
     */
    private class ClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.start_time_btn:
                    showDatePicker("选择开始时间", startTimeBtn);
                    break;
                case R.id.end_time_btn:
                    showDatePicker("选择到期时间", endTimeBtn);
                    break;
                case R.id.title_complete_btn:

                    // Only the expiry date is checked; the start date is always filled because
                    // initDefaultDate writes today's date into both buttons.
                    if (endTimeBtn.getText() == null
                            || TextUtils.isEmpty(endTimeBtn.getText().toString())) {
                        ToastUtil.show(OverdueEditActviity.this, "请选择到期时间");
                        break;
                    }

                    String endStr = endTimeBtn.getText().toString();
                    String startStr = startTimeBtn.getText().toString();

                    String priceStr = payCostEt.getText().toString();
                    // The amount is sent exactly as typed, without parsing.
                    submitPayCost(endStr, startStr, priceStr);
                    break;
            }
        }
    }



    private void showDatePicker(final String title, final TextView targetBtn) {

        DatePicker datePicker = new DatePicker(this);
        // 修改启用最低时间
        datePicker.setMinDate(todayMillis());
        // 修改是否显示选择器
        datePicker.setCalendarViewShown(false);
        // The picker opens on the saved year, month and day rather than the button's current text;
        // the null listener means changes are read only when the dialog is confirmed.
        datePicker.init(year, month, day, null);

        // Confirming hands the picker and the target button to DateConfirmListener, so the same
        // dialog code serves both start and expiry dates.
        ListDialog.createViewDialog(this, title, datePicker,
                "确定", null, null, null,
                new DateConfirmListener(this, datePicker, targetBtn),
                true).show();
    }

    private void submitPayCost(String expireDate, String beginDate,
                               String priceStr) {

        // The id is turned into text by concatenation, so a missing id is sent as "-1".
        PayCostSaveListener listener = new PayCostSaveListener(this);

        new PayCostSaveRequest().save(expireDate, beginDate, priceStr,
                rosterId + "", listener);
    }

    /**
     * Opened for a result with RULT_CODE_PAY_COST_LIST so OverdueActivity can reload its list when
     * RESULT_OK comes back; passing a Roster as an extra requires Roster to be Serializable or
     * Parcelable.
     */
    public static void start(Activity context, int rosterId, String rosterName,
                             Roster choiceRoster) {
        Intent intent = new Intent();
        intent.putExtra("rosterId", rosterId);
        intent.putExtra("rosterName", rosterName);
        intent.putExtra("currentChoiceRoster", choiceRoster);
        intent.setClass(context, OverdueEditActviity.class);
        context.startActivityForResult(intent,
                OverdueEditActviity.RULT_CODE_PAY_COST_LIST);
    }

    /**
     * Month from Calendar is zero-based, matching what formatDate and DatePicker.init expect.
     */
    private void initDefaultDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        endTimeBtn.setText(formatDate(year, month, day));
        startTimeBtn.setText(formatDate(year, month, day));
    }

    /**
     * clickListener is created before initViews, which registers it on three views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickListener = new ClickHandler();

        // Extras are read before initViews because the title uses rosterName and the icons use
        // roster.
        if (getIntent() != null && getIntent().getExtras() != null) {
            rosterId = getIntent().getExtras().getInt("rosterId");
            rosterName = getIntent().getExtras().getString("rosterName");
            roster = (Roster) getIntent().getExtras().get("currentChoiceRoster");
        }

        initViews();
        // Must follow initViews because it writes into the date buttons found there.
        initDefaultDate();
        // The expiry-date picker opens straight away when the screen starts.
        showDatePicker("选择到期时间", endTimeBtn);

    }

    /**
     * 0x1008 is 4104; OverdueActivity compares against this same constant in onActivityResult.
     */
    static final int RULT_CODE_PAY_COST_LIST = 0x1008;

}
