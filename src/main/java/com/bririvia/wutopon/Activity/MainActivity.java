package com.bririvia.wutopon.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririvia.Model.UserBean;
import com.bririvia.organization.activity.company.OrgCurrentOrgActivity;
import com.bririvia.organization.home.AppGridFragment;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.conversation.BaseFragment;
import com.bririvia.wutopon.conversation.ConversationHistoryFragment;
import com.bririvia.wutopon.easemob.Utils.IM_LoginUtils;
import com.bririvia.wutopon.org.R;
import com.easemob.chat.EMChatManager;

/**
 * 首页：应用、消息和“我的”三个标签页。还没有机构的账号先去注册机构。
 */
public class MainActivity extends BaseActivity {

    BaseFragment homeFragment;
    BaseFragment messageFragment;
    /** The tab shown; null while "me" shows. */
    BaseFragment currentFragment;
    View mineLayout;

    /**
     * The flag is not read: every start opens the home tab.
     */
    public static void start(Context context, boolean flag) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        mineLayout = findViewById(R.id.main_mine_layout);

        homeFragment = new AppGridFragment();
        messageFragment = new ConversationHistoryFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, homeFragment)
                .add(R.id.main_content, messageFragment).hide(messageFragment).commit();
        currentFragment = homeFragment;

        MainClickListener listener = new MainClickListener(this);
        int[] ids = {R.id.main_tab_home, R.id.main_tab_message, R.id.main_tab_mine, R.id.main_mine_org,
                R.id.main_mine_company, R.id.main_mine_password, R.id.main_mine_setting};
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }

        // Messages the IM session files after the list has loaded show in it at once.
        EMChatManager.getInstance().setNewMessageListener(new EMChatManager.NewMessageListener() {
            @Override
            public void onNewMessages() {
                ((ConversationHistoryFragment) messageFragment).reloadConversations();
            }
        });
        // The login screen signs in to the server only; the IM session starts here when the splash
        // screen has not started it.
        UserBean userBean = UserBean.getInstance(this);
        if (userBean != null && EMChatManager.getInstance().getCurrentUser() == null) {
            IM_LoginUtils.login(BaseInfo.getLoginAccount(this) + userBean.user_type, userBean.service_id);
        }
        if (userBean != null && userBean.institution_id == 0) {
            OrgCurrentOrgActivity.startForResult(this, null, true);
        }
    }

    /**
     * Shows one tab: a fragment, or the "me" rows when fragment is null.
     */
    void showTab(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(homeFragment).hide(messageFragment).commit();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
        mineLayout.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_content).setVisibility(fragment == null ? View.GONE : View.VISIBLE);
        currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
