package com.bririvia.wutopon.Activity;

/**
 * 登录页。PENDING(account)
 */
public class LoginActivity extends BaseActivity {
}
