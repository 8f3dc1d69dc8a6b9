package com.bririvia.api.record;

import com.bririvia.Model.RecordChildInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link RecordChildCallback} parses.
 */
class RecordChildListType extends TypeToken<LinkedList<RecordChildInfo>> {

    RecordChildListType(RecordChildCallback callback) {
    }
}
