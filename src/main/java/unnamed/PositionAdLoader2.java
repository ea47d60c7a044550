/*
 * Bridges a position-config load to an AbstractAdListener. onPositionLoaded takes the first ad
 * entry's ID and calls startLoad. A missing or empty config, or a call to onError, goes through
 * dispatchResult, which calls listener.onError or, if setAdId gave a non-empty ID, startLoad with
 * that ID instead. Listener calls are posted with ThreadHelper.runOnMainThread, and none happen
 * when listener is null.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Description: 收到广告位配置后，取第一个广告ID回调监听器开始加载广告
 */
public final class PositionAdLoader2 implements ProgressListener4 {

    private final String positionKey;
    private final AbstractAdListener listener;
    /**
     * Stays null until setLogTag is called and is passed to LogHelper as it is.
     */
    private String logTag;
    /**
     * Fallback ID, read only by dispatchResult and not by the success path of onPositionLoaded.
     */
    private String adId;

    /**
     * @param positionKey 广告定位
     * @param listener    广告监听器
     */
    public PositionAdLoader2(String positionKey, AbstractAdListener listener) {
        this.positionKey = positionKey;
        this.listener = listener;
    }

    private void dispatchResult(final int code, final String message) {
        if (listener == null) {
            return;
        }
        ThreadHelper.runOnMainThread(
                /*
                 * code = -1 广告位配置不存在或为空
                 */
                new Runnable() {
                    @Override
                    public void run() {
                        // adId is read when the runnable runs, not when it is posted, so a setAdId
                        // call in between changes which callback fires.
                        if (TextUtils.isEmpty(adId)) {
                            // 无效广告ID，回调广告加载失败
                            listener.onError(code, message);
                        } else {
                            // 有效广告ID，回调加载有效广告
                            listener.startLoad(adId);
                        }
                    }
                });
    }

    @Override
    public void onError(int code, String message) {
        LogHelper.error(logTag, positionKey + message);
        // The failure is reported before dispatching, so it is recorded even when listener is
        // null.
        StatsReporter.getInstance(MainSdk.getApp()).reportAdResult(3, positionKey, "", "", message);
        dispatchResult(code, message);
    }

    /**
     * 设置打印log的TAG
     *
     * @param label 标签
     */
    public void setLogTag(String label) {
        logTag = label;
    }

    @Override
    public void onPositionLoaded(PositionConfigBean positionConfig) {
        if (positionConfig == null || positionConfig.getAdConfig() == null || positionConfig.getAdConfig().isEmpty()) {
            LogHelper.error(logTag, positionKey + CipherUtil2.decrypt(""));
            dispatchResult(-1, CipherUtil2.decrypt(""));
            return;
        }
        LogHelper.debug(logTag, positionKey + CipherUtil2.decrypt(""));
        // Index 0 exists because the check above rejected empty lists; later entries are ignored.
        final String firstAdId = positionConfig.getAdConfig().get(0).getAdId();
        if (listener != null) {
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.startLoad(firstAdId);
                }
            });
        }
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }


    /**
     * Subclasses only supply startLoad; onError does nothing unless overridden, and
     * onPositionLoaded is final and empty so position configs are handled by the loader, not the
     * listener.
     */
    public abstract static class AbstractAdListener implements ProgressListener4 {
        @Override
        public void onError(int errorCode, String message) {

        }

        public abstract void startLoad(String adId);

        @Deprecated
        @Override
        public final void onPositionLoaded(PositionConfigBean positionConfig) {
        }
    }
}
