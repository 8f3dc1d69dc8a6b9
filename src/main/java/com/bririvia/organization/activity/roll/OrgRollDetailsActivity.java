/*
 * Shows who signed in to one roll call, taken from the CallInfo passed in the intent. Picking a
 * grouping in the spinner calls loadByType, which stores it in currentType and asks SignInfoApi
 * for the signs. SignDetailsAdapter reads signInfoList and currentType from this activity when
 * drawing rows and group headers. Row taps reach SignDeleteListener and 迟 taps reach
 * LateMarkListener. report sends lateSignList, and refreshList redraws the list and toggles the
 * empty view.
 */
package com.bririvia.organization.activity.roll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.bririvia.Model.CallInfo;
import com.bririvia.Model.SignInfo;
import com.bririvia.api.call.RawTextApi;
import com.bririvia.api.call.SignInfoApi;
import com.bririvia.api.call.TextListApi;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点名详情：已签到的学生，可按老师、班级类型或签到方式分组，可删除签到、标记迟到并提交。
 */
public class OrgRollDetailsActivity extends BaseActivity {

    /**
     * Shared with signAdapter; the list helpers change it in place.
     */
    List<SignInfo> signInfoList = new ArrayList<SignInfo>();
    /**
     * Only report reads it here, and a request goes out only while it holds at least one sign.
     */
    List<SignInfo> lateSignList = new ArrayList<SignInfo>();
    RecyclerView.Adapter signAdapter;
    /**
     * The grouping last asked for by loadByType.
     */
    String currentType;
    private CallInfo callInfo;
    private View emptyView;

    /**
     * The CallInfo travels as a Serializable extra under "callInfo", as for the start screen.
     */
    public static void start(Context context, CallInfo callInfo) {
        Intent intent = new Intent();
        intent.putExtra("callInfo", callInfo);
        intent.setClass(context, OrgRollDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The spinner reports its first entry (老师) once laid out, and that loads the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.org_roll_details_layout);
        // getExtras() is null when an intent carries no extras, so this screen must be opened
        // through start().
        callInfo = (CallInfo) getIntent().getExtras().getSerializable("callInfo");
        emptyView = findViewById(R.id.oh_no);

        DetailsClickListener clickListener = new DetailsClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.org_roll_details_report_btn).setOnClickListener(clickListener);

        SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) findViewById(R.id.org_roll_details_SwipeRecyclerView);
        // The adapter gets the activity itself and reads signInfoList and currentType from it at
        // bind time, not from copies.
        signAdapter = new SignDetailsAdapter(this, new LateMarkListener(this), new SignDeleteListener(this));
        swipeRecyclerView.setAdapter(signAdapter);

        Spinner spinner = (Spinner) findViewById(R.id.org_roll_details_spinner);
        spinner.setOnItemSelectedListener(new DetailsItemSelectListener(this));
    }

    void loadByType(String type) {
        // currentType is set before the request so the rows drawn from the reply are grouped by
        // the type asked for.
        currentType = type;
        showProgress();
        new SignInfoApi().loadByType(callInfo.call_id, type, new SignListSubscriber(this));
    }

    void deleteSign(int childId, String action) {
        showProgress();
        new RawTextApi().deleteSign(callInfo.call_id, childId, action, new DeleteSignSubscriber(this));
    }

    /**
     * Sends the signs marked late; nothing is sent while none is marked.
     */
    void report() {
        if (lateSignList.size() > 0) {
            // Unlike loadByType and deleteSign, no progress is shown for this request.
            new TextListApi().report(callInfo.call_id, lateSignList, new ReportSubscriber(this));
        }
    }

    void refreshList() {
        signAdapter.notifyDataSetChanged();
        // The empty view follows the list: zero signs shows it, one or more hides it; call this
        // after changing signInfoList rather than only notifying the adapter.
        emptyView.setVisibility(signInfoList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
