// Stand-in for the Baidu Mobads SDK (not served): the answer to a bidding-result report.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String msg, HashMap<String, Object> extra);
}
