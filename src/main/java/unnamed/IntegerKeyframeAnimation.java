/*
 * Produces integer values for a keyframe animation. It takes a registered value callback's result
 * when the callback gives one, and otherwise interpolates between the keyframe's start and end
 * values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // This check runs before the callback is consulted, so a keyframe missing either value
        // fails even when a callback is set.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // A null result from the callback falls through to interpolation, so a callback can
        // override only some frames.
        if (valueCallback != null) {
            Integer value = valueCallback.getValue(
                    keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress,
                    getInterpolatedProgress(), getOverallProgress());
            if (value != null) {
                return value;
            }
        }

        return FloatMath.lerp(
                keyframe.getStartValueFloat(),
                keyframe.getEndValueFloat(),
                keyframeProgress);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getCurrentIntValue() {
        return getIntValue(getCurrentKeyframe(), getCurrentProgress());
    }
}
