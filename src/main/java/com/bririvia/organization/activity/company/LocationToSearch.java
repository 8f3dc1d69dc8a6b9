/*
 * The flatMap step that follows location in the nearby-school chain. Each located LatLng becomes
 * the activity's nearby POI search Observable. The call goes through a static bridge because
 * searchNearby is private to OrgNearbySchoolActivity.
 */
package com.bririvia.organization.activity.company;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import rx.Observable;
import rx.functions.Func1;

class LocationToSearch implements Func1<LatLng,Observable<SearchResult>> {
    final OrgNearbySchoolActivity activity;

    LocationToSearch(OrgNearbySchoolActivity owner) {
        activity = owner;
    }

    public Observable<SearchResult> toSearchResults(LatLng location) {
        return OrgNearbySchoolActivity.searchNearbyFor(activity, location);
    }

    @Override
    public Observable<SearchResult> call(LatLng location) {
        return toSearchResults(location);
    }
}
