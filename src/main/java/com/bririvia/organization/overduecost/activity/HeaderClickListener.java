/*
 * Opens a dialog with two lists: the students of the overdue list, and the payment periods of the
 * student chosen from it. The dialog and the activity share payList and payAdapter; choosing a
 * student has the activity fetch that student's periods into them.
 */
package com.bririvia.organization.overduecost.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bririvia.listener.ViewTextListener;
import com.bririvia.organization.overduecost.adapter.AvatarAdapter;
import com.bririvia.organization.overduecost.adapter.PayDetailAdapter;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.util.dialog.ListDialog;

/**
 * 点击名单头部：缴费记录。列出名单上的学生，选中一名后显示他的缴费期。
 */
class HeaderClickListener implements View.OnClickListener, ViewTextListener {

    final OverdueActivity activity;

    HeaderClickListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new content view is inflated on each tap, so every dialog starts out fresh.
        View content = LayoutInflater.from(activity).inflate(R.layout.org_pay_cost_list_layout, null);
        // Emptied so the previous student's periods do not appear in the new dialog.
        activity.payList.clear();
        // Kept on the activity so RosterExpireListener can notify this same adapter when periods
        // arrive.
        activity.payAdapter = new PayDetailAdapter(activity, activity.payList);
        ((RecyclerView) content.findViewById(R.id.org_pay_cost_list_avatar_rv)).setAdapter(
                new AvatarAdapter(activity, activity.expireList, -1, this));
        ((RecyclerView) content.findViewById(R.id.org_pay_cost_list_detail_rv)).setAdapter(
                activity.payAdapter);
        ListDialog.createViewDialog(activity, "缴费记录", content, "关闭", null, null, null, null,
                true).show();
    }

    /**
     * The text is the position of the chosen student in the list.
     */
    @Override
    public void onViewText(View view, String text) {
        // AvatarItemClickListener sends the position as a decimal string, so "3" selects the
        // fourth student in expireList.
        activity.fetchRosterExpire(activity.expireList.get(Integer.parseInt(text)));
    }
}
