/*
 * Binds the course list kept by the activity to rows of a recycler view. Each bind reads
 * courseInfoList at its position and attaches a click listener that opens the course.
 */
package com.bririvia.wutopon.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bririvia.Model.CourseInfo;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

/**
 * 课程的一行：标题、老师和对象、推荐指数；点击打开课程。
 */
class CourseAdapter extends BaseRecyclerAdapter {

    final SchoolMainActivity activity;

    CourseAdapter(SchoolMainActivity activity) {
        super(null, null);
        this.activity = activity;
    }

    @Override
    protected int getCount() {
        // The list is shared with CourseListSubscriber, which appends to it and then notifies this
        // adapter.
        return activity.courseInfoList.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        CourseInfo courseInfo = activity.courseInfoList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.school_course_title_tv)).setText(courseInfo.learning_title);
        ((TextView) v.findViewById(R.id.school_course_info_tv)).setText(courseInfo.teacher + " · " + courseInfo.learning_object);
        ((RatingBar) v.findViewById(R.id.school_course_rating)).setRating(courseInfo.getRatingNum());
        // A new listener on every bind keeps a recycled row's click tied to its current position.
        v.setOnClickListener(new CourseClickListener(activity, position));
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        // Rows inflate without attaching; the recycler view adds them itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.school_course_item, container, false));
    }
}
