/*
 * Connects the Sigmob interstitial SDK to the app's ad pipeline. onFinishCommitted builds a
 * WindNewInterstitialAd request for positionId, attaches an anonymous listener and starts loading,
 * using the bidding load with sourceId when bidding is open. SDK callbacks become log lines and
 * AdListener2 notifications; load and show failures go to recordError, and a load failure also
 * calls loadNext. showAd hands tryShowAd to handleBidResult, and tryShowAd shows the ad only when
 * the SDK reports it ready. The windAd and windListener fields are shared by loading, showing and
 * destroy, so onFinishCommitted must have run before a show can succeed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Builds on SigmobBiddingAdapter, whose adListener, positionId, sourceId, recordError, loadNext,
 * isBiddingOpen, handleBidResult, notifyBidFailed and notifyFailure are used here but not declared
 * in this class.
 */
public class WindInterstitialAdapter2 extends SigmobBiddingAdapter {

    /**
     * SDK ad object, created anew by each onFinishCommitted call. It stays null until the first
     * load, and tryShowAd treats null as a failed bid rather than a not-ready ad.
     */
    private WindNewInterstitialAd windAd;

    /**
     * Kept in a field so that tryShowAd can attach the same listener again just before showing.
     * destroy sets it to null.
     */
    private WindNewInterstitialAdListener windListener;


    /**
     * Only passes its arguments to the base class. No SDK object exists until onFinishCommitted
     * runs.
     */
    public WindInterstitialAdapter2(Context context, BaseDownloadHelper downloadHelper
            , PositionConfigBean.PositionConfigItem params, AdListener2 listener, AdContainer adContainer,
                                    String sourceId) {
        super(context, downloadHelper, params, listener, adContainer, sourceId);
    }

    /**
     * Threshold for the elapsed milliseconds measured in the static accessors and tryShowAd. The
     * elapsed time is printed only when it is greater than this value.
     */
    private static final long __TIME__EXECT = 1763548713125L;

    /**
     * Threshold used the same way, but by the listener callbacks and the overridden lifecycle
     * methods: onFinishCommitted, destroy, showAd, getAdSourceType, getAdInfo and canShow.
     */
    private static final long __TIME__EXECT_CALLBACK = 1763548713124L;

    // Static accessors used by the listener callbacks.

    public static AdListener2 getCloseListener(WindInterstitialAdapter2 adapter) {
        // Every accessor in this group does one field read or one call between two clock readings,
        // and prints the difference only above __TIME__EXECT. Each AdListener2 getter returns the
        // same adListener field, so a null check through one getter holds for a call made through
        // another.
        long __start_exec = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return callback;
    }

    public static String getLoadedPositionId(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        // Each position-id getter in this class returns the same positionId field. The names only
        // tell which callback uses them.
        String id = adapter.positionId;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return id;
    }

    public static AdListener2 getAdCallback(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return callback;
    }

    public static String getShowErrorPositionId(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        String id = adapter.positionId;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return id;
    }

    public static AdListener2 getLoadCallback(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return callback;
    }

    public static String getShowPositionId(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        String id = adapter.positionId;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return id;
    }

    public static AdListener2 getShowCallback(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return callback;
    }

    public static String getPreloadPositionId(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        String id = adapter.positionId;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return id;
    }

    public static String getPreloadFailPositionId(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        String id = adapter.positionId;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return id;
    }

    public static void forwardShowError(WindInterstitialAdapter2 adapter, String message) {
        long __start_exec = System.currentTimeMillis();
        // Same effect as forwardLoadError: the message is passed unchanged to recordError.
        adapter.recordError(message);
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
    }

    public static AdListener2 getClickCallback(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return callback;
    }

    public static AdListener2 getPreloadCallback(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return callback;
    }

    public static String getClosePositionId(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        String id = adapter.positionId;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return id;
    }

    public static AdListener2 getCloseCallback(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return callback;
    }

    public static String getShowSourceId(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        // Returns positionId, not sourceId, so the click log line is tagged with the same id as
        // the other callbacks.
        String id = adapter.positionId;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return id;
    }

    public static AdListener2 getSkipCallback(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return callback;
    }

    public static void forwardLoadError(WindInterstitialAdapter2 adapter, String message) {
        long __start_exec = System.currentTimeMillis();
        adapter.recordError(message);
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
    }

    public static AdListener2 getAdListener(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return callback;
    }

