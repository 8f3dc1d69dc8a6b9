package com.bririvia.request.overdue;

import com.bririvia.Model.PayInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link PayListCallback} parses.
 */
class PayListType extends TypeToken<LinkedList<PayInfo>> {

    PayListType(PayListCallback callback) {
    }
}
