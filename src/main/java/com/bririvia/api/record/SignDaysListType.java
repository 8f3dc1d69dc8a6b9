package com.bririvia.api.record;

import com.bririvia.Model.Day;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link SignDaysCallback} parses.
 */
class SignDaysListType extends TypeToken<LinkedList<Day>> {

    SignDaysListType(SignDaysCallback callback) {
    }
}
