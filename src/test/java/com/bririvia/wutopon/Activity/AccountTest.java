/*
 * Robolectric tests for the sign-in, registration, password and settings screens and the home
 * grid. Tests type into EditTexts by id and click. They then check the next started activity,
 * toasts, rows in the server store, the login data kept in BaseInfo and UserBean, and the chat
 * client's current user. signIn leaves the account 13800000000 signed in, as these tests rely on.
 * Tests reset parts of that state with UserBean.updateUserBean(context, null) or BaseInfo setters
 * to reach the screen they need.
 */
package com.bririvia.wutopon.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bririvia.AppTest;
import com.bririvia.Model.UserBean;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;
import com.easemob.chat.EMChatManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

public class AccountTest extends AppTest {

    /**
     * Casts the view to EditText, so the id must name one.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The last SMS code the stand-in sent to the phone. */
    private String smsCode(String phone) {
        // Takes the newest of all SMS rows stored for the phone. It fails with an index error if
        // none was sent, so callers first wait for a row.
        List<JsonObject> sent = server.store.findAll("sms", "phone", phone);
        return Store.text(sent.get(sent.size() - 1), "code");
    }

    private Intent nextStarted(Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so a second call
        // yields the next started one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashWithSavedCredentialsSignsInAndOpensHome() {
        JsonObject user = signIn();
        // With the cached user cleared but credentials kept, the splash screen signs in by itself.
        // It must start MainActivity, restore the institution id, and log in to chat as the
        // account followed by teacher.
        UserBean.updateUserBean(context, null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(user.get("institution_id").getAsInt(), UserBean.getInstance(context).institution_id);
        assertEquals("13800000000teacher", EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void splashWithoutCredentialsOpensLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Runs main-looper tasks due within one second, so a delayed start of the login screen
        // happens.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void loginOpensHomeAndAWrongPasswordShowsTheServersMessage() {
        signIn();
        // Clears the saved password and the cached user, so the login outcome depends only on the
        // typed credentials.
        BaseInfo.setLoginPasswrod(context, "");
        UserBean.updateUserBean(context, null);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_account_et, "13800000000");
        type(login, R.id.login_password_et, "wrong");
        click(login, R.id.login_btn);
        // A wrong password shows the server's message as a toast and leaves no user saved.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserBean.getInstance(context));

        type(login, R.id.login_password_et, "123456");
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A successful login keeps the password and sets the login status.
        assertEquals("123456", BaseInfo.getLoginPasswrod(context));
        assertTrue(BaseInfo.getLoginStatus(context));
    }

    @Test
    public void registerWithTheSmsCodeFillsTheLoginForm() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.login_register_tv);
        // Register opens for a result; its result intent is later fed back to the login screen,
        // which must fill both fields from it.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(register, R.id.register_phone_et, "13900000001");
        click(register, R.id.register_get_code_btn);
        // Waits for the SMS row so smsCode has one to read.
        waitUntil(() -> !server.store.findAll("sms", "phone", "13900000001").isEmpty());
        type(register, R.id.register_code_et, smsCode("13900000001"));
        type(register, R.id.register_password_et, "pw1");
        click(register, R.id.register_submit_btn);
        waitUntil(register::isFinishing);
        assertEquals("pw1", Store.text(server.store.find("users", "account", "13900000001"), "password"));

        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("13900000001", ((EditText) login.findViewById(R.id.login_account_et)).getText().toString());
        assertEquals("pw1", ((EditText) login.findViewById(R.id.login_password_et)).getText().toString());
    }

    @Test
    public void resetPasswordNeedsTheRightCode() {
        signIn();
        ForgetPasswordActivity forget = Robolectric.setupActivity(ForgetPasswordActivity.class);
        type(forget, R.id.register_phone_et, "13800000000");
        click(forget, R.id.register_get_code_btn);
        waitUntil(() -> !server.store.findAll("sms", "phone", "13800000000").isEmpty());
        type(forget, R.id.register_password_et, "newpw");
        // Prefixing x makes a wrong code, so the screen must show 验证码错误 and stay open.
        type(forget, R.id.register_code_et, "x" + smsCode("13800000000"));
        click(forget, R.id.register_submit_btn);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());

        type(forget, R.id.register_code_et, smsCode("13800000000"));
        click(forget, R.id.register_submit_btn);
        waitUntil(forget::isFinishing);
        assertEquals("newpw", Store.text(server.store.find("users", "account", "13800000000"), "password"));
        // The new password is saved in the store and also returned in the result extra password.
        assertEquals("newpw", shadowOf(forget).getResultIntent().getStringExtra("password"));
    }

    @Test
    public void smsLoginTakesAFourCharacterCode() {
        JsonObject user = signIn();
        UserBean.updateUserBean(context, null);
        Intent intent = new Intent(context, SMSLoginActivity.class).putExtra("account", "13800000000");
        SMSLoginActivity sms = Robolectric.buildActivity(SMSLoginActivity.class, intent).setup().get();
        // The screen sends a code for the account extra on its own at start; this wait detects the
        // stored SMS.
        waitUntil(() -> !server.store.findAll("sms", "phone", "13800000000").isEmpty());
        // A three-character code is refused with the sms_login_all_val_str toast. The code typed
        // next, with a space after its second character, must be accepted.
        type(sms, R.id.sms_login_code_et, "123");
        click(sms, R.id.sms_login_next_id);
        assertEquals(context.getString(R.string.sms_login_all_val_str), ShadowToast.getTextOfLatestToast());

        String code = smsCode("13800000000");
        type(sms, R.id.sms_login_code_et, code.substring(0, 2) + " " + code.substring(2));
        click(sms, R.id.sms_login_next_id);
        waitUntil(sms::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(sms).getComponent().getClassName());
        assertEquals(user.get("user_id").getAsInt(), UserBean.getInstance(context).user_id.intValue());
    }

    @Test
    public void homeShowsTheGridAndTheMeTabOpensTheOrganisation() {
        signIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The home fragment is visible at start, and chat login has already run.
        assertTrue(main.homeFragment.isVisible());
        assertEquals("13800000000teacher", EMChatManager.getInstance().getCurrentUser());
        click(main, R.id.main_tab_mine);
        // The me tab, then the organisation entry, must start OrgCurrentOrgActivity with
        // isRegister false and the user's institution as orgInfo.
        click(main, R.id.main_mine_org);
        Intent org = nextStarted(main);
        assertEquals("com.bririvia.organization.activity.company.OrgCurrentOrgActivity", org.getComponent().getClassName());
        assertFalse(org.getBooleanExtra("isRegister", true));
        assertEquals(UserBean.getInstance(context).institution_id,
                ((com.bririvia.Model.OrgInfo) org.getSerializableExtra("orgInfo")).org_id.intValue());
    }

    @Test
    public void theHomeGridOpensEachEntryAndApplicationsOnlyForAnAdmin() {
        signIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        android.support.v7.widget.RecyclerView grid = main.findViewById(R.id.gird_recycler_view_recyclerView);
        // Lays the grid out 1080 by 4000 so the cells looked up by tag are laid out.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        // icons and screens are parallel arrays: the cell tagged with icons[i] must start the
        // screen whose class name ends with screens[i].
        int[] icons = {R.drawable.yy_icon_hmc, R.drawable.yy_icon_dmgl, R.drawable.yy_icon_hdq, R.drawable.yy_icon_jrgc,
                R.drawable.yy_icon_carext, R.drawable.yy_icon_tjbb, R.drawable.yy_icon_jfdj};
        String[] screens = {"roster.OrgRosterActivity", "roll.OrgRollBookActivity", "FriendGroupActivity",
                "ApplyManageActivity", "SchoolMainActivity", "StatisticalFormActivity", "OverdueActivity"};
        for (int i = 0; i < icons.length; i++) {
            grid.findViewWithTag(icons[i]).performClick();
            assertTrue(screens[i], nextStarted(main).getComponent().getClassName().endsWith(screens[i]));
        }

        // Without the role flag, a new home screen's grid has exactly one cell fewer than the grid
        // above.
        BaseInfo.setHasRoleType(context, false);
        MainActivity teacher = Robolectric.setupActivity(MainActivity.class);
        android.support.v7.widget.RecyclerView cells = teacher.findViewById(R.id.gird_recycler_view_recyclerView);
        assertEquals(grid.getAdapter().getItemCount() - 1, cells.getAdapter().getItemCount());
    }

    @Test
    public void anAccountWithoutInstitutionIsTakenToRegisterOne() {
        JsonObject user = signIn();
        UserBean bean = UserBean.getInstance(context);
        bean.institution_id = 0;
        // A saved user with institution_id 0 makes the home screen start a screen with isRegister
        // true.
        UserBean.updateUserBean(context, bean);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(nextStarted(main).getBooleanExtra("isRegister", false));
    }

    @Test
    public void changePasswordSavesItOnTheServerAndLocally() {
        signIn();
        SettingPasswordActivity setting = Robolectric.setupActivity(SettingPasswordActivity.class);
        type(setting, R.id.setting_password_et, "654321");
        click(setting, R.id.setting_password_save_btn);
        waitUntil(setting::isFinishing);
        // The new password is stored on the server and in BaseInfo.
        assertEquals("654321", Store.text(server.store.find("users", "account", "13800000000"), "password"));
        assertEquals("654321", BaseInfo.getLoginPasswrod(context));
    }

    @Test
    public void settingsSwitchesAreKeptAndApplied() {
        SystemSettingActivity setting = Robolectric.setupActivity(SystemSettingActivity.class);
        // Unchecking sound is saved in BaseInfo and applied to the chat options at once, leaving
        // vibrate on. A reopened screen must read both checkbox states back.
        click(setting, R.id.system_setting_sound_cc_id);
        assertFalse(BaseInfo.getSoundStatus(context));
        assertFalse(EMChatManager.getInstance().getChatOptions().getNoticedBySound());
        assertTrue(EMChatManager.getInstance().getChatOptions().getNoticedByVibrate());

        SystemSettingActivity reopened = Robolectric.setupActivity(SystemSettingActivity.class);
        assertFalse(((CheckBox) reopened.findViewById(R.id.system_setting_sound_cc_id)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.system_setting_shock_cc_id)).isChecked());
    }

    @Test
    public void logoutClearsTheSession() {
        signIn();
        // Logs in to chat first, so the test can see logout clear the current user.
        EMChatManager.getInstance().login("13800000000teacher", "im1");
        SystemSettingActivity setting = Robolectric.setupActivity(SystemSettingActivity.class);
        // Exit clears the user, the login status and the saved password (to an empty string), logs
        // out of chat, and starts the login screen.
        click(setting, R.id.system_setting_exit_id);
        assertNull(UserBean.getInstance(context));
        assertFalse(BaseInfo.getLoginStatus(context));
        assertEquals("", BaseInfo.getLoginPasswrod(context));
        assertNull(EMChatManager.getInstance().getCurrentUser());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
