/*
 * Turns the month's SignDaysList reply into tappable day entries by passing each Day, in reply
 * order, to StatisticalFormActivity.addDay. Success and error both hide the activity's progress,
 * and a null list or null days adds nothing, so the cleared day list stays empty.
 */
package com.bririvia.organization.statisticalForm.main;

import com.bririvia.Model.Day;
import com.bririvia.Model.SignDaysList;

import rx.Subscriber;

/**
 * 订阅有签到的日子
 */
class SignDaysSubscriber extends Subscriber {

    final StatisticalFormActivity activity;

    SignDaysSubscriber(StatisticalFormActivity activity) {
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
        handleDays((SignDaysList) o);
    }

    public void handleDays(SignDaysList signDaysList) {
        activity.hideProgress();
        if (signDaysList != null && signDaysList.days != null) {
            for (Day day : signDaysList.days) {
                activity.addDay(day);
            }
        }
    }
}
