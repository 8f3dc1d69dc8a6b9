/*
 * Forwards both Baidu POI search callbacks to PoiSearchOnSubscribe. List results and detail
 * results each go, with the stored subscriber, to handleResult, which decides whether to emit the
 * result or fail the stream.
 */
package com.bririvia.organization.activity.company;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

import rx.Subscriber;

class PoiResultListener implements OnGetPoiSearchResultListener {
    final PoiSearchOnSubscribe owner;
    final Subscriber subscriber;

    PoiResultListener(PoiSearchOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        owner.handleResult(result, subscriber);
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        owner.handleResult(result, subscriber);
    }
}
