package com.bririvia.api.contact;

import com.bririvia.Model.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link UserInfoListCallback} parses.
 */
class UserInfoListType extends TypeToken<LinkedList<UserInfo>> {

    UserInfoListType(UserInfoListCallback callback) {
    }
}
