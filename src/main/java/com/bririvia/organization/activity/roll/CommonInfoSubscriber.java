/*
 * Turns one CommonInfo delivery into two picker dialogs on OrgRollStartActivity. Its session
 * entries feed yearSessions and the year dialog, and its grade entries feed sessionList and the
 * tag dialog. In each dialog, label 0 is an "all" string, so source entry i appears as label i +
 * 1.
 */
package com.bririvia.organization.activity.roll;

import com.bririvia.Model.CommonInfo;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class CommonInfoSubscriber extends Subscriber {
    final OrgRollStartActivity activity;

    CommonInfoSubscriber(OrgRollStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // The raw Subscriber passes an Object, so anything other than a CommonInfo throws
        // ClassCastException here; errors end in the empty onError with no feedback.
        handleCommonInfo((CommonInfo) o);
    }

    public void handleCommonInfo(CommonInfo commonInfo) {
        // A null info or an empty list skips that dialog entirely. The lists are appended to
        // without clearing, so a second delivery adds to the earlier entries. Example: three
        // sessions give a four-label array.
        if (commonInfo != null && commonInfo.session != null && commonInfo.session.size() > 0) {
            String[] sessions = new String[commonInfo.session.size() + 1];
            sessions[0] = activity.getString(R.string.org_all_flag_str);
            activity.yearSessions.addAll(commonInfo.session);
            for (int i = 0; i < commonInfo.session.size(); i++) {
                sessions[i + 1] = commonInfo.session.get(i).grade;
            }
            activity.createYearDialog(sessions);
        }
        if (commonInfo != null && commonInfo.grade != null && commonInfo.grade.size() > 0) {
            activity.sessionList.addAll(commonInfo.grade);
            String[] cls = new String[commonInfo.grade.size() + 1];
            cls[0] = activity.getString(R.string.org_all_tag_str);
            for (int i = 0; i < commonInfo.grade.size(); i++) {
                cls[i + 1] = commonInfo.grade.get(i).grade;
            }
            activity.createTagDialog(cls);
        }
    }
}
