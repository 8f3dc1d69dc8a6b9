/*
 * A subscriber that fills OrgCompanyActivity's header views from an emitted OrgInfo. It sets the
 * organization name, the first school's name, the address and, when the image URL is valid, the
 * logo. Progress is hidden on each item and on error.
 */
package com.bririvia.organization.activity.company;

import com.android.appcommonlib.util.StringUtils;
import com.bririvia.Model.OrgInfo;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.util.ImageLoader;

import rx.Subscriber;

class OrgCompanyInfoSubscriber extends Subscriber {
    final OrgCompanyActivity activity;

    OrgCompanyInfoSubscriber(OrgCompanyActivity owner) {
        activity = owner;
    }

    public void showOrgInfo(OrgInfo orgInfo) {
        activity.hideProgress();
        // A null OrgInfo hides progress but leaves every view untouched.
        if (orgInfo != null) {
            activity.companyNameText.setText(orgInfo.org_name);
            // Only the first school is shown; with a null or empty school list, the campus label
            // keeps whatever text it had.
            if (orgInfo.school != null && orgInfo.school.size() > 0) {
                activity.campusNameText.setText(orgInfo.school.get(0).school_name);
            }
            activity.campusAddressText.setText(orgInfo.org_adress);
            if (StringUtils.isValid(orgInfo.org_img)) {
                ImageLoader.load(activity, orgInfo.org_img, activity.companyIcon,
                        R.drawable.default_avatar, R.drawable.default_avatar);
            }
        }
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
        showOrgInfo((OrgInfo) o);
    }
}
