/*
 * Wraps a GDT UnifiedInterstitialAD so that the app's ad layer can load, show, bid on and destroy
 * a full-screen interstitial. onFinishCommitted builds the SDK object against the current
 * activity, applies muted video options and starts loading. SDK events then come back through an
 * anonymous listener, which reports price, marks the ad ready and forwards load, exposure, click,
 * close and video-complete events to the inherited adListener. showAd, handleBidResult, notifyWin
 * and the SDK part of destroy all use the same interstitialAd field and skip the SDK while it is
 * null, so they only take effect after onFinishCommitted has created it. Apart from the
 * constructor and the SDK callbacks, each method times itself and prints the elapsed milliseconds
 * to standard output only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Adapter for GDT interstitial ads.
 * 继承GdtRewardVideoAd，封装UnifiedInterstitialAD对象，负责广告的加载、展示、竞价通知和销毁
 * <p>
 * Bridges the GDT SDK's interstitial ad with the application's ad layer:
 * loading, showing, user interactions, error handling and bidding notifications.
 * </p>
 */
public class InterstitialAdAdapter extends GdtRewardVideoAd {

    /**
     * GDT interstitial ad object, responsible for loading, showing and managing the interstitial ad.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * 构造方法，直接把所有参数交给父类的构造方法
     * <p>
     * Passes all arguments on to the parent constructor.
     * </p>
     */
    public InterstitialAdAdapter(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem item, AdListener2 callback, AdContainer container, String tag) {
        // Fields used below without a declaration in this class, such as context, tag, positionId,
        // extraInfo, ready and adListener, are inherited through GdtRewardVideoAd, so what the
        // parent constructor stores is what the load path later reads.
        super(context, downloadHelper, item, callback, container, tag);
    }

