/*
 * Shows an organization's avatar, name, address and nearby schools, and either edits an existing
 * organization or registers a new one, depending on the isRegister extra. onCreate keeps the
 * OrgInfo extra as a working copy, requests its fresh detail, then builds the views; showOrgInfo
 * fills the views from an OrgInfo. Edits come back through onActivityResult under request codes
 * 4101 (name), 4102 (address) and 4103 (schools), and each one sets orgChanged. saveOrg merges the
 * shown name, avatar and school list into orgInfo and submits it, either from the commit button
 * when registering or from the back action after changes.
 */
package com.bririvia.organization.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.appcommonlib.util.StringUtil;
import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.OrgInfo;
import com.bririvia.Model.SchoolInfo;
import com.bririvia.Model.UserInfo;
import com.bririvia.net.org.OrgDetailRequest;
import com.bririvia.net.org.OrgSaveRequest;
import com.bririvia.organization.widget.ChoiseOrgLayout;
import com.bririvia.wutopon.Activity.BasePictureActivity;
import com.bririvia.wutopon.Activity.QRCodeActivity;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.util.ImageLoader;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.ChoisePictureLayout;
import com.bririvia.wutopon.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

/**
 * 显示组织信息
 */
public class OrgCurrentOrgActivity extends BasePictureActivity {

    private OrgClickListener orgClickListener;
    private ChoiseOrgLayout choiseOrgLayout;
    private ChoisePictureLayout choisePictureLayout;
    CircleImageView avatarImage;
    private TextView orgNameText;
    private TextView addressText;
    private TagGroup tagGroup;
    private Button commitButton;

    /**
     * Schools currently shown as tags; saveOrg copies them into orgInfo.school when the list is
     * non-empty.
     */
    private ArrayList<SchoolInfo> schoolList = new ArrayList<>();

    /**
     * Working copy that address results and saveOrg write into; onCreate assigns it on every path,
     * so it is non-null once the screen is created.
     */
    OrgInfo orgInfo;
    /**
     * Set by any accepted 4101, 4102 or 4103 result; when not registering it makes handleBack save
     * instead of simply finishing.
     */
    boolean orgChanged = false;
    boolean isRegister = false;
    /**
     * Last non-empty avatar URL; showOrgInfo only replaces it when the incoming org_img is
     * non-empty, and saveOrg writes it (or "" when empty) into org_img.
     */
    String orgImg;

    /**
     * Uses request code 4100. The orgInfo extra is left out when null, and onCreate then starts
     * from a blank OrgInfo; isRegister is always put, so the extras bundle is never empty.
     */
    public static void startForResult(Activity activity, OrgInfo mOrgInfo,boolean isRegister){
        Intent intent = new Intent();
        if (mOrgInfo != null) {
            intent.putExtra("orgInfo", mOrgInfo);
        }
        intent.putExtra("isRegister",isRegister);
        intent.setClass(activity,OrgCurrentOrgActivity.class);
        activity.startActivityForResult(intent,4100);
    }

