/*
 * Screen showing the rosters that belong to one roster type, which launch passes in as a
 * serializable "typeInfo" extra. initViews reads that extra, shows its name as the title, and sets
 * up a five-column grid whose adapter shares the rosters list. loadRosters then requests the
 * institution's rosters filtered by that type's id, through a TypeDetailsSubscriber. onCreate must
 * create rosters and the back listener before initViews, since both are handed to views there.
 */
package com.bririvia.organization.activity.roster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bririvia.Model.Roster;
import com.bririvia.Model.TypeInfo;
import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.roster.RosterListApi;
import com.bririvia.organization.adapter.RosterTypeDetailsAdapter;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.GridRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrgRosterTypeDetailsActivity extends BaseActivity {
    private View contentView;
    private GridRecyclerView gridView;
    private View emptyView;
    private TypeDetailsBackClickListener backListener;
    private View backButton;

    List<Roster> rosters;
    RosterTypeDetailsAdapter adapter;
    private TypeInfo typeInfo;

    private void initViews() {
        setContentView(R.layout.org_roster_type_details_layout);
        if(getIntent() != null && getIntent().getExtras() != null){
            // If the extra is absent, typeInfo stays null: the title keeps its layout text and
            // loadRosters sends no request.
            if(getIntent().getExtras().getSerializable("typeInfo") != null){
                typeInfo = (TypeInfo) getIntent().getExtras().getSerializable("typeInfo");
                ((TextView)(findViewById(R.id.title_roll_book))).setText(typeInfo.name);
            }
        }
        contentView = findViewById(R.id.layout);
        emptyView = findViewById(R.id.oh_no);

        backButton = findViewById(R.id.title_left_arrow);
        backButton.setOnClickListener(backListener);

        gridView = (GridRecyclerView) findViewById(R.id.org_roster_type_details_recyclerView);
        // The span count must be set before the span lookup below, which divides items across
        // these five columns.
        gridView.setSpanCount(5);
        adapter = new RosterTypeDetailsAdapter(mActivity, rosters, null, null);
        gridView.setAdapter(adapter);
        // The lookup comes from the adapter, so it can only be set after the adapter exists; it
        // lets the adapter decide how many of the five columns each item takes.
        gridView.setSpanSizeLookup(adapter.getSpanSizeLookup());
        gridView.removeItemDecoration();
    }

    public static void launch(Context c, TypeInfo typeInfo) {
        Intent i = new Intent();
        i.putExtra("typeInfo", typeInfo);
        i.setClass(c, OrgRosterTypeDetailsActivity.class);
        c.startActivity(i);
    }

    private void loadRosters() {
        UserInfo user = UserInfo.getInstance(this);
        UserBean userBean = UserBean.getInstance(this);
        TypeDetailsSubscriber subscriber = new TypeDetailsSubscriber(this);
        // Every condition must hold for a request; an id of -1 counts as no type. In that case
        // progress is never shown and the grid stays empty.
        if(userBean != null && user != null && typeInfo != null && typeInfo.id != -1){
            showProgress();
            new RosterListApi().getRosterList(userBean.institution_id, -1, -1, typeInfo.id, null, null, subscriber);
        }
        // This refresh runs straight after the request starts; the loaded rosters are delivered
        // later through the subscriber.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private class TypeDetailsBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.title_left_arrow:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backListener = new TypeDetailsBackClickListener();
        rosters = new ArrayList<>();
        initViews();
        loadRosters();
    }
}
