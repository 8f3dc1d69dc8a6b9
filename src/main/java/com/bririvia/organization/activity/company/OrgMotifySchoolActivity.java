/*
 * Edits an address made of a province, city and county (names and codes), a detail line and a zip
 * code. start passes the initial values as extras, and onCreate copies them into fields and
 * prefills the views. The region is picked with a ChooseAddressWheel whose onAddressChange
 * callback replaces the six region fields. Saving returns all eight values with RESULT_OK under
 * the same keys that start uses.
 */
package com.bririvia.organization.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.geolo.citywheel.view.ChooseAddressWheel;
import com.geolo.citywheel.view.listener.OnAddressChangeListener;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;

/**
 * 修改校区信息
 */
public class OrgMotifySchoolActivity extends BaseActivity implements OnAddressChangeListener {

    private ChooseAddressWheel addressWheel = null;
    private TextView districtText;
    private TextInputLayout addressDetailLayout;
    private TextInputLayout zipCodeLayout;
    private MotifyClickListener clickListener;

    /**
     * The "" defaults hold only when there are no extras; otherwise onCreate overwrites them with
     * getString, which gives null for missing keys.
     */
    private String shengName = "";
    private String cityName = "";
    private String xianName = "";
    private String provinceCode = "";
    private String cityCode = "";
    private String countyCode = "";
    private String address = "";
    private String zipCode = "";

    /**
     * Request code 4102; the detail address and zip code travel under "address" and "code".
     */
    public static void start(Activity activity,String shengName,String cityName,String xianName,String address,
                             String province,String city,String county,String zipCode){
        Intent intent = new Intent();
        intent.setClass(activity,OrgMotifySchoolActivity.class);
        intent.putExtra("sheng_name",shengName);
        intent.putExtra("city_name",cityName);
        intent.putExtra("xian_name",xianName);
        intent.putExtra("province",province);
        intent.putExtra("city",city);
        intent.putExtra("county",county);
        intent.putExtra("address",address);
        intent.putExtra("code",zipCode);
        activity.startActivityForResult(intent,4102);
    }

    private class MotifyClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_left_arrow:
                    // Finishes with no result set, so the caller sees a non-OK result code and
                    // keeps its old values.
                    finish();
                    break;
                case R.id.choise_district_et:
                    // Presets the wheel to the current province, city and county before showing it
                    // anchored to the tapped view.
                    addressWheel.defaultValue(shengName,cityName,xianName);
                    addressWheel.show(v);
                    break;
                case R.id.save_btn:
                    // The region values come from the fields, either as passed in or as picked on
                    // the wheel. The detail and zip come from the edit texts, not from the address
                    // and zipCode fields, and become "" when empty.
                    Intent intent = new Intent();
                    intent.putExtra("sheng_name",shengName);
                    intent.putExtra("city_name",cityName);
                    intent.putExtra("xian_name",xianName);
                    intent.putExtra("province",provinceCode);
                    intent.putExtra("city",cityCode);
                    intent.putExtra("county",countyCode);
                    intent.putExtra("address",(addressDetailLayout.getEditText().getText()!=null && !TextUtils.isEmpty(addressDetailLayout.getEditText().getText().toString())
                            ?addressDetailLayout.getEditText().getText().toString():""));
                    intent.putExtra("code",(zipCodeLayout.getEditText().getText()!=null && !TextUtils.isEmpty(zipCodeLayout.getEditText().getText().toString())
                            ?zipCodeLayout.getEditText().getText().toString():""));

                    setResult(RESULT_OK,intent);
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
        clickListener = new MotifyClickListener();
        if (getIntent()!=null && getIntent().getExtras() != null){
            shengName = getIntent().getExtras().getString("sheng_name");
            cityName = getIntent().getExtras().getString("city_name");
            xianName = getIntent().getExtras().getString("xian_name");
            provinceCode = getIntent().getExtras().getString("province");
            cityCode = getIntent().getExtras().getString("city");
            countyCode = getIntent().getExtras().getString("county");
            zipCode = getIntent().getExtras().getString("code");
            address = getIntent().getExtras().getString("address");
        }
        initViews();
    }

    private void initViews(){
        setContentView(R.layout.org_motify_school_layout);
        districtText = (TextView) findViewById(R.id.choise_district_et);
        addressDetailLayout = (TextInputLayout) findViewById(R.id.address_detail_et);
        zipCodeLayout = (TextInputLayout) findViewById(R.id.zip_code_et);
        addressDetailLayout.setHint("请输入详细地址");
        zipCodeLayout.setHint("请输入邮政编码");

        initAddressWheel();
        districtText.setOnClickListener(clickListener);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.save_btn).setOnClickListener(clickListener);

        // address and zipCode are used only for this prefill; the saved values are read back from
        // the edit texts.
        if (!TextUtils.isEmpty(address)){
            addressDetailLayout.getEditText().setText(address);
        }
        // Empty parts are skipped and each kept part gets a leading space, so Guangdong and
        // Shenzhen with no county show " Guangdong Shenzhen".
        String tempAddress = "";
        if (!TextUtils.isEmpty(shengName)){
            tempAddress = tempAddress + " " + shengName;
        }
        if (!TextUtils.isEmpty(cityName)){
            tempAddress = tempAddress + " " + cityName;
        }
        if (!TextUtils.isEmpty(xianName)){
            tempAddress = tempAddress + " " + xianName;
        }
        districtText.setText(tempAddress);

        if (!TextUtils.isEmpty(zipCode)){
            zipCodeLayout.getEditText().setText(zipCode);
        }
    }

    private void initAddressWheel() {
        addressWheel = new ChooseAddressWheel(this);
        // This activity is the listener, so picks arrive in onAddressChange.
        addressWheel.setOnAddressChangeListener(this);
    }

    @Override
    public void onAddressChange(String sheng, String city, String xian, String provinceCode, String cityCode, String countyCode) {
        shengName = sheng;
        cityName = city;
        xianName = xian;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
        districtText.setText(sheng+ " " + city + " " + xian);
    }
}
