/*
 * Fires two requests for the stored user: /user/info through UserInfoCallback, and the role
 * through RoleTypeRequest.
 */
package com.bririvia.role;

import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.wutopon.WTPApplication;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取已登录账号的资料，回复 {@link UserInfo}，以及账号的角色（回复 RoleType，保存管理员标志）。
 */
public class AccountInfoApi {

    /**
     * The user id is the stored UserBean's.
     */
    public void request(Subscriber subscriber) {
        UserBean userBean = UserBean.getInstance(WTPApplication.getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userBean != null ? userBean.user_id : null);
        HttpClient.get("/user/info", params, new UserInfoCallback(this, subscriber));
        // Both replies go to the same subscriber, and nothing here enforces an order between them,
        // so its onNext has to tell the two types apart.
        new RoleTypeRequest().request(userBean != null ? userBean.user_id : null, subscriber);
    }
}