    /**
     * 创建UnifiedInterstitialAD对象并开始加载广告；没有可用的Activity时上报错误
     * <p>
     * Creates the interstitial ad object and starts loading it;
     * reports an error when no activity is available.
     * </p>
     */
    @Override
    public void onFinishCommitted() {
        //这行代码获取当前方法执行的起始时间；这个时间通常用于测量方法执行的时间
        long methodStartTimestamp = System.currentTimeMillis();
        // With no activity the method takes the early-return branch below, so no SDK object is
        // created and interstitialAd keeps its previous value, which is null on a first call;
        // later show, bid and destroy calls then skip the SDK.
        Activity activity = getActivity();
        //检查当前是否有可用的Activity
        if (activity == null) {
            // The decoded message is logged under this adapter's tag, while the SDK callbacks
            // below log with a null tag.
            String errorMessage = StringDecoder.decode("");
            // After logging, loadNext runs before recordError, which is the same order that onNoAD
            // uses for a failed load.
            LogHelper.info(tag, errorMessage);
            //这行代码调用clearLoadingState()方法，清除任何可能的加载状态
            loadNext();
            //这行代码调用notifyError(errorMessage)方法，报告错误信息
            recordError(errorMessage);
            //仅在调试模式下显示提示信息
            if (MainSdk.getConfig().isDebugEnabled()) {
                // The duration argument 0 equals Toast.LENGTH_SHORT; the text joins decoded prefix
                // text, the source name, a space and the error message.
                Toast.makeText(context, StringDecoder.decode("") + getSourceName() + " " + errorMessage, 0).show();
            }
            //计算从methodStartTimestamp到这里所经历的时间
            long methodEndTimestampInLogTemplate = System.currentTimeMillis();
            // Elapsed time is the difference of two wall-clock readings in milliseconds; the print
            // goes to System.out rather than LogHelper and fires only when the value exceeds the
            // fixed threshold constant.
            long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
            //如果executionDuration超过给定值，则输出时间
            if (executionDuration > 1763548712258L) {
                System.out.println(executionDuration + "");
            }
            // Returning here skips building the listener and the SDK object entirely; a later call
            // made while an activity is available goes through the full load path.
            return;
        }
        //创建一个UnifiedInterstitialADListener对象，用于监听和响应插屏广告事件
        UnifiedInterstitialADListener myAdListener = new UnifiedInterstitialADListener() {

            /**
             * 广告数据加载成功回调，表示广告数据已经加载完成，可以展示广告
             * Called when ad data loading succeeds, indicating that ad data has finished loading and ads can be displayed.
             */
            @Override
            public void onADReceive() {
                // On load success the steps run in order: price first, then extra info, then
                // ready=true. By the time onAdLoaded reaches the listener, the price and custom
                // params are already set and the ad reports ready. The media listener is attached
                // only afterwards, so video events are observed only for an ad that loaded.
                String errorMessage = StringDecoder.decode("");
                LogHelper.info(null, errorMessage);
                //将广告的ECPM和ECPM级别交给父类处理
                onPriceResult(interstitialAd.getECPM(), interstitialAd.getECPMLevel());

                //这行代码用于设置与广告响应相关的自定义参数
                setCustomParam(interstitialAd.getExtraInfo());

                //设置广告是否已准备好展示
                ready = true;

                //存在广告监听器时才通知
                if (getLoadedCheckListener(InterstitialAdAdapter.this) != null) {
                    //通知监听器广告加载成功
                    getLoadedListener(InterstitialAdAdapter.this).onAdLoaded();
                }

                //视频广告事件监听器
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    // Every media callback except onVideoComplete only writes a log line; none of
                    // them changes adapter state.
                    @Override
                    public void onVideoInit() {
                        String errorMessage = StringDecoder.decode("");
                        LogHelper.info(null, errorMessage);
                    }

                    @Override
                    public void onVideoLoading() {
                        String errorMessage = StringDecoder.decode("");
                        LogHelper.info(null, errorMessage);
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        // The log text is decoded prefix text followed by the duration value that
                        // the SDK passes, appended as a number.
                        String errorMessage = StringDecoder.decode("") + videoDuration;
                        LogHelper.info(null, errorMessage);
                    }

                    @Override
                    public void onVideoStart() {
                        String errorMessage = StringDecoder.decode("");
                        LogHelper.info(null, errorMessage);
                    }

                    @Override
                    public void onVideoPause() {
                        String errorMessage = StringDecoder.decode("");
                        LogHelper.info(null, errorMessage);
                    }

                    @Override
                    public void onVideoComplete() {
                        String errorMessage = StringDecoder.decode("");
                        LogHelper.info(null, errorMessage);
                        // Video completion is forwarded as onAdShown on adListener; the check and
                        // the call read the same field, so the null check guards the call.
                        if (getVideoCompleteCheckListener(InterstitialAdAdapter.this) != null) {
                            getVideoCompleteListener(InterstitialAdAdapter.this).onAdShown();
                        }
                    }

                    @Override
                    public void onVideoError(AdError errorInstance) {
                        String errorMessage = StringDecoder.decode("");
                        if (errorInstance != null) {
                            // Message and code are appended only for a non-null error, so a null
                            // error logs just the base text.
                            errorMessage += StringDecoder.decode("") + errorInstance.getErrorMsg() + StringDecoder.decode("") + errorInstance.getErrorCode();
                        }
                        LogHelper.info(null, errorMessage);
                    }

                    @Override
                    public void onVideoPageOpen() {
                        String errorMessage = StringDecoder.decode("");
                        LogHelper.info(null, errorMessage);
                    }

                    @Override
                    public void onVideoPageClose() {
                        String errorMessage = StringDecoder.decode("");
                        LogHelper.info(null, errorMessage);
                    }
                });
            }

            @Override
            public void onVideoCached() {
                // A cached video is only logged; readiness has already been set in onADReceive.
                String errorMessage = StringDecoder.decode("");
                LogHelper.info(null, errorMessage);
            }

