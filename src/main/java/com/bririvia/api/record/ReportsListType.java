package com.bririvia.api.record;

import com.bririvia.Model.SignInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link ReportsCallback} parses.
 */
class ReportsListType extends TypeToken<LinkedList<SignInfo>> {

    ReportsListType(ReportsCallback callback) {
    }
}