    /**
     * The avatar, name, address and nearby-school actions are gated on BaseInfo.getHasRoleType or
     * register mode; without either, those taps do nothing.
     */
    private class OrgClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.org_me_commit_register_id:
                    saveOrg();
                    break;
                case R.id.org_mine_avatar_iv:
                    // Tapping the avatar toggles the picture chooser panel between visible and
                    // gone.
                    if(BaseInfo.getHasRoleType(OrgCurrentOrgActivity.this) || isRegister){
                        if (choisePictureLayout.getVisibility() == View.VISIBLE){
                            choisePictureLayout.setVisibility(View.GONE);
                        }else {
                            choisePictureLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case R.id.title_left_arrow:
                    handleBack();
                    break;
                case R.id.more_btn:
                    // Request code 80 is the case onActivityResult checks for this screen's
                    // result.
                    startActivityForResult(new Intent(OrgCurrentOrgActivity.this, QRCodeActivity.class), 80);
                    break;
                case R.id.item_org_name:
                    if(BaseInfo.getHasRoleType(OrgCurrentOrgActivity.this) || isRegister){
                        // Passes the current name, or "" when the text is empty, so the name
                        // editor starts prefilled.
                        OrgRegisterOrgActivity.startWithName(OrgCurrentOrgActivity.this,
                            (orgNameText.getText()!=null && !TextUtils.isEmpty(orgNameText.getText().toString()))
                                    ?orgNameText.getText().toString():"");
                    }
                    break;
                case R.id.item_org_address:
                    if(BaseInfo.getHasRoleType(OrgCurrentOrgActivity.this) || isRegister){
                        if (orgInfo == null){
                            orgInfo = new OrgInfo();
                        }
                        // The eight address values go out under extras that
                        // OrgMotifySchoolActivity sends back unchanged in key, and they are read
                        // again in the 4102 branch below.
                        OrgMotifySchoolActivity.start(OrgCurrentOrgActivity.this,orgInfo.sheng_name,
                                orgInfo.city_name,orgInfo.xian_name,orgInfo.org_adress,orgInfo.province,orgInfo.city,
                                orgInfo.county,orgInfo.org_code);
                    }
                    break;
                case R.id.item_org_nearby_school:
                    if(BaseInfo.getHasRoleType(OrgCurrentOrgActivity.this) || isRegister){
                        // Hands over the current school list and the region names from orgInfo.
                        OrgNearbySchoolActivity.start(OrgCurrentOrgActivity.this,schoolList,
                                orgInfo.sheng_name,orgInfo.city_name,orgInfo.xian_name);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Skips everything when mOrgInfo is null. The school tags are replaced only when the incoming
     * school list is non-empty, so an empty list leaves earlier tags in place. The address joins
     * province, city, county and detail with single spaces after each part is passed through
     * StringUtil.emptyIfNull; for example Guangdong, Shenzhen, null and Road 1 produce "Guangdong
     * Shenzhen  Road 1".
     */
    void showOrgInfo(OrgInfo mOrgInfo){
        if (mOrgInfo != null){
            orgNameText.setText(mOrgInfo.org_name);

            if (mOrgInfo.school!=null && mOrgInfo.school.size()>0){
                List<String> tagList = new ArrayList<>();
                // Reuses the existing list when it has entries, otherwise allocates one; either
                // way it ends up holding a copy of mOrgInfo.school.
                if (schoolList!=null && schoolList.size()>0){
                    schoolList.clear();
                }else{
                    schoolList = new ArrayList<>();
                }
                schoolList.addAll(mOrgInfo.school);
                for(SchoolInfo info : schoolList){
                    // Null entries and blank names are skipped, so the tag count can be smaller
                    // than schoolList.
                    if (info!=null && !TextUtils.isEmpty(info.school_name)){
                        tagList.add(info.school_name);
                    }
                }
                tagGroup.setTags(tagList);
            }
            addressText.setText(StringUtil.emptyIfNull(mOrgInfo.sheng_name) + " " +
                    StringUtil.emptyIfNull(mOrgInfo.city_name) + " " + StringUtil.emptyIfNull(mOrgInfo.xian_name) + " "
                    + StringUtil.emptyIfNull(mOrgInfo.org_adress));
            if (!TextUtils.isEmpty(mOrgInfo.org_img)){
                orgImg = mOrgInfo.org_img;
            }
            // default_avatar is passed both as placeholder and as error image, and an empty URL is
            // passed when there is no image.
            ImageLoader.load(this, (mOrgInfo != null && !TextUtils.isEmpty(mOrgInfo.org_img)) ?
                    mOrgInfo.org_img:"", avatarImage, R.drawable.default_avatar, R.drawable.default_avatar);
        }
    }

    /**
     * The upload runs on a new plain thread rather than the UI thread.
     */
    void uploadImage(String imagePath){
        new Thread(new UploadRunnable(this,imagePath)).start();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back action through the same save-or-finish rule as the title arrow.
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgClickListener = new OrgClickListener();

        // When the extras lack isRegister, getBoolean yields false and the screen opens in edit
        // mode.
        if (getIntent() != null && getIntent().getExtras() != null){
            orgInfo = (OrgInfo) getIntent().getExtras().get("orgInfo");
            isRegister = getIntent().getExtras().getBoolean("isRegister");
            if (orgInfo != null){
                // The request is started before initViews binds the views; showOrgInfo
                // dereferences those views, so it must not run before initViews completes.
                fetchOrgDetail(orgInfo);
            }else{
                orgInfo = new OrgInfo();
            }
        }else{
            orgInfo = new OrgInfo();
        }
        initViews();
    }

    private void initViews(){
        // The layout is set here, after the intent is read, because isRegister decides the title
        // and commit button below.
        setContentView(R.layout.org_current_org_layout);
        commitButton = (Button)findViewById(R.id.org_me_commit_register_id);
        avatarImage = (CircleImageView) findViewById(R.id.org_mine_avatar_iv);
        orgNameText = (TextView) findViewById(R.id.org_name_tv);
        addressText = (TextView) findViewById(R.id.address_name_tv);
        tagGroup = (TagGroup) findViewById(R.id.tag_group);
        choiseOrgLayout = (ChoiseOrgLayout) findViewById(R.id.choise_org_layout);
        choisePictureLayout = (ChoisePictureLayout) findViewById(R.id.take_picture_layout);

        TextView titleText = (TextView) findViewById(R.id.title_roll_book);
        // Register mode shows the commit button; in edit mode it is hidden and saving happens
        // through handleBack.
        if(isRegister){
            titleText.setText(R.string.org_me_register_org_str);
            commitButton.setVisibility(View.VISIBLE);
        }else{
            titleText.setText(R.string.org_current_org_title);
            commitButton.setVisibility(View.GONE);
        }

        avatarImage.setOnClickListener(orgClickListener);
        findViewById(R.id.title_left_arrow).setOnClickListener(orgClickListener);
        findViewById(R.id.more_btn).setOnClickListener(orgClickListener);
        findViewById(R.id.item_org_name).setOnClickListener(orgClickListener);
        findViewById(R.id.item_org_address).setOnClickListener(orgClickListener);
        findViewById(R.id.item_org_nearby_school).setOnClickListener(orgClickListener);
        commitButton.setOnClickListener(orgClickListener);
        initPictureLayout();
    }

    private void fetchOrgDetail(OrgInfo mOrgInfo){
        showProgress();
        CurrentOrgInfoSubscriber subscriber = new CurrentOrgInfoSubscriber(this);
        new OrgDetailRequest().requestOrgDetail(mOrgInfo.org_id, subscriber);
    }

    private void initPictureLayout(){
        // The picture callback is registered only when the base class's mActivity is a
        // BasePictureActivity; otherwise chosen pictures reach no listener from this screen.
        if (avatarImage!=null && mActivity!=null && mActivity instanceof BasePictureActivity){
            ((BasePictureActivity)mActivity).setPictureCallback(new CurrentOrgPictureListener(this));
        }
    }

    /**
     * SaveOrgCallback receives both this activity and the exact OrgInfo that was submitted.
     */
    private void submitOrg(final OrgInfo tempOrgInfo){
        SaveOrgCallback callback = new SaveOrgCallback(this,tempOrgInfo);
        OrgSaveRequest request = new OrgSaveRequest();
        request.saveOrg(tempOrgInfo,callback);
    }

    private void handleBack(){
        // In register mode back never saves; in edit mode an unchanged screen just finishes.
        if (orgChanged && !isRegister) {
            saveOrg();
        } else {
            finish();
        }
    }

    /**
     * An empty name shows a toast and returns before anything is submitted, so a back press with
     * changes and an empty name leaves the screen open. The avatar URL is always overwritten, with
     * "" when orgImg is empty.
     */
    void saveOrg(){
        if(orgInfo == null){
            orgInfo = new OrgInfo();
        }

        if(!TextUtils.isEmpty(orgImg)){
            orgInfo.org_img = orgImg;
        }else{
            orgInfo.org_img = "";
        }
        if (orgNameText.getText()==null || TextUtils.isEmpty(orgNameText.getText().toString())){
            ToastUtil.showToast(this,getString(R.string.org_me_org_name_empty_str));
            return;
        }else {
            orgInfo.org_name = orgNameText.getText().toString();
        }
        if (schoolList!=null && schoolList.size()>0){
            if (orgInfo.school == null){
                orgInfo.school = new ArrayList<>();
            }else if(orgInfo.school!=null && orgInfo.school.size()>0){
                orgInfo.school.clear();
            }
            orgInfo.school.addAll(schoolList);
        }
        // Only registration stamps the owner: user_id becomes the numeric id as a string, for
        // example 42 becomes "42".
        if(isRegister){
            UserInfo info = UserInfo.getInstance(this);
            if(info != null){
                orgInfo.user_id = info.user_id + "";
            }
        }

        submitOrg(orgInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 80:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle resultBundle = data.getExtras();
                    resultBundle.getString("result");
                }
                break;
            case 4101:
                if (resultCode == Activity.RESULT_OK && data != null){
                    Bundle resultBundle = data.getExtras();
                    orgChanged = true;
                    // Only the text view is updated; saveOrg later reads the name from that view,
                    // not from orgInfo.
                    String orgName = resultBundle.getString("orgName");
                    orgNameText.setText(orgName);
                }
                break;
            case 4102:
                if (resultCode == Activity.RESULT_OK && data != null){
                    Bundle resultBundle = data.getExtras();
                    orgChanged = true;
                    // All eight address fields are overwritten; a key missing from the result
                    // makes getString return null for that field.
                    orgInfo.sheng_name = resultBundle.getString("sheng_name");
                    orgInfo.city_name = resultBundle.getString("city_name");
                    orgInfo.xian_name = resultBundle.getString("xian_name");
                    orgInfo.province = resultBundle.getString("province");
                    orgInfo.city = resultBundle.getString("city");
                    orgInfo.county = resultBundle.getString("county");
                    orgInfo.org_adress = resultBundle.getString("address");
                    orgInfo.org_code = resultBundle.getString("code");

                    // The parts are joined with no separator and only a space before the code, so
                    // Guangdong, Shenzhen, Nanshan, Road 1 and 518000 give
                    // "GuangdongShenzhenNanshanRoad 1 518000"; a null part appears as "null"
                    // through Java string concatenation.
                    addressText.setText(orgInfo.sheng_name + orgInfo.city_name + orgInfo.xian_name
                            + orgInfo.org_adress + " " + orgInfo.org_code);
                }
                break;

            case 4103:
                if (resultCode == Activity.RESULT_OK && data != null){
                    Bundle resultBundle = data.getExtras();
                    orgChanged = true;

                    // The returned list fully replaces schoolList; a missing or empty list clears
                    // it and leaves no tags.
                    ArrayList<SchoolInfo> tempList = (ArrayList<SchoolInfo>) resultBundle.get("schoolInfos");
                    List<String> tagList = new ArrayList<>();
                    if(schoolList!=null && schoolList.size()>0){
                        schoolList.clear();
                    }else{
                        schoolList = new ArrayList<>();
                    }
                    if (tempList != null && tempList.size()>0){
                        schoolList.addAll(tempList);
                    }

                    for(SchoolInfo info : schoolList){
                        if (info!=null && !TextUtils.isEmpty(info.school_name)){
                            tagList.add(info.school_name);
                        }
                    }
                    tagGroup.setTags(tagList);
                }
                break;
            default:
                break;
        }
    }
}
