// Stand-in for VasDolly's channel reader (com.tencent.vasdolly:helper, not served). The real one reads the channel that
// VasDolly wrote into the APK's signing block; this app is not packed by VasDolly, so no channel is found (null).
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
