package com.bririvia.wutopon.Activity;

import android.view.View;

import com.bririvia.wutopon.org.R;

/**
 * Handles the back arrow, the SMS code button and the submit button of the register and
 * reset-password form.
 */
class RegisterClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_arrow: {
                activity.finish();
                break;
            }
            case R.id.register_get_code_btn: {
                activity.sendSms();
                break;
            }
            case R.id.register_submit_btn: {
                activity.submit();
                break;
            }
            default: {
                break;
            }
        }
    }
}
