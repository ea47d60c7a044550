package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.Request;

/**
 * Base target that only stores the request. Every lifecycle callback is a no-op, so subclasses
 * override just the ones they need.
 */
@Deprecated
public abstract class RequestTarget2<Z> implements Target<Z> {
  private Request request;

  /** @param request {@inheritDoc} */
  @Override
  public void setRequest(@Nullable Request request) {
    // Null is stored as is, so getRequest can return null.
    this.request = request;
  }

  /** @return {@inheritDoc} */
  @Override
  public @Nullable
  Request getRequest() {
    return request;
  }

  /**
   * The default implementation does nothing.
   *
   * @param placeholder {@inheritDoc}
   */
  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  /**
   * The default implementation does nothing.
   *
   * @param errorDrawable {@inheritDoc}
   */
  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Do nothing.
  }

  /**
   * The default implementation does nothing.
   *
   * @param placeholder {@inheritDoc}
   */
  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  /** The default implementation does nothing. */
  @Override
  public void onStart() {
    // Do nothing.
  }

  /** The default implementation does nothing. */
  @Override
  public void onStop() {
    // Do nothing.
  }

  /** The default implementation does nothing. */
  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
