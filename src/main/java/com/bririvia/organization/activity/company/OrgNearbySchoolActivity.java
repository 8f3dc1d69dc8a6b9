/*
 * A screen for picking schools. The schools passed in through the intent are shown as selected
 * tags and the location names as an address. The device is then located, a nearby POI search runs,
 * and the results fill a second tag group. Tapping a tag moves that school between the two groups,
 * and saving returns every selected SchoolInfo as the activity result. Location, search, parsing
 * and display are separate helper classes chained with flatMap. Each tag group is backed by a map
 * keyed by school name, and the map and its visible tags must change together.
 */
package com.bririvia.organization.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.appcommonlib.util.log.LogUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bririvia.Model.SchoolInfo;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学校选择页面
 */
public class OrgNearbySchoolActivity extends BaseActivity {
    /**
     * Created in onCreate before initViews, because initViews attaches this same instance to three
     * buttons.
     */
    private ButtonClickListener clickListener;

    private TextView schoolNameView;
    private TextView addressView;
    private TagGroup selectedTagGroup;
    TagGroup nearbyTagGroup;
    /**
     * Replaced by PoiSearchOnSubscribe on every search and destroyed by SchoolListSubscriber when
     * the chain completes.
     */
    PoiSearch poiSearch;

    /**
     * Schools keyed by school_name. A second school with the same name overwrites the first, so
     * each tag text maps to exactly one SchoolInfo.
     */
    Map<String, SchoolInfo> selectedSchools = new HashMap<>();
    /**
     * Search results keyed by school_name, holding only names not already selected.
     * SchoolListSubscriber clears and refills it on each reload.
     */
    Map<String, SchoolInfo> nearbySchools = new HashMap<>();

    /**
     * Subscribed on the main thread, where the PoiSearch instance is created and the query is
     * started.
     */
    private Observable<SearchResult> searchNearby(LatLng location) {
        return Observable.create(new PoiSearchOnSubscribe(this, location))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Parsing the POI list into SchoolInfo objects is subscribed on the io scheduler, off the main
     * thread.
     */
    private Observable<ArrayList<SchoolInfo>> parseSchools(@NonNull SearchResult result) {
        return Observable.create(new SchoolSearchOnSubscribe(this, result))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Package-level static bridges let LocationToSearch and SearchResultToSchools reach the
     * private builders above.
     */
    static Observable<SearchResult> searchNearbyFor(OrgNearbySchoolActivity activity, LatLng location) {
        return activity.searchNearby(location);
    }

    static Observable<ArrayList<SchoolInfo>> parseSchoolsFor(OrgNearbySchoolActivity activity,
                                                             SearchResult result) {
        return activity.parseSchools(result);
    }

    private void initViews() {
        setContentView(R.layout.org_nearby_school_layout);
        schoolNameView = (TextView) findViewById(R.id.school_name_et);

        addressView = (TextView) findViewById(R.id.address_tv);

        selectedTagGroup = (TagGroup) findViewById(R.id.tag_group_01);
        nearbyTagGroup = (TagGroup) findViewById(R.id.tag_group_02);
        findViewById(R.id.reposition_btn).setOnClickListener(clickListener);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.org_save_btn).setOnClickListener(clickListener);
        // The two listeners mirror each other: each moves a tapped tag out of its own group and
        // map into the other's.
        selectedTagGroup.setOnTagClickListener(new TagClickListener(selectedTagGroup,
                nearbyTagGroup, selectedSchools, nearbySchools));
        nearbyTagGroup.setOnTagClickListener(new TagClickListener(nearbyTagGroup,
                selectedTagGroup, nearbySchools, selectedSchools));

        // Reads the extras written by start. Without extras, the selected group keeps its layout
        // state and the address view is not set.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // An unchecked cast of the serialized extra; it must be an ArrayList of SchoolInfo, as
            // start puts it.
            ArrayList<SchoolInfo> schoolInfos = (ArrayList<SchoolInfo>) getIntent().getExtras().get("schoolInfos");
            String sheng_feng = getIntent().getExtras().getString("sheng_feng");
            String city_name = getIntent().getExtras().getString("city_name");
            String xian_name = getIntent().getExtras().getString("xian_name");
            if (schoolInfos != null && schoolInfos.size() > 0) {
                List<String> tags = new ArrayList<>();
                LogUtils.debug("schoolInfos.size()==" + schoolInfos.size());
                for (SchoolInfo item : schoolInfos) {
                    LogUtils.debug(String.valueOf(item));
                    // Null items and items without a name are skipped, so they are neither shown
                    // nor returned on save.
                    if (item != null && !TextUtils.isEmpty(item.school_name)) {
                        tags.add(item.school_name);
                        selectedSchools.put(item.school_name, item);
                    }
                }
                LogUtils.debug("tags.size()==" + tags.size() + "  currentSchool.size()=" + selectedSchools.size());

                selectedTagGroup.setTags(tags);

            }else{
                // With no prior schools, the selected tag group is emptied.
                selectedTagGroup.removeAllViews();
            }

            // The parts are joined with no separator and empty parts are skipped; for example, a
            // null province, city "A" and county "B" give "AB".
            String addr = "";
            if (!TextUtils.isEmpty(sheng_feng)) {
                addr += sheng_feng;
            }
            if (!TextUtils.isEmpty(city_name)) {
                addr += city_name;
            }
            if (!TextUtils.isEmpty(xian_name)) {
                addr += xian_name;
            }

            addressView.setText(addr);
        }
    }

