/*
 * Shows the organisation's list of students' overdue fee records and lets a staff member act on
 * one student. onCreate creates the shared lists, builds the views through initViews and starts
 * the first list request; pull-to-refresh, paging and a successful return from OverdueEditActviity
 * all go through the two listener fields. Tapping a row opens a menu whose entries depend on that
 * row's status. expireList is one list object shared with OverdueAdapter, so whatever fills it
 * changes what the adapter draws. A hidden grid of grade labels is set up for filtering, and the
 * header row and year button get their own click listeners.
 */
package com.bririvia.organization.overduecost.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bririvia.Model.ExpireInfo;
import com.bririvia.Model.PayInfo;
import com.bririvia.request.overdue.OverdueListRequest;
import com.bririvia.request.overdue.RosterExpireRequest;
import com.bririvia.organization.overduecost.adapter.OverdueAdapter;
import com.bririvia.organization.overduecost.adapter.PayDetailAdapter;
import com.bririvia.roster.RosterStatusRequest;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.util.dialog.ListDialog;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.GridRecyclerView;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 逾期管理
 */
public class OverdueActivity extends BaseActivity {

    /**
     * Set in onCreate before initViews runs, because initViews inflates the header row with it.
     */
    private LayoutInflater inflater;

    TextView topTimeTv;
    SwipeRecyclerView listView;

    GridRecyclerView gridView;
    OverdueAdapter adapter;

    private List<String> yearList;

    /**
     * Created in onCreate and handed to OverdueAdapter as the same object, so the adapter reads
     * this list directly.
     */
    ArrayList<ExpireInfo> expireList;

    ArrayList<PayInfo> payList = new ArrayList<>();
    PayDetailAdapter payAdapter;

    TextView yearBtn;

    /**
     * Page number sent with each list request, starting at 1; together with pageSize 400 this asks
     * the server for up to 400 rows per page.
     */
    int pageIndex = 1;
    private int pageSize = 400;

    boolean loading = false;

    /**
     * Captured once when the activity object is constructed and sent as the date argument of every
     * list request.
     */
    String currentDate = BaseInfo.getCurrentDate();
    String keyword = "";

