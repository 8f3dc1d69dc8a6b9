/*
 * Adds one row to the activity's records layout for each child record in a day's reply, and hides
 * the progress indicator whether the request succeeds or fails.
 */
package com.bririvia.organization.statisticalForm.main;

import com.bririvia.Model.RecordChildInfo;
import com.bririvia.Model.RecordChildList;

import rx.Subscriber;

/**
 * 订阅一天的签到记录
 */
class RecordChildSubscriber extends Subscriber {

    final StatisticalFormActivity activity;

    RecordChildSubscriber(StatisticalFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        handleRecords((RecordChildList) o);
    }

    public void handleRecords(RecordChildList recordChildList) {
        // Hidden before the null checks, so an empty reply still ends the loading state.
        activity.hideProgress();
        // A null reply or a null record list adds no rows.
        if (recordChildList != null && recordChildList.recordChildInfos != null) {
            for (RecordChildInfo info : recordChildList.recordChildInfos) {
                // The left text is the name, two spaces and the call name; the right text is the
                // sign time, with " 迟到" added when is_late is true, for example "08:10 迟到".
                activity.addRow(activity.recordsLayout, info.user_name + "  " + info.call_name,
                        info.sign_time + (info.is_late ? " 迟到" : ""));
            }
        }
    }
}
