/*
 * Plain public-field record of one call; implements Serializable, and toString returns the object
 * as Gson JSON.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 一次点名：编号、名称、时间，以及是否仍可签到。
 */
public class CallInfo implements Serializable {

    public int call_id;
    public String call_name;
    public String call_time;
    /**
     * True while the call still accepts sign-ins.
     */
    public boolean call_status;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
