/*
 * Wraps an ExpressInterstitialAd from the Baidu ads SDK as a loader in the shared bidding loader
 * hierarchy. onFinishCommitted creates the ad, attaches a listener and starts loading. The
 * listener's callbacks reach back into the adapter through static accessors that read the
 * inherited tag and adListener fields, and they record errors, update the price or move on with
 * loadNext. showAd displays the ad only once the SDK reports it ready, so onFinishCommitted has to
 * run first. Each method times its own body and prints the elapsed milliseconds only when they
 * exceed a fixed constant; that check never changes a returned value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class BaiduInterstitialAdapter extends BiddingAdLoader {
    /**
     * Null until onFinishCommitted runs, and replaced by a new instance on every later call.
     * showAd, getAdInstance, getAdInfo and the cache-success callback all read it.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Returns the SDK ad object itself, or null if onFinishCommitted has not yet run.
     */
    @Override
    public Object getAdInstance() {
        long start = System.currentTimeMillis();
        Object result = this.expressAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Adds nothing to the inherited availability check; the result is passed through as is.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        boolean result = super.isAvailable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Reports INTERACTION for every instance, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Builds a fresh ad for the inherited context and positionId, then attaches the listener
     * before load(), so every callback of this load reaches the adapter.
     */
    @Override
    public void onFinishCommitted() {
        long start = System.currentTimeMillis();
        this.expressAd = new ExpressInterstitialAd(this.context, this.positionId);
        // The app id comes from MainSdk's config default value, not from the position config
        // passed to the constructor.
        this.expressAd.setAppSid(MainSdk.getConfig().getDefaultValue());
        // Each callback reaches the adapter's inherited fields through the static helpers below,
        // passing BaiduInterstitialAdapter.this.
        this.expressAd.setLoadListener(new ExpressInterstitialListener() {
            // No fill: the code and message are recorded as one string, then loadNext moves on.
            // For example, code 3 and message "x" give "3 x".
            @Override
            public void onNoAd(int code, String message) {
                long start = System.currentTimeMillis();
                LogHelper.info(getNoAdTag(BaiduInterstitialAdapter.this), CipherUtil2.decrypt(""));
                reportNoAd(BaiduInterstitialAdapter.this, code, message);
                // Runs after the error is recorded, so the record comes before whatever loadNext
                // starts.
                finishAfterNoAd(BaiduInterstitialAdapter.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713309L) {
                    System.out.println(elapsed + "");
                }

            }

            // Only logs; closing the landing page does not notify adListener.
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                LogHelper.info(getLpClosedTag(BaiduInterstitialAdapter.this), CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713309L) {
                    System.out.println(elapsed + "");
                }

            }

            // Handled the same way as onNoAd: record "code message", then call loadNext.
            @Override
            public void onAdFailed(int code, String message) {
                long start = System.currentTimeMillis();
                LogHelper.info(getFailedTag(BaiduInterstitialAdapter.this), CipherUtil2.decrypt(""));
                reportAdFailure(BaiduInterstitialAdapter.this, code, message);
                finishAfterFailure(BaiduInterstitialAdapter.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713309L) {
                    System.out.println(elapsed + "");
                }

            }

            // Only logs. adListener hears of the load later, in onAdCacheSuccess.
            @Override
            public void onADLoaded() {
                long start = System.currentTimeMillis();
                LogHelper.info(getLoadedTag(BaiduInterstitialAdapter.this), CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713308L) {
                    System.out.println(elapsed + "");
                }

            }

            // Reports error -100, the same code showAd uses when the ad is not ready.
            @Override
            public void onADExposureFailed() {
                long start = System.currentTimeMillis();
                // Unlike onAdFailed, an exposure failure does not call loadNext.
                BaiduInterstitialAdapter.this.reportLoadError(-100, CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713309L) {
                    System.out.println(elapsed + "");
                }

            }

            // When adListener is set, an exposure is passed on as onAdRewarded.
            @Override
            public void onADExposed() {
                long start = System.currentTimeMillis();
                LogHelper.info(getExposedTag(BaiduInterstitialAdapter.this), CipherUtil2.decrypt(""));
                // getExposureListener and getExposureTarget both return adListener, so the null
                // check guards the object that is actually called.
                if (getExposureListener(BaiduInterstitialAdapter.this) != null) {
                    getExposureTarget(BaiduInterstitialAdapter.this).onAdRewarded();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713309L) {
                    System.out.println(elapsed + "");
                }

            }

            // The price is updated from the ad's getPECPM and getECPMLevel before onAdLoaded is
            // called, so the update is already done by the time the listener runs.
            @Override
            public void onAdCacheSuccess() {
                long start = System.currentTimeMillis();
                BaiduInterstitialAdapter.this.updatePrice(getExpressAd(BaiduInterstitialAdapter.this).getPECPM(), getExpressAd(BaiduInterstitialAdapter.this).getECPMLevel());
                // If adListener is null, the price is still updated but nothing is logged or
                // notified.
                if (getLoadListener(BaiduInterstitialAdapter.this) != null) {
                    LogHelper.info(getCacheSuccessTag(BaiduInterstitialAdapter.this), CipherUtil2.decrypt(""));
                    getAdLoadedListener(BaiduInterstitialAdapter.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713308L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onAdClose() {
                long start = System.currentTimeMillis();
                LogHelper.info(getCloseTag(BaiduInterstitialAdapter.this), CipherUtil2.decrypt(""));
                // getCloseTarget and getCloseListener return the same field, so this check guards
                // the listener that is invoked.
                if (getCloseTarget(BaiduInterstitialAdapter.this) != null) {
                    getCloseListener(BaiduInterstitialAdapter.this).onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713309L) {
                    System.out.println(elapsed + "");
                }

            }

            // Clicks are passed on as onAdClicked under the same null check on adListener.
            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                LogHelper.info(getClickTag(BaiduInterstitialAdapter.this), CipherUtil2.decrypt(""));
                if (getClickListener(BaiduInterstitialAdapter.this) != null) {
                    getClickTarget(BaiduInterstitialAdapter.this).onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713309L) {
                    System.out.println(elapsed + "");
                }

            }

            // Only logs; unlike onAdFailed it neither records an error nor calls loadNext.
            @Override
            public void onAdCacheFailed() {
                long start = System.currentTimeMillis();
                LogHelper.info(getCacheFailedTag(BaiduInterstitialAdapter.this), CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713308L) {
                    System.out.println(elapsed + "");
                }

            }
        });
        // Request parameters come from the inherited builder and are attached before load() starts
        // the request.
        this.expressAd.setRequestParameters(this.buildRequestParameters().build());
        this.expressAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Static accessors like this one let the anonymous listener read the adapter's fields. A null
     * adapter throws NullPointerException on the field read.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        ExpressInterstitialAd result = adapter.expressAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Each helper whose name ends in Tag returns the same inherited tag; the name only marks which
     * callback logs with it.
     */
    public static String getLpClosedTag(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Each AdListener2 helper returns the same inherited adListener. It may be null, so every
     * caller checks it before invoking a method on it.
     */
    public static AdListener2 getLoadListener(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getCloseTag(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static AdListener2 getAdLoadedListener(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static AdListener2 getCloseTarget(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static AdListener2 getCloseListener(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getCacheFailedTag(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Shows the ad only when it exists and isReady() is true. Otherwise, including when
     * onFinishCommitted never ran, it reports error -100 instead of throwing.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.expressAd != null && this.expressAd.isReady()) {
            this.expressAd.show(activity);
        } else {
            // The failure goes through the inherited reportLoadError, so callers do not need to
            // check readiness before calling showAd.
            this.reportLoadError(-100, CipherUtil2.decrypt(""));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

    }

    public static String getClickTag(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static AdListener2 getClickTarget(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getExposedTag(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Calls loadNext; finishAfterNoAd does the same, so both failure paths end alike.
     */
    public static void finishAfterFailure(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

    }

    public static AdListener2 getExposureTarget(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static AdListener2 getExposureListener(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getCacheSuccessTag(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Joins code and message with a single space. Because string concatenation writes null
     * literally, code -1 with a null message gives "-1 null".
     */
    public static void reportAdFailure(BaiduInterstitialAdapter adapter, int code, String message) {
        long start = System.currentTimeMillis();
        adapter.recordError(code + " " + message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

    }

    public static AdListener2 getClickListener(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Passes every argument to BiddingAdLoader; no SDK ad exists until onFinishCommitted.
     */
    public BaiduInterstitialAdapter(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdContainer container, String tag) {
        super(context, downloadHelper, positionConfigItem, listener, container, tag);
    }

    public static String getFailedTag(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getLoadedTag(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Records the same "code message" string as reportAdFailure.
     */
    public static void reportNoAd(BaiduInterstitialAdapter adapter, int code, String message) {
        long start = System.currentTimeMillis();
        adapter.recordError(code + " " + message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

    }

    public static void finishAfterNoAd(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

    }

    public static String getNoAdTag(BaiduInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    // Reads the SDK's inner ad object through two levels of private fields.
    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of expressAd, then a field of that result. Any failure to find or read
        // either field propagates to the caller, as the throws Throwable clause allows.
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(CipherUtil2.decrypt("")).get()).field(CipherUtil2.decrypt("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713309L) {
            System.out.println(elapsed + "");
        }

        return result;
    }
}
