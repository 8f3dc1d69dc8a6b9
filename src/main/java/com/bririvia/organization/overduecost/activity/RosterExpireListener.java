package com.bririvia.organization.overduecost.activity;

import rx.Subscriber;

/**
 * 一名学生的缴费记录（PayList）。PENDING(overdue)
 */
class RosterExpireListener extends Subscriber {

    final OverdueActivity activity;

    RosterExpireListener(OverdueActivity activity) {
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
    }
}