    private void initViews() {

        setContentView(R.layout.org_overdue_mgr_layout);

        // The header is inflated with no parent, so layout_* attributes on the root of that layout
        // are not applied.
        View headerView = inflater.inflate(R.layout.org_overdue_mgr_list_top_item, null);
        topTimeTv = (TextView) headerView.findViewById(R.id.top_overdue_time_tv);
        topTimeTv.setText(BaseInfo.getCurrentDate());


        listView = (SwipeRecyclerView) findViewById(R.id.org_overdue_mgr_layout_SwipeRecyclerView);
        listView.setTopRefreshListener(refreshListener);
        listView.setPullUpRefreshListener(pullUpListener);

        // The header view becomes the adapter's header row; no footer is given.
        adapter = new OverdueAdapter(this,expireList ,headerView,null);

        adapter.setOnItemClickListener(new ItemClickHandler());

        listView.setAdapter(adapter);

        yearBtn = (TextView) findViewById(R.id.title_year_btn);

        findViewById(R.id.title_left_arrow).setOnClickListener(
                new OverdueBackClickListener(this));
        yearBtn.setOnClickListener(new YearButtonClickListener(this));

        // Eight grade labels for the grid; yearList must already exist, which onCreate ensures.
        yearList.addAll(Arrays.asList("全部年级", "一年级", "二年级", "三年级", "四年级",
                "五年级", "六年级", "其他"));

        gridView = (GridRecyclerView) findViewById(R.id.org_overdue_mgr_layout_gridRecyclerView);
        gridView.setSpanCount(4);
        gridView.setAdapter(new YearGridAdapter(this, R.layout.org_overdue_mgr_layout_grid_year_item, yearList, null, null));
        gridView.removeItemDecoration();
        gridView.setSpanSizeLookup(new YearSpanSizeLookup(this));

        // The grade grid starts hidden; its touch and header click listeners govern when it
        // appears.
        gridView.setVisibility(View.GONE);
        gridView.setOnTouchListener(new YearGridTouchListener(this));

        headerView.setOnClickListener(new HeaderClickListener(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OverdueActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取学员逾期信息
     */
    void fetchRosterExpire(@NonNull ExpireInfo positionItem) {
        // Requests the expiry details of one student; concatenating with "" turns roster_id into
        // the String argument the request takes.
        RosterExpireListener listener = new RosterExpireListener(this);

        RosterExpireRequest request = new RosterExpireRequest();
        request.requestRosterExpire(listener, "" + positionItem.roster_id);
    }


    /**
     * 获取逾期学员的信息
     */
    final void loadExpireList() {
        // Sends the current page size, page number, date and keyword in one request; the listener
        // receives the result for this activity.
        ExpireListListener listener = new ExpireListListener(this);
        OverdueListRequest overdueListRequest = new OverdueListRequest();
        overdueListRequest.requestList(pageSize, pageIndex, currentDate, keyword,
                listener);
    }


    /**
     * Shows the progress indicator first and then asks the server to set the student's status to
     * the value in org_roster_lx_zt_str.
     */
    public void updateRosterStatus(@NonNull String rosterId) {
        RosterStatusListener listener = new RosterStatusListener(this);

        showProgress();
        RosterStatusRequest request = new RosterStatusRequest();
        request.updateStatus(rosterId, getString(R.string.org_roster_lx_zt_str),listener);
    }

    /**
     * Field initializers run when the object is constructed, before onCreate, so both listeners
     * exist by the time initViews registers them.
     */
    SwipeRecyclerView.OnPullUpRefreshListener pullUpListener = new OverduePullUpListener(this);


    SwipeRefreshLayout.OnRefreshListener refreshListener = new OverdueRefreshListener(this);

    /**
     * The two lists and the inflater are created before initViews because it uses all three; the
     * progress indicator is shown before the first load starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        expireList = new ArrayList<>();
        yearList = new ArrayList<>();

        initViews();
        showProgress();
        loadExpireList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the request code OverdueEditActviity.start uses and only on RESULT_OK,
        // reusing the pull-to-refresh path to reload the list.
        if (requestCode == OverdueEditActviity.RULT_CODE_PAY_COST_LIST && resultCode == RESULT_OK) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Opens a per-student action menu for the tapped row.
     */
    class ItemClickHandler implements AdapterView.OnItemClickListener {

        final OverdueActivity activity = OverdueActivity.this;

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
            // The title falls back to the generic text; a student named A gives "A的逾期管理".
            String title = "逾期管理";
            // Positions outside the list are ignored, so no menu opens for them.
            if (expireList != null && expireList.size() > i) {
                try {
                    ExpireInfo expireInfo = expireList.get(i);
                    String rosterName = expireInfo.roster_name;
                    if (!TextUtils.isEmpty(rosterName)) {
                        title = rosterName + "的逾期管理";
                    }

                    // Students whose status is "expire" or "normal" get a four-entry menu that
                    // includes an SMS reminder; any other status, including an empty one, gets
                    // three entries without it. The row index i is passed on so the menu listener
                    // can find the same student.
                    if (!TextUtils.isEmpty(expireInfo.status) && (expireInfo.status.equals("expire") || expireInfo.status.equals("normal"))) {
                        String[] stringItems = {"缴费登记", "短信提醒", "离校(流失)", "取消"};
                        ListDialog.createListDialog(view.getContext(),
                                title, stringItems, new SmsMenuClickListener(this, i)
                                , null,true).show();
                    } else {
                        String[] stringItems = {"缴费登记", "离校(流失)", "取消"};
                        ListDialog.createListDialog(view.getContext(),
                                title, stringItems, new PlainMenuClickListener(this, i),null,true).show();
                    }
                } catch (Exception e) {
                }
            }

        }
    }




}
