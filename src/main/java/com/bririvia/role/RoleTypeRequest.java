/*
 * Package-only. AccountInfoApi calls it with the stored user's id, which may be null, and
 * RoleTypeCallback handles the /user/role reply.
 */
package com.bririvia.role;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取账号的角色（{@link com.bririvia.Model.RoleType}），其回调保存是否机构管理员。
 */
class RoleTypeRequest {

    void request(Integer userId, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        HttpClient.get("/user/role", params, new RoleTypeCallback(this, subscriber));
    }
}
