package com.geolo.citywheel.view;

import android.app.Activity;
import android.view.View;

import com.geolo.citywheel.view.listener.OnAddressChangeListener;

/**
 * Stand-in for the city wheel widget (not served): a province / city / county picker shown over
 * the activity, reporting the choice to its listener. PENDING(org)
 */
public class ChooseAddressWheel {

    public ChooseAddressWheel(Activity context) {
    }

    public void setOnAddressChangeListener(OnAddressChangeListener listener) {
    }

    /** Preselects the given province, city and county names. */
    public void defaultValue(String sheng, String city, String xian) {
    }

    public void show(View parent) {
    }
}
