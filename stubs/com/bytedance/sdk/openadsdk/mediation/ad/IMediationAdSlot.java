// Stand-in for the CSJ/Pangle SDK's IMediationAdSlot (not served): the mediation settings of an ad slot.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationAdSlot {
}
