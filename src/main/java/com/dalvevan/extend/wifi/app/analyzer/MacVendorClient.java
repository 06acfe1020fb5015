package com.dalvevan.extend.wifi.app.analyzer;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * One shared asynchronous client serves all vendor lookups. Callers pass only the path after the
 * API base, which the system property macvendor.api.base may set.
 */
public class MacVendorClient {
    private static AsyncHttpClient client = new AsyncHttpClient();

    //macvendorlookup.com
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // Runs asynchronously, so results reach responseHandler later, not when this returns.
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        return System.getProperty("macvendor.api.base", "http://www.macvendorlookup.com/api/v2/") + relativeUrl;
    }
}
