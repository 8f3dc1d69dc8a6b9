/*
 * An Observable source that converts one SearchResult into a list of SchoolInfo. It fails when the
 * result is not a PoiResult or holds no POIs. Otherwise it copies each non-null PoiInfo's name,
 * uid, phone, coordinates and address, emits the whole list as one item and completes.
 */
package com.bririvia.organization.activity.company;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.bririvia.Model.SchoolInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class SchoolSearchOnSubscribe implements Observable.OnSubscribe<ArrayList<SchoolInfo>> {
    final OrgNearbySchoolActivity activity;
    final SearchResult result;

    SchoolSearchOnSubscribe(OrgNearbySchoolActivity owner, SearchResult r) {
        activity = owner;
        result = r;
    }

    public void convertPoiResult(Subscriber<? super ArrayList<SchoolInfo>> subscriber) {
        PoiResult poiResult;
        // The instanceof test also rejects null, so any SearchResult that is not a PoiResult fails
        // here with the not-found message.
        if (result == null || !(result instanceof PoiResult)) {
            subscriber.onError(new Exception("未找到结果"));
            return;
        }
        poiResult = (PoiResult) result;
        List<PoiInfo> poiInfos = poiResult.getAllPoi();
        if (poiInfos == null || poiInfos.isEmpty()) {
            subscriber.onError(new Exception("未找到结果"));
            return;
        }

        ArrayList<SchoolInfo> schoolInfos = new ArrayList<>();
        for (PoiInfo item : poiInfos) {
            if (item == null) {
                continue;
            }
            SchoolInfo school = new SchoolInfo();
            // Name and uid are copied only when non-empty; an unnamed school stays in this list
            // but SchoolListSubscriber later drops it.
            if (!TextUtils.isEmpty(item.name)) {
                school.school_name = item.name;
            }
            if (!TextUtils.isEmpty(item.uid)) {
                school.baidu_id = item.uid;
            }
            school.phone = item.phoneNum;
            // Coordinates become strings by concatenation with "", so 31.23 becomes "31.23";
            // item.location must be non-null here.
            school.lat = item.location.latitude + "";
            school.lng = item.location.longitude + "";
            school.address = item.address;
            schoolInfos.add(school);
        }
        // Skipping null items can make this list smaller than poiInfos, but it is still emitted
        // even if every item was null.
        subscriber.onNext(schoolInfos);
        subscriber.onCompleted();
    }

    @Override
    public void call(Subscriber<? super ArrayList<SchoolInfo>> subscriber) {
        convertPoiResult(subscriber);
    }
}
