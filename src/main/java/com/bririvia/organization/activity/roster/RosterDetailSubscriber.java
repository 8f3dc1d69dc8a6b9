/*
 * Decides whether the add-roster screen edits an existing entry or creates a new one, based on the
 * loaded roster detail. A non-null roster sets the update title and is displayed through
 * showRoster. A null result sets the add title and starts a blank entry through initNewRoster.
 * Errors hide progress and show a toast.
 */
package com.bririvia.organization.activity.roster;

import android.text.TextUtils;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.Roster;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class RosterDetailSubscriber extends Subscriber {

    final OrgRosterAddActivity activity;

    RosterDetailSubscriber(OrgRosterAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
        activity.hideProgress();
        // The error's own message is used when it has text; a null error or an empty message falls
        // back to the generic failure string.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtil.showText(activity, error.getMessage());
        } else {
            ToastUtil.showText(activity, activity.getString(R.string.org_roster_detail_fail_str));
        }
    }

    @Override
    public void onNext(Object object) {
        handleRoster((Roster) object);
    }

    public void handleRoster(Roster roster) {
        activity.hideProgress();
        if (roster != null) {
            activity.rollBookTitle.setText(R.string.org_roster_update_student_title_str);
            activity.showRoster(roster);
        } else {
            activity.rollBookTitle.setText(R.string.org_roster_add_student_title_str);
            activity.initNewRoster();
        }
    }
}
