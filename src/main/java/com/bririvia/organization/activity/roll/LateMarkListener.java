/*
 * Marks a sign as late when its row control is tapped. The row position comes from the view's tag,
 * keyed by the view's own id; the matching SignInfo is then flagged is_late, added to lateSignList
 * and the list redrawn.
 */
package com.bririvia.organization.activity.roll;

import android.view.View;

import com.bririvia.Model.SignInfo;
import com.bririvia.listener.ViewTextListener;

/**
 * 点击迟
 */
class LateMarkListener implements ViewTextListener {

    final OrgRollDetailsActivity activity;
    LateMarkListener(OrgRollDetailsActivity orgRollDetailsActivity) {
        this.activity = orgRollDetailsActivity;
    }

    @Override
    public void onViewText(View view, String content) {
        Object object = view.getTag(view.getId());
        if (object != null && object instanceof Integer) {
            int position = (Integer) object;
            SignInfo signInfo = activity.signInfoList.get(position);
            // The is_late check stops a second tap from adding the same sign to lateSignList
            // twice.
            if (!signInfo.is_late) {
                activity.lateSignList.add(signInfo);
                signInfo.is_late = true;
                activity.signAdapter.notifyDataSetChanged();
            }
        }
    }
}
