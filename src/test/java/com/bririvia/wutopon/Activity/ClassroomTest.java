/*
 * These Robolectric tests drive the school home screen and the QR scan flow against the test
 * server reached through AppTest. The first test builds SchoolMainActivity and waits until its ad
 * and course lists are filled. It then checks the banner pages and the first course row, clicks
 * that row, and fetches the page behind the started H5Activity's "url" extra to check the page
 * content. The second test follows a scan request from the org screen into QRCodeActivity, feeds
 * the scanner a decoded result, and checks that the text comes back as the activity result.
 */
package com.bririvia.wutopon.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bririvia.AppTest;
import com.bririvia.organization.activity.company.OrgCurrentOrgActivity;
import com.bririvia.wutopon.org.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.Scanner;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ClassroomTest extends AppTest {

    /**
     * Casts the view found by id to TextView, so an id missing from v gives a NullPointerException
     * and a non-text view gives a ClassCastException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerBySlotAndCoursesWithRatingAndACoursesPages() throws Exception {
        SchoolMainActivity school = Robolectric.buildActivity(SchoolMainActivity.class).setup().get();
        // The banner and list assertions below read concrete children, so they run only after both
        // lists hold the counts the server data yields: three ads and two courses.
        waitUntil(() -> school.adInfoList.size() == 3 && school.courseInfoList.size() == 2);
        ViewPager banner = school.findViewById(R.id.school_banner_pager);
        assertEquals("星桥课堂开课啦", text(banner.getChildAt(0), R.id.school_banner_name_tv));
        assertEquals("科学小实验", text(banner.getChildAt(1), R.id.school_banner_name_tv));
        View course = ((RecyclerView) school.findViewById(R.id.school_course_list)).getChildAt(0);
        assertEquals("趣味数学", text(course, R.id.school_course_title_tv));
        // A delta of 0 demands exact float equality, which 4.5 can meet because it is exactly
        // representable.
        assertEquals(4.5f, ((RatingBar) course.findViewById(R.id.school_course_rating)).getRating(), 0);

        course.performClick();
        Intent page = shadowOf(school).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The "\A" delimiter makes Scanner return the whole stream as one token, so html is the
        // full page fetched from the launched URL.
        String html = new Scanner(new URL(page.getStringExtra("url")).openStream(), "UTF-8").useDelimiter("\\A").next();
        // Passing html as the message prints the fetched page when any of the three fragments is
        // missing.
        assertTrue(html, html.contains("趣味数学（1/3）") && html.contains("认识数字") && html.contains("page=2"));
    }

    @Test
    public void scannedTextGoesBackToTheOrgScreen() {
        OrgCurrentOrgActivity org = Robolectric.buildActivity(OrgCurrentOrgActivity.class).setup().get();
        org.findViewById(R.id.more_btn).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(org).getNextStartedActivityForResult();
        assertEquals(80, scan.requestCode);
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, scan.intent).setup().get();
        // The scanner view keeps its ResultHandler in the private field mResultHandler, so
        // reflection lets the test deliver a decode without a camera.
        ZXingScannerView.ResultHandler handler = ReflectionHelpers.getField(qr.scannerView, "mResultHandler");
        // Result takes text, raw bytes, result points and format; only the text and the format
        // matter to the handler here.
        handler.handleResult(new Result("wutopon:org:12", null, null, BarcodeFormat.QR_CODE));
        assertTrue(qr.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        assertEquals("wutopon:org:12", shadowOf(qr).getResultIntent().getStringExtra("result"));
    }
}
