package com.bririvia.organization.home;

import com.bririvia.Model.RosterList;
import com.bririvia.wutopon.Activity.BaseActivity;

import rx.Subscriber;

/**
 * Appends one page of roster applications and advances the page index; errors only end the
 * loading state.
 */
class RosterPageSubscriber extends Subscriber {

    final RosterListFragment fragment;

    RosterPageSubscriber(RosterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        endLoading();
    }

    @Override
    public void onNext(Object o) {
        handleRosterList((RosterList) o);
    }

    public void handleRosterList(RosterList rosterList) {
        endLoading();
        if (rosterList != null && rosterList.rosters != null) {
            fragment.rosters.addAll(rosterList.rosters);
            fragment.pageIndex++;
        }
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    private void endLoading() {
        // The fragment may have left its activity before the reply came.
        if (fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).hideProgress();
        }
        fragment.loading = false;
        if (fragment.recyclerView != null) {
            fragment.recyclerView.hideTopRefresh();
        }
    }
}
