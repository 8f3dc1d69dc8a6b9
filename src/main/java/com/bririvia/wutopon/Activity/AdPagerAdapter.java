/*
 * Supplies the banner pages from the activity's adInfoList, one inflated view per ad. The view
 * itself is the page key; it is added when created and removed when destroyed.
 */
package com.bririvia.wutopon.Activity;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvia.Model.AdInfo;
import com.bririvia.wutopon.image.ImageLoader;
import com.bririvia.wutopon.org.R;

/**
 * 广告栏的一页：广告的图片和名称。
 */
class AdPagerAdapter extends PagerAdapter {

    final SchoolMainActivity activity;

    AdPagerAdapter(SchoolMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count reads the shared list live, so the adapter must be told after the list
        // changes, as AdListSubscriber does with notifyDataSetChanged.
        return activity.adInfoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AdInfo adInfo = activity.adInfoList.get(position);
        // With attachToRoot false, the addView below is the only place the page joins the
        // container.
        View v = LayoutInflater.from(activity).inflate(R.layout.school_banner_item, container, false);
        ImageLoader.load(activity, adInfo.url, (ImageView) v.findViewById(R.id.school_banner_iv),
                R.drawable.org_banner, R.drawable.org_banner);
        ((TextView) v.findViewById(R.id.school_banner_name_tv)).setText(adInfo.name);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
