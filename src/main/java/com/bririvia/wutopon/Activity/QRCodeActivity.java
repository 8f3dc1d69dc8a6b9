/*
 * Runs the camera scanner only while the screen is in the foreground. onResume installs a
 * QRCodeResultHandler and starts the camera, onPause stops it, and the back arrow closes the
 * screen through QRCodeCloseListener.
 */
package com.bririvia.wutopon.Activity;

import android.os.Bundle;

import com.bririvia.wutopon.org.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * 二维码页：扫描二维码，把扫到的文字以 "result" 交回调用的页面（RESULT_OK）。
 */
public class QRCodeActivity extends BaseActivity {

    ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_layout);
        findViewById(R.id.title_left_arrow).setOnClickListener(new QRCodeCloseListener(this));
        scannerView = (ZXingScannerView) findViewById(R.id.qrcode_scanner_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set on each resume, before the camera starts, so every return to the
        // screen scans with a handler in place.
        scannerView.setResultHandler(new QRCodeResultHandler(this));
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }
}