    public static void start(Activity activity, ArrayList<SchoolInfo> params, String sheng_feng,
                             String city_name, String xian_name) {
        Intent intent = new Intent();
        intent.setClass(activity, OrgNearbySchoolActivity.class);
        intent.putExtra("schoolInfos", params);
        intent.putExtra("sheng_feng", sheng_feng);
        intent.putExtra("city_name", city_name);
        intent.putExtra("xian_name", xian_name);
        // Request code 0x1007 lets the caller match this screen's result in its onActivityResult.
        activity.startActivityForResult(intent, 0x1007);
    }

    /**
     * Order follows HashMap iteration, not the order in which the tags were shown.
     */
    private ArrayList<SchoolInfo> getSelectedSchools() {
        ArrayList<SchoolInfo> result = new ArrayList<>();
        for (Map.Entry<String, SchoolInfo> entry : selectedSchools.entrySet()) {
            result.add(entry.getValue());
        }
        return result;
    }

    private void refresh() {
        loadNearbySchools();
    }

    /**
     * Nearby tags are cleared and progress shown first. The chain then locates the device,
     * searches POIs around the fix, parses them into schools and delivers the list on the main
     * thread to SchoolListSubscriber. Any failure along the way ends in that subscriber's onError.
     */
    private void loadNearbySchools() {
        nearbyTagGroup.removeAllViews();
        showProgress();
        Observable.create(new LocationOnSubscribe(this))

                .subscribeOn(AndroidSchedulers.mainThread())

                .flatMap(new LocationToSearch(this))

                .flatMap(new SearchResultToSchools(this))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new SchoolListSubscriber(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickListener = new ButtonClickListener();
        initViews();
        // refresh starts the location and search chain right away, so the nearby group loads as
        // the screen opens.
        refresh();
    }

    /**
     * Moves a tapped tag from currentGroup and currentSchools into otherGroup and otherSchools.
     * Each group is rebuilt from a copy of its tag array, because setTags replaces the whole list.
     */
    class TagClickListener implements TagGroup.OnTagClickListener {
        TagGroup currentGroup;
        private Map<String, SchoolInfo> currentSchools;

        TagGroup otherGroup;
        private Map<String, SchoolInfo> otherSchools;


        TagClickListener(TagGroup currentGroup, TagGroup otherGroup,
                         Map<String, SchoolInfo> currentSchools, Map<String, SchoolInfo> otherSchools) {
            this.currentGroup = currentGroup;
            this.otherGroup = otherGroup;
            this.currentSchools = currentSchools;
            this.otherSchools = otherSchools;
        }

        @Override
        public void onTagClick(String tag) {
            // Looked up before removal, so the same SchoolInfo can be put into the other map.
            SchoolInfo school = currentSchools.get(tag);
            String[] mCurrentTags = currentGroup.getTags();
            List<String> tempList = new ArrayList<>(Arrays.asList(mCurrentTags));
            // remove(Object) drops the first tag equal to the text; names are unique because they
            // are map keys.
            tempList.remove(tag);
            currentGroup.setTags(tempList);
            // Updating the map together with the tag group keeps each visible tag backed by an
            // entry under its name.
            currentSchools.remove(tag);

            String[] mOtherTags = otherGroup.getTags();
            List<String> tempOtherList = new ArrayList<>(Arrays.asList(mOtherTags));
            tempOtherList.add(tag);
            otherGroup.setTags(tempOtherList);
            otherSchools.put(tag, school);

            LogUtils.info("mCurrentTagGroup length: " + currentGroup.getChildCount()
                    + " , mOtherTagGroup length:" + otherGroup.getChildCount());

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 300);

        }
    }

    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.reposition_btn:
                    // 重新定位
                    loadNearbySchools();
                    break;
                case R.id.title_left_arrow:
                    OrgNearbySchoolActivity.this.finish();
                    break;
                case R.id.org_save_btn:
                    // 回传选择的学校
                    ArrayList<SchoolInfo> params = getSelectedSchools();
                    Intent intent = new Intent();
                    LogUtils.debug(params != null && params.size() > 0 ? params.toString() : "");
                    // Uses the same "schoolInfos" key that start writes, so a caller can pass the
                    // returned list straight back in.
                    intent.putExtra("schoolInfos", params);
                    OrgNearbySchoolActivity.this.setResult(RESULT_OK, intent);
                    OrgNearbySchoolActivity.this.finish();
                    break;
            }
        }
    }
}
