/*
 * Shows an organization's roll calls in a SwipeRecyclerView, fetched page by page from CallListApi
 * with PAGE_SIZE calls per page. onCreate wires the title bar, the adapter over callInfoList and
 * the pull-down and pull-up listeners, then shows progress and loads the current page.
 * BookListSubscriber receives each page. pageIndex picks which page loadCallList asks for.
 */
package com.bririvia.organization.activity.roll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.bririvia.Model.CallInfo;
import com.bririvia.Model.UserBean;
import com.bririvia.api.call.CallListApi;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点名册：分页列出机构的点名，下拉刷新、上拉加载下一页；标题栏的添加发起一次点名。
 */
public class OrgRollBookActivity extends BaseActivity {

    /**
     * Calls asked per request; with pageIndex 2 the request asks for the second block of 20.
     */
    static final int PAGE_SIZE = 20;

    boolean isLoading = false;
    SwipeRecyclerView swipeRecyclerView;
    /**
     * Shared with callAdapter; the list helpers change it in place.
     */
    List<CallInfo> callInfoList = new ArrayList<CallInfo>();
    /**
     * Pages start at 1.
     */
    int pageIndex = 1;
    RecyclerView.Adapter callAdapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrgRollBookActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.org_roll_book_layout);
        BookClickListener clickListener = new BookClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.title_right_add).setOnClickListener(clickListener);

        swipeRecyclerView = (SwipeRecyclerView) findViewById(R.id.tab_roll_book_SwipeRecyclerView);
        // The adapter keeps this same list object; reassigning callInfoList would leave it drawing
        // the old list.
        callAdapter = new CallBookAdapter(this, callInfoList);
        swipeRecyclerView.setAdapter(callAdapter);
        swipeRecyclerView.setTopRefreshListener(new BookRefreshListener(this));
        swipeRecyclerView.setPullUpRefreshListener(new BookPullUpListener(this));

        // Progress is shown only for this first load; loadCallList itself shows none, so refresh
        // and paging rely on the swipe view's own indicators.
        showProgress();
        loadCallList();
    }

    void loadCallList() {
        UserBean userBean = UserBean.getInstance(this);
        // Without a UserBean there is no institution id, and no request is made.
        if (userBean != null) {
            new CallListApi().getCallList(userBean.institution_id, pageIndex, PAGE_SIZE, new BookListSubscriber(this));
        }
    }
}
