/*
 * A full-screen image browser built on a ViewPager and opened through showGallery with a starting
 * Uri and the whole collection. showGallery copies the Uris into mImageUris and builds an
 * ImagePagerAdapter that shares that same list. It then selects the starting page and writes the
 * "n/total" label before calling the real Dialog.show. The adapter creates each page on demand,
 * loading the image into a ZoomImageView with a centered status TextView. The title bar has back,
 * delete and save buttons sharing one click listener; showSaveButton swaps delete for save, and
 * CopySdcardFile and notifyImageLibraryUpdate are the file-copy and media-scan helpers.
 */
package com.bririvia.wutopon.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.appcommonlib.util.log.LogUtil;
import com.bririvia.wutopon.image.ImageLoader;
import com.bririvia.wutopon.org.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 图片浏览dialog
 */
public class GalleryDialog extends Dialog {

    private static final String TAG = "GalleryDialog.java";
    private TextView mDeleteBtn;
    private TextView mPagePointTV;
    ViewPager mViewPager; // 图片翻页控件
    /**
     * Set by each showGallery call, so it holds the listener of the most recent caller.
     */
    OnDeleteListener mDeleteListener;// 删除图片监听接口
    private View mBackBtn;
    /**
     * The adapter reads this same list instance, so clearing it here also changes the adapter's
     * count.
     */
    List<Uri> mImageUris = new ArrayList<Uri>(); // 容器
    ImagePagerAdapter mAdapter;// 多图片浏览适配器 用来实现ViewPager多图
    private TextView mSaveButton;

    public GalleryDialog(Context context) {
        this(context, R.style.gallery_dialog);
    }

    public GalleryDialog(Context context, int theme) {
        super(context, theme);

        // Java runs field initializers before this constructor body, so these listener fields are
        // not null here even though they are declared below.
        setOnDismissListener(mDismissListener);
        setOnCancelListener(mCancelListener);

        setContentView(R.layout.gallery_dialog);
        mBackBtn = findViewById(R.id.title_layout_left_button);
        mDeleteBtn = (TextView) findViewById(R.id.title_layout_right_promptTV);
        mPagePointTV = (TextView) findViewById(R.id.title_layout_name_TV);// 页码标签

        mSaveButton = (TextView) findViewById(R.id.gallery_dialog_save);
        mViewPager = (ViewPager) findViewById(R.id.gallery_dialog_view_pager);
        mDeleteBtn.setText("删除");
        mSaveButton.setText("保存");
        mBackBtn.setOnClickListener(mClickListener);
        mDeleteBtn.setOnClickListener(mClickListener);
        mSaveButton.setOnClickListener(mClickListener);

        // Save starts hidden; only showSaveButton reveals it.
        mSaveButton.setVisibility(View.GONE);
    }

    // 点击监听器
    private View.OnClickListener mClickListener = new GalleryClickListener(this);
    // dismiss的监听器
    private DialogInterface.OnDismissListener mDismissListener = new GalleryDismissListener(this);

    private DialogInterface.OnCancelListener mCancelListener = new GalleryCancelListener(this);

    /**
     * 更新android图库
     * 
     * @param context
     * @param filePath
     */
    public static void notifyImageLibraryUpdate(Context context, String filePath) {
        try {
            Uri data = Uri.parse("file://" + filePath);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
        } catch (Exception e) {
            LogUtil.error("star", "notify image library failed");
        }
    }

    // 显示当前页码 n/总数
    final void showPageNumber() {
        int size = mImageUris.size();
        // Example: current item 0 of three images reads "1/3".
        mPagePointTV.setText((mViewPager.getCurrentItem() + 1) + "/" + size);
    }

