package com.bririvia.wutopon.Activity;

/**
 * 启动页：有保存的账号密码时自动登录，否则转到登录页。PENDING(account)
 */
public class SplashActivity extends BaseActivity {
}
