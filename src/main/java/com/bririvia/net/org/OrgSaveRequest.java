package com.bririvia.net.org;

import com.bririvia.Model.OrgInfo;
import com.utils.callback.RequestCallback;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存机构资料，回复文本。
 */
public class OrgSaveRequest {

    /**
     * onStart is called before the request is sent. The organisation goes as its JSON in the form
     * field "data".
     */
    public void saveOrg(OrgInfo orgInfo, RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("data", orgInfo.toString());
        callback.onStart();
        HttpClient.post("/org/save", params, new OrgSaveCallback(this, callback));
    }
}
