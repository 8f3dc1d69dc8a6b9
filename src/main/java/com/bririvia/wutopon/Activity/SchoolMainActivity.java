/*
 * Sets up a banner pager and a vertical course list, each with an adapter built on this activity,
 * and then loads both. onCreate shows progress and starts the ad and course requests together.
 * AdListSubscriber and CourseListSubscriber get this activity to fill in the results.
 */
package com.bririvia.wutopon.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bririvia.Model.AdInfo;
import com.bririvia.Model.CourseInfo;
import com.bririvia.api.ad.AdApi;
import com.bririvia.api.course.CourseListApi;
import com.bririvia.wutopon.org.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 星桥课堂：广告栏（按序号排列）和课程；点击课程打开它的页面。
 */
public class SchoolMainActivity extends BaseActivity {

    /**
     * The lists start empty, so the banner and the course list show nothing until the requests
     * answer.
     */
    List<AdInfo> adInfoList = new ArrayList<AdInfo>();
    List<CourseInfo> courseInfoList = new ArrayList<CourseInfo>();
    ViewPager bannerPager;
    RecyclerView.Adapter courseAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SchoolMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_main_layout);
        findViewById(R.id.title_left_arrow).setOnClickListener(new SchoolCloseListener(this));

        bannerPager = (ViewPager) findViewById(R.id.school_banner_pager);
        bannerPager.setAdapter(new AdPagerAdapter(this));
        RecyclerView courseList = (RecyclerView) findViewById(R.id.school_course_list);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new CourseAdapter(this);
        courseList.setAdapter(courseAdapter);

        // One progress indicator covers two requests that run at the same time.
        showProgress();
        new AdApi().getAdList(new AdListSubscriber(this));
        new CourseListApi().getCourseList(new CourseListSubscriber(this));
    }
}
