package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map SDK (not served): searches places and reports each result to its
 * listener. PENDING(org)
 */
public class PoiSearch {

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
    }

    /** Starts the search; false when it could not be started. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        return false;
    }

    public void destroy() {
    }
}
