package com.bririvia.organization.activity.roll;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bririvia.Model.CallInfo;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点名册：分页列出机构的点名。PENDING(roll)
 */
public class OrgRollBookActivity extends BaseActivity {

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

    void loadCallList() {
    }
}
