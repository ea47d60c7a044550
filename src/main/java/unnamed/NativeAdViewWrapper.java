/*
 * Wraps an ad view so its root sits inside a new NativeAdContainer, and forwards the other
 * overridden methods to the wrapped view, while getRootContainer returns the new container. The
 * reparenting happens once, in the constructor; afterwards the container occupies the place the
 * root had in its parent, if it had one. Most forwarding methods time the delegated call and print
 * the elapsed milliseconds only when it exceeds a fixed threshold; getClickViews forwards untimed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeAdViewWrapper implements AdView {
  /**
   * The view being decorated; all content getters read from it, so the views they return live
   * inside the root that is now a child of container.
   */
  public final AdView wrapped;
  /**
   * Created once in the constructor with the root's context and returned by getRootContainer in
   * place of the wrapped root.
   */
  public final NativeAdContainer container;
  public NativeAdViewWrapper(AdView wrapped) {
    this.wrapped = wrapped;
    // The wrapped root is read once here; later changes to what the wrapped view would return are
    // not reflected by getRootContainer.
    ViewGroup container = wrapped.getRootContainer();
    this.container = new NativeAdContainer(container.getContext());
    // Parameterless addView appends, so the container goes after the parent's remaining children
    // rather than at the root's old index.
    if (container.getParent() != null){
      ViewGroup parent = (ViewGroup) container.getParent();
      parent.removeView(container);
      parent.addView(this.container);
      // 某些广告返回的view已经添加给了父view，需要移除，否则会出现child already have a parent的问题
    }
    // This runs in both branches, so after construction the root's parent is always the new
    // container.
    this.container.addView(container);
  }

  @Override
  public void setClickable(boolean exposed) {
    // Pattern repeated below: take the time, call the wrapped view, and print the difference only
    // if it exceeds the constant threshold; the timing never changes what is returned.
    long log000000 = System.currentTimeMillis();
    wrapped.setClickable(exposed);
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
  }

  @Override
  public View getActionView() {
    long log000000 = System.currentTimeMillis();
    View log0000 = wrapped.getActionView();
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
  public TextView getActionButton() {
    long log000000 = System.currentTimeMillis();
    TextView log0000 = wrapped.getActionButton();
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
  public void setShowAdLabel(boolean visible) {
    long log000000 = System.currentTimeMillis();
    wrapped.setShowAdLabel(visible);
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
  }

  @Override
  public void setNativeDate(AdRenderer<?> data) {
    long log000000 = System.currentTimeMillis();
    // The renderer is passed through unchanged; the wrapper neither reads nor stores it.
    wrapped.setNativeDate(data);
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
  }

  @Override
  public <T extends ViewGroup> T getRootContainer() {
    long log000000 = System.currentTimeMillis();
    // Only a field read is timed here; the wrapped view is not consulted.
    NativeAdContainer log0000 = this.container;
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    // Unchecked cast: T must be a supertype of NativeAdContainer, such as ViewGroup, or the caller
    // gets a ClassCastException at its assignment.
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
  public View getCloseButton() {
    long log000000 = System.currentTimeMillis();
    View log0000 = wrapped.getCloseButton();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public TextView getInfoView() {
    long log000000 = System.currentTimeMillis();
    TextView log0000 = wrapped.getInfoView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public void setShowClose(boolean visible) {
    long log000000 = System.currentTimeMillis();
    wrapped.setShowClose(visible);
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
  }

  @Override
  public ImageView getMainImageView() {
    long log000000 = System.currentTimeMillis();
    ImageView log0000 = wrapped.getMainImageView();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public int getLayoutResId() {
    long log000000 = System.currentTimeMillis();
    // The wrapped view's layout resource id is returned unchanged, even though the wrapper's own
    // root differs.
    int log0000 = wrapped.getLayoutResId();
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548712239L) {
    System.out.println(log000+"ms)");
  }
    return log0000;
  }

  @Override
  public List<View> getClickViews() {
    // Unlike the other forwarders this one is not timed, and the list comes back as the wrapped
    // view built it.
    return wrapped.getClickViews();
  }
}
