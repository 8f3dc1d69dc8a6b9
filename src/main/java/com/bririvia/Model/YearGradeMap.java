/*
 * Rx subscriber that rebuilds the shared static YearBean.map from each emitted CommonInfo; errors
 * and completion are ignored.
 */
package com.bririvia.Model;

import rx.Subscriber;

/**
 * Fills YearBean's year-to-grade map from the sessions of CommonInfo.
 */
class YearGradeMap extends Subscriber {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        CommonInfo commonInfo = (CommonInfo) o;
        if (commonInfo != null && commonInfo.session != null) {
            // Cleared before refilling so years from an earlier CommonInfo don't linger. When a
            // year appears twice, its last grade wins.
            YearBean.map.clear();
            for (int i = 0; i < commonInfo.session.size(); i++) {
                SessionInfo sessionInfo = commonInfo.session.get(i);
                YearBean.map.put(sessionInfo.year, sessionInfo.grade);
            }
        }
    }
}
