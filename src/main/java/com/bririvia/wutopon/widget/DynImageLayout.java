/*
 * Builds a picker grid of up to nine distinct image Uris, laid out as horizontal rows of at most
 * four cells. The last cell is always a freshly created add button. Construction runs initView,
 * which fixes the square cell params and places a first row holding only the add button. Each
 * accepted Uri is stored in the insertion-ordered mImageSet and turned into an ImageView by
 * createNewIV, which passes it to addImageView(ImageView) to take the add button's place and
 * re-append the button. refreshAllImage and the two replace methods rebuild every row from
 * mImageSet, and the shared addImageView field follows the newest add button, whose visibility
 * tracks the nine-image limit.
 */
package com.bririvia.wutopon.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.appcommonlib.util.ToastUtil;
import com.android.appcommonlib.util.log.LogUtil;
import com.bririvia.wutopon.image.ImageLoader;
import com.bririvia.wutopon.org.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class DynImageLayout extends LinearLayout {

    private static final String TAG = "DynImageLayout.java";

    /**
     * Reassigned by every getAddImage call, so it refers to the button in the last row, and
     * visibility changes apply only to that one.
     */
    private ImageView addImageView;// 添加图片按钮

    /**
     * Package-private, like mImageSet, mDeleteListener and mOnAddImageListener, so other classes
     * in this package can reach it; onDestoryView cancels it and sets it to null.
     */
    GalleryDialog mGalleryDialog; // 放大浏览图片的对话框
    /**
     * Shared by every cell, so image cells and add-button cells all get the side length and
     * margins set up in initView.
     */
    private LinearLayout.LayoutParams params;

    private int side = 0;// 图片边长

    // 点击监听器
    private View.OnClickListener mClickListener = new DynImageClickListener(this);

    /** 已选图片Uri的容器 */
    Set<Uri> mImageSet = new LinkedHashSet<Uri>();

    // 图片被删除时的监听器
    GalleryDialog.OnDeleteListener mDeleteListener = new DynImageDeleteListener(this);

    private TextView promptTV;

    OnAddImageListener mOnAddImageListener;

    public interface OnAddImageListener {

        /** 请求添加图片 */
        public void OnRequestAdd();
    }

    public DynImageLayout(Context context) {
        super(context);
        initView();
    }

    public DynImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DynImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /** 向该图片布局(DynImageLayout)中动态添加一个imageview */
    private void addImageView(ImageView imageview) {
        // With no rows nothing is added; initView guarantees a first row before any image arrives.
        int childCount = getChildCount();
        if (childCount > 0) {

            LinearLayout childAt = (LinearLayout) getChildAt(getChildCount() - 1);
            if (childCount == 1)
                childAt.removeView(promptTV);
            // 移除末尾的添加图片按钮，放入新图片后再重新添加
            childAt.removeViewAt(childAt.getChildCount() - 1);
            // Example: a row with three images and the add button loses the button, takes the new
            // image to reach four, and isChildCrowd then sends a new add button into a fresh row.
            childAt.addView(imageview, params);
            if (isChildCrowd()) {
                // 若已满，new一个再主动加到布局中
                LinearLayout createHorizontalLayout = createHorizontalLayout();
                createHorizontalLayout.addView(getAddImage(), params);
                addView(createHorizontalLayout);
            } else
                childAt.addView(getAddImage(), params);
        }
    }

    private LinearLayout createHorizontalLayout() {
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(HORIZONTAL);
        return ll;
    }

    /** 获得一个添加图片按钮 */
    private ImageView getAddImage() {
        // Each call makes a new button; the width-based LayoutParams set here are replaced when
        // the caller adds it with the shared params.
        addImageView = new ImageView(getContext());
        int width = getResources().getDimensionPixelSize(R.dimen.discuss_add_width);
        addImageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        addImageView.setOnClickListener(mClickListener);
        addImageView.setImageResource(R.drawable.module_lg_discuss_participate_layout_img_add_icon2);
        addImageView.setBackgroundResource(R.drawable.common_trans_selector);
        return addImageView;
    }

    /** 获得一个imageview */
    private ImageView getImageView() {
        ImageView ui = new ImageView(getContext());
        ui.setOnClickListener(mClickListener);
        ui.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return ui;
    }

    /** 提示文字 */
    private View getPromptTV() {
        promptTV = new TextView(getContext());
        promptTV.setText("点击添加图片");
        promptTV.setTextColor(Color.rgb(188, 188, 188));
        promptTV.setTextSize(26);
        promptTV.setPadding(5, 0, 80, 0);
        promptTV.setOnClickListener(mClickListener);
        return promptTV;
    }

    private void initAddImage() {
        LinearLayout createHorizontalLayout = createHorizontalLayout();
        createHorizontalLayout.addView(getAddImage(), params);
        addView(createHorizontalLayout);
    }

    /** 初始化 */
    private void initView() {
        // The dimension is truncated to int for the cell side, while getAddImage uses the rounded
        // pixel size of the same resource.
        side = (int) getResources().getDimension(R.dimen.discuss_add_width);
        params = new LinearLayout.LayoutParams(side, side);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.discuss_add_margin);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.discuss_add_margin);
        // Clicks on the layout itself go to the same listener as the images and add buttons.
        setOnClickListener(mClickListener);
        mGalleryDialog = new GalleryDialog(getContext());

        // Must run last, because it needs params from above, and addImageView(ImageView) expects
        // the row with the add button that it creates.
        initAddImage();
    }

    /** 返回当前子视图是否已填满 */
    private boolean isChildCrowd() {
        int childCount = getChildCount();
        if (childCount == 0)
            return true;
        // No rows counts as full. Example: a last row with 4 children gives 4 % 4 == 0, so it is
        // full; with 3 it is not.
        LinearLayout child = (LinearLayout) getChildAt(childCount - 1);
        // 每行最多4个
        return child.getChildCount() % 4 == 0;
    }

    /** 添加一个imageview */
    public void addImageView(Uri uri) {
        // The cap is nine Uris; once it is reached, any further call hides the add button and
        // shows the limit toast without touching the set.
        if (mImageSet != null && mImageSet.size() < 9) {
            boolean add = mImageSet.add(uri);

            if (add) {
                createNewIV(uri);
            }
            else {
                ToastUtil.show(getContext(), "该图已被选取");
            }
            // Checked after the add, so the ninth image hides the button at once: size 8 becomes 9
            // and the button goes GONE.
            if (mImageSet.size() >= 9) {
                addImageView.setVisibility(View.GONE);

            }
            else
                addImageView.setVisibility(View.VISIBLE);
        }
        else {
            addImageView.setVisibility(View.GONE);
            ToastUtil.show(getContext(), "最多只能放9张");
        }
    }

    public void addImageView(final String uriString) {
        addImageView(Uri.parse(uriString));
    }

    /**
     * 创建新ImageView
     * 
     * @param uri
     */
    public void createNewIV(Uri uri) {
        try {
            String uriStr = uri.toString();
            if (!uriStr.startsWith("http://")) {
                uriStr = "file://" + uriStr;
            }
            ImageView newpic = getImageView();
            // The URI is stored as a tag under the image's id so a click handler can read it back.
            newpic.setId(R.id.dyn_image_layout_image);
            newpic.setTag(newpic.getId(), uri);
            ImageLoader.load(this.getContext(), uriStr, newpic, R.drawable.default_avatar,
                    R.drawable.default_avatar);
            addImageView(newpic);
        } catch (Exception e) {
            // A failure is only logged, so the Uri can stay in mImageSet without a visible cell.
            LogUtil.error(TAG, ">>>>>>>>>>>>> createNewIV() <<<<<<<<<<<" + e);
        }
    }

    /** 返回已选图片Uri的容器 */
    public Set<Uri> getSelectedImages() {
        // Returns the live set, not a copy; changing it does not update the rows until
        // refreshAllImage runs.
        return mImageSet;
    }

    public void onDestoryView() {
        if (mGalleryDialog != null) {
            mGalleryDialog.cancel();
            mGalleryDialog = null;
        }
    }

    /**
     * 刷新所有
     */
    public void refreshAllImage() {
        // Rebuilds from scratch: all rows go, one row with a new add button is created, then each
        // stored Uri is laid out again in insertion order through createNewIV, which leaves the
        // set untouched.
        removeAllViews();
        initAddImage();
        Iterator<Uri> iterator = mImageSet.iterator();
        while (iterator.hasNext()) {
            Uri next = iterator.next();
            createNewIV(next);
        }

        if (mImageSet.size() >= 9) {
            addImageView.setVisibility(View.GONE);

        }
        else
            addImageView.setVisibility(View.VISIBLE);

    }

    /** 用给定的Uri集合替换已选图片 */
    public void repleceImgs(Collection<Uri> uriIt) {
        if (mImageSet != null) {
            mImageSet.clear();
            Iterator<Uri> iterator = uriIt.iterator();
            while (iterator.hasNext()) {
                Uri uri = iterator.next();
                // Going through addImageView(Uri) drops duplicates and rejects entries past the
                // ninth, with toasts; the cells it appends are then discarded by refreshAllImage,
                // which redraws only from the set.
                addImageView(uri);
            }

            refreshAllImage();
        }

    }

    /**
     * 用给定的路径集合替换已选图片
     * 
     * @param paths
     */
    public void repleceImgstrs(Collection<String> paths) {
        if (mImageSet != null) {
            mImageSet.clear();
            Iterator<String> iterator = paths.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next();
                // Same as repleceImgs, with each path parsed by Uri.parse before it is added.
                addImageView(path);
            }

            refreshAllImage();
        }
    }

    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
        this.mOnAddImageListener = onAddImageListener;
    }

}
