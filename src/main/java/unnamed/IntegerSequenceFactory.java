/*
 * Supplies Lottie's IntegerKeyframeAnimation for a list of Integer keyframes, passing the list to
 * the base class and giving the keyframes field to each new animation.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class IntegerSequenceFactory extends AbstractSequenceFactory<Integer, Integer> {

  public IntegerSequenceFactory(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation(keyframes);
  }
}