    public static void finishLoading(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        // Calls loadNext. Only the load-error callback uses this, and it runs before the error
        // message is built.
        adapter.loadNext();
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
    }

    public static String getLoadErrorPositionId(WindInterstitialAdapter2 adapter) {
        long __start_exec = System.currentTimeMillis();
        String id = adapter.positionId;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return id;
    }

    @Override
    public void onFinishCommitted() {

        long __start_exec = System.currentTimeMillis();
        // The request carries the position id and the base class's user id. The third argument is
        // passed as null.
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(positionId,
                getUserId(), null);
        // A new anonymous listener is built for each load. Every callback goes through the static
        // accessors, and adListener is null-checked before any notification.
        windListener = new WindNewInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {

                long __start_exec = System.currentTimeMillis();

                LogHelper.info(getLoadedPositionId(WindInterstitialAdapter2.this),
                        CipherUtil2.decrypt(""));
                // getAdCallback and getLoadCallback both read adListener, so this check covers the
                // onAdLoaded call that follows.
                if (getAdCallback(WindInterstitialAdapter2.this) != null) {
                    getLoadCallback(WindInterstitialAdapter2.this).onAdLoaded();
                }
                long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
                if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
                    System.out.println(__lifecycle_exec + "");
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {

                long __start_exec = System.currentTimeMillis();
                // loadNext is called first, before the failure is logged and recorded.
                finishLoading(WindInterstitialAdapter2.this);
                String mes = CipherUtil2.decrypt("");
                // When the SDK passes no error object, mes keeps its default value. Otherwise it
                // is the error code, then a decrypted separator, then the error's toString.
                if (windAdError != null) {
                    mes = windAdError.getErrorCode() + CipherUtil2.decrypt("") + windAdError.toString();
                }
                LogHelper.info(getLoadErrorPositionId(WindInterstitialAdapter2.this),
                        CipherUtil2.decrypt("") + mes);
                forwardLoadError(WindInterstitialAdapter2.this, mes);

                long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
                if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
                    System.out.println(__lifecycle_exec + "");
                }
            }

            @Override
            public void onInterstitialAdShow(String s) {

                long __start_exec = System.currentTimeMillis();

                LogHelper.info(getShowPositionId(WindInterstitialAdapter2.this),
                        CipherUtil2.decrypt(""));
                // Both getters here read adListener, so the listener is called only when that
                // field is non-null.
                if (getPreloadCallback(WindInterstitialAdapter2.this) != null) {
                    getShowCallback(WindInterstitialAdapter2.this).onAdRewarded();
                }

                long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
                if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
                    System.out.println(__lifecycle_exec + "");
                }
            }

            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String s) {

                long __start_exec = System.currentTimeMillis();
                // Builds the message the same way as the load-error callback, but show failures go
                // only to recordError and do not call loadNext.
                String mes = CipherUtil2.decrypt("");
                if (windAdError != null) {
                    mes = windAdError.getErrorCode() + CipherUtil2.decrypt("") + windAdError.toString();
                }
                LogHelper.info(getShowErrorPositionId(WindInterstitialAdapter2.this), CipherUtil2.decrypt("") + mes);
                forwardShowError(WindInterstitialAdapter2.this, mes);

                long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
                if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
                    System.out.println(__lifecycle_exec + "");
                }
            }

            @Override
            public void onInterstitialAdClicked(String s) {

                long __start_exec = System.currentTimeMillis();
                LogHelper.info(getShowSourceId(WindInterstitialAdapter2.this), CipherUtil2.decrypt(""));
                // The check and the onAdClicked call both use adListener.
                if (getClickCallback(WindInterstitialAdapter2.this) != null) {
                    getAdListener(WindInterstitialAdapter2.this).onAdClicked();
                }

                long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
                if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
                    System.out.println(__lifecycle_exec + "");
                }
            }

            @Override
            public void onInterstitialAdClosed(String s) {

                long __start_exec = System.currentTimeMillis();
                LogHelper.info(getClosePositionId(WindInterstitialAdapter2.this), CipherUtil2.decrypt(""));
                // When adListener is non-null, a close sends two notifications in a fixed order:
                // onVideoComplete first, then onAdClosed.
                if (getSkipCallback(WindInterstitialAdapter2.this) != null) {
                    getCloseCallback(WindInterstitialAdapter2.this).onVideoComplete();
                    getCloseListener(WindInterstitialAdapter2.this).onAdClosed();
                }
                long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
                if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
                    System.out.println(__lifecycle_exec + "");
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {

                long __start_exec = System.currentTimeMillis();
                // A preload success is only logged. No listener method is called and no field
                // changes.
                LogHelper.info(getPreloadPositionId(WindInterstitialAdapter2.this), CipherUtil2.decrypt(""));

                long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
                if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
                    System.out.println(__lifecycle_exec + "");
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {

                long __start_exec = System.currentTimeMillis();
                // A preload failure is also only logged. It does not call recordError or loadNext.
                LogHelper.info(getPreloadFailPositionId(WindInterstitialAdapter2.this), CipherUtil2.decrypt(""));

                long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
                if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
                    System.out.println(__lifecycle_exec + "");
                }
            }
        };

        // The listener is attached before loadAd, so callbacks raised during loading reach this
        // adapter.
        windAd = new WindNewInterstitialAd(request);
        windAd.setWindNewInterstitialAdListener(windListener);
        // The bidding load with sourceId is used only when bidding is open and sourceId is neither
        // null nor empty. Otherwise the plain load runs.
        if (isBiddingOpen() && !TextUtils.isEmpty(sourceId)) {
            windAd.loadAd(sourceId);
        } else {
            windAd.loadAd();
        }

        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
            System.out.println(__lifecycle_exec + "");
        }
    }

    @Override
    public void destroy() {

        long __start_exec = System.currentTimeMillis();
        // The base class is destroyed first, then the SDK ad if one was ever created. Clearing
        // windListener afterwards drops this class's reference to the anonymous listener, which
        // refers back to the adapter.
        super.destroy();
        if (windAd != null) {
            windAd.destroy();
        }
        windListener = null;

        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
            System.out.println(__lifecycle_exec + "");
        }
    }

    @Override
    public void showAd(Activity activity) {

        long __start_exec = System.currentTimeMillis();
        // tryShowAd is not called directly but passed to handleBidResult as a method reference, so
        // the base class decides whether and when it runs.
        handleBidResult(this::tryShowAd);

        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
            System.out.println(__lifecycle_exec + "");
        }
    }

    private boolean tryShowAd() {

        long __start_exec = System.currentTimeMillis();
        // Three outcomes are possible. A ready ad is shown and the method returns true, even if
        // show throws. An existing ad that is not ready returns false. A null ad reports a bid
        // failure and returns true.
        if (windAd != null) {
            if (windAd.isReady()) {
                try {
                    // Attaches windListener again before showing, so the show, click and close
                    // callbacks reach this adapter's listener.
                    windAd.setWindNewInterstitialAdListener(windListener);
                    windAd.show(new HashMap<>());
                } catch (Exception e) {
                    // A failed show is recorded and also reported through notifyFailure with code
                    // -500 and the exception's message. The method still returns true afterwards.
                    recordError(CipherUtil2.decrypt("") + e.getMessage());
                    notifyFailure(-500, e.getMessage());
                }
                long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
                if (__lifecycle_exec > __TIME__EXECT) {
                    System.out.println(__lifecycle_exec + "");
                }
                return true;
            }

            long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
            if (__lifecycle_exec > __TIME__EXECT) {
                System.out.println(__lifecycle_exec + "");
            }
            return false;
        } else {
            // windAd is null only when onFinishCommitted has not run yet. This is reported as a
            // bid failure instead of returning false.
            notifyBidFailed();
        }
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT) {
            System.out.println(__lifecycle_exec + "");
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long __start_exec = System.currentTimeMillis();
        // Always reports this adapter as the INTERACTION source type.
        AdSourceType type = AdSourceType.INTERACTION;
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
            System.out.println(__lifecycle_exec + "");
        }
        return type;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long __start_exec = System.currentTimeMillis();
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
            System.out.println(__lifecycle_exec + "");
        }
        // No ad details are exposed. getAdInfo always returns null.
        return null;
    }

    @Override
    public boolean canShow() {
        long __start_exec = System.currentTimeMillis();
        long __lifecycle_exec = System.currentTimeMillis() - __start_exec;
        if (__lifecycle_exec > __TIME__EXECT_CALLBACK) {
            System.out.println(__lifecycle_exec + "");
        }
        // canShow always returns true. Readiness is checked only inside tryShowAd through
        // windAd.isReady.
        return true;
    }

}
