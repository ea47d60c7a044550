/*
 * Converts an AdSlot to and from a SparseArray keyed by integer IDs, so the slot can pass between
 * layers as plain data. toSparseArray and fromSparseArray must agree on the key for each field.
 * The load type is mapped through loadTypeToInt and intToLoadType. The mediation slot travels as a
 * MediationAdSlotFunction under key 8260028, and on the way back MediationSlotHolder sends that
 * function a request array to recover the IMediationAdSlot.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.bridge.convert.ValueConverter;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.proxy.slot.MediationAdSlotFunction;

import java.util.function.Function;
import java.util.function.Supplier;

import unnamed.MediationValueBuilder;

public class AdSlotConverter {
    /**
     * A null slot yields an empty array, not null. Reward name, reward amount and icon-style
     * support are wrapped in suppliers that call the AdSlot getter each time get() runs.
     */
    public static final SparseArray<Object> toSparseArray(AdSlot adSlot) {
        if (adSlot == null) {
            return new SparseArray<>();
        }
        MediationValueBuilder valueBuilder = MediationValueBuilder.create();
        valueBuilder.putString(260001, adSlot.getAdId());
        valueBuilder.putString(260002, adSlot.getCreativeId());
        valueBuilder.putString(260003, adSlot.getExt());
        valueBuilder.putString(260004, adSlot.getCodeId());
        valueBuilder.putBoolean(260005, adSlot.isAutoPlay());
        valueBuilder.putInt(260006, adSlot.getImgAcceptedWidth());
        valueBuilder.putInt(260007, adSlot.getImgAcceptedHeight());
        valueBuilder.putFloat(260008, adSlot.getExpressViewAcceptedWidth());
        valueBuilder.putFloat(260009, adSlot.getExpressViewAcceptedHeight());
        valueBuilder.putBoolean(260010, adSlot.isSupportDeepLink());
        valueBuilder.putBoolean(260011, adSlot.isSupportRenderConrol());
        // The ad count uses key 2600012, and fromSparseArray reads it back from that same key;
        // changing only one side would drop the count.
        valueBuilder.putInt(2600012, adSlot.getAdCount());
        valueBuilder.putString(260013, adSlot.getMediaExtra());
        valueBuilder.putString(260014, adSlot.getUserID());
        valueBuilder.putInt(260015, adSlot.getOrientation());
        valueBuilder.putInt(260016, adSlot.getNativeAdType());
        valueBuilder.putObject(260017, adSlot.getExternalABVid());
        valueBuilder.putInt(260018, adSlot.getAdloadSeq());
        valueBuilder.putString(260019, adSlot.getPrimeRit());
        valueBuilder.putInt(260020, adSlot.getAdType());
        valueBuilder.putString(260021, adSlot.getBidAdm());
        valueBuilder.putString(260022, adSlot.getUserData());
        // The enum is stored as the boxed Integer from loadTypeToInt, which may be null, so
        // putObject is used instead of putInt.
        valueBuilder.putObject(260023, loadTypeToInt(adSlot.getAdLoadType()));
        valueBuilder.putObject(260024, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return rewardName();
                    }

                    public String rewardName() {
                        return adSlot.getRewardName();
                    }

                });
        valueBuilder.putObject(260025, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return rewardAmount();
                    }

                    public Integer rewardAmount() {
                        return adSlot.getRewardAmount();
                    }

                });
        valueBuilder.putObject(260026, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isSupportIconStyle();
                    }

                    public Boolean isSupportIconStyle() {
                        return adSlot.isSupportIconStyle();
                    }

                });

        // The mediation entry is added only when a mediation slot is set, so key 8260028 can be
        // absent from the result.
        if (adSlot.getMediationAdSlot() != null) {
            valueBuilder.putObject(8260028, new MediationAdSlotFunction(adSlot.getMediationAdSlot()));
        }

        return valueBuilder.build().sparseArray();
    }

    /**
     * Starts from a fresh AdSlot.Builder, so a null ValueSet still produces a slot with the
     * builder's defaults.
     */
    public static AdSlot fromSparseArray(SparseArray<Object> sparseArray) {
        AdSlot.Builder builder = new AdSlot.Builder();

        ValueSet valueSet = MediationValueBuilder.fromSparseArray(sparseArray).build();
        if (valueSet != null) {
            // The function under key 8260028 is wrapped here and queried right away by
            // getMediationAdSlot() in the chain below, so it must already be usable when this
            // conversion runs.
            MediationSlotHolder mediationSlotHolder = new MediationSlotHolder(ValueConverter.toFunction((Object) valueSet.objectValue(8260028, Object.class)));
            builder.setAdId(valueSet.stringValue(260001))
                    .setCreativeId(valueSet.stringValue(260002))
                    .setExt(valueSet.stringValue(260003))
                    .setCodeId(valueSet.stringValue(260004))
                    .setIsAutoPlay(valueSet.booleanValue(260005))
                    .setImageAcceptedSize(valueSet.intValue(260006), valueSet.intValue(260007))
                    .setExpressViewAcceptedSize(valueSet.floatValue(260008), valueSet.floatValue(260009))
                    .setSupportDeepLink(valueSet.booleanValue(260010))
                    .setAdCount(valueSet.intValue(2600012))
                    .setMediaExtra(valueSet.stringValue(260013))
                    .setUserID(valueSet.stringValue(260014))
                    .setExternalABVid(valueSet.objectValue(260017, int[].class))
                    .setAdloadSeq(valueSet.intValue(260018))
                    .setPrimeRit(valueSet.stringValue(260019))
                    .setAdType(valueSet.intValue(260020))
                    .withBid(valueSet.stringValue(260021))
                    .setUserData(valueSet.stringValue(260022))
                    .setAdLoadType(intToLoadType(valueSet.intValue(260023)))
                    .setMediationAdSlot(mediationSlotHolder.getMediationAdSlot())
                    .setOrientation(valueSet.intValue(260015))
                    .setRewardName(valueSet.objectValue(260024, String.class))
                    .setRewardAmount(valueSet.intValue(260025));
            // Render control is a no-argument switch on the builder, so it is called only when the
            // stored flag is true; false leaves the builder default.
            if (valueSet.booleanValue(260011)) {
                builder.supportRenderControl();
            }
        }

        return builder.build();
    }

    /**
     * Maps UNKNOWN to -1, LOAD to 3 and PRELOAD to 1; null, or any other constant, gives null.
     */
    private static Integer loadTypeToInt(TTAdLoadType loadType) {
        if (loadType == null) {
            return null;
        }
        if (loadType == TTAdLoadType.UNKNOWN) {
            return -1;
        } else if (loadType == TTAdLoadType.LOAD) {
            return 3;
        } else if (loadType == TTAdLoadType.PRELOAD) {
            return 1;
        }
        return null;
    }

    /**
     * Reverse of loadTypeToInt: 3 gives LOAD, 1 gives PRELOAD, and every other value, including
     * -1, gives UNKNOWN.
     */
    private static TTAdLoadType intToLoadType(int loadType) {
        if (loadType == 3) {
            return TTAdLoadType.LOAD;
        }
        if (loadType == 1) {
            return TTAdLoadType.PRELOAD;

        }
        return TTAdLoadType.UNKNOWN;

    }

    /**
     * Wraps the function stored under key 8260028 so that the IMediationAdSlot can be pulled out
     * of it on demand.
     */
    public static class MediationSlotHolder {
        private Function<SparseArray<Object>, Object> mediationFunction;

        public MediationSlotHolder(Function<SparseArray<Object>, Object> mediationFunction) {
            this.mediationFunction = mediationFunction;
        }

        public IMediationAdSlot getMediationAdSlot() {
            // Request the mediation ad slot from the wrapped function.
            SparseArray<Object> sparseArray = new SparseArray<>();
            // The request array holds a single entry, key -99999987 with value 8260031, and the
            // wrapped function receives that array as its argument.
            sparseArray.put(-99999987, 8260031);
            Object obj = mediationFunction.apply(sparseArray);
            // Any result that is not an IMediationAdSlot, including null, makes the method return
            // null.
            if (obj instanceof IMediationAdSlot) {
                return (IMediationAdSlot) obj;
            }
            return null;
        }

    }
}
