// Stand-in for the CSJ mediation SDK's internal wrapper that hands a dislike callback to the SDK (not served): keeps it.
package com.bytedance.sdk.openadsdk.mediation.ad.vf.vf.s;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;

public class s {
    public final IMediationDislikeCallback callback;

    public s(IMediationDislikeCallback callback) { this.callback = callback; }
}
