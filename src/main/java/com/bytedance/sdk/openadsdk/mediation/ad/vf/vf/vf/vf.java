/*
 * Presents native ad data and actions through IMediationNativeAdInfo by turning each call into a
 * SparseArray request for an injected function, with the operation code at key -99999987, the
 * expected result type at key -99999985 and arguments at keys 0 upward. The constructor makes one
 * extra request with code -99999986 and caches the answer as a ValueSet. Only getNativeAdAppInfo
 * reads that cache, while every other method asks the function again on each call. Results are
 * cast straight to the declared return type, and dislike handles come back passed through d.vf and
 * wrapped in a new object.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.vf.vf.vf;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.kk.vf.vf.d;
import com.bytedance.sdk.openadsdk.kk.vf.vf.qv;
import com.bytedance.sdk.openadsdk.kk.vf.vf.uv;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.vf.vf.s.cy;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import unnamed.MediationValueBuilder;

public class vf implements IMediationNativeAdInfo {

    /**
     * Filled once by the constructor; it stays MediationValueBuilder.EMPTY_VALUE_SET if that
     * request returns anything other than a SparseArray, including null.
     */
    private ValueSet s = MediationValueBuilder.EMPTY_VALUE_SET;
    private final Function<SparseArray<Object>, Object> vf;

    public vf(Function<SparseArray<Object>, Object> invoker) {
        // A null invoker is replaced by MediationValueBuilder.DEFAULT_INVOKER before the first
        // request below uses it.
        this.vf = invoker == null ? MediationValueBuilder.DEFAULT_INVOKER : invoker;

        SparseArray<Object> valueSet = new SparseArray<>();
        valueSet.put(-99999987, -99999986);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, SparseArray.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        // Runs during construction, so the invoker must already be able to answer when this object
        // is created; the instanceof check also rejects a null reply.
        Object object = this.vf.apply(valueSet);
        if (object instanceof SparseArray) {
            this.s = MediationValueBuilder.from((SparseArray) object).build();
        }
    }

    @Override
    public String getActionText() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268005);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, String.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        // The reply is cast without a check, so anything other than a String or null throws
        // ClassCastException.
        return (String) this.vf.apply(valueSet);
    }

    @Override
    public int getAdImageMode() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268009);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, int.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        // Unboxing means a null reply throws NullPointerException and a non-Integer reply throws
        // ClassCastException; the same holds for the other int, double and boolean getters.
        return (Integer) this.vf.apply(valueSet);
    }

    @Override
    public String getDescription() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268002);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, String.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return (String) this.vf.apply(valueSet);
    }

    @Override
    public MediationAdDislike getDislikeDialog(Activity activity) {
        SparseArray<Object> valueSet = new SparseArray<>(3);
        valueSet.put(-99999987, 268102);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, Object.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        valueSet.put(0, activity);
        // The reply is passed through d.vf and becomes the function of a new s, so that object's
        // setDislikeCallback and showDislikeDialog requests go to it rather than to this object's
        // function.
        return new s(d.vf(this.vf.apply(valueSet)));
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        // A capacity of 1 is only an initial size; SparseArray grows as the two keys are added.
        SparseArray<Object> valueSet = new SparseArray<>(1);
        valueSet.put(-99999987, 268020);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, Object.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return new qv(d.vf(this.vf.apply(valueSet)));
    }

    @Override
    public String getIconUrl() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268003);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, String.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return (String) this.vf.apply(valueSet);
    }

    @Override
    public List<String> getImageList() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268007);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, List.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return (List) this.vf.apply(valueSet);
    }

    @Override
    public String getImageUrl() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268004);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, String.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return (String) this.vf.apply(valueSet);
    }

    @Override
    public int getInteractionType() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268010);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, int.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return (Integer) this.vf.apply(valueSet);
    }

    @Override
    public MediationNativeAdAppInfo getNativeAdAppInfo() {
        // Unlike the other getters, this reads key 268101 from the ValueSet cached by the
        // constructor instead of making a new request, so it reflects what was returned at
        // construction time.
        return new m(d.vf((Object) this.s.objectValue(268101, Object.class)));
    }

    @Override
    public String getSource() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268008);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, String.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return (String) this.vf.apply(valueSet);
    }

    @Override
    public double getStarRating() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268006);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, double.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return (Double) this.vf.apply(valueSet);
    }

    @Override
    public String getTitle() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268001);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, String.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return (String) this.vf.apply(valueSet);
    }

    @Override
    public boolean hasDislike() {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 268012);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, boolean.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        return (Boolean) this.vf.apply(valueSet);
    }

    @Override
    public void registerView(Activity activity, ViewGroup viewGroup, List<View> list, List<View> list1, List<View> list2, IMediationViewBinder iMediationViewBinder) {
        SparseArray<Object> valueSet = new SparseArray<>(8);
        valueSet.put(-99999987, 268011);//INT_INTERACTION_HANDLE_FOR_Method
        // The arguments sit in slots 0 to 5 in parameter order, and the view binder is wrapped in
        // cy before it is sent; the three lists are passed as given.
        valueSet.put(0, activity);
        valueSet.put(1, viewGroup);
        valueSet.put(2, list);
        valueSet.put(3, list1);
        valueSet.put(4, list2);
        valueSet.put(5, new cy(iMediationViewBinder));
        valueSet.put(-99999985, Void.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        this.vf.apply(valueSet);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        SparseArray<Object> valueSet = new SparseArray<>(4);
        valueSet.put(-99999987, 268016);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, Void.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        valueSet.put(0, activity);
        // The listener is sent wrapped at slot 1 after the Activity at slot 0, and the reply is
        // not used.
        valueSet.put(1, new com.bytedance.sdk.openadsdk.tt.vf.vf.vf.vf(dislikeInteractionCallback));
        this.vf.apply(valueSet);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        SparseArray<Object> valueSet = new SparseArray<>(4);
        valueSet.put(-99999987, 268017);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, Void.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        valueSet.put(0, ttDislikeDialogAbstract);
        // The dialog's list view ids are read before the request, so a null dialog throws
        // NullPointerException here and nothing is sent.
        valueSet.put(1, d.vf(ttDislikeDialogAbstract.getTTDislikeListViewIds()));
        this.vf.apply(valueSet);
    }

    @Override
    public MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> stringObjectMap) {
        SparseArray<Object> valueSet = new SparseArray<>(4);
        valueSet.put(-99999987, 268103);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, Object.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        valueSet.put(0, activity);
        // Works like the one-argument getDislikeDialog, but with code 268103 and the map added at
        // slot 1.
        valueSet.put(1, stringObjectMap);
        return new s(d.vf(this.vf.apply(valueSet)));
    }

    @Override
    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        SparseArray<Object> valueSet = new SparseArray<>(4);
        valueSet.put(-99999987, 268019);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, Object.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        valueSet.put(0, ttDislikeDialogAbstract);
        // Sends the dialog and its list view ids as setDislikeDialog does, but with code 268019,
        // and the reply, passed through d.vf, is wrapped in uv as a TTAdDislike.
        valueSet.put(1, d.vf(ttDislikeDialogAbstract.getTTDislikeListViewIds()));
        return new uv(d.vf(this.vf.apply(valueSet)));
    }

    @Override
    public TTAdDislike getDislikeDialog2(Activity activity) {
        SparseArray<Object> valueSet = new SparseArray<>(3);
        valueSet.put(-99999987, 268018);//INT_INTERACTION_HANDLE_FOR_Method
        valueSet.put(-99999985, Object.class);//INT_INTERACTION_HANDLE_CONVERT_TYPE
        valueSet.put(0, activity);
        // Only the Activity is sent, with code 268018, and the reply is wrapped in uv like the
        // dialog-based overload above.
        return new uv(d.vf(this.vf.apply(valueSet)));
    }

}
