/*
 * Shows a read-only list of image Uris as a vertical stack of horizontal rows, three images to a
 * row. setImageList is the entry point: it clears the views and the recorded Uris, then sizes the
 * shared cell params from the list length. It then feeds each Uri to addImageView(Uri), which
 * builds a UriImageView through createNewIV and records the Uri. Each image is loaded by URL,
 * decoded locally or loaded by path, depending on the Uri's scheme and path.
 */
package com.bririvia.wutopon.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.appcommonlib.util.BitmapUtil;
import com.android.appcommonlib.util.display.DisplayUtil;
import com.android.appcommonlib.util.log.LogUtil;
import com.bririvia.wutopon.image.ImageLoader;
import com.bririvia.wutopon.org.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FriendGroupImagesLayout extends LinearLayout {

    private static final String TAG = "FriendGroupImagesLayout.java";

    GalleryDialog mGalleryDialog;
    /**
     * Null until setImageList calls getMyLayoutParams, so cells are only sized correctly when
     * added from there.
     */
    private LinearLayout.LayoutParams params;

    /**
     * Receives every Uri passed to addImageView(Uri), even one whose view could not be built, and
     * is what getCount reports.
     */
    List<Uri> imageUris = new ArrayList<Uri>();
    private View.OnClickListener mClickListener = new FriendGroupClickListener(this);

    public FriendGroupImagesLayout(Context context) {
        super(context);
        initView();
    }

    public FriendGroupImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FriendGroupImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /** 根据Uri添加一张图片并记录该Uri */
    private void addImageView(Uri uri) {
        // The Uri is recorded after createNewIV, which catches its own exceptions, so a failed
        // image still counts.
        createNewIV(uri);
        imageUris.add(uri);
    }

    /** 向图片布局（FriendGroupImagesLayout）中动态添加一个imageview */
    private void addImageView(ImageView imageview) {
        // Guarantees a last row exists before it is cast and filled.
        if (getChildCount() == 0) {
            LinearLayout ll = createHorizontalLayout();
            addView(ll);
        }
        LinearLayout childAt = (LinearLayout) getChildAt(getChildCount() - 1);
        childAt.addView(imageview, params);
        // Once a row holds three images an empty row is appended at once, so three images leave a
        // trailing empty row.
        if (isChildCrowd()) {
            LinearLayout ll = createHorizontalLayout();
            addView(ll);
        }
    }

    private LinearLayout createHorizontalLayout() {
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        return ll;
    }

    /** 创建新ImageView */
    private void createNewIV(Uri uri) {
        try {
            UriImageView newpic = getImageView();

            newpic.setUri(uri);
            String path = uri.getPath();
            String scheme = uri.getScheme();
            // http and https schemes go through ImageLoader with the full string, and any other
            // scheme is decoded here by BitmapUtil.decodeUri. With no scheme, the bare path goes
            // to ImageLoader; with neither, the placeholder from getImageView stays.
            if (!TextUtils.isEmpty(scheme)) {
                if (scheme.startsWith("http")) {
                    ImageLoader.load(getContext(), uri.toString(), newpic,
                            R.drawable.load_photo, R.drawable.empty_photo);
                } else {
                    newpic.setImageBitmap(BitmapUtil.decodeUri(getContext(), uri, 60));
                }
            } else if (!TextUtils.isEmpty(path)) {
                ImageLoader.load(getContext(), path, newpic, R.drawable.load_photo,
                        R.drawable.empty_photo);
            }

            addImageView(newpic);
        } catch (Exception e) {
            LogUtil.error(TAG, ">>>>>>>>>>>>> createNewIV() <<<<<<<<<<<" + e.toString());
        }
    }

    /** 获得一个imageview */
    private UriImageView getImageView() {
        UriImageView ui = new UriImageView(getContext());
        ui.setOnClickListener(mClickListener);
        // This placeholder shows until a load replaces it, and stays when the Uri has neither a
        // scheme nor a path.
        ui.setImageResource(R.drawable.empty_photo);
        ui.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return ui;
    }

    /** 为iv设置大小 1,2,等价容器的份数 */
    private LinearLayout.LayoutParams getMyLayoutParams(int num) {

        // 外边框
        int margin = DisplayUtil.dip2px(5.0F);
        // 图片宽度
        int width = (DisplayUtil.screenWidth / 5 - margin) * num;

        // Example: with screenWidth 1080 and a 15 px margin, one cell is (216 - 15) * 1 = 201 px
        // square, and num 2 gives 402 px. The result is also kept in params for addImageView.
        params = new LinearLayout.LayoutParams(width, width);
        params.topMargin = margin;
        params.bottomMargin = margin;
        params.rightMargin = margin;

        return params;
    }

    /** 初始化 */
    private void initView() {
        // Rows stack vertically; the gallery dialog is created once per layout.
        setOrientation(VERTICAL);
        mGalleryDialog = new GalleryDialog(getContext());
    }

    /** 判断当前行是否已填满 */
    private boolean isChildCrowd() {
        int tmpChildCount = getChildCount();
        if (tmpChildCount == 0) {
            return true;
        } else {
            LinearLayout tmp = (LinearLayout) getChildAt(tmpChildCount - 1);
            // More than two children means three, which is a row's capacity.
            if (tmp.getChildCount() > 2)
                return true;
            else
                return false;
        }
    }

    public int getCount() {
        return imageUris != null ? imageUris.size() : 0;
    }

    /** 为ImageLayout控件设置显示内容（图片） */
    public void setImageList(List<Uri> imageList) {
        // A null list just leaves the layout empty.
        removeAllViews();
        imageUris.clear();
        if (imageList != null) {
            if (imageList.size() == 1) {// 1张的话尽量大点
                getMyLayoutParams(2);
            } else {
                getMyLayoutParams(1);
            }
            Iterator<Uri> iterator = imageList.iterator();
            while (iterator.hasNext()) {
                Uri next = iterator.next();
                addImageView(next);
            }
        }
    }

    /**
     * Keeps on the view itself the Uri that createNewIV gave it.
     */
    class UriImageView extends ImageView {

        private Uri uri;

        public UriImageView(Context context) {
            super(context);
        }

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }
    }
}
