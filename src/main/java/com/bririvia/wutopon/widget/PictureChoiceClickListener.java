package com.bririvia.wutopon.widget;

import android.view.View;

import com.bririvia.wutopon.Activity.BasePictureActivity;
import com.bririvia.wutopon.org.R;

/**
 * Each choice hides the panel; the camera and the album are opened by the host screen.
 */
class PictureChoiceClickListener implements View.OnClickListener {
    final ChoisePictureLayout layout;

    PictureChoiceClickListener(ChoisePictureLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
        BasePictureActivity host = (BasePictureActivity) layout.getContext();
        switch (v.getId()) {
            case R.id.choise_picture_camera:
                host.captureImage();
                break;
            case R.id.choise_picture_album:
                host.getLocalImage();
                break;
        }
    }
}
