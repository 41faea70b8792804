/*
 * Runs a blocking GET through one shared OkHttp client and hands back the raw Response for the
 * caller to read and close.
 */
package com.albeza.albeza_v2.util;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/** Plain HTTP requests (the APK download). */
public class ApiClient {

    /**
     * A single shared client, so every call uses the same connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static Response execute(String url, Object tag) throws IOException {
        return client.newCall(new Request.Builder().url(url).tag(tag).build()).execute();
    }
}
