package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK (not served): the details of one place.
 */
public class PoiDetailResult extends SearchResult {
}
