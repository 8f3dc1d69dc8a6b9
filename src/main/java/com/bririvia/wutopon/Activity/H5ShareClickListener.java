/*
 * Click handler that opens a share dialog. The dialog uses the activity's current shareUrl, fixed
 * title and content strings, an empty fourth text, and the activity itself as the last argument.
 */
package com.bririvia.wutopon.Activity;

import android.view.View;

import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.ShareDialog;

class H5ShareClickListener implements View.OnClickListener{
    final H5Activity activity;

    H5ShareClickListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareDialog shareDialog = new ShareDialog(activity,
                activity.getString(R.string.share_title_str), activity.shareUrl,
                activity.getString(R.string.share_content_str), "", activity);
        shareDialog.showDialog();
    }
}
