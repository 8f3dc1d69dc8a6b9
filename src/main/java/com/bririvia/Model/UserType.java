/*
 * Serializable holder of one relation name; toString returns its JSON through Gson.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 用户类型（关系），如家长、老师。
 */
public class UserType implements Serializable {

    public String type_name;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
