/*
 * Builder is an AlertDialog.Builder with setContentView added; that method calls setView and
 * returns this Builder type so calls can be chained.
 */
package com.bririvia.wutopon.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * 自定义内容的对话框：Builder 在 AlertDialog 上放入一个视图和确定、取消两个按钮。
 */
public class CustomDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setContentView(View view) {
            setView(view);
            return this;
        }
    }
}
