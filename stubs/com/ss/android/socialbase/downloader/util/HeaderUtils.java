// Stand-in for the ByteDance downloader SDK's HeaderUtils (not served): makes a header value safe to send.
package com.ss.android.socialbase.downloader.util;

public class HeaderUtils {
    /** Drops the characters an HTTP header value may not carry (controls other than tab, and non-ASCII). */
    public static String formatHeaderValue(String value) {
        if (value == null) return "";
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\t' || (c >= 0x20 && c < 0x7f)) out.append(c);
        }
        return out.toString();
    }
}
