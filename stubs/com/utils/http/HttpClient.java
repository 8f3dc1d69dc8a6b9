/*
 * Sends HTTP requests on a cached thread pool to a base URL that setBaseUrl strips of one trailing
 * slash; get and upload put the URL-encoded params in the query, skipping null values, post sends
 * them as a form body, and upload sends the file's bytes. A main-looper Handler then calls the
 * callback: onSuccess with a 2xx body, or onFailure with the JSON body's error_code and message,
 * else the HTTP status and raw body, or -1 and the I/O message.
 */
package com.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the maker's HTTP library (not served): a small client on HttpURLConnection. Each request
 * runs on a background thread; its callback runs on the main thread. A reply that is not 2xx carries the
 * server's error as JSON {"error_code":…, "message":"…"} and ends in onFailure(error_code, message); no
 * connection ends in onFailure(-1, message).
 */
public class HttpClient {

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static String baseUrl = "http://localhost:8080";

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** GET path?params */
    public static void get(String path, Map<String, ?> params, HttpCallback callback) {
        send("GET", path + "?" + encode(params), null, null, callback);
    }

    /** POST with the params form-encoded. */
    public static void post(String path, Map<String, ?> params, HttpCallback callback) {
        send("POST", path, encode(params).getBytes(), "application/x-www-form-urlencoded; charset=UTF-8", callback);
    }

    /** POST with the file's bytes as the body and the params in the query. */
    public static void upload(String path, Map<String, ?> params, File file, HttpCallback callback) {
        try {
            send("POST", path + "?" + encode(params), readAll(new FileInputStream(file)), "application/octet-stream", callback);
        } catch (IOException e) {
            deliver(callback, -1, null, e.getMessage());
        }
    }

    private static void send(final String method, final String path, final byte[] body, final String type,
                             final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String text;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(30000);
                    if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", type);
                        OutputStream out = conn.getOutputStream();
                        out.write(body);
                        out.close();
                    }
                    code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    text = in == null ? "" : new String(readAll(in), "UTF-8");
                    if (code / 100 != 2) {
                        String message = text;
                        try {
                            JsonObject error = JsonParser.parseString(text).getAsJsonObject();
                            code = error.get("error_code").getAsInt();
                            message = error.get("message").getAsString();
                        } catch (Exception ignored) {
                            // not an ErrorInfo: the HTTP status and the body stand
                        }
                        deliver(callback, code, null, message);
                        return;
                    }
                } catch (IOException e) {
                    deliver(callback, -1, null, e.getMessage());
                    return;
                }
                deliver(callback, code, text, null);
            }
        });
    }

    private static void deliver(final HttpCallback callback, final int code, final String response, final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(code, error);
                }
            }
        });
    }

    private static String encode(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() == null) continue;
                if (sb.length() > 0) sb.append('&');
                try {
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                } catch (IOException ignored) {
                    // UTF-8 is always there
                }
            }
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
