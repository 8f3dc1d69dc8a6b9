/*
 * Paged list of rosters on the home tab, loaded twelve at a time by RosterPageRequest for the
 * current institution. pageIndex starts at 1, and the loading flag keeps requests from
 * overlapping. The pull-up listener sets that flag before calling loadRosters, and
 * RosterPageSubscriber receives each page. pendingPosition, set through setPendingPosition, names
 * one row that markPendingDone later marks with state 2.
 */
package com.bririvia.organization.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.Model.Roster;
import com.bririvia.Model.UserBean;
import com.bririvia.roster.RosterPageRequest;
import com.bririvia.organization.adapter.RosterListAdapter;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.conversation.BaseFragment;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RosterListFragment extends BaseFragment {
    SwipeRecyclerView recyclerView;
    RosterListAdapter adapter;
    /**
     * Created along with the fragment and handed to the adapter, so loaded rows must be added to
     * this same list, never to a replacement.
     */
    List<Roster> rosters = new ArrayList<>();

    int pageIndex = 1;
    private int pageSize = 12;
    boolean loading = false;
    /**
     * A value of -1 means no row is pending, and markPendingDone then does nothing.
     */
    int pendingPosition = -1;


    final void loadRosters() {
        RosterPageSubscriber subscriber = new RosterPageSubscriber(this);
        UserBean userBean = UserBean.getInstance(getActivity());
        if (userBean != null) {
            RosterPageRequest rosterPageRequest = new RosterPageRequest();
            rosterPageRequest.requestPage(subscriber, pageIndex, pageSize, userBean.institution_id);
        }
        // This refresh shows the current rows; the requested page is delivered later through the
        // subscriber.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void markPendingDone() {

        if (pendingPosition != -1) {
            // The position is an index into rosters and must still be in range when this runs; for
            // example, pendingPosition 3 marks the fourth roster.
            rosters.get(pendingPosition).state = 2;
            adapter.notifyDataSetChanged();
        }
    }

    public void setPendingPosition(int position) {
        pendingPosition = position;
    }

    /**
     * Both listeners are created during field initialization, so they already exist when
     * onCreateView registers them.
     */
    SwipeRecyclerView.OnPullUpRefreshListener pullUpListener = new RosterPullUpListener(this);

    SwipeRefreshLayout.OnRefreshListener refreshListener = new RosterRefreshListener(this);

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.org_apply_mange_layout, null);
        recyclerView = (SwipeRecyclerView) contentView.findViewById(R.id.tab_roll_book_SwipeRecyclerView);
        recyclerView.setTopRefreshListener(refreshListener);
        recyclerView.setPullUpRefreshListener(pullUpListener);
        adapter = new RosterListAdapter((BaseActivity) getActivity(), this, rosters, null, null);
        recyclerView.setAdapter(adapter);
        ((BaseActivity) getActivity()).showProgress();
        loadRosters();
        return contentView;
    }
}
