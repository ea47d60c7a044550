/*
 * Passes a list of point keyframes to the superclass; each createAnimation call builds a new
 * PointKeyframeAnimation from the inherited keyframes field.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

public class PointKeyframeAnimator extends AbstractSequenceFactory<PointF, PointF> {

  public PointKeyframeAnimator(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new PointKeyframeAnimation(keyframes);
  }
}
