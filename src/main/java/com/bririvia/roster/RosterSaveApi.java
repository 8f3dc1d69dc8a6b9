package com.bririvia.roster;

import com.bririvia.Model.Roster;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 保存学生资料（新增或修改），回复文本。
 */
public class RosterSaveApi {

    /**
     * The roster goes as its JSON in the form field "data".
     */
    public void saveRoster(Roster roster, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("data", roster.toString());
        HttpClient.post("/roster/save", params, new RosterSaveCallback(this, subscriber));
    }
}
