/*
 * Serializable holder of one tag name, kept in TagsList; toString yields Gson JSON.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 学生标签。
 */
public class Tags implements Serializable {

    public String tag_name;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
