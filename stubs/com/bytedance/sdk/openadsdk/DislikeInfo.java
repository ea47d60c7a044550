// Stand-in for the CSJ/Pangle SDK's DislikeInfo (not served): the reasons an ad's dislike dialog offers.
package com.bytedance.sdk.openadsdk;

public interface DislikeInfo {
}
