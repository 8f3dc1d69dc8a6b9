package com.bririvia.organization.activity.roster;

import android.app.Activity;
import android.content.Intent;

import com.bririvia.Model.CommonInfo;
import com.bririvia.wutopon.Activity.BaseActivity;

/**
 * 为学生添加一位家长；结果以 Serializable 的 UserInfo 放在 "data" 里返回。PENDING(rosterform)
 */
public class OrgRosterAddParentActivity extends BaseActivity {

    /**
     * typeNames are the relation names to choose from.
     */
    public static void startForResult(Activity activity, String[] typeNames, CommonInfo commonInfo, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("typeNames", typeNames);
        intent.putExtra("commonInfo", commonInfo);
        intent.setClass(activity, OrgRosterAddParentActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
