/*
 * Runs one bidding ad slot for the imported ad SDK: it turns the price the SDK returns into this
 * loader's eCPM, and reports win or loss back to the SDK ad object once the auction ends.
 * updatePrice decrypts or falls back to a plain price, then parsePrice scales and stores it; that
 * stored value drives getPriceStatus. onWinNotified and onLoseNotified fetch the subclass's ad
 * instance, build a result map and dispatch it by the ad's runtime type. fillAdInfo reads request
 * identifiers off the subclass's ad info by reflection and copies them into statistics. Subclasses
 * must supply getAdInstance; getAdInfo is optional.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Price state read by getPriceStatus, separate from the value set through setEcpm. It holds
     * one of the three sentinels below or a parsed price in units of 100 raw price units.
     */
    private double ecpm;

    /**
     * Smallest positive double, used as the "not parsed yet" mark set by the constructor; no real
     * price parses to exactly this value.
     */
    private static final double MIN_POSITIVE_VALUE = Double.MIN_VALUE;
    private static final double UNSET_VALUE = -1.0; // 默认未设置的值

    /**
     * Stored when a non-empty price string fails to parse. getPriceStatus has no branch for it, so
     * it falls into the final branch.
     */
    private static final double ERROR_VALUE = -2.0;

    public BiddingAdLoader(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem configItem, AdListener2 callback, AdContainer container, String tag) {
        super(context, params, configItem, callback, container, tag);
        ecpm = MIN_POSITIVE_VALUE;
    }

    /**
     * Parses a raw price and divides it by 100, writing the result into ecpm as well as returning
     * it. Example: "250" gives 2.5, "abc" gives -2.0, and null or "" gives -1.0.
     */
    private double parsePrice(@Nullable String srcPrice) {
        if (srcPrice != null && !srcPrice.isEmpty()) {
            try {
                ecpm = Double.parseDouble(srcPrice);
                ecpm = ecpm / 100;
            } catch (Exception e) {
                ecpm = ERROR_VALUE;
            }
            return ecpm;
        }
        ecpm = UNSET_VALUE;
        return ecpm;
    }

    /**
     * Returns null when the input is empty, when no config or app secret exists, when the API
     * level is below O (java.util.Base64 needs it), or on any decode or cipher failure. The
     * URL-safe Base64 payload is split into a 16-byte IV followed by the ciphertext. The key bytes
     * come straight from the app secret. A payload shorter than 16 bytes makes the second
     * copyOfRange throw, which the catch turns into null.
     */
    private String decryptString(String input) {
        if (TextUtils.isEmpty(input)) return null;
        String secretKey = null;
        if (MainSdk.getConfig() != null) {
            secretKey = MainSdk.getConfig().getAppSecret();
        }
        if (TextUtils.isEmpty(secretKey)) return null;
        if (secretKey != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (MainSdk.isDebuggable()) {
                LogHelper.debug(tag, StringDecoder.decrypt("") + getPositionConfig().getAdPlatform() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + input);
            }

            try {
                byte[] ivAndEncrypted = Base64.getUrlDecoder().decode(input);
                byte[] iv = Arrays.copyOfRange(ivAndEncrypted, 0, 16);
                byte[] encryptedBytes = Arrays.copyOfRange(ivAndEncrypted, 16, ivAndEncrypted.length);
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(StringDecoder.decrypt("")), StringDecoder.decrypt(""));
                Cipher cipher = Cipher.getInstance(StringDecoder.decrypt(""));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
                return new String(decryptedBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    /**
     * Forwards the error as a ResultBean only when the listener implements AdErrorCallback.
     */
    public void reportLoadError(int errorCode, String errorInfo) {
        if (adListener != null) {
            if (adListener instanceof AdErrorCallback) {
                ((AdErrorCallback) adListener).onAdError(new ResultBean(errorCode, errorInfo));
            } else {
                adListener.onAdImpression();
            }
        }
    }

    public abstract Object getAdInstance();

    @Nullable
    public Object getAdInfo() throws Throwable {
        return null;
    }

    /**
     * Maps the stored ecpm to a status string: unset, still unparsed (split by whether this loader
     * is bidded), or any other value including the parse-error mark.
     */
    public final String getPriceStatus() {
        if (ecpm == UNSET_VALUE) {
            return StringDecoder.decrypt("");
        } else if (ecpm == MIN_POSITIVE_VALUE) {
            return isBidded() ? StringDecoder.decrypt("") : StringDecoder.decrypt("");
        } else {
            return StringDecoder.decrypt("");
        }
    }


    /**
     * Status 5 marks a loader that went through bidding; updatePrice and buildRequestParameters
     * both key off it.
     */
    public final boolean isBidded() {
        return status == 5;
    }


    @Override
    public boolean isAvailable() {
        return true;
    }


    /**
     * Looks up cached bid info by this loader's rank and bidded state and copies four of its
     * entries into custom extension params. When the cache has nothing, the builder is returned
     * empty and statistics are left untouched.
     */
    public RequestParameters.Builder buildRequestParameters() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> map = BidRecordCache.getInstance().getBidInfo(rank, isBidded());
        LogHelper.verbose(tag, StringDecoder.decrypt("") + cacheKey + StringDecoder.decrypt("") + isBidded() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + (map != null ? map.toString() : ""));
        if (map != null) {
            builder.addCustExt(StringDecoder.decrypt(""), map.get(StringDecoder.decrypt("")))
                    .addCustExt(StringDecoder.decrypt(""), map.get(StringDecoder.decrypt("")))
                    .addCustExt(StringDecoder.decrypt(""), map.get(StringDecoder.decrypt("")))
                    .addCustExt(StringDecoder.decrypt(""), map.get(StringDecoder.decrypt("")));
            statistics.setBidParams(map.toString());
        }
        return builder;
    }


    /**
     * super runs first, so base-class win handling happens even when no ad instance exists to
     * notify.
     */
    @Override
    public void onWinNotified(AdLoader winner) {
        super.onWinNotified(winner);
        Object ad = getAdInstance();
        if (ad == null) {
            return;
        }
        LinkedHashMap<String, Object> map = buildBiddingSuccessMap(winner);
        if (MainSdk.isDebuggable()) {
            LogHelper.debug(tag, StringDecoder.decrypt("") + getPositionConfig().getAdPlatform() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + map.toString());
        }
        if (map.get(StringDecoder.decrypt("")) != null) {
            String.valueOf(map.get(StringDecoder.decrypt("")));
        }
        // The SDK's reply only goes to debug logging.
        BiddingListener listener = (isSuccess, msg, extra) -> logBiddingSuccess(isSuccess, msg, extra);
        try {
            // Each supported SDK ad type has its own biddingSuccess method with no shared
            // interface, so the call is dispatched by runtime type. Unknown types are only logged,
            // and any exception from the SDK is dropped so reporting cannot break the caller.
            if (ad instanceof SplashAd) {
                ((SplashAd) ad).biddingSuccess(map, listener);
            } else if (ad instanceof NativeResponse) {
                ((NativeResponse) ad).biddingSuccess(map, listener);
            } else if (ad instanceof ExpressResponse) {
                ((ExpressResponse) ad).biddingSuccess(map, listener);
            } else if (ad instanceof RewardVideoAd) {
                ((RewardVideoAd) ad).biddingSuccess(map, listener);
            } else if (ad instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) ad).biddingSuccess(map, listener);
            } else if (ad instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) ad).biddingSuccess(map, listener);
            } else {
                LogHelper.error(tag, StringDecoder.decrypt("") + ad);
            }
        } catch (Exception e) {
            // 回传竞价结果失败时忽略
        }
    }

    /**
     * Mirrors onWinNotified but sends the fail map through each ad type's biddingFail.
     */
    @Override
    public void onLoseNotified(AdLoader winner) {
        super.onLoseNotified(winner);
        Object ad = getAdInstance();
        if (ad == null) {
            return;
        }
        LinkedHashMap<String, Object> map = buildBiddingFailMap(winner);
        if (MainSdk.isDebuggable()) {
            LogHelper.debug(tag, StringDecoder.decrypt("") + getPositionConfig().getAdPlatform() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + map.toString());
        }
        if (map.get(StringDecoder.decrypt("")) != null) {
            String.valueOf(map.get(StringDecoder.decrypt("")));
        }
        BiddingListener listener = (isSuccess, msg, extra) -> logBiddingFail(isSuccess, msg, extra);
        try {
            if (ad instanceof SplashAd) {
                ((SplashAd) ad).biddingFail(map, listener);
            } else if (ad instanceof NativeResponse) {
                ((NativeResponse) ad).biddingFail(map, listener);
            } else if (ad instanceof ExpressResponse) {
                ((ExpressResponse) ad).biddingFail(map, listener);
            } else if (ad instanceof RewardVideoAd) {
                ((RewardVideoAd) ad).biddingFail(map, listener);
            } else if (ad instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) ad).biddingFail(map, listener);
            } else if (ad instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) ad).biddingFail(map, listener);
            } else {
                LogHelper.error(tag, StringDecoder.decrypt("") + ad);
            }
        } catch (Exception e) {
            // 回传竞价结果失败时忽略
        }
    }

    /**
     * Encodes the winner's platform as 1 to 5 or 9, with 10 for an unmatched platform or a null
     * winner. The first matching comparison wins.
     */
    private int getLoaderCode(AdLoader adLoader) {
        if (adLoader == null) {
            return 10;
        }

        String adDetailInfo = adLoader.getPositionConfig().getAdPlatform();
        if (StringDecoder.decrypt("").equals(adDetailInfo)) {
            return 1;
        } else if (StringDecoder.decrypt("").equals(adDetailInfo)) {
            return 2;
        } else if (StringDecoder.decrypt("").equals(adDetailInfo)) {
            return 3;
        } else if (StringDecoder.decrypt("").equals(adDetailInfo)) {
            return 4;
        } else if (StringDecoder.decrypt("").equals(adDetailInfo)) {
            return 5;
        } else if (StringDecoder.decrypt("").equals(adDetailInfo)) {
            return 9;
        } else {
            return 10;
        }
    }


    /**
     * Does nothing unless the loader is bidded. The decrypted price is preferred and secPrice is
     * used only when decryption yields null or empty. Either way the value goes through
     * parsePrice, so a missing price becomes -1.0 in setEcpm.
     */
    public final void updatePrice(String price, String secPrice) {
        if (isBidded()) {
            String srcPrice = decryptString(price);
            double price1 = parsePrice(TextUtils.isEmpty(srcPrice) ? secPrice : srcPrice);
            setEcpm(price1);
            if (MainSdk.isDebuggable()) {
                LogHelper.debug(tag, StringDecoder.decrypt("") + getPositionConfig().getAdPlatform() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + secPrice + StringDecoder.decrypt("") + price + StringDecoder.decrypt("") + srcPrice + StringDecoder.decrypt("") + price1);
            }

        }
    }


    /**
     * The price reported on a win is this loader's eCPM floored at 0, capped at the winner's eCPM
     * plus 1, then scaled by 100 and truncated to an int. Example: own 3.456 and winner 2.0 give
     * min(3.456, 3.0) = 3.0, so 300; with no winner, 3.456 gives 345.6, so 345. BigDecimal keeps
     * the addition and scaling free of double rounding before truncation.
     */
    public int calculateBidPrice(AdLoader winner) {
        double selfPrice = Math.max(getEcpm(), 0d);
        selfPrice = winner != null ? Math.min(selfPrice, BigDecimal.valueOf(winner.getEcpm()).add(BigDecimal.valueOf(1d)).doubleValue()) : selfPrice;
        int bidPrice = BigDecimal.valueOf(selfPrice).multiply(BigDecimal.valueOf(100.0)).intValue();
        if (winner != null) {
            LogHelper.debug(tag, StringDecoder.decrypt("") + getPositionConfig().getAdPlatform() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + bidPrice + StringDecoder.decrypt("") + (winner.getEcpm()));
        } else {
            LogHelper.debug(tag, StringDecoder.decrypt("") + getPositionConfig().getAdPlatform() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + bidPrice + StringDecoder.decrypt(""));
        }
        return bidPrice;
    }

    /**
     * Always writes all five statistics fields, which are null when getAdInfo returns null or a
     * read fails. All reflective reads happen before any assignment, so one missing field sends
     * control to the catch and leaves every value null. Values that are not Strings are ignored.
     */
    @Override
    public void fillAdInfo() {
        String priceToken = null;
        String slotId = null;
        String requestId = null;
        String sessionId = null;
        String bidToken = null;

        try {
            Object ad = getAdInfo();
            if (ad != null) {
                ReflectUtils reflect = ReflectUtils.reflect(ad);


                Object rawPriceToken = reflect.field(StringDecoder.decrypt("")).get();

                Object rawBidToken = reflect.field(StringDecoder.decrypt("")).get();

                Object rawRequestId = reflect.field(StringDecoder.decrypt("")).get();

                Object rawSlotId = reflect.field(StringDecoder.decrypt("")).get();

                Object rawSessionId = reflect.field(StringDecoder.decrypt("")).get();

                Object rawEcpm = reflect.field(StringDecoder.decrypt("")).get();

                reflect.field(StringDecoder.decrypt("")).get();

                // 类型安全赋值
                if (rawPriceToken instanceof String) {
                    priceToken = (String) rawPriceToken;
                }
                if (rawBidToken instanceof String) {
                    bidToken = (String) rawBidToken;
                }
                if (rawRequestId instanceof String) {
                    requestId = (String) rawRequestId;
                }
                if (rawSlotId instanceof String) {
                    slotId = (String) rawSlotId;
                }
                if (rawSessionId instanceof String) {
                    sessionId = (String) rawSessionId;
                }
                LogHelper.debug(tag, StringDecoder.decrypt("") + priceToken + StringDecoder.decrypt("") + bidToken + StringDecoder.decrypt("") + requestId + StringDecoder.decrypt("") + slotId + StringDecoder.decrypt("") + sessionId + StringDecoder.decrypt("") + rawEcpm);
            }
        } catch (Throwable e) {
            LogHelper.debug(tag, StringDecoder.decrypt(""));
        }

        statistics.setRequestId(requestId);
        statistics.setSessionId(sessionId);
        statistics.setAdSlotId(slotId);
        statistics.setBidToken(bidToken);
        statistics.setPriceToken(priceToken);

    }


    /**
     * Lists only the fields declared on the object's own runtime class, not inherited ones, one
     * per line. setAccessible lets private fields be read; a value that still cannot be read
     * prints as null. A null obj throws at getClass.
     */
    public String dumpObjectFields(Object obj) {
        Class<?> clazz = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String lineSeparator = System.getProperty(StringDecoder.decrypt(""));

        sb.append(clazz.getName()).append(StringDecoder.decrypt(""))
                .append(lineSeparator);

        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            sb.append("  ") // 缩进
                    .append(field.getName())
                    .append(StringDecoder.decrypt(""));
            Object value = null;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException e) {
                // 无法读取时输出 null
            }
            sb.append(value);
            sb.append(lineSeparator);
        }

        sb.append(StringDecoder.decrypt(""));
        return sb.toString();
    }


    /**
     * The map preserves insertion order: bid price, winner platform code, current Unix time in
     * seconds as an int, and a winner-kind flag. The flag is 3 for a bid winner, 1 for any other
     * winner, and 4 when there is no winner.
     */
    public LinkedHashMap<String, Object> buildBiddingSuccessMap(AdLoader winner) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(StringDecoder.decrypt(""), calculateBidPrice(winner));
        map.put(StringDecoder.decrypt(""), getLoaderCode(winner));
        map.put(StringDecoder.decrypt(""), (int) (System.currentTimeMillis() / 1000));
        if (winner != null) {
            map.put(StringDecoder.decrypt(""), winner.isBidLoader() ? 3 : 1);
        } else {
            map.put(StringDecoder.decrypt(""), 4);
        }
        return map;
    }

    /**
     * Puts this loader's price status first, then the winner's eCPM scaled by 100 and truncated,
     * only when a winner exists. It then adds the same platform code, timestamp and winner-kind
     * flag as the success map. Two fixed entries of 2 follow, and loader info is added only when
     * LoaderInfoHelper returns non-null.
     */
    public LinkedHashMap<String, Object> buildBiddingFailMap(AdLoader winner) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(StringDecoder.decrypt(""), getPriceStatus());
        if (winner != null) {
            map.put(StringDecoder.decrypt(""), BigDecimal.valueOf(winner.getEcpm()).multiply(BigDecimal.valueOf(100.0)).intValue());
        }
        map.put(StringDecoder.decrypt(""), getLoaderCode(winner));
        map.put(StringDecoder.decrypt(""), (int) (System.currentTimeMillis() / 1000));
        if (winner != null) {
            map.put(StringDecoder.decrypt(""), winner.isBidLoader() ? 3 : 1);
        } else {
            map.put(StringDecoder.decrypt(""), 4);
        }
        map.put(StringDecoder.decrypt(""), 2);
        map.put(StringDecoder.decrypt(""), 2);
        String loaderInfo = LoaderInfoHelper.getInfo(winner);
        if (loaderInfo != null) {
            map.put(StringDecoder.decrypt(""), loaderInfo);
        }
        return map;
    }

    /**
     * Callback from the SDK's bidding-fail report; it only logs the outcome in debuggable builds.
     */
    private void logBiddingFail(boolean isSuccess, String msg, HashMap hashMap) {
        if (MainSdk.isDebuggable()) {
            LogHelper.debug(tag, StringDecoder.decrypt("") + getPositionConfig().getAdPlatform() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + isSuccess + StringDecoder.decrypt("") + msg);
        }
    }

    /**
     * Success counterpart of logBiddingFail, also limited to debug logging.
     */
    private void logBiddingSuccess(boolean isSuccess, String msg, HashMap hashMap) {
        if (MainSdk.isDebuggable()) {
            LogHelper.debug(tag, StringDecoder.decrypt("") + getPositionConfig().getAdPlatform() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + isSuccess + StringDecoder.decrypt("") + msg);
        }
    }

}
