package com.bririvia.wutopon.Activity;

import com.bririvia.Model.AdInfo;

import java.util.Comparator;

/**
 * Orders the ads by their banner slot (sort), smallest first.
 */
class AdSortComparator implements Comparator<AdInfo> {

    @Override
    public int compare(AdInfo a, AdInfo b) {
        return a.sort < b.sort ? -1 : (a.sort == b.sort ? 0 : 1);
    }
}
