// Stand-in for the CSJ/Pangle SDK's TTFeedAd (not served): a feed ad; CustomizeVideo lets the app play and report the video itself.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    interface CustomizeVideo {
        String getVideoUrl();
        void reportVideoAutoStart();
        void reportVideoBreak(long position);
        void reportVideoContinue(long position);
        void reportVideoError(long position, int errorCode, int extraCode);
        void reportVideoFinish();
        void reportVideoPause(long position);
        void reportVideoStart();
        void reportVideoStartError(int errorCode, int extraCode);
    }
}
