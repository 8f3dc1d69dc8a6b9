/*
 * Turns the month's ReportsList reply into rows of StatisticalFormActivity.reportsLayout: each
 * SignInfo gives a row of user name and class name, two spaces apart, with its sign time on the
 * right. Success and error both hide the activity's progress, and a null list or null reportInfos
 * adds nothing.
 */
package com.bririvia.organization.statisticalForm.main;

import com.bririvia.Model.ReportsList;
import com.bririvia.Model.SignInfo;

import rx.Subscriber;

/**
 * 订阅这个月的误点报告
 */
class ReportsSubscriber extends Subscriber {

    final StatisticalFormActivity activity;

    ReportsSubscriber(StatisticalFormActivity activity) {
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
        handleReports((ReportsList) o);
    }

    public void handleReports(ReportsList reportsList) {
        activity.hideProgress();
        if (reportsList != null && reportsList.reportInfos != null) {
            for (SignInfo signInfo : reportsList.reportInfos) {
                activity.addRow(activity.reportsLayout, signInfo.user_name + "  " + signInfo.class_name, signInfo.sign_time);
            }
        }
    }
}
