package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK (not served): a nearby search over the places of the data file
 * /com/baidu/places.json. It keeps the places whose name holds the keyword within the radius, sorts
 * them from near to far, and reports the asked page to its listener on the main thread
 * (RESULT_NOT_FOUND when the page is empty).
 */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; false when it could not be started. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        final LatLng center = option.mLocation;
        if (listener == null || center == null) {
            return false;
        }
        PoiInfo[] places = new Gson().fromJson(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("/com/baidu/places.json"), StandardCharsets.UTF_8), PoiInfo[].class);
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : places) {
            if ((option.mKeyword == null || place.name.contains(option.mKeyword))
                    && distance(center, place.location) <= option.mRadius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(center, a.location), distance(center, b.location));
            }
        });
        int capacity = option.mPageCapacity > 0 ? option.mPageCapacity : 10;
        int from = Math.min(option.mPageNum * capacity, found.size());
        List<PoiInfo> page = new ArrayList<>(found.subList(from, Math.min(from + capacity, found.size())));
        final PoiResult result = new PoiResult(page.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND
                : SearchResult.ERRORNO.NO_ERROR, page);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** In metres, on a sphere. */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
