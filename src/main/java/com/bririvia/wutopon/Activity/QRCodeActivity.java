package com.bririvia.wutopon.Activity;

/**
 * 二维码页。PENDING(qrcode)
 */
public class QRCodeActivity extends BaseActivity {
}
