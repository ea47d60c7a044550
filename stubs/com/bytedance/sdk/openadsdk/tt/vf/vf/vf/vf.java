// Stand-in for the CSJ SDK's internal wrapper that hands a dislike callback to the SDK (not served): keeps it.
package com.bytedance.sdk.openadsdk.tt.vf.vf.vf;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class vf {
    public final TTAdDislike.DislikeInteractionCallback callback;

    public vf(TTAdDislike.DislikeInteractionCallback callback) { this.callback = callback; }
}
