package com.bririvia.wutopon.Activity;

import android.content.Context;
import android.content.Intent;

/**
 * 首页：消息、应用等标签页。PENDING(account)
 */
public class MainActivity extends BaseActivity {

    public static void start(Context context, boolean flag) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
