/*
 * Shows a loaded CSJ splash ad inside a container activity and makes sure the close teardown runs
 * at most once per show. showAd gives each show a new container id, resets the close flag and
 * launches CSJContainerActivity with two callbacks: one receives the FrameLayout and renders the
 * ad through showInContainer, the other receives a failure message and goes to reportFailure. Both
 * the SDK's close path and a failed launch end in handleAdClose. There, the shared AtomicBoolean
 * lets only the first caller call the parent close and allow and finish the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.CSJContainerActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class CsjSplashAdapter extends CsjSplashLoader {
  /**
   * Id of the container launched by the latest showAd; while it is null, handleAdClose only logs
   * and finishes no container.
   */
  private String containerId;
  /**
   * Set to true by the first handleAdClose after each showAd and reset by showAd, so it guards
   * close handling per show.
   */
  private final AtomicBoolean shown = new AtomicBoolean(false);

  public CsjSplashAdapter(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdContainer adContainer, String chainId) {
    super(context, downloadHelper, positionConfigItem, adListener, adContainer, chainId);
  }

  /**
   * A failed container launch forces a close with a null ad and close type -1, but only if no
   * close has happened yet for this show.
   */
  private void reportFailure(String message) {
    long startTime = System.currentTimeMillis();
    if (!shown.get()) {
      LogHelper.info(super.tag, CipherUtil2.decrypt("") + message);
      handleAdClose(null, -1);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1763548723140L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * The code and message reach the listener as a ResultBean when the listener implements
   * AdErrorCallback.
   */
  private void reportError(int code, String message) {
    long startTime = System.currentTimeMillis();
    AdListener2 adListener = super.adListener;
    if (adListener instanceof AdErrorCallback) {
      ((AdErrorCallback)adListener).onAdError(new ResultBean(code, message));
    } else {
      adListener.onAdImpression();
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1763548723140L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * Error code -500 carries the message of an exception thrown while rendering; 507 means no
   * splash ad has been loaded into splashAd.
   */
  private void showInContainer(FrameLayout frameLayout) {
    long startTime = System.currentTimeMillis();
    CSJSplashAd cSJSplashAd = super.splashAd;
    if (cSJSplashAd != null) {
      try {
        cSJSplashAd.showSplashView(frameLayout);
      } catch (Exception exception) {
        reportError(-500, exception.getMessage());
      }
    } else {
      reportError(507, CipherUtil2.decrypt(""));
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1763548723140L) {
      System.out.println(elapsed + "");
    }
  }

  @Override
  public void handleAdClose(CSJSplashAd cSJSplashAd, int adCloseType) {
    long startTime = System.currentTimeMillis();
    // compareAndSet lets only the first of repeated closes run the teardown, for example an SDK
    // close followed by reportFailure. Later calls only log their close type.
    if (shown.compareAndSet(false, true)) {
      super.handleAdClose(cSJSplashAd, adCloseType);
      LogHelper.info(super.tag, CipherUtil2.decrypt("") + containerId + CipherUtil2.decrypt("") + adCloseType);
      if (containerId != null) {
        LogHelper.info(super.tag, CipherUtil2.decrypt("") + containerId);
        // The container is marked closable by id before it is asked to finish.
        CSJContainerActivity.allowCloseById(containerId);
        CSJContainerActivity.finishById(containerId);
        LogHelper.info(super.tag, CipherUtil2.decrypt("") + CSJContainerActivity.getStatus(containerId));
      } else {
        LogHelper.info(super.tag, CipherUtil2.decrypt(""));
      }

      LogHelper.info(super.tag, CipherUtil2.decrypt("") + CSJContainerActivity.getActiveCount() + CipherUtil2.decrypt("") + CSJContainerActivity.getAliveCount());
    } else {
      LogHelper.info(super.tag, CipherUtil2.decrypt("") + adCloseType);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1763548723140L) {
      System.out.println(elapsed + "");
    }
  }

  @Override
  public void destroy() {
    long startTime = System.currentTimeMillis();
    super.destroy();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1763548723140L) {
      System.out.println(elapsed + "");
    }
  }

  @Override
  public void showAd(Activity activity) {
    long startTime = System.currentTimeMillis();
    // A fresh id and a cleared flag let a new show be closed even if an earlier show already was.
    containerId = IdGenerator.uniqueId();
    shown.set(false);
    CSJContainerActivity.launchInternal(activity, containerId, frameLayout -> showInContainer(frameLayout), message -> reportFailure(message), false, false);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1763548723140L) {
      System.out.println(elapsed + "");
    }
  }

  @Override
  public AdSourceType getAdSourceType() {
    long startTime = System.currentTimeMillis();
    // The returned source type is a constant.
    AdSourceType sourceType = AdSourceType.FULL_VIDEO;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1763548723140L) {
      System.out.println(elapsed + "");
    }

    return sourceType;
  }
}
