// Stand-in for the Baidu Mobads SDK (not served): a native ad that can preload its video.
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {
    void preloadVideoMaterial();
}
