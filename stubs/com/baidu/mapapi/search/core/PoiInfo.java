package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK (not served): one place (POI) found by a search.
 */
public class PoiInfo {
    public String name;
    public String uid;
    public String address;
    public String phoneNum;
    public LatLng location;
}