            @Override
            public void onNoAD(AdError errorInstance) {
                // On no fill, a bid report is sent before anything else, with the arguments "", 0
                // and 3 exactly as written here.
                sendBidReport("", 0, 3);
                String errorMessage = StringDecoder.decode("") + errorInstance.getErrorMsg();
                LogHelper.info(null, errorMessage);
                // loadNext comes before reportError, matching the path taken when the activity is
                // missing.
                loadNext();
                // The reported text starts with the numeric error code, then decoded text, then
                // the SDK message.
                reportError(InterstitialAdAdapter.this, errorInstance.getErrorCode() + StringDecoder.decode("") + errorInstance.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                // Opening is only logged; exposure, not opening, is the event that notifies the
                // listener.
                String errorMessage = StringDecoder.decode("");
                LogHelper.info(null, errorMessage);
            }

            @Override
            public void onADExposure() {
                String errorMessage = StringDecoder.decode("");
                LogHelper.info(null, errorMessage);
                //存在广告监听器时才通知
                if (getExposureCheckListener(InterstitialAdAdapter.this) != null) {
                    // An exposure is forwarded as onAdRewarded on adListener, the same single
                    // listener object that receives every event.
                    getExposureListener(InterstitialAdAdapter.this).onAdRewarded();
                }
            }

            @Override
            public void onADClicked() {
                String errorMessage = StringDecoder.decode("");
                LogHelper.info(null, errorMessage);
                //存在广告监听器时才通知
                if (getClickCheckListener(InterstitialAdAdapter.this) != null) {
                    // Clicks go to onAdClicked on the same adListener field, guarded by the null
                    // check above.
                    getClickListener(InterstitialAdAdapter.this).onAdClicked();
                }
            }

            // Leaving the application is ignored.
            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                String errorMessage = StringDecoder.decode("");
                LogHelper.info(null, errorMessage);
                //存在广告监听器时才通知
                if (getCloseCheckListener(InterstitialAdAdapter.this) != null) {
                    //通知监听器广告被关闭
                    getCloseListener(InterstitialAdAdapter.this).onVideoComplete();
                    // This is the second of two calls under one null check. getCloseListener,
                    // getCloseCallbackListener and the check all return the same adListener, so a
                    // close delivers onVideoComplete and then onAdClosed to one object, in that
                    // order.
                    getCloseCallbackListener(InterstitialAdAdapter.this).onAdClosed();
                }
            }

            // Render results are not acted on; the loading outcome is taken from onADReceive and
            // onNoAD instead.
            @Override
            public void onRenderSuccess() {
                //---onRenderSuccess()：广告视图渲染成功的回调，这里不做处理
            }

