package com.bririvia.wutopon.Activity;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Hands the scanned text back to the caller as "result" and closes the scanner.
 */
class QRCodeResultHandler implements ZXingScannerView.ResultHandler {

    final QRCodeActivity activity;

    QRCodeResultHandler(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(Result result) {
        Intent data = new Intent();
        data.putExtra("result", result.getText());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
