package com.bririvia.organization.activity.roll;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bririvia.Model.CallInfo;
import com.bririvia.Model.SignInfo;
import com.bririvia.wutopon.Activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点名详情：已签到的学生，可按老师、班级类型或签到方式分组，可删除签到、标记迟到。PENDING(roll)
 */
public class OrgRollDetailsActivity extends BaseActivity {

    /**
     * Shared with signAdapter; the list helpers change it in place.
     */
    List<SignInfo> signInfoList = new ArrayList<SignInfo>();
    List<SignInfo> lateSignList = new ArrayList<SignInfo>();
    RecyclerView.Adapter signAdapter;
    /**
     * The grouping last asked for by loadByType.
     */
    String currentType;

    /**
     * The CallInfo travels as a Serializable extra under "callInfo", as for the start screen.
     */
    public static void start(Context context, CallInfo callInfo) {
        Intent intent = new Intent();
        intent.putExtra("callInfo", callInfo);
        intent.setClass(context, OrgRollDetailsActivity.class);
        context.startActivity(intent);
    }

    void loadByType(String type) {
    }

    void deleteSign(int childId, String action) {
    }

    void refreshList() {
    }
}
