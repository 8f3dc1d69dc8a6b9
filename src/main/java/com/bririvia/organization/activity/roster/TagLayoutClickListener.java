/*
 * Offers the institution's tags in a list dialog and reloads the roster with the chosen tag. The
 * view click builds tagNames, and the dialog click reads it back by index, so the array must stay
 * as it was when the dialog opened.
 */
package com.bririvia.organization.activity.roster;

import android.content.DialogInterface;
import android.view.View;

import com.bririvia.Model.TagsList;
import com.bririvia.Model.UserBean;
import com.bririvia.roster.RosterListApi;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.util.dialog.ListDialog;

/**
 * 花名册头部的“标签”入口: a list of the institution's tags (cached by the tags request at login);
 * choosing one reloads the students in care with that tag, the first entry reloads them all.
 */
class TagLayoutClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    final OrgRosterActivity activity;
    private String[] tagNames;

    TagLayoutClickListener(OrgRosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TagsList tagsList = TagsList.getInstance(activity);
        // With no cached tags, size is 0 and the dialog only offers the all-tags entry.
        int size = tagsList != null && tagsList.tagsList != null ? tagsList.tagsList.size() : 0;
        tagNames = new String[size + 1];
        tagNames[0] = "全部标签";
        for (int i = 0; i < size; i++) {
            // Tags are shifted by one: with three tags the array has four entries, and tag i sits
            // at index i + 1.
            tagNames[i + 1] = tagsList.tagsList.get(i).tag_name;
        }
        ListDialog.createListDialog(activity, "", tagNames, this, null, true).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserBean userBean = UserBean.getInstance(activity);
        if (userBean != null) {
            activity.showProgress();
            // Example: which 2 picks tagNames[2], the second tag; which 0 sends a null tag.
            new RosterListApi().getRosterList(userBean.institution_id, -1, -1, -1, which == 0 ? null : tagNames[which],
                    activity.getString(R.string.org_roster_zt_zt_str), new RosterListSubscriber(activity));
        }
    }
}
