/*
 * Home tab fragment that shows the organization's app shortcuts as a four-column grid, with a
 * banner image as its header. AppGridAdapter builds a fixed list of icon and title resource pairs,
 * one of which is added only when BaseInfo.getHasRoleType is true. It binds each cell by tagging
 * its view with the icon's drawable id. AppItemClickListener reads that tag to choose an action,
 * and calls back into AppViewHolder for roll calls and invitation sharing. Those need the
 * adapter's activity plus the current user and institution.
 */
package com.bririvia.organization.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.api.call.OrgSubmitRequest;
import com.bririvia.wutopon.Activity.H5Activity;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.conversation.BaseFragment;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.GridRecyclerView;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppGridFragment extends BaseFragment {
    private GridRecyclerView gridView;

    private AppGridAdapter adapter;

    /**
     * Builds the grid header: a full-width image whose height follows its content, drawn with the
     * banner drawable as its background.
     */
    private View createBannerView() {
        ImageView bannerView = new ImageView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerView.setLayoutParams(params);
        bannerView.setBackgroundResource(R.drawable.org_banner);
        return bannerView;
    }


    /**
     * A static nested adapter, so it holds its own activity reference rather than reaching into
     * the fragment.
     */
    static class AppGridAdapter extends BaseRecyclerAdapter {

        public class AppViewHolder extends ViewHolder {

            /**
             * Exposes the enclosing adapter so that RollCallSubscriber and AppItemClickListener
             * can reach its activity through the holder.
             */
            final AppGridAdapter adapter = AppGridAdapter.this;

            private ImageView iconView;
            private TextView titleView;

            public AppViewHolder(View itemView) {
                super(itemView);
                iconView = (ImageView) itemView.findViewById(R.id.org_tab_home_app_grid_item_iv);
                titleView = (TextView) itemView.findViewById(R.id.org_tab_home_app_grid_item_tv);
                // A new listener is made for each holder; it acts on the view tag set in getView,
                // so a recycled holder acts on whichever item it currently shows.
                itemView.setOnClickListener(new AppItemClickListener(this, AppGridAdapter.this));
            }

            /**
             * Sends a roll-call creation request with the given date and title; on success
             * RollCallSubscriber opens the roll-call screen. If user data is missing or
             * institution_id is 0, nothing is sent and no feedback is shown.
             */
            final void startRollCall(String startDate, String title) {
                RollCallSubscriber s = new RollCallSubscriber(this);
                UserBean ub = UserBean.getInstance(AppGridAdapter.this.activity);
                UserInfo ui = UserInfo.getInstance(AppGridAdapter.this.activity);
                if (ub != null && ui != null && ub.institution_id != 0) {
                    OrgSubmitRequest r = new OrgSubmitRequest();
                    r.submit(startDate, title, ub.institution_id, ui.user_id, s);
                }
            }

            public void inviteTeachers() {

                UserInfo userInfo = UserInfo.getInstance(activity);
                UserBean userBean = UserBean.getInstance(activity);
                if (userInfo != null && userBean != null) {
                    String url = activity.getString(R.string.contact_share_url_str);
                    String title = activity.getString(R.string.share_page_title_str);
                    String type = "teacher";
                    // The share URL format takes the user id, institution id and "teacher" in that
                    // order; inviteParents fills the same template with "parent".
                    String teacherUrl = String.format(url, userInfo.user_id, userBean.institution_id, type);
                    // The share text uses a separate teacher template that takes only the user and
                    // institution ids.
                    String content = String.format(activity.getString(R.string.contact_teacher_share_url_str), userInfo.user_id, userBean.institution_id);
                    H5Activity.start(activity, title, teacherUrl, content, true);
                } else ToastUtil.showText(activity, activity.getString(R.string.user_info_exception_str));
            }

            public void inviteParents() {

                UserInfo userInfo = UserInfo.getInstance(activity);
                UserBean userBean = UserBean.getInstance(activity);
                if (userInfo != null && userBean != null) {
                    String url = activity.getString(R.string.contact_share_url_str);
                    String title = activity.getString(R.string.share_page_title_str);
                    String type = "parent";
                    String parentUrl = String.format(url, userInfo.user_id, userBean.institution_id, type);
                    // Same as in inviteTeachers, but using the parent share-text template.
                    String content = String.format(activity.getString(R.string.contact_parent_share_url_str), userInfo.user_id, userBean.institution_id);

                    H5Activity.start(activity, title, parentUrl, content, true);
                } else ToastUtil.showText(activity, activity.getString(R.string.user_info_exception_str));
            }
        }

        Activity activity;
        private LayoutInflater inflater;
        /**
         * Each entry is an icon drawable id at index 0 and a title string id at index 1; list
         * order is the order of cells in the grid.
         */
        private List<int[]> items;

        public AppGridAdapter(Activity context, View headerView, View footerView) {
            super(headerView, footerView);
            this.activity = context;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            items = new ArrayList<>();
            items.add(new int[]{R.drawable.yy_icon_hmc, R.string.org_tab_app_hmc});
            items.add(new int[]{R.drawable.yy_icon_daytdm, R.string.org_tab_app_wu_dm});
            items.add(new int[]{R.drawable.yy_icon_wtdm, R.string.org_tab_app_wan_dm});
            items.add(new int[]{R.drawable.yy_icon_dmgl, R.string.org_tab_app_dm});
            items.add(new int[]{R.drawable.yy_icon_yqts, R.string.org_tab_app_yqts});
            items.add(new int[]{R.drawable.yy_icon_yqjz, R.string.org_tab_app_yqjz});

            // The extra entry is added only when getHasRoleType is true, which moves every later
            // item one place along. Clicks still work because they are matched by drawable id, not
            // by position.
            if (activity != null && BaseInfo.getHasRoleType(activity))
                items.add(new int[]{R.drawable.yy_icon_jrgc, R.string.org_tab_app_shenq});
            items.add(new int[]{R.drawable.yy_icon_hdq, R.string.org_tab_app_hd});
            items.add(new int[]{R.drawable.yy_icon_carext, R.string.org_tab_app_kext});
            items.add(new int[]{R.drawable.yy_icon_tjbb, R.string.org_tab_app_tjbb});
            items.add(new int[]{R.drawable.yy_icon_jfdj, R.string.org_tab_app_jfdj});
        }

        @Override
        protected int getCount() {
            // Counts only the icon entries; the banner header goes to the base adapter separately,
            // through the constructor.
            return items.size();
        }

        @Override
        protected void getView(ViewHolder holder, int position) {
            // A holder that is not an AppViewHolder is left unbound.
            if (holder == null || !(holder instanceof AppViewHolder))
                return;
            AppViewHolder viewHolder = (AppViewHolder) holder;
            // the drawable id doubles as the click tag
            viewHolder.itemView.setTag(items.get(position)[0]);
            viewHolder.iconView.setImageResource(items.get(position)[0]);
            viewHolder.titleView.setText(activity.getResources().getText(items.get(position)[1]));
        }

        @Override
        protected ViewHolder getViewHolder(ViewGroup viewGroup, int type) {
            // Inflating with the parent but without attaching applies the item's layout params
            // from its parent type, while leaving the recycler to add the view itself.
            View itemView = inflater.inflate(R.layout.org_tab_app_grid_item, viewGroup, false);
            return new AppViewHolder(itemView);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout params from the XML are not applied.
        View contentView = inflater.inflate(R.layout.org_tab_app_layout, null);
        gridView = (GridRecyclerView) contentView.findViewById(R.id.org_app_view_recyclerView);
        gridView.setSpanCount(4);
        // Each call to onCreateView builds a new banner and adapter, so the item list and its role
        // check are rebuilt whenever the view is recreated.
        adapter = new AppGridAdapter(getActivity(), createBannerView(), null);
        gridView.setAdapter(adapter);
        return contentView;
    }
}
