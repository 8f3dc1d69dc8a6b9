package com.bririvia.net.org;

import com.utils.callback.RequestCallback;
import com.utils.http.HttpCallback;

/**
 * Hands the reply body (a String) or the error message to the RequestCallback, then finishes it.
 */
class OrgSaveCallback extends HttpCallback {
    final OrgSaveRequest owner;
    final RequestCallback callback;

    OrgSaveCallback(OrgSaveRequest owner, RequestCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        callback.onFailure(errorMessage);
        callback.onFinish();
    }

    @Override
    public void onSuccess(String response) {
        callback.onSuccess(response);
        callback.onFinish();
    }
}
