/*
 * Sends an HTTP HEAD request through the shared OkHttp client with the caller's headers, runs it
 * synchronously, and wraps the result in a Connection2 that exposes the status code, header lookup
 * and cancellation. The request has already finished when connect returns, so callers only read
 * from the wrapper afterwards.
 */
package com.ss.android.socialbase.downloader.impls;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.CipherUtil2;
import com.ss.android.socialbase.downloader.util.HeaderUtils;
import com.ss.android.socialbase.downloader.util.SizeUtils2;
import com.ss.android.socialbase.downloader.downloader.HttpClientProvider;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.Connection2;
import com.ss.android.socialbase.downloader.network.ConnectionFactory;

public class OkHttpHeadConnectionFactory implements ConnectionFactory {
    @Override
    public Connection2 connect(String url, List<HttpHeader> headerList)
            throws IOException {
        OkHttpClient client = HttpClientProvider.getOkHttpClient();
        if (client == null) {
            // Without a client no request can be made, so the failure surfaces as the IOException
            // that connect already declares.
            throw new IOException(CipherUtil2.decrypt(""));
        }

        // head() asks for the status and headers only, with no body.
        final Request.Builder builder = new Request.Builder().url(url).head();
        if (headerList != null) {
            HttpHeader header;
            for (int i = 0, n = headerList.size(); i < n; i++) {
                header = headerList.get(i);
                // addHeader appends, so duplicate names are all sent rather than replaced; a null
                // list sends no extra headers.
                builder.addHeader(header.getName(),
                        HeaderUtils.formatHeaderValue(header.getValue()));
            }
        }
        final Call call = client.newCall(builder.build());
        // execute blocks until the response headers arrive, and a network failure throws
        // IOException out of connect.
        final Response response = call.execute();
        if (response == null) {
            throw new IOException(CipherUtil2.decrypt(""));
        }
        boolean isParallelDownload = SizeUtils2.isEnabled(2097152);

        // With this switch on, the response is closed right away; code and headers stay readable
        if(isParallelDownload) {
            response.close();
        }
        return new Connection2() {
            @Override
            public int getResponseCode() throws IOException {
                return response.code();
            }

            @Override
            public void cancel() {
                // Cancelling the retained call does not undo a response that was already received.
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            }

            @Override
            public String getResponseHeaderField(String key) {
                return response.header(key);
            }
        };
    }
}
