package com.bririvia.wutopon.Activity;

import android.content.Context;
import android.content.Intent;

/**
 * 星桥课堂。PENDING(classroom)
 */
public class SchoolMainActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SchoolMainActivity.class));
    }
}
