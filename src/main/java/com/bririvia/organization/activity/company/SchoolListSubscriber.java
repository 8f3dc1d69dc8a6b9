/*
 * The final subscriber of the nearby-school chain. It rebuilds nearbySchools and the nearby tag
 * group from the emitted list, leaving out names already selected. On completion it destroys the
 * activity's PoiSearch, and progress is hidden on every path.
 */
package com.bririvia.organization.activity.company;

import android.text.TextUtils;

import com.android.appcommonlib.util.log.LogUtils;
import com.bririvia.Model.SchoolInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class SchoolListSubscriber extends Subscriber {
    final OrgNearbySchoolActivity activity;

    SchoolListSubscriber(OrgNearbySchoolActivity owner) {
        activity = owner;
    }

    public void showSchools(ArrayList<SchoolInfo> schools) {
        // Clearing before the refill keeps results from an earlier reposition out of the map.
        if (activity.nearbySchools != null && activity.nearbySchools.size() > 0) {
            activity.nearbySchools.clear();
        }
        if (schools != null && schools.size() > 0) {
            List<String> tags = new ArrayList<>();
            for (SchoolInfo item : schools) {
                if (item != null && !TextUtils.isEmpty(item.school_name)) {
                    // Skipping selected names keeps a school out of both groups at once; for
                    // example, if X is selected and the search returns X and Y, only Y is shown.
                    if (activity.selectedSchools.get(item.school_name) == null) {
                        tags.add(item.school_name);
                        activity.nearbySchools.put(item.school_name, item);
                    }
                }
            }
            activity.nearbyTagGroup.setTags(tags);
        } else {
            // A null or empty list clears the nearby tags, leaving the map cleared as well.
            activity.nearbyTagGroup.removeAllViews();
        }
        activity.hideProgress();
    }

    @Override
    public void onCompleted() {
        if (activity.poiSearch != null) {
            // The PoiSearch is destroyed only on completion; an error path leaves it in place.
            activity.poiSearch.destroy();
        }
        activity.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error("OrgNearbySchoolActivity", "getNearbySchoolThread()", e);
        activity.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        showSchools((ArrayList) o);
    }
}
