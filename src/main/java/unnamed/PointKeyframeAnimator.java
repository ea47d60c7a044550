package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimator extends AbstractSequenceFactory<PointF, PointF> {

  public PointKeyframeAnimator(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public Animation2<PointF, PointF> createAnimation() {
    // Each call returns a new PointAnimation, so no animation instance is shared.
    return new PointAnimation(keyframes);
  }
}
