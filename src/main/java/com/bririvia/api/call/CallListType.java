package com.bririvia.api.call;

import com.bririvia.Model.CallInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link CallListCallback} parses.
 */
class CallListType extends TypeToken<LinkedList<CallInfo>> {

    CallListType(CallListCallback callback) {
    }
}
