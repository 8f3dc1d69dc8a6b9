package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map SDK (not served): the order of nearby search results.
 */
public enum PoiSortType {
    distance_from_near_to_far
}
