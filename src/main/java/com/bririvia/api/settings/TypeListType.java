package com.bririvia.api.settings;

import com.bririvia.Model.TypeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link TypeListCallback} parses.
 */
class TypeListType extends TypeToken<LinkedList<TypeInfo>> {

    TypeListType(TypeListCallback callback) {
    }
}
