/*
 * Produces the FloatSize for one keyframe segment. A registered value callback gets the first
 * chance to supply it; otherwise width and height are each blended from the start size to the end
 * size by the given progress.
 */
package unnamed;

import java.util.List;

/**
 * Interpolates a size linearly between keyframes, letting a value callback override the result.
 */
public class KeyframeInterpolator extends BaseKeyframeAnimation<FloatSize> {

    /**
     * Reused for every interpolated result, so a returned size is overwritten by the next call.
     */
    private final FloatSize tempValue = new FloatSize();

    public KeyframeInterpolator(List<Keyframe<FloatSize>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatSize getValue(Keyframe<FloatSize> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        FloatSize startValue = keyframe.startValue;
        FloatSize endValue = keyframe.endValue;

        if (valueCallback != null) {
            FloatSize value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame,
                    startValue, endValue, keyframeProgress, getLinearProgress(), getInterpolatedProgress());
            // A null from the callback falls back to interpolation instead of being returned.
            if (value != null) {
                return value;
            }
        }
        tempValue.setSize(MiscUtils.lerp(startValue.getWidth(), endValue.getWidth(), keyframeProgress),
                MiscUtils.lerp(startValue.getHeight(), endValue.getHeight(), keyframeProgress));
        return tempValue;
    }
}
