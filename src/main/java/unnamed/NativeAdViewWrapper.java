package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements AdView {
  public final AdView wrapped;
  public final NativeAdContainer container;
  public NativeAdViewWrapper(AdView wrapped) {
    this.wrapped = wrapped;
    ViewGroup container = wrapped.getContainer();
    this.container = new NativeAdContainer(container.getContext());
    if (container.getParent() != null){
      ViewGroup parent = (ViewGroup) container.getParent();
      parent.removeView(container);
      parent.addView(this.container);
      // 某些广告返回的view已经添加给了父view，需要移除，否则会出现child already have a parent的问题
    }
    this.container.addView(container);
  }

  @Override
  public void setExposed(boolean exposed) {
    long log000000 = System.currentTimeMillis();
    wrapped.setExposed(exposed);
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
  }

  @Override
  public View getAdView() {
    long log000000 = System.currentTimeMillis();
    View log0000 = wrapped.getAdView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public TextView getTitleView() {
    long log000000 = System.currentTimeMillis();
    TextView log0000 = wrapped.getTitleView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public TextView getBodyView() {
    long log000000 = System.currentTimeMillis();
    TextView log0000 = wrapped.getBodyView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public ImageView getIconView() {
    long log000000 = System.currentTimeMillis();
    ImageView log0000 = wrapped.getIconView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long log000000 = System.currentTimeMillis();
    ViewGroup log0000 = wrapped.getBannerContainer();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public Context getContext() {
    long log000000 = System.currentTimeMillis();
    Context log0000 = wrapped.getContext();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public void setAdVisible(boolean visible) {
    long log000000 = System.currentTimeMillis();
    wrapped.setAdVisible(visible);
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
  }

  @Override
  public void setNativeDate(AdRenderer<?> data) {
    long log000000 = System.currentTimeMillis();
    wrapped.setNativeDate(data);
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
  }

  @Override
  public <T extends ViewGroup> T getContainer() {
    long log000000 = System.currentTimeMillis();
    NativeAdContainer log0000 = this.container;
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return (T)log0000;
  }

  @Override
  public ImageView getImageView() {
    long log000000 = System.currentTimeMillis();
    ImageView log0000 = wrapped.getImageView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @NonNull
  @Override
  public View getRootView() {
    long log000000 = System.currentTimeMillis();
    View log0000 = wrapped.getRootView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public TextView getDescView() {
    long log000000 = System.currentTimeMillis();
    TextView log0000 = wrapped.getDescView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public void setCloseVisible(boolean visible) {
    long log000000 = System.currentTimeMillis();
    wrapped.setCloseVisible(visible);
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
  }

  @Override
  public ImageView getLogoView() {
    long log000000 = System.currentTimeMillis();
    ImageView log0000 = wrapped.getLogoView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public int getAdType() {
    long log000000 = System.currentTimeMillis();
    int log0000 = wrapped.getAdType();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }
}
