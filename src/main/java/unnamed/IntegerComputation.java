/*
 * Interpolates an integer between a keyframe's start and end values and adds the callback's fixed
 * value. For example, start 0, end 100, progress 0.5 and value 10 give 60; a missing value throws
 * IllegalArgumentException.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class IntegerComputation extends LottieValueCallback<Integer> {
  @Override
  public Integer getValue(LottieFrameInfo<Integer> input) {
    return MiscUtils.lerp(input.getStartValue(), input.getEndValue(), input.getInterpolatedKeyframeProgress()) + getOffset(input);
  }

  public Integer getOffset(LottieFrameInfo<Integer> input) {
    Integer staticValue = this.value;
    if (staticValue == null) {
      throw new IllegalArgumentException("You must provide a static value in the constructor " +
              ", call setValue, or override getValue.");
    }
    return staticValue;
  }
}
