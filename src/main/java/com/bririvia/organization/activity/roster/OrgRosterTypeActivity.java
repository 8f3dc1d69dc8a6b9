/*
 * Screen listing the institution's roster types. onCreate creates the empty types list and the
 * back listener before initViews, because initViews hands both to the adapter and the back button.
 * It then shows progress and calls loadTypes, which asks TypeInfoRequest for the current
 * institution's types through a TypeListSubscriber. When no UserBean is available, progress is
 * hidden at once and the list stays empty.
 */
package com.bririvia.organization.activity.roster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririvia.Model.TypeInfo;
import com.bririvia.Model.UserBean;
import com.bririvia.api.settings.TypeInfoRequest;
import com.bririvia.organization.adapter.TypeListAdapter;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrgRosterTypeActivity extends BaseActivity {
    private View contentView;
    private SwipeRecyclerView recyclerView;
    private View emptyView;
    private TypeBackClickListener backListener;
    private View backButton;

    /**
     * The adapter is built on this same list instance in initViews, so it must be changed in
     * place, never reassigned.
     */
    List<TypeInfo> types;
    TypeListAdapter adapter;


    private void initViews() {
        setContentView(R.layout.org_roster_type_layout);

        contentView = findViewById(R.id.layout);
        emptyView = findViewById(R.id.oh_no);

        backButton = findViewById(R.id.title_left_arrow);
        // backListener must already exist here, or the button would get a null listener and taps
        // would do nothing.
        backButton.setOnClickListener(backListener);

        recyclerView = (SwipeRecyclerView) findViewById(R.id.tab_roster_type_SwipeRecyclerView);
        // The adapter gets no header or footer view.
        adapter = new TypeListAdapter(mActivity, types, null, null);
        recyclerView.setAdapter(adapter);
    }

    public static void launch(Context c) {
        Intent i = new Intent();
        i.setClass(c, OrgRosterTypeActivity.class);
        c.startActivity(i);
    }

    private void loadTypes() {
        TypeListSubscriber subscriber = new TypeListSubscriber(this);
        UserBean userBean = UserBean.getInstance(this);
        if (userBean != null) {
            new TypeInfoRequest().request(userBean.institution_id, subscriber, true);
        } else {
            hideProgress();
        }
        // This refresh shows the list as it stands when the request is started; the response is
        // delivered later through the subscriber.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private class TypeBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // Only the title back arrow is handled; any other view id falls through with no
            // effect.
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

        types = new ArrayList<>();
        backListener = new TypeBackClickListener();

        initViews();
        showProgress();
        loadTypes();
    }
}
