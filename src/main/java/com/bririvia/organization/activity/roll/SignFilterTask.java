/*
 * Rebuilds pendingUsers from noSignUsers with up to three filters applied in turn: year, then tag,
 * then class. Each filter is skipped when its selection is empty. The task then sends message 0 on
 * the activity's handler, so the list refresh goes through the handler instead of happening inside
 * this run.
 */
package com.bririvia.organization.activity.roll;

import android.text.TextUtils;

import com.android.appcommonlib.util.log.Logger;
import com.bririvia.Model.SignInfo;

import java.util.ArrayList;
import java.util.List;

class SignFilterTask implements Runnable {
    final OrgRollStartActivity activity;

    SignFilterTask(OrgRollStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clearing first makes each run start from the full noSignUsers list rather than narrowing
        // the previous result.
        activity.pendingUsers.clear();
        if (!TextUtils.isEmpty(activity.selectedYear)) {
            for (int i = 0; i < activity.noSignUsers.size(); i++) {
                SignInfo info = activity.noSignUsers.get(i);
                Logger.log("flagName:==" + i);
                // This is a substring test, not equality. Once a year is chosen, entries with a
                // null year never pass.
                if (info.year != null && info.year.contains(activity.selectedYear)) {
                    activity.pendingUsers.add(info);
                }
            }
        } else {
            activity.pendingUsers.addAll(activity.noSignUsers);
        }
        Logger.log("flagName", "选择之后的列表：" + activity.pendingUsers.size() + " flagName=" + activity.selectedYear);
        if (!TextUtils.isEmpty(activity.selectedTag) && activity.pendingUsers.size() > 0) {
            // Entries to drop are collected and removed after the loop, so no removal shifts
            // indices while the list is being walked.
            List<SignInfo> removeList = new ArrayList();
            for (int i = 0; i < activity.pendingUsers.size(); i++) {
                Logger.log("className:==" + i);
                SignInfo info = activity.pendingUsers.get(i);
                if (!info.hasClassName(activity.selectedTag)) {
                    removeList.add(info);
                }
            }
            activity.pendingUsers.removeAll(removeList);
        }
        Logger.log("className", "选择之后的列表：" + activity.pendingUsers.size() + " className=" + activity.selectedTag);
        // The class filter tests hasType against selectedClass, on whatever the tag filter left.
        if (!TextUtils.isEmpty(activity.selectedClass) && activity.pendingUsers.size() > 0) {
            List<SignInfo> removeList = new ArrayList();
            for (int i = 0; i < activity.pendingUsers.size(); i++) {
                Logger.log("typeName:==" + i);
                SignInfo info = activity.pendingUsers.get(i);
                if (!info.hasType(activity.selectedClass)) {
                    removeList.add(info);
                }
            }
            activity.pendingUsers.removeAll(removeList);
        }
        Logger.log("typeName", "选择之后的列表：" + activity.pendingUsers.size() + " typeName=" + activity.selectedClass);
        // Sent last, after all three filters, so the refresh sees the finished list.
        activity.handler.sendEmptyMessage(0);
    }
}
