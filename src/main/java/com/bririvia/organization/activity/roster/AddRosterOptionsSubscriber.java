/*
 * Receives the shared options result for the add-roster screen and pushes it into that screen.
 * Grade names become the grade picker list, with a localized default entry appended last. Session
 * records become year labels for the year picker. User-type names are copied into the activity
 * along with the whole result. Each section is filled only when its list is non-null and
 * non-empty, so a missing section leaves what the screen already had.
 */
package com.bririvia.organization.activity.roster;

import com.bririvia.Model.CommonInfo;
import com.bririvia.Model.SessionInfo;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class AddRosterOptionsSubscriber extends Subscriber {

    final OrgRosterAddActivity activity;

    AddRosterOptionsSubscriber(OrgRosterAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onNext(Object object) {
        // The cast expects the request to emit a CommonInfo; any other object throws
        // ClassCastException here.
        handleCommonInfo((CommonInfo) object);
    }

    public void handleCommonInfo(CommonInfo commonInfo) {
        if (commonInfo != null && commonInfo.grade != null && commonInfo.grade.size() > 0) {
            // grades plus a trailing default class entry
            String[] dialogs = new String[commonInfo.grade.size() + 1];
            for (int i = 0; i < commonInfo.grade.size(); i++) {
                dialogs[i] = commonInfo.grade.get(i).grade;
            }
            dialogs[commonInfo.grade.size()] = activity.getString(R.string.roster_default_class_str);
            activity.childLayout.initGradeDialogs(dialogs);
        }

        if (commonInfo != null && commonInfo.session != null && commonInfo.session.size() > 0) {
            String[] dialogs = new String[commonInfo.session.size()];
            for (int i = 0; i < commonInfo.session.size(); i++) {
                SessionInfo sessionInfo = commonInfo.session.get(i);
                // Each label is the year followed by the grade in parentheses; for example, year 5
                // and grade A give "5(A)".
                dialogs[i] = sessionInfo.year + "(" + sessionInfo.grade + ")";
            }
            activity.childLayout.initYearDialogs(commonInfo.session, dialogs);
        }

        if (commonInfo != null && commonInfo.userType != null && commonInfo.userType.size() > 0) {
            activity.typeNames = new String[commonInfo.userType.size()];
            for (int i = 0; i < commonInfo.userType.size(); i++) {
                activity.typeNames[i] = commonInfo.userType.get(i).type_name;
            }
            // commonInfo is stored only when user types exist, so it stays unset even if grades
            // and sessions were applied.
            activity.commonInfo = commonInfo;
        }
    }
}
