/*
 * A Runnable that uploads one image path for OrgCurrentOrgActivity through ImageUploader. Its
 * UploadCallback writes the resulting URL back onto that activity.
 */
package com.bririvia.organization.activity.company;

import com.bririvia.wutopon.util.ImageUploader;

class UploadRunnable implements Runnable {
    final OrgCurrentOrgActivity activity;
    final String imagePath;

    UploadRunnable(OrgCurrentOrgActivity owner, String imagePath) {
        activity = owner;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        // A new callback is built on each run, pointing back to this runnable and so to its
        // activity.
        UploadCallback callback = new UploadCallback(this);
        ImageUploader.upload(activity, imagePath, callback);
    }
}
