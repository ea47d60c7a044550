/*
 * Loads and shows one rewarded video through the SDK's RewardVideoAD and relays its events to the
 * inherited AdListener2 and statistics object. onFinishCommitted must run first: it builds an
 * anonymous RewardVideoADListener, creates the ad and starts loading, and until then showAd,
 * handleBidResult and notifyWin do nothing because rewardVideoAd is null. The listener's callbacks
 * read and write this loader's state through the static accessors below, with adLoaded and adShown
 * as the shared flags. onADLoad reports price and readiness, onError either falls through to the
 * next source or reports a failure, and showAd plays the ad at most once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdLoader extends GdtRewardVideoAd {
    /**
     * Stays null until onFinishCommitted creates it; every instance method that uses it checks for
     * null first, except buildAdJson, which passes it on as it is.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set only by the first onADLoad. It stops a repeated onADLoad from reporting twice, and it
     * decides which branch onError takes.
     */
    private boolean adLoaded = false;
    /**
     * Set by showAd just before showAD is called, so a second showAd call returns early. isUsed
     * also reads it.
     */
    private boolean adShown = false;
    /**
     * Built once in the constructor and passed both to saveTags in showAd and to checkCache in
     * onADShow and onError. Those calls only match because they share this one string.
     */
    private String cacheKey;
    /**
     * Holds the four decrypted strings added in the constructor, and showAd hands them to saveTags
     * under cacheKey.
     */
    private ArrayList<String> trackingUrls;

    /**
     * Passes every argument to the superclass first, so the inherited fields used below, such as
     * tag, positionId, adListener and statistics, are set before cacheKey is built.
     */
    public RewardVideoAdLoader(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdContainer container, String currency) {
        super(context, params, config, listener, container, currency);
        // Joins a decrypted prefix, the position type from config and this object's hash code, so
        // two loaders for the same position type usually get different keys.
        cacheKey =
            MonitorConv.decrypt("") + config.getAdPositionType() + this.hashCode();
        // Filled here and never changed afterwards; the same list is passed on every successful
        // showAd.
        trackingUrls = new ArrayList<>();
        trackingUrls.add(MonitorConv.decrypt(""));
        trackingUrls.add(MonitorConv.decrypt(""));
        trackingUrls.add(MonitorConv.decrypt(""));
        trackingUrls.add(MonitorConv.decrypt(""));
    }

    /**
     * Returns the inherited tag field. onADExpose uses it as its log tag.
     */
    public static String getExposeLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns the inherited tag; onReward uses it for its first log line.
     */
    public static String getRewardLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns the inherited tag; onReward uses it for the line that logs the looked-up reward
     * value.
     */
    public static String getRewardDataLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns the inherited statistics object. onADClick calls setEnabled2 on it before it
     * forwards the click.
     */
    public static AdPositionConfig getClickTracker(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = loader.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * Returns the inherited tag; onVideoComplete logs with it.
     */
    public static String getCompleteLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns adListener; onReward checks it for null before it notifies.
     */
    public static AdListener2 getRewardListener(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener; onVideoComplete uses it only as a null check.
     */
    public static AdListener2 getVideoCompleteListener(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener; onReward calls onAdReady on it.
     */
    public static AdListener2 getRewardNotifier(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the live ad object. onADLoad reads eCPM, eCPM level and extra info through it, and
     * by that point onFinishCommitted has already set it.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD ad = loader.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Returns the same statistics object as the other tracker getters; onADClose calls setEnabled2
     * on it.
     */
    public static AdPositionConfig getCloseTracker(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = loader.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * Returns adListener; onADClick uses it as a null check before it touches statistics or the
     * listener.
     */
    public static AdListener2 getAdListener(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Writes the inherited ready flag and echoes the value back, though onADLoad ignores what it
     * returns.
     */
    public static boolean setReady(RewardVideoAdLoader loader, boolean value) {
        long startTime = System.currentTimeMillis();
        loader.ready = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Forwards the message to the inherited recordError. onError calls it on the branch where the
     * load never finished.
     */
    public static void logLoadFailure(RewardVideoAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the inherited positionId; onADShow logs it.
     */
    public static String getPositionId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Also returns positionId rather than a separate id, so onADShow's log line holds the same
     * value twice.
     */
    public static String getAdId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns the inherited tag; onError logs with it.
     */
    public static String getLoadLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns positionId for onADLoad's log line.
     */
    public static String getLoadPositionId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns the inherited tag; onADClose logs with it.
     */
    public static String getCloseLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Reads adLoaded. onADLoad checks it to skip a duplicate load, and onError checks it to pick
     * its branch.
     */
    public static boolean isAdLoaded(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean loaded = loader.adLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    /**
     * Returns adListener; onADClick calls onAdClicked on it.
     */
    public static AdListener2 getClickCallback(
            RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Also forwards to recordError, the same as logLoadFailure. onError calls it on the branch
     * where the load had already finished.
     */
    public static void recordFailure(RewardVideoAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns adListener; onADClose checks it for null before its three steps.
     */
    public static AdListener2 getCloseListener(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns statistics; onADShow sets its pinned state.
     */
    public static AdPositionConfig getPlayTracker(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = loader.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * Returns adListener; onADClose calls onVideoComplete on it.
     */
    public static AdListener2 getCloseNotifier(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns positionId for onError's log line.
     */
    public static String getErrorAdId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns the inherited tag; onADLoad logs with it.
     */
    public static String getLoadedLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns adListener; onADLoad calls onAdLoaded on it.
     */
    public static AdListener2 getLoadedCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the inherited tag; onADClick logs with it.
     */
    public static String getClickLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Writes adLoaded and returns the value. Only onADLoad calls it, and only with true.
     */
    public static boolean setAdLoaded(RewardVideoAdLoader loader, boolean value) {
        long startTime = System.currentTimeMillis();
        loader.adLoaded = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns statistics; onADShow calls setEnabled on it.
     */
    public static AdPositionConfig getExposureTracker(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = loader.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * Returns adListener; onADShow calls onAdRewarded on it.
     */
    public static AdListener2 getShowCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Exposes the private cacheKey to the anonymous listener for checkCache.
     */
    public static String getCacheKey(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String key = loader.cacheKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Returns adListener; onADShow checks it for null before it notifies.
     */
    public static AdListener2 getShowListener(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Calls the inherited loadNext. onError reaches it only when no successful load has happened
     * yet.
     */
    public static void handleLoadFailure(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns positionId for onADExpose's log line.
     */
    public static String getExposeAdId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns adListener; onADLoad checks it for null.
     */
    public static AdListener2 getLoadListener(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns statistics, whose getFolder result onADShow passes to isSameResource.
     */
    public static AdPositionConfig getVerifyTracker(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = loader.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * Returns positionId for onADExpose's log line.
     */
    public static String getExposePositionId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns adListener; onADClose calls onAdClosed on it as its last step.
     */
    public static AdListener2 getCloseCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the inherited tag; onVideoCached logs with it.
     */
    public static String getCachedLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns positionId for onError's log line.
     */
    public static String getErrorPositionId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns positionId for onADLoad's log line.
     */
    public static String getLoadAdId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns adListener; onVideoComplete calls onAdShown on it.
     */
    public static AdListener2 getVideoCompleteCallback(
        RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712266L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the inherited tag; onADShow logs with it.
     */
    public static String getShowLogTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Starts the load. The listener must exist before createRewardVideoAd is called because the ad
     * is built with it, and loadAD is called only after the field is assigned, so the callbacks
     * always find a non-null ad.
     */
    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();
        RewardVideoADListener videoListener = new RewardVideoADListener() {
            // Logs the click, then, if a listener is set, updates statistics with isTracked and
            // only after that tells the listener. With no listener, statistics is left untouched
            // too.
            @Override
            public void onADClick() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(getClickLogTag(
                        RewardVideoAdLoader.this), MonitorConv.decrypt(""));
                if (getAdListener(RewardVideoAdLoader.this) != null) {
                    getClickTracker(RewardVideoAdLoader.this).setEnabled2(
                            AdManager3.getInstance().isTracked());
                    getClickCallback(RewardVideoAdLoader.this)
                            .onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548712264L) {
                    System.out.println(elapsed + "");
                }
            }

            // Logs the event and forwards it as onAdShown on the listener when one is set.
            @Override
            public void onVideoComplete() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(getCompleteLogTag(
                        RewardVideoAdLoader.this), (RewardVideoAdLoader.this.toString() + MonitorConv.decrypt(
                        "")));
                if (getVideoCompleteListener(RewardVideoAdLoader.this) != null) {
                    getVideoCompleteCallback(RewardVideoAdLoader.this)
                            .onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548712264L) {
                    System.out.println(elapsed + "");
                }
            }

            // Only logs; the cached state is not recorded or forwarded anywhere.
            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(getCachedLogTag(
                        RewardVideoAdLoader.this), (RewardVideoAdLoader.this.toString() + MonitorConv.decrypt(
                        "")));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548712264L) {
                    System.out.println(elapsed + "");
                }
            }

            // The map is dereferenced without a null check, so a null map throws here before any
            // listener call. The looked-up value is only logged, and the listener gets onAdReady.
            @Override
            public void onReward(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(getRewardLogTag(
                        RewardVideoAdLoader.this), (RewardVideoAdLoader.this.toString() + MonitorConv.decrypt(
                        "")));
                // Looks up a single entry under a decrypted key; a missing key yields null, which
                // is logged as the text null.
                Object rewardInfo = map.get(MonitorConv.decrypt(""));
                LogHelper.debug(getRewardDataLogTag(
                        RewardVideoAdLoader.this), (RewardVideoAdLoader.this.toString() + rewardInfo));
                if (getRewardListener(RewardVideoAdLoader.this) != null) {
                    getRewardNotifier(RewardVideoAdLoader.this)
                            .onAdReady();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548712264L) {
                    System.out.println(elapsed + "");
                }
            }

            // When a listener is set, three steps run in this order: onVideoComplete, the
            // statistics update from isTracked, then onAdClosed. With no listener, none of them
            // run.
            @Override
            public void onADClose() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(getCloseLogTag(
                        RewardVideoAdLoader.this), (RewardVideoAdLoader.this.toString() + MonitorConv.decrypt(
                        "")));
                if (getCloseListener(RewardVideoAdLoader.this) != null) {
                    getCloseNotifier(RewardVideoAdLoader.this)
                            .onVideoComplete();
                    getCloseTracker(RewardVideoAdLoader.this)
                            .setEnabled2(
                                    AdManager3.getInstance().isTracked());
                    getCloseCallback(RewardVideoAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548712264L) {
                    System.out.println(elapsed + "");
                }
            }

            // Reports a failure in one of two ways, based on adLoaded. A null error is only
            // logged: the defaults below appear in nothing but notifyLoadFailed, and that call is
            // never reached when error is null.
            @Override
            public void onError(AdError error) {
                long startTime = System.currentTimeMillis();
                // These defaults matter only for the null case, and notifyLoadFailed is called
                // only when error is non-null, so in practice the SDK's code and message are the
                // ones passed on.
                int errorCode = 500;
                String errorMsg = "";
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                }

                LogHelper.debug(getLoadLogTag(RewardVideoAdLoader.this), ((((RewardVideoAdLoader.this.toString() + MonitorConv.decrypt("")) + getErrorPositionId(RewardVideoAdLoader.this)) + MonitorConv.decrypt(
                        "")) + getErrorAdId(RewardVideoAdLoader.this) + MonitorConv.decrypt("") + (error != null ? error.getErrorMsg() : "")));
                if (error != null) {
                    // Example: if onADLoad already ran (adLoaded true), the failure is recorded
                    // and sent to notifyLoadFailed. If it never ran, a bid report is sent, the
                    // error is recorded and the next source is tried through loadNext.
                    if (isAdLoaded(RewardVideoAdLoader.this)) {
                        // The boolean that checkCache returns is ignored on this path.
                        AdManager3.getInstance()
                                .checkCache(getCacheKey(RewardVideoAdLoader.this));
                        recordFailure(RewardVideoAdLoader.this, ((error.getErrorCode() + MonitorConv.decrypt("")) + error.getErrorMsg()));
                        RewardVideoAdLoader.this.notifyLoadFailed(
                                errorCode, errorMsg);
                    } else {
                        // On this path the listener is not told about the failure directly;
                        // loadNext takes over.
                        RewardVideoAdLoader.this.sendBidReport("", 0, 3);
                        logLoadFailure(RewardVideoAdLoader.this, ((error.getErrorCode() + MonitorConv.decrypt("")) + error.getErrorMsg()));
                        handleLoadFailure(RewardVideoAdLoader.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548712264L) {
                    System.out.println(elapsed + "");
                }
            }

            // Only logs the exposure, with positionId twice; no tracker or listener is involved.
            @Override
            public void onADExpose() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(getExposeLogTag(
                        RewardVideoAdLoader.this), (((RewardVideoAdLoader.this.toString() + MonitorConv.decrypt("")) + getExposePositionId(RewardVideoAdLoader.this)) + MonitorConv.decrypt(
                        "") + getExposeAdId(
                        RewardVideoAdLoader.this)));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548712264L) {
                    System.out.println(elapsed + "");
                }
            }

            // The checkCache lookup below uses the key that showAd just saved with saveTags, which
            // is why saveTags runs before showAD there. All three tracker getters return the same
            // statistics object, so pinned, enabled and folder are all set on it.
            @Override
            public void onADShow() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(getShowLogTag(
                        RewardVideoAdLoader.this), ((RewardVideoAdLoader.this.toString() + MonitorConv.decrypt("")) + getPositionId(RewardVideoAdLoader.this)) + MonitorConv.decrypt(
                        "") + getAdId(RewardVideoAdLoader.this));
                getPlayTracker(RewardVideoAdLoader.this)
                        .setPinned(AdManager3.getInstance().checkCache(getCacheKey(RewardVideoAdLoader.this)));
                // The enabled flag comes from comparing a decrypted value with the statistics
                // object's own folder.
                getExposureTracker(RewardVideoAdLoader.this)
                        .setEnabled(AdManager3.getInstance()
                                .isSameResource(MonitorConv.decrypt(""), getVerifyTracker(
                                        RewardVideoAdLoader.this).getFolder()));
                // Forwards the show event as onAdRewarded when a listener is set.
                if (getShowListener(RewardVideoAdLoader.this) != null) {
                    getShowCallback(RewardVideoAdLoader.this)
                            .onAdRewarded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548712264L) {
                    System.out.println(elapsed + "");
                }
            }

            // On the first call it sets adLoaded, reports price through onPriceResult, stores the
            // extra info, sets ready and then calls onAdLoaded. adLoaded is set before anything
            // else, so an onError during these steps takes the already-loaded branch.
            @Override
            public void onADLoad() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(getLoadedLogTag(
                        RewardVideoAdLoader.this), ((RewardVideoAdLoader.this.toString() + MonitorConv.decrypt("")) + getLoadPositionId(RewardVideoAdLoader.this)) + MonitorConv.decrypt(
                        "") + getLoadAdId(RewardVideoAdLoader.this));
                // Any later onADLoad only logs and returns, so the price and onAdLoaded are
                // reported once per loader.
                if (isAdLoaded(RewardVideoAdLoader.this)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548712264L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                setAdLoaded(RewardVideoAdLoader.this, true);
                RewardVideoAdLoader.this.onPriceResult(getRewardVideoAd(
                        RewardVideoAdLoader.this).getECPM(), getRewardVideoAd(RewardVideoAdLoader.this).getECPMLevel());
                RewardVideoAdLoader.this.setCustomParam(getRewardVideoAd(
                        RewardVideoAdLoader.this).getExtraInfo());
                setReady(RewardVideoAdLoader.this, true);
                if (getLoadListener(RewardVideoAdLoader.this) != null) {
                    getLoadedCallback(RewardVideoAdLoader.this)
                            .onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548712264L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        rewardVideoAd = this.createRewardVideoAd(context, positionId, videoListener, sourceId);
        rewardVideoAd.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always reports availability, whether or not loading has finished.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Sends a loss notice with the given price and winner string, after logging the task name,
     * positionId and both arguments. If onFinishCommitted has not run yet, it does nothing and
     * logs nothing.
     */
    @Override
    public void handleBidResult(String winnerNurl, int losePrice) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            LogHelper.debug(tag,
                    MonitorConv.decrypt("") + getSource()
                            .getTaskName() + MonitorConv.decrypt("") + positionId + MonitorConv.decrypt("") + winnerNurl + MonitorConv.decrypt("") + losePrice);
            rewardVideoAd.sendLossNotification(losePrice, 1,
                    winnerNurl);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * True once showAd has started playback, or once the SDK itself reports the ad as shown.
     * Operator precedence groups this as adShown || (non-null && hasShown()), and the ternary just
     * yields that result.
     */
    @Override
    public boolean isUsed() {
        long startTime = System.currentTimeMillis();
        boolean shown = (adShown) || rewardVideoAd != null &&
                rewardVideoAd.hasShown() ? true : false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return shown;
    }

    /**
     * Always true, whatever state the ad is in.
     */
    @Override
    public boolean canRetry() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Plays the ad at most once per loader. If rewardVideoAd is null, nothing happens and adShown
     * stays false, so a later call can still play it. If the SDK already reports hasShown, it only
     * warns and leaves adShown unchanged.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adShown) {
            LogHelper.warn(null, MonitorConv.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548712265L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // The flag is set before showAD, so a second showAd that arrives while playback
                // starts returns at the first check.
                adShown = true;
                AdManager3.getInstance().saveTags(cacheKey, trackingUrls);
                rewardVideoAd.showAD();
            } else {
                LogHelper.warn(null, MonitorConv.decrypt(""));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delegates to buildAdJson; any Throwable from it propagates to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = this.buildAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Sends the inherited runnerUpPriceCents value as the win notice. If onFinishCommitted has not
     * run yet, it does nothing.
     */
    @Override
    public void notifyWin() {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(runnerUpPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always true: this loader always takes part in bidding.
     */
    @Override
    public boolean isBidLoader() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Hands the current rewardVideoAd to the inherited getAdJson, even when it is still null
     * before onFinishCommitted.
     */
    public JSONObject buildAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = this.getAdJson(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712265L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
