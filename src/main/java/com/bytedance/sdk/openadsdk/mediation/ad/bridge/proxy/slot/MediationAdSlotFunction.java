/*
 * Wraps one mediation slot so it can travel through function-style calls.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.proxy.slot;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

import java.util.function.Function;

/** A slot's mediation settings in function form: the request for them (type 8260031) gets the settings back. */
public class MediationAdSlotFunction implements Function<SparseArray<Object>, Object> {
    private final IMediationAdSlot slot;

    public MediationAdSlotFunction(IMediationAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public Object apply(SparseArray<Object> request) {
        // The request type sits under key -99999987; a null request, or a missing or non-Integer
        // type, falls through to null.
        Object type = request == null ? null : request.get(-99999987);
        // Only type 8260031 gets the slot back; any other type, such as 1, answers null.
        return type instanceof Integer && (Integer) type == 8260031 ? slot : null;
    }
}
