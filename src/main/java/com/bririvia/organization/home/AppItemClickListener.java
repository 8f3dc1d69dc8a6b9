/*
 * Handles taps on app grid cells by the drawable id stored in each cell's tag. Adding or
 * reordering grid items therefore needs no change here, as long as the icon ids stay unique.
 * Navigation entries start other activities. The two roll-call entries call startRollCall with the
 * current date and the cell's title string. The two invitation entries call inviteTeachers or
 * inviteParents on the holder.
 */
package com.bririvia.organization.home;

import android.view.View;

import com.bririvia.organization.activity.ApplyManageActivity;
import com.bririvia.organization.activity.roll.OrgRollBookActivity;
import com.bririvia.organization.activity.roster.OrgRosterActivity;
import com.bririvia.organization.overduecost.activity.OverdueActivity;
import com.bririvia.organization.statisticalForm.main.StatisticalFormActivity;
import com.bririvia.wutopon.Activity.SchoolMainActivity;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.friendgroup.activity.FriendGroupActivity;
import com.bririvia.wutopon.org.R;

class AppItemClickListener implements View.OnClickListener {

    final AppGridFragment.AppGridAdapter.AppViewHolder holder;
    final AppGridFragment.AppGridAdapter adapter;

    AppItemClickListener(AppGridFragment.AppGridAdapter.AppViewHolder holder, AppGridFragment.AppGridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        // A view whose tag is missing or not an Integer is ignored.
        if (obj == null || !(obj instanceof Integer))
            return;
        int drawbaleId = (int) obj;
        // Each branch returns after acting, so at most one action runs per tap; an id with no
        // matching branch does nothing.
        if (drawbaleId == R.drawable.yy_icon_hmc) {//花名册
            OrgRosterActivity.start(v.getContext());
            return;
        }
        if (drawbaleId == R.drawable.yy_icon_dmgl) {//点名管理
            OrgRollBookActivity.start(v.getContext());
            return;
        }
        if (drawbaleId == R.drawable.yy_icon_hdq) {//互动区
            FriendGroupActivity.start(v.getContext());
            return;
        }

        if (drawbaleId == R.drawable.org_yy_photos) {//展示照片
            return;
        }
        if (drawbaleId == R.drawable.yy_icon_jrgc) {
            ApplyManageActivity.start(v.getContext());
            return;
        }
        if (drawbaleId == R.drawable.yy_icon_carext) {
            SchoolMainActivity.start(v.getContext());
            return;
        }
        if (drawbaleId == R.drawable.yy_icon_tjbb) {//统计
            StatisticalFormActivity.launch(v.getContext());
            return;
        }

        if (drawbaleId == R.drawable.yy_icon_daytdm) {
            // The roll-call title is the same string resource shown on the cell, so changing that
            // resource also changes the title of roll calls created here.
            this.holder.startRollCall(BaseInfo.getCurrentDate(), holder.adapter.activity.getString(R.string.org_tab_app_wu_dm));
            return;
        }
        // Same flow as the branch above, but with the cell's other roll-call title string.
        if (drawbaleId == R.drawable.yy_icon_wtdm) {
            holder.startRollCall(BaseInfo.getCurrentDate(), holder.adapter.activity.getString(R.string.org_tab_app_wan_dm));
            return;
        }
        if (drawbaleId == R.drawable.yy_icon_yqts) {
            holder.inviteTeachers();
            return;
        }
        if (drawbaleId == R.drawable.yy_icon_yqjz) {//邀请家长
            holder.inviteParents();
            return;
        }

        if (drawbaleId == R.drawable.yy_icon_jfdj) {
            OverdueActivity.start(v.getContext());
            return;
        }
    }
}
