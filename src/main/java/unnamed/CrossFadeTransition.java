/*
 * Glide transition that cross-fades a view from the drawable its adapter currently shows to the
 * newly loaded one, by stacking both in an Android TransitionDrawable and starting it. Duration
 * and the cross-fade flag are fixed at construction and reused on each call.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class CrossFadeTransition implements Transition<Drawable> {
   private final int duration;
   private final boolean crossFadeEnabled;

   public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
      this.duration = duration;
      this.crossFadeEnabled = crossFadeEnabled;
   }

   @Override
   public boolean transition(Drawable current, Transition.ViewAdapter adapter) {
      Drawable previous = adapter.getCurrentDrawable();
      // fade in from a transparent drawable when nothing is shown yet
      if (previous == null) {
         previous = new ColorDrawable(0);
      }

      TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, current});
      // When false, the first layer stays fully opaque and the new layer fades in over it.
      transitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
      transitionDrawable.startTransition(this.duration);
      adapter.setDrawable(transitionDrawable);
      // Returning true tells Glide the drawable was already set on the view here, so it does not
      // set the resource again.
      return true;
   }
}
