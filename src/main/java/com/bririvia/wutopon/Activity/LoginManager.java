/*
 * Coordinates login state through a lazily created singleton. login checks the saved login flag,
 * then either starts the post-login loading or opens the login screen. initAfterLogin fires four
 * separate requests (account, institution, tag settings and common config), each with a callback
 * that holds this manager. logout ends the chat session, clears the cached user data and login
 * flag, and restarts at the login screen in a fresh task. logoutLocal only clears the flag and
 * navigates.
 */
package com.bririvia.wutopon.Activity;

import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.role.AccountInfoApi;
import com.bririvia.api.settings.CommonInfoApi;
import com.bririvia.api.settings.TypeInfoRequest;
import com.bririvia.tags.TagsRequest;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.WTPApplication;

public class LoginManager
{

    /**
     * getInstance creates this on the first call and returns the same object afterward.
     */
    public static LoginManager instance;
    /**
     * Static, so it is shared by all users of the manager; each call to login replaces it.
     */
    private static LoginCallback callback;

    public static LoginManager getInstance() {
        if(instance==null)
        {
            instance =new LoginManager();
        }

        return instance;
    }

    /**
     * 加载账号资料
     */
    private void loadAccountData() {
        AccountInfoCallback callback = new AccountInfoCallback(this);
        new AccountInfoApi().request(callback);
    }

    /**
     * 加载机构资料
     */
    private void loadInstitution() {
        InstitutionInfoCallback callback = new InstitutionInfoCallback(this);
        new TypeInfoRequest().request(UserBean.getInstance(WTPApplication.getAppContext()).institution_id,
                callback, false);
    }

    /**
     * 加载各种设置标签资料
     */
    private void loadSettings() {
        TagListCallback callback = new TagListCallback(this);
        // Institution 0 is used when getInstance returns null.
        new TagsRequest().request(UserBean.getInstance(WTPApplication.getAppContext()) == null ? 0 : UserBean.getInstance(WTPApplication.getAppContext()).institution_id, callback, false);
    }

    /**
     * 退出登录操作,移除相关缓存
     */
    public void logout(Context context)
    {
        try
        {
            // Any exception from the chat logout is swallowed so the local cleanup below still
            // runs.
            EMChatManager.getInstance().logout();
        }
        catch (Exception e)
        {

        }
        try
        {
            UserBean.updateUserBean(context, null);
            UserInfo.updateUserInfo(context, null);
            BaseInfo.setLoginStatus(context, false);
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing activities in the task, so
            // Back cannot return to logged-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        catch (Exception e)
        {

        }
    }

    public void loadConfig() {
        ConfigCallback callback = new ConfigCallback(this);
        new CommonInfoApi().request(callback, false);

    }

    /**
     * 本地退出登录（只是简单的状态修改，没有解IM绑定等操作）
     */
    public void logoutLocal(Context context)
    {
        try
        {
            BaseInfo.setLoginStatus(context, false);
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * 登录成功以后需要做的操作
     */
    public void initAfterLogin(Context context)
    {
        // 获取账号资料
        loadAccountData();

        // 获取机构资料
        loadInstitution();

        // 获取各种设置标签资料
        loadSettings();
        //常量
        loadConfig();
    }

    public  void login(Context context, LoginCallback loginCallback) {

        callback = loginCallback;

        // When the saved flag is already true, the login screen is skipped and only the data loads
        // run.
        if (BaseInfo.getLoginStatus(context))
        {
            initAfterLogin(context);
        }
        else
        {
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK allows starting the activity from a context that is not an activity, such
            // as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
