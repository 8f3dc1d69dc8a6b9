package com.bririvia.organization.statisticalForm.main;

import android.content.Context;
import android.content.Intent;

import com.bririvia.wutopon.Activity.BaseActivity;

/**
 * 统计报表。PENDING(stats)
 */
public class StatisticalFormActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StatisticalFormActivity.class);
        context.startActivity(intent);
    }
}
