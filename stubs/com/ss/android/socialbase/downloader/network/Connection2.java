// Stand-in for the ByteDance downloader SDK's head connection (not served): the answer to a HEAD request.
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

public interface Connection2 {
    int getResponseCode() throws IOException;

    void cancel();

    String getResponseHeaderField(String key);
}
