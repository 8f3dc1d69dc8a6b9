package com.bririvia.wutopon.Activity;

/**
 * 注册页：短信验证码注册，成功后把账号密码交回登录页。PENDING(account)
 */
public class RegisterActivity extends BaseActivity {
}
