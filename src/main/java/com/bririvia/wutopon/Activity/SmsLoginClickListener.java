/*
 * Routes clicks on the SMS login screen by view id. The back arrow closes the screen, the next
 * button checks the typed code and passes it to checkCode, and the resend button calls resendSms.
 * Other ids are ignored.
 */
package com.bririvia.wutopon.Activity;

import android.text.TextUtils;
import android.view.View;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.org.R;

class SmsLoginClickListener implements View.OnClickListener {

    final SMSLoginActivity activity;

    SmsLoginClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.title_left_arrow:{
                activity.finish();
                break;
            }
            case R.id.sms_login_next_id:{
                if(activity.codeEditText != null && !TextUtils.isEmpty(activity.codeEditText.getText().toString())){
                    // Spaces are removed before the length check. For example, "12 34" becomes
                    // "1234" and passes, while "1 2 3" becomes "123" and is rejected.
                    String code = activity.codeEditText.getText().toString().replaceAll(" ", "");
                    // the verification code must have exactly four characters
                    if(TextUtils.isEmpty(code) || code.length() != 4){
                        ToastUtils.showToast(activity, R.string.sms_login_all_val_str);
                        break;
                    }
                    activity.checkCode(code);
                } else {
                    // Reached when the code field is missing or its text is empty.
                    ToastUtils.showToast(activity, R.string.sms_login_empty_str);
                }
                break;
            }
            case R.id.sms_login_resend_id:{
                activity.resendSms();
                break;
            }
            default:{
                break;
            }
        }
    }
}
