package com.bririvia.wutopon.util.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 列表对话框和自定义内容的对话框。只创建，不显示。
 */
public class ListDialog {

    /**
     * The same list dialog as com.bririvia.wutopon.ui.dialog.ListDialog.create.
     */
    public static Dialog createListDialog(Context context, String title, String[] items,
                                          DialogInterface.OnClickListener listener,
                                          DialogInterface.OnCancelListener cancelListener,
                                          boolean cancelable) {
        return com.bririvia.wutopon.ui.dialog.ListDialog.create(context, title, items, listener,
                cancelListener, cancelable);
    }

    /**
     * Shows content under the title with a positive button and, when negativeText is not
     * empty, a negative one. Listeners may be null; a button without a listener just closes
     * the dialog.
     */
    public static Dialog createViewDialog(Context context, String title, View content,
                                          String positiveText, String negativeText,
                                          DialogInterface.OnClickListener negativeListener,
                                          DialogInterface.OnCancelListener cancelListener,
                                          DialogInterface.OnClickListener positiveListener,
                                          boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setOnCancelListener(cancelListener)
                .setCancelable(cancelable)
                .create();
    }
}
