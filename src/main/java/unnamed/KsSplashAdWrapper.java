/*
 * Adapts the Ks ad SDK's splash screen ad to this project's ad pipeline. onFinishCommitted waits
 * until the SDK is ready, then requests a splash ad. An error or a null result falls through to
 * loadNext and is recorded. A loaded ad is kept, its media extra info becomes the reward extra,
 * and onAdLoaded is raised. showAd then builds the ad view with a listener that maps SDK events
 * onto the shared adListener and adds it to the container. getAdInfo reads the first AdInfo out of
 * the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手开屏广告适配器
 */
public class KsSplashAdWrapper extends KsBidRewardAdapter {
  private KsSplashScreenAd splashScreenAd;

  public KsSplashAdWrapper(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 abstractAdListener2, AdContainer container, String sceneAdInfo) {
    super(context, downloadHelper, positionConfigItem, abstractAdListener2, container, sceneAdInfo);
  }

  /**
   * Always reports that a failed load may be retried.
   */
  @Override
  public boolean canRetry() {
    return true;
  }

  @Override
  public void onFinishCommitted() {
    // The load is deferred until the SDK reports it is ready.
    runWhenSdkReady(new Runnable() {
      @Override
      public void run() {
        requestSplashAd();
      }
    });
  }

  //请求快手开屏广告
  private void requestSplashAd() {
    KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(),
        new KsLoadManager.SplashScreenAdListener() {
          @Override
          public void onError(int i, String s) {
            LogHelper.error(positionId, CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("") + s);
            // After logging the code and message, loading moves on to the next source and the
            // failure is recorded.
            loadNext();
            recordError(i + CipherUtil2.decrypt("") + s);
          }

          @Override
          public void onRequestResult(int i) {

          }

          @Override
          public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
            LogHelper.info(positionId, CipherUtil2.decrypt("") + ksSplashScreenAd);
            // A null ad is handled like a load error.
            if (ksSplashScreenAd == null) {
              loadNext();
              recordError(CipherUtil2.decrypt(""));
              return;
            }
            splashScreenAd = ksSplashScreenAd;
            // The reward extra is set before onAdLoaded so listeners can read it in that callback.
            setRewardExtra(splashScreenAd.getMediaExtraInfo());
            if (adListener != null) {
              adListener.onAdLoaded();
            }
          }
        });
  }

  @Override
  public void showAd(Activity activity) {
    // Does nothing unless an ad has loaded and the container has a view, so calling it before
    // loading is a no-op.
    if (splashScreenAd != null && container != null && container.getContainerView() != null) {
      LogHelper.debug(positionId, CipherUtil2.decrypt("") + price);
      showSplashView(activity, container.getContainerView());
    }
  }

  /**
   * 开屏模板渲染
   */
  private void showSplashView(Activity activity, ViewGroup container) {
    View view = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
      @Override
      public void onAdClicked() {
        LogHelper.info(positionId, CipherUtil2.decrypt(""));
        if (adListener != null) {
          adListener.onAdClicked();
        }
      }

      @Override
      public void onAdShowEnd() {
        LogHelper.info(positionId, CipherUtil2.decrypt(""));
        if (adListener != null) {
          // A natural end and a skip both report onAdClosed.
          adListener.onAdClosed();
        }
      }

      @Override
      public void onAdShowError(int i, String s) {
        // Show errors are only logged; the listener is not notified.
        LogHelper.info(positionId, CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("") + s);
      }

      @Override
      public void onAdShowStart() {
        LogHelper.info(positionId, CipherUtil2.decrypt(""));
        if (adListener != null) {
          // The start of the splash display is reported as a reward.
          adListener.onAdRewarded();
        }
      }

      @Override
      public void onDownloadTipsDialogCancel() {
      }

      @Override
      public void onDownloadTipsDialogDismiss() {
      }

      @Override
      public void onDownloadTipsDialogShow() {

      }

      @Override
      public void onSkippedAd() {
        LogHelper.info(positionId, CipherUtil2.decrypt(""));
        if (adListener != null) {
          adListener.onAdClosed();
        }
      }
    });
    if (view != null) {
      // If the SDK returns no view, nothing is shown and no callback fires.
      container.addView(view);
    }
  }

  /**
   * 获取广告信息
   */
  @Override
  public Object getAdInfo() throws Throwable {
    // The ad template is read from a field of the SDK ad object whose name is resolved at run
    // time, and reflection failures propagate through throws Throwable.
    AdTemplate model = ((AdTemplate) ReflectUtils.reflect(splashScreenAd).field(CipherUtil2.decrypt("")).get());
    // Returns null when there is no template or its list is empty; otherwise returns the first
    // AdInfo.
    return model == null || model.adInfoList.size() <= 0 ? null : model.adInfoList.get(0);
  }
}
