/*
 * Serializable type entry with an id and a name; SignInfo.hasType matches on the name, and
 * toString yields JSON.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 托管类型，如午托、晚托、全托。
 */
public class TypeInfo implements Serializable {

    public int id;
    public String name;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
