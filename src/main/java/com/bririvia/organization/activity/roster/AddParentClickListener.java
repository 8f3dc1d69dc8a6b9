/*
 * Every click finishes the add-parent screen. Only the 完成 button with both name and phone filled
 * sets RESULT_OK first, with a UserInfo built from the two fields and the type spinner under the
 * "data" extra.
 */
package com.bririvia.organization.activity.roster;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.UserInfo;
import com.bririvia.wutopon.org.R;

/**
 * 完成 returns the parent when the name and phone are filled in; the back arrow leaves without one.
 */
class AddParentClickListener implements View.OnClickListener {
    final OrgRosterAddParentActivity activity;

    AddParentClickListener(OrgRosterAddParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_complete_btn) {
            // Empty fields toast and return before finish, so the screen stays open for
            // correction; any other id skips this block and closes with no result set.
            if (TextUtils.isEmpty(activity.nameEdit.getText()) || TextUtils.isEmpty(activity.phoneEdit.getText())) {
                ToastUtil.show(activity, "请输入家长姓名和手机号");
                return;
            }
            UserInfo parent = new UserInfo();
            parent.user_name = activity.nameEdit.getText().toString();
            parent.user_phone = activity.phoneEdit.getText().toString();
            // The spinner's selected item is cast to String, so its adapter must hold strings.
            parent.parent_type = (String) activity.typeSpinner.getSelectedItem();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", parent));
        }
        activity.finish();
    }
}
