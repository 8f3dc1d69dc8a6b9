package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK (not served): what a nearby search looks for, built fluently.
 */
public class PoiNearbySearchOption {
    public String mKeyword;
    public LatLng mLocation;
    public int mRadius;
    public int mPageNum;
    public int mPageCapacity;

    public PoiNearbySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    /** In metres. */
    public PoiNearbySearchOption radius(int radius) {
        mRadius = radius;
        return this;
    }

    /** Not kept: the stand-in's search always sorts from near to far. */
    public PoiNearbySearchOption sortType(PoiSortType sortType) {
        return this;
    }

    /** Zero-based. */
    public PoiNearbySearchOption pageNum(int pageNum) {
        mPageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        mPageCapacity = pageCapacity;
        return this;
    }
}
