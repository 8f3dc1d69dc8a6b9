package com.bririvia.api.contact;

import com.bririvia.Model.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link ParentUserListCallback} parses.
 */
class ParentType extends TypeToken<LinkedList<UserInfo>> {

    ParentType(ParentUserListCallback callback) {
    }
}
