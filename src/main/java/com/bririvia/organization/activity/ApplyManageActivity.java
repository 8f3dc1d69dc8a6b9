package com.bririvia.organization.activity;

import android.content.Context;
import android.content.Intent;

import com.bririvia.wutopon.Activity.BaseActivity;

/**
 * 申请管理：家长、老师的加入申请。PENDING(apply)
 */
public class ApplyManageActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyManageActivity.class);
        context.startActivity(intent);
    }
}
