package com.geolo.citywheel.view.listener;

/**
 * Stand-in for the city wheel widget (not served): receives the chosen province, city and county,
 * by name and by code.
 */
public interface OnAddressChangeListener {

    void onAddressChange(String sheng, String city, String xian, String provinceCode, String cityCode, String countyCode);
}
