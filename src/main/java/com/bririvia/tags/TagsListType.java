package com.bririvia.tags;

import com.bririvia.Model.Tags;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link TagsCallback} parses.
 */
class TagsListType extends TypeToken<LinkedList<Tags>> {

    TagsListType(TagsCallback callback) {
    }
}
