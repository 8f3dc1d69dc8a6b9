/*
 * Routes clicks from the home screen's three tab buttons and four rows of its "me" tab, choosing
 * by the clicked view's id. The tab buttons call MainActivity.showTab with the activity's home
 * fragment, its message fragment, or null for the me tab. The rows each start another screen, and
 * any other id is ignored.
 */
package com.bririvia.wutopon.Activity;

import android.content.Intent;
import android.view.View;

import com.bririvia.Model.OrgInfo;
import com.bririvia.Model.UserBean;
import com.bririvia.organization.activity.company.OrgCompanyActivity;
import com.bririvia.organization.activity.company.OrgCurrentOrgActivity;
import com.bririvia.wutopon.org.R;

/**
 * Handles the home screen's tabs and the rows of its "me" tab.
 */
class MainClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A view whose id has no case here falls to default and does nothing, so a new row needs
        // its id added here as well as this listener set on it.
        switch (v.getId()) {
            case R.id.main_tab_home: {
                activity.showTab(activity.homeFragment);
                break;
            }
            case R.id.main_tab_message: {
                activity.showTab(activity.messageFragment);
                break;
            }
            case R.id.main_tab_mine: {
                activity.showTab(null);
                break;
            }
            case R.id.main_mine_org: {
                // the screen loads the organisation named by org_id
                OrgInfo orgInfo = new OrgInfo();
                // The organisation shown is the logged-in user's institution, taken from the
                // stored UserBean; the false flag is passed straight on to OrgCurrentOrgActivity.
                orgInfo.org_id = UserBean.getInstance(activity).institution_id;
                OrgCurrentOrgActivity.startForResult(activity, orgInfo, false);
                break;
            }
            case R.id.main_mine_company: {
                activity.startActivity(new Intent(activity, OrgCompanyActivity.class));
                break;
            }
            case R.id.main_mine_password: {
                activity.startActivity(new Intent(activity, SettingPasswordActivity.class));
                break;
            }
            case R.id.main_mine_setting: {
                activity.startActivity(new Intent(activity, SystemSettingActivity.class));
                break;
            }
            default: {
                break;
            }
        }
    }
}
