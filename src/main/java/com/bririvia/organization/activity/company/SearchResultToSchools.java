/*
 * The flatMap step after the POI search. Each SearchResult becomes the activity's parsing
 * Observable, which emits a SchoolInfo list subscribed on the io scheduler. A static bridge is
 * used because parseSchools is private.
 */
package com.bririvia.organization.activity.company;

import com.baidu.mapapi.search.core.SearchResult;
import com.bririvia.Model.SchoolInfo;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

class SearchResultToSchools implements Func1<SearchResult,Observable<ArrayList<SchoolInfo>>> {
    final OrgNearbySchoolActivity activity;

    SearchResultToSchools(OrgNearbySchoolActivity owner) {
        activity = owner;
    }

    public Observable<ArrayList<SchoolInfo>> toSchools(SearchResult result) {
        return OrgNearbySchoolActivity.parseSchoolsFor(activity, result);
    }

    @Override
    public Observable<ArrayList<SchoolInfo>> call(SearchResult result) {
        return toSchools(result);
    }
}
