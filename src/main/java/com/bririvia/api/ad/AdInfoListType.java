package com.bririvia.api.ad;

import com.bririvia.Model.AdInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link AdListCallback} parses.
 */
class AdInfoListType extends TypeToken<LinkedList<AdInfo>> {

    AdInfoListType(AdListCallback callback) {
    }
}
