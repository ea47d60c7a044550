// Stand-in for the ByteDance downloader SDK's client holder (not served): one shared OkHttp client.
package com.ss.android.socialbase.downloader.downloader;

import okhttp3.OkHttpClient;

public class HttpClientProvider {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }
}
