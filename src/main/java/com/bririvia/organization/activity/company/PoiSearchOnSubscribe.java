/*
 * An Observable source for a nearby POI search around the stored LatLng. Each subscription creates
 * a PoiSearch on the activity and registers a PoiResultListener carrying the subscriber, then
 * starts the query. handleResult turns each callback into either onNext followed by onCompleted,
 * or onError.
 */
package com.bririvia.organization.activity.company;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;

import rx.Observable;
import rx.Subscriber;

class PoiSearchOnSubscribe implements Observable.OnSubscribe<SearchResult> {
    final OrgNearbySchoolActivity activity;
    final LatLng location;

    PoiSearchOnSubscribe(OrgNearbySchoolActivity owner, LatLng location) {
        activity = owner;
        this.location = location;
    }

    final void handleResult(SearchResult result, Subscriber<? super SearchResult> subscriber) {
        // Any other error code fails the stream with that code.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            // A null result and RESULT_NOT_FOUND fail the same way, so an empty search ends the
            // chain in onError rather than emitting an empty list.
            subscriber.onError(new Exception("未找到结果"));
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            subscriber.onNext(result);
            subscriber.onCompleted();
        } else {
            subscriber.onError(new Exception(String.valueOf(result.error)));
        }
    }

    public void searchPoi(final Subscriber<? super SearchResult> subscriber) {
        // Stored on the activity so SchoolListSubscriber can destroy it; each new search replaces
        // the previous reference.
        activity.poiSearch = PoiSearch.newInstance();
        activity.poiSearch.setOnGetPoiSearchResultListener(new PoiResultListener(this, subscriber));

        // The query asks for the first page (pageNum 0) of at most 20 matches for the fixed
        // keyword, within radius 50000 of the location, sorted nearest first.
        PoiNearbySearchOption searchOption = new PoiNearbySearchOption()
                .keyword("小学").pageCapacity(20).radius(50000)
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(location).pageNum(0);
        activity.poiSearch.searchNearby(searchOption);
    }

    @Override
    public void call(Subscriber<? super SearchResult> subscriber) {
        searchPoi(subscriber);
    }
}
