package com.utils.callback;

/**
 * Stand-in for the maker's callback library (not served): the lifecycle of one request, all on the main thread.
 */
public interface RequestCallback {
    void onStart();

    void onSuccess(Object result);

    void onFailure(String message);

    void onFinish();
}
