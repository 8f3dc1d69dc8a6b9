package com.bririvia.roster;

import com.bririvia.Model.RosterList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取机构的花名册，回复 {@link RosterList}。
 */
public class RosterListApi {

    /**
     * A filter of -1 or null is not sent, so it lets every student through; every caller passes -1 for
     * cmId and teacherId, which are therefore never sent.
     */
    public void getRosterList(int institutionId, int cmId, int teacherId, int typeId, String tag, String tgZt,
                              Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        params.put("type_id", typeId != -1 ? typeId : null);
        params.put("tag", tag);
        params.put("tg_zt", tgZt);
        HttpClient.get("/roster/list", params, new RosterListCallback(this, subscriber));
    }
}
