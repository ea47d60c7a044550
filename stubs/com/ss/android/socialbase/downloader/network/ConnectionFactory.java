// Stand-in for the ByteDance downloader SDK's head connection factory (not served).
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.IOException;
import java.util.List;

public interface ConnectionFactory {
    Connection2 connect(String url, List<HttpHeader> headers) throws IOException;
}
