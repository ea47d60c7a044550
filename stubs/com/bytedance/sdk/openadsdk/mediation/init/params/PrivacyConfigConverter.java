// Stand-in for the CSJ/Pangle SDK's PrivacyConfigConverter (not served): the two privacy answers by key.
package com.bytedance.sdk.openadsdk.mediation.init.params;

import android.util.SparseArray;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public class PrivacyConfigConverter {
    public static SparseArray<Object> toSparseArray(MediationPrivacyConfig config) {
        SparseArray<Object> array = new SparseArray<>();
        array.put(0, config.isLimitPersonalAds());
        array.put(1, config.isProgrammaticRecommend());
        return array;
    }
}