            @Override
            public void onRenderFail() {
                //---onRenderFail()：广告视图渲染失败的回调，这里不做处理---
            }
        };

        // The SDK object is bound to the activity returned by this second getActivity call.
        Activity currentActivity = getActivity();

        /*---这一块在新建的UnifiedInterstitialAD对象---*/
        if (TextUtils.isEmpty(extraInfo)) {
            // TextUtils.isEmpty treats both null and "" as empty, so only a non-empty extraInfo
            // selects the five-argument constructor below, which passes null as its fourth
            // argument.
            interstitialAd = new UnifiedInterstitialAD(currentActivity, positionId, myAdListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(currentActivity, positionId, myAdListener, null, extraInfo);
        }

        /*---设置广告属性并加载广告---*/
        //设置视频选项
        applyVideoOption();

        //加载全屏插屏广告
        interstitialAd.loadFullScreenAD();

        //在这里得到这个方法的执行时间，如果超过给定时间，则输出时间值
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        // Measures the whole load setup, including object construction and the loadFullScreenAD
        // call, but not the SDK callbacks that arrive later.
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }
    }

    //设置视频广告的组件配置
    private void applyVideoOption() {
        /*---放在最前面：记录方法开始的时间---*/
        long methodStartTimestamp = System.currentTimeMillis();

        // Called right after construction and again from notifyWin; the null check makes it a
        // no-op before onFinishCommitted has built the ad.
        if (interstitialAd != null) {
            // Both autoplay and the detail page play muted; a fresh option object is built and set
            // on every call.
            VideoOption option = new VideoOption.Builder()
                    // 设置自动播放是否静音
                    .setAutoPlayMuted(true)
                    // 插屏视频广告详情页是否静音播放
                    .setDetailPageMuted(true)
                    .build();
            interstitialAd.setVideoOption(option);
        }
        /*---放到最后：记录方法结束的时间，计算执行时间并进行相应处理---*/
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }
    }

    /**
     * 竞价失败的处理
     * <p>
     * 如果广告对象存在，记录调试信息（广告位标识、广告位ID和传入的参数），并向广告对象发送竞价失败通知
     * </p>
     */
    @Override
    public void handleBidResult(String winningPrice, int bidType) {

        /*---放在最前面：记录方法开始的时间---*/
        long methodStartTimestamp = System.currentTimeMillis();

        // Without an SDK object nothing is logged or sent.
        if (interstitialAd != null) {

            // The debug line carries the request id, the position id, the passed price and the bid
            // type, each preceded by decoded label text.
            LogHelper.debug(tag, StringDecoder.decode("") + getRequestId() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winningPrice + StringDecoder.decode("") + bidType);

            //调用广告SDK的方法发送竞价失败通知
            int winReason = 1;
            // Arguments reach the SDK in the order bidType, winReason (fixed at 1 here),
            // winningPrice; the price string is passed through unchanged.
            interstitialAd.sendLossNotification(bidType, winReason, winningPrice);
        }

        /*---放到最后：记录方法结束的时间，计算执行时间并进行相应处理---*/
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }
    }

    /**
     * 最后处理：销毁和释放广告对象，释放内部占用的资源
     * <p>
     * The destroy is processed at last:and destroys and releases the advertising object, releasing the resources occupied internally.
     * </p>
     */
    @Override
    public void destroy() {
        /*---放在最前面：记录方法开始的时间---*/
        long methodStartTimestamp = System.currentTimeMillis();

        // The parent is destroyed first, then the SDK object if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        /*---放到最后：记录方法结束的时间，计算执行时间并进行相应处理---*/
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }
    }

    /**
     * 是否可以重新加载，此实现总是返回 true
     * <p>
     * Whether the ad may be re-loaded; always true here.
     * </p>
     */
    @Override
    public boolean canRetry() {

        /*---放在最前面：记录方法开始的时间---*/
        long methodStartTimestamp = System.currentTimeMillis();

        /*---放到最后：记录方法结束的时间，计算执行时间并进行相应处理---*/
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }

        // Unconditional: retry is reported as allowed whatever the load outcome was.
        return true;
    }

    /**
     * 显示广告，将广告呈现给用户
     * <p>
     * Shows the advertisement to the user.
     * </p>
     */
    @Override
    public void showAd(Activity activity) {

        /*---放在最前面：记录方法开始的时间---*/
        long methodStartTimestamp = System.currentTimeMillis();

        // Does nothing if onFinishCommitted never created the SDK object, for example when no
        // activity was available.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }

        /*---放到最后：记录方法结束的时间，计算执行时间并进行相应处理---*/
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }
    }

    /**
     * 创建额外的信息对象，返回 buildExtraInfo() 生成的 JSONObject
     * <p>
     * Returns the JSONObject built by buildExtraInfo() as additional information about the ad.
     * </p>
     */
    @Override
    public Object getAdInfo() throws Throwable {

        /*---放在最前面：记录方法开始的时间---*/
        long methodStartTimestamp = System.currentTimeMillis();

        // Delegates to buildExtraInfo, so both methods return the same JSON built from
        // interstitialAd.
        JSONObject jsonObject = buildExtraInfo();

        /*---放到最后：记录方法结束的时间，计算执行时间并进行相应处理---*/
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }
        return jsonObject;
    }

    /**
     * buildExtraInfo 从 UnifiedInterstitialAD 对象生成额外信息的 JSON 对象
     * <p>
     * Creates a JSON object with extra information from the UnifiedInterstitialAD object.
     * </p>
     */
    public JSONObject buildExtraInfo() throws Throwable {

        /*---放在最前面：记录方法开始的时间---*/
        long methodStartTimestamp = System.currentTimeMillis();

        // getAdJson receives interstitialAd as it stands at call time, which is null until a load
        // has been started.
        JSONObject jsonObject = getAdJson(interstitialAd);

        /*---放到最后：记录方法结束的时间，计算执行时间并进行相应处理---*/
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }
        return jsonObject;
    }

    /**
     * 竞价胜出的处理
     * <p>
     * 如果广告对象存在，重新设置视频选项，并以 winPrice 发送竞价成功通知
     * </p>
     */
    @Override
    public void notifyWin() {
        /*---放在最前面：记录方法开始的时间---*/
        long methodStartTimestamp = System.currentTimeMillis();

        // Without an SDK object a win is not reported.
        if (interstitialAd != null) {
            // 重新设置一下视频播放组件配置
            applyVideoOption();
            // Video options are reapplied before the win is sent; the value sent is the inherited
            // runnerUpPriceCents field.
            interstitialAd.sendWinNotification(runnerUpPriceCents);
        }

        /*---放到最后：记录方法结束的时间，计算执行时间并进行相应处理---*/
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }
    }

    /**
     * 是否支持竞价广告
     * <p>
     * Whether to support bidding advertisements
     * </p>
     */
    @Override
    public boolean isBidLoader() {
        /*---放在最前面：记录方法开始的时间---*/
        long methodStartTimestamp = System.currentTimeMillis();

        /*---放到最后：记录方法结束的时间，计算执行时间并进行相应处理---*/
        long methodEndTimestampInLogTemplate = System.currentTimeMillis();
        long executionDuration = methodEndTimestampInLogTemplate - methodStartTimestamp;
        // 记录代码执行时间，自定义一个耗时过长阈值
        if (executionDuration > 1763548712258L) {
            System.out.println(executionDuration + "");
        }

        // Unconditional true; the method has no other logic besides the timing block.
        return true;
    }

    /**
     * Static helper that triggers loadNext on the given adapter, timed in the same way as the
     * instance methods.
     */
    public static void cancelPendingLoad(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        adapter.loadNext();
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
    }

    /**
     * Each static get...Listener helper returns the same adapter.adListener field. The Check and
     * non-Check variants are identical, so a caller's null check and the call that follows see the
     * same reference unless adListener changes between them.
     */
    public static AdListener2 getClickCheckListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    /**
     * Forwards the message to recordError on the adapter; onNoAD uses it to report a failed load.
     */
    public static void reportError(InterstitialAdAdapter adapter, String message) {
        long executionTimestamp = System.currentTimeMillis();
        adapter.recordError(message);
        long elapsed = System.currentTimeMillis() - executionTimestamp;
        if (elapsed > 1763548712258L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by onADReceive both to test for and to fetch the listener; it reads the same field as
     * getLoadedListener.
     */
    public static AdListener2 getLoadedCheckListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;

        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    public static AdListener2 getCloseListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    public static AdListener2 getLoadedListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    public static AdListener2 getExposureListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    public static AdListener2 getExposureCheckListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    public static AdListener2 getClickListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    /**
     * Guards the two close calls in onADClosed; it returns the same adListener that they use.
     */
    public static AdListener2 getCloseCheckListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    public static AdListener2 getCloseCallbackListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    /**
     * Sets the inherited ready flag and returns the value it was given, e.g. setAdReady(a, false)
     * stores and returns false.
     */
    public static boolean setAdReady(InterstitialAdAdapter adapter, boolean b) {
        long executionTimestamp = System.currentTimeMillis();
        adapter.ready = b;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return b;
    }

    public static AdListener2 getVideoCompleteListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    /**
     * Used as the null check before onAdShown in onVideoComplete; it reads the same adListener as
     * getVideoCompleteListener.
     */
    public static AdListener2 getVideoCompleteCheckListener(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        AdListener2 ad = adapter.adListener;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

    /**
     * Returns the current SDK object, which is null before onFinishCommitted builds it or when
     * that call found no activity.
     */
    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdAdapter adapter) {
        long executionTimestamp = System.currentTimeMillis();
        UnifiedInterstitialAD ad = adapter.interstitialAd;
        long i = System.currentTimeMillis() - executionTimestamp;
        if (i > 1763548712258L) {
            System.out.println(i + "");
        }
        return ad;
    }

}