    /**
     * 拷贝sdcard 上的图片
     * 
     * @param srFile
     * @param dstFile
     * @return 0成功，-1失败
     */
    public int CopySdcardFile(String srFile, String dstFile) {
        try {
            int read = 0;
            File file = new File(dstFile);
            // An existing destination is never overwritten: the method only shows the
            // already-saved toast and still returns 0.
            if (!file.exists()) {
                // getParentFile returns null for a bare file name, which ends in the catch and
                // returns -1.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                try (InputStream inputStream = new FileInputStream(srFile);
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    // Copies in 1024-byte chunks until read signals end of stream with -1; the
                    // try-with-resources block closes both streams.
                    while ((read = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                }

                Toast.makeText(getContext(), "保存图片到:" + dstFile, Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getContext(), "已保存图片到:" + dstFile, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, including a missing source file, returns -1 without a toast.
            LogUtil.debug("xxxxxxxx:" + e.toString());
            return -1;
        }
        return 0;
    }

    public interface OnDeleteListener {
        public void onDeleteImage(Uri uri);
    }

    /** 屏蔽父类show()，请使用showGallery() */
    @Override
    public void show() {
    }

    /** 显示可滑动浏览的图片，uri为初始显示的图片 */
    public void showGallery(Uri uri, Collection<Uri> uris, OnDeleteListener deleteListener) {

        try {
            mDeleteListener = deleteListener;

            if (mImageUris == null) {
                mImageUris = new ArrayList<Uri>();
            }
            mImageUris.clear();
            /*
             * 为ViewPager.setCurrentItem 提供位置索引（0 起始值）
             */
            int index = 0;
            int position = 0;
            Iterator<Uri> iterator = uris.iterator();// 迭代器
            while (iterator.hasNext()) {
                Uri next = iterator.next();
                mImageUris.add(next);
                // Matching is by reference, so the start page is the position of the element that
                // is the same object as uri; with no such element the pager starts at 0. Example:
                // uris a, b, c with uri being b gives index 1 and the label "2/3".
                if (next == uri) {
                    index = position;
                }
                position++;
            }

            // A new adapter is built on each call and given mImageUris itself, not a copy.
            mAdapter = new ImagePagerAdapter(getContext(), mImageUris);
            mViewPager.setOnPageChangeListener(mOnPageChangeListener);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setEnabled(false);
            mAdapter.notifyDataSetChanged();// 数据更改通知
            mViewPager.setCurrentItem((index > 0 ? index : 0));// 显示的图片的位置
            showPageNumber();// 显示本图片的 n/t

            // Calls Dialog.show directly because this class's show() does nothing; an exception
            // earlier in the method is logged and leaves the dialog hidden.
            super.show();

        } catch (Exception e) {
            LogUtil.error(TAG, ">>>>>>>>>> showGallery() <<<<<<<<<<", e);
        }

    }

    public void showSaveButton() {
        // Only the delete button is null-checked; the save button is looked up in the same
        // constructor.
        if (mDeleteBtn != null) {
            mDeleteBtn.setVisibility(View.GONE);
            mSaveButton.setVisibility(View.VISIBLE);
        }
    }

    // 滑动切换监听器
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new GalleryPageChangeListener(this);

    /**
     * 多图片浏览适配器，每页为一个可缩放的图片和一个提示文字
     */
    class ImagePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        private Context context;
        /**
         * Replaced by the caller's list when one is given, so the adapter and the dialog share
         * mImageUris.
         */
        private List<Uri> images = new ArrayList<Uri>();// 图片Uri

        ImagePagerAdapter(Context context, List<Uri> imageUris) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (imageUris != null) {
                images = imageUris;
            }
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a RelativeLayout holding a full-size zoomable image and a centered
            // white TextView, which is handed to both loader callbacks.
            RelativeLayout imageLayout = new RelativeLayout(context);

            // 自定义视图-可缩放的图片
            ZoomImageView imageView = new ZoomImageView(context);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            imageLayout.addView(imageView, layoutParams);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            TextView tv = new TextView(context);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(20.0F);
            tv.setShadowLayer(0, 10, 10, Color.BLACK);
            imageLayout.addView(tv, params);

            container.addView(imageLayout);

            try {
                Uri imgUri = images.get(position);

                String path = imgUri.getPath();
                String scheme = imgUri.getScheme();
                String url;
                if (!TextUtils.isEmpty(scheme) && scheme.startsWith("http")) {
                    // A leading slash is added so that host and path do not run together in the
                    // rebuilt URL; its port and query string stay.
                    if (!path.startsWith("/"))
                        path = "/" + path;
                    url = imgUri.buildUpon().path(path).build().toString();
                } else {
                    // Non-http Uris go to the loader unchanged as strings.
                    url = imgUri.toString();
                }
                // getContext here is the dialog's method, because PagerAdapter has none and the
                // adapter is an inner class.
                ImageLoader.load(getContext(), url, imageView, R.drawable.load_photo,
                        R.drawable.empty_photo, new ImageLoader.ImageLoadCallback(tv),
                        new ImageLoader.ImageLoadCallback(tv));

            } catch (Exception e) {
                LogUtil.error(TAG,
                        ">>>>>>>>>> ViewPagerAdapter.java -- instantiateItem() <<<<<<<<<<",
                        e);
            }
            // The returned layout is the page key checked by isViewFromObject and later removed by
            // destroyItem.
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // 返回POSITION_NONE，刷新时重建所有页面
            return POSITION_NONE;
        }

    }

}
