package com.bririvia.request.overdue;

import com.bririvia.Model.ExpireInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the list that {@link ExpireListCallback} parses.
 */
class ExpireListType extends TypeToken<ArrayList<ExpireInfo>> {

    ExpireListType(ExpireListCallback callback) {
    }
}
