/*
 * Shows the company and campus screen for the signed-in user's institution. onCreate inflates the
 * layout, binds the icon and three text views, and makes the title back arrow close the screen. It
 * then calls loadCompanyInfo, which shows progress and requests the organization detail for the
 * user's institution_id, handing the response to an OrgCompanyInfoSubscriber built with this
 * activity.
 */
package com.bririvia.organization.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvia.Model.UserBean;
import com.bririvia.net.org.OrgDetailRequest;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;

public class OrgCompanyActivity extends BaseActivity {

    private View backArrow;
    private BackClickListener backClickListener;

    ImageView companyIcon;
    TextView companyNameText;
    TextView campusNameText;
    TextView campusAddressText;

    /**
     * Reacts only to the title back arrow; clicks from any other view id fall through and are
     * ignored.
     */
    private class BackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_left_arrow:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.org_company_layout);
        backClickListener = new BackClickListener();
        backArrow = findViewById(R.id.title_left_arrow);
        companyIcon = (ImageView) findViewById(R.id.org_about_company_icon_iv);
        companyNameText = (TextView) findViewById(R.id.org_about_company_name_tv);
        campusNameText = (TextView) findViewById(R.id.org_about_campus_name_tv);
        campusAddressText = (TextView) findViewById(R.id.org_about_campus_address_tv);
        backArrow.setOnClickListener(backClickListener);
        loadCompanyInfo();
    }

    private void loadCompanyInfo(){
        OrgCompanyInfoSubscriber subscriber = new OrgCompanyInfoSubscriber(this);
        // With no user instance nothing is requested and no progress indicator is shown, so the
        // bound views keep whatever the layout gives them.
        if (UserBean.getInstance(this)!=null){
            showProgress();
            new OrgDetailRequest().requestOrgDetail(UserBean.getInstance(this).institution_id,subscriber);
        }
    }

}
