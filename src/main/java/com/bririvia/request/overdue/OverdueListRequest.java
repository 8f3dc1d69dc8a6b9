/*
 * Sends one GET to /overdue/list with paging, date and keyword parameters. ExpireListCallback
 * parses the reply into an ArrayList of ExpireInfo for the subscriber.
 */
package com.bririvia.request.overdue;

import com.bririvia.Model.ExpireInfo;
import com.bririvia.Model.UserBean;
import com.bririvia.wutopon.WTPApplication;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取机构学生的缴费到期情况（逾期管理）的一页，回复 {@link ExpireInfo} 列表。
 */
public class OverdueListRequest {

    /**
     * Pages start at 1. The institution is the stored UserBean's; an empty keyword filters nothing.
     */
    public void requestList(int pageSize, int pageIndex, String date, String keyword, Subscriber listener) {
        UserBean userBean = UserBean.getInstance(WTPApplication.getContext());
        Map<String, Object> params = new HashMap<>();
        // A missing stored user still sends the request, with a null institution_id.
        params.put("institution_id", userBean != null ? userBean.institution_id : null);
        // pageSize and pageIndex go out as given; nothing here checks their range.
        params.put("page_size", pageSize);
        params.put("page_index", pageIndex);
        params.put("date", date);
        params.put("keyword", keyword);
        HttpClient.get("/overdue/list", params, new ExpireListCallback(this, listener));
    }
}
