/*
 * Keeps the dialog's page number in step with the pager. Only a settled page selection calls
 * showPageNumber; scroll offsets and scroll state changes are ignored.
 */
package com.bririvia.wutopon.widget;

import android.support.v4.view.ViewPager;

/**
 * Updates the "n/total" page number when another image is shown.
 */
class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    final GalleryDialog dialog;

    GalleryPageChangeListener(GalleryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        dialog.showPageNumber();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
