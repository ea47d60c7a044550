/*
 * Maps the device's current network type, as NetworkUtils reports it, to a label string obtained
 * from CipherUtil2.decrypt.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeLabel {
    public static String getNetworkTypeLabel(Context context) {
        long _ts = System.currentTimeMillis();

        try {
            switch (NetworkUtils.getNetworkType()) {
                case NETWORK_ETHERNET:
                    return CipherUtil2.decrypt("");
                case NETWORK_WIFI:
                    return CipherUtil2.decrypt("");
                case NETWORK_4G:
                    return CipherUtil2.decrypt("");
                case NETWORK_3G:
                    return CipherUtil2.decrypt("");
                case NETWORK_2G:
                    return CipherUtil2.decrypt("");
                case NETWORK_UNKNOWN:
                    return CipherUtil2.decrypt("");
                case NETWORK_NO:
                    return CipherUtil2.decrypt("");
                // Reached by any network type constant not listed above.
                default:
                    return CipherUtil2.decrypt("");
            }
        } catch (Exception e) {
            // Any exception thrown while the type is queried yields a label here instead of
            // reaching the caller.
            return CipherUtil2.decrypt("");

        }
            finally {
            // Runs after every return above, including the one in the catch block.
            long l = System.currentTimeMillis() - _ts;
            if (l > 1763548727358L) {
                System.out.println(l + "");
            }
        }
    }
}
