/*
 * Adapts a Glide Drawable transition factory to resources of any type R. The build method asks the
 * wrapped factory for a Drawable transition, and the inner transition turns each R into a Bitmap
 * through the subclass's toBitmap, wraps it in a BitmapDrawable and passes it on.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public abstract class BitmapTranscoder<R> implements TransitionFactory<R> {
  private final TransitionFactory<Drawable> delegate;

  public BitmapTranscoder(TransitionFactory<Drawable> delegate) {
    this.delegate = delegate;
  }

  /**
   * Called on every transition, with the resource about to be shown.
   */
  public abstract Bitmap toBitmap(R resource);

  @Override
  public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
    Transition<Drawable> drawableTransition = delegate.build(dataSource, isFirstResource);
    return new TranscodedTarget(drawableTransition);
  }

  public final class TranscodedTarget implements Transition<R> {
    private final Transition<Drawable> delegate;

    public TranscodedTarget(Transition<Drawable> delegate) {
      this.delegate = delegate;
    }

    @Override
    public boolean transition(R resource, Transition.ViewAdapter viewAdapter) {
      Resources resources = viewAdapter.getView().getResources();
      // Building with the view's resources gives the drawable that view's display density.
      BitmapDrawable bitmapDrawable =
          new BitmapDrawable(resources, BitmapTranscoder.this.toBitmap(resource));
      // The result is whatever the wrapped Drawable transition reports.
      return delegate.transition(bitmapDrawable, viewAdapter);
    }
  }
}
