// Stand-in for the ByteDance downloader SDK's global switch flags (not served): no switch is set here.
package com.ss.android.socialbase.downloader.util;

public class SizeUtils2 {
    private static int flags;

    public static boolean isEnabled(int flag) {
        return (flags & flag) != 0;
    }
}
