/*
 * Forwards each MediationAdDislike call to an injected function as a small SparseArray. Key
 * -99999987 carries the operation code, key -99999985 the expected result type and key 0 any
 * argument, so this class keeps no state beyond that function.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.vf.vf.vf;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;

import java.util.function.Function;

import unnamed.MediationValueBuilder;

public class s implements MediationAdDislike {

    private final Function<SparseArray<Object>, Object> vf;

    public s(Function<SparseArray<Object>, Object> invoker) {
        // A null invoker falls back to MediationValueBuilder.DEFAULT_INVOKER, so the later apply
        // calls never dereference null.
        this.vf = invoker == null ? MediationValueBuilder.DEFAULT_INVOKER : invoker;
    }

    @Override
    public void setDislikeCallback(IMediationDislikeCallback iMediationDislikeCallback) {

        SparseArray<Object> valueSet = new SparseArray<>(1);
        valueSet.put(-99999987, 270033);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, Void.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        // The callback is sent wrapped at slot 0, and the reply from apply is ignored because the
        // declared result type is Void.
        valueSet.put(0, new com.bytedance.sdk.openadsdk.mediation.ad.vf.vf.s.s(iMediationDislikeCallback));
        this.vf.apply(valueSet);
    }

    @Override
    public void showDislikeDialog() {
        SparseArray<Object> valueSet = new SparseArray<>(1);
        valueSet.put(-99999987, 270032);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, Void.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        this.vf.apply(valueSet);
    }

}
