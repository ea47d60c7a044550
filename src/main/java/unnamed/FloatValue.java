package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import androidx.annotation.NonNull;

/**
 * ValueCallback for Float values.
 */
public class FloatValue extends LottieValueCallback<Float> {

	/**
	 * Constructor for FloatValue.
	 */
	public FloatValue() {}

	/**
	 * Constructor for FloatValue.
	 *
	 * @param defaultValue the default value
	 */
	public FloatValue(@NonNull Float defaultValue) {
		super(defaultValue);
	}

	/**
	 * Computes the value based on the given data.
	 *
	 * @param data the data used for computation
	 * @return the computed value
	 */
	@Override
	public Float getValue(LottieFrameInfo<Float> data) {
		float start = data.getStartValue();
		float end = data.getEndValue();
		float progress = data.getInterpolatedKeyframeProgress();
		float interpolated = MiscUtils.lerp(start, end, progress);
		// The static value is added as an offset, e.g. interpolated 2.5 with value 1.0 returns
		// 3.5.
		float offset = getStaticValue(data);
		return interpolated + offset;
	}

	/**
	 * Retrieves the static value for the given data.
	 *
	 * @param data the data used for retrieving the static value
	 * @return the static value
	 */
	public Float getStaticValue(LottieFrameInfo<Float> data) {
		// compute calls this, so a null value makes compute throw too.
		if (value == null) {
			throw new IllegalArgumentException(
					"You must provide a static value in the constructor , call setValue, or override getValue.");
		}
		return value;
	}
}
