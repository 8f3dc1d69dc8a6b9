package com.bririvia.wutopon.Activity;

/**
 * 忘记密码页：短信验证后重设密码，成功后把账号密码交回登录页。PENDING(account)
 */
public class ForgetPasswordActivity extends BaseActivity {
}
