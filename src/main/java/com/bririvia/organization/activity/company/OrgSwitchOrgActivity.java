/*
 * A screen listing organizations to switch between. It inflates the layout, wires a back arrow and
 * a button that opens the organization-creation screen, and binds an OrgListAdapter to the swipe
 * list. onCreate creates the backing list before initViews, so the adapter is built with a
 * non-null, empty list.
 */
package com.bririvia.organization.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;

/**
 * 切换机构页面
 */
public class OrgSwitchOrgActivity extends BaseActivity {
    /**
     * Created in onCreate; initViews reads it, so it must be set before initViews runs.
     */
    private ArrayList<Object> orgs;
    private SwipeRecyclerView orgListView;

    private void initViews() {
        setContentView(R.layout.org_switch_org_layout);
        //返回按钮
        findViewById(R.id.title_left_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgSwitchOrgActivity.this.finish();
            }
        });

        findViewById(R.id.choise_org_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到创立机构页面
                OrgRegisterOrgActivity.start(OrgSwitchOrgActivity.this);
            }
        });

        orgListView = (SwipeRecyclerView) findViewById(R.id.org_switch_org_SwipeRecyclerView);
        orgListView.setAdapter(new OrgListAdapter(this,
                R.layout.org_switch_org_list_item, orgs, null, null));
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrgSwitchOrgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgs = new ArrayList<>();
        initViews();
    }
}
