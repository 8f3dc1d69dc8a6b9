/*
 * Describes one course and builds its per-page image URLs from the learning_image template.
 */
package com.bririvia.Model;

import android.text.TextUtils;

import com.android.appcommonlib.util.screen.ScreenUtil;
import com.bririvia.wutopon.WTPApplication;

import java.io.Serializable;

public class CourseInfo implements Serializable {

    public String id;
    public String learning_title;  //素材标题
    public String learning_photo;
    public String teacher;
    public String learning_image;   //所有原始图片
    public String learning_pdf;
    public String institution; //机构
    public String learning_object;
    public String recommended_index; //推荐指数
    public String user_id;
    public String page_num; //课程图片数量

    public String getLearningUrl(int current) {
        String url = "";
        if (!TextUtils.isEmpty(learning_image)) {
            // The zero-based current index is added to 1 before the string concatenation, so
            // current 0 fills "{page}" with "1". "{resize}" takes the screen-based width from
            // ScreenUtil. The result is empty when there is no template.
            url = learning_image.replace("{page}", current + 1 + "").replace("{resize}", "" + ScreenUtil.getResizeWidth(WTPApplication.getInstance()));
        }
        return url;
    }

    public float getRatingNum() {
        float num = 0;

        if (!TextUtils.isEmpty(recommended_index)) {
            // A value that is not numeric throws NumberFormatException. An empty value yields 0.
            num = Float.valueOf(recommended_index);
        }

        return num;
    }

}
