package com.utils.http;

/**
 * Stand-in for the maker's HTTP library (not served): the string-reply callback of {@link HttpClient}.
 * Both methods run on the main thread.
 */
public abstract class HttpCallback {

    /** A 2xx reply, with its body. */
    public abstract void onSuccess(String response);

    /** A reply that is not 2xx (its ErrorInfo's error_code and message), or -1 when there was no connection. */
    public abstract void onFailure(int errorCode, String errorMessage);
}
