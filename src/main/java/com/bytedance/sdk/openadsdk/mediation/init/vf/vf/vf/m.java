/*
 * Copies a MediationConfigUserInfoForSegment into a SparseArray under keys 265001 to 265007. Each
 * getter is read once at call time, so later changes to the source are not seen, and a null
 * argument yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.vf.vf.vf;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import unnamed.MediationValueBuilder;

public class m {

    public static final SparseArray<Object> vf(final MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment) {
        MediationValueBuilder builder = MediationValueBuilder.create();

        // The builder is created before this check, so a null input still allocates one that is
        // then dropped.
        if (mediationConfigUserInfoForSegment == null) return null;

        builder.putObject(265007, mediationConfigUserInfoForSegment.getCustomInfos());
        builder.putString(265001, mediationConfigUserInfoForSegment.getUserId());
        builder.putString(265002, mediationConfigUserInfoForSegment.getChannel());
        builder.putString(265003, mediationConfigUserInfoForSegment.getSubChannel());
        builder.putInt(265004, mediationConfigUserInfoForSegment.getAge());
        builder.putString(265005, mediationConfigUserInfoForSegment.getGender());
        builder.putString(265006, mediationConfigUserInfoForSegment.getUserValueGroup());

        return builder.build().sparseArray();
    }
}
