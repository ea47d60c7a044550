package unnamed;

import androidx.annotation.NonNull;

/**
 * ValueCallback for Float values.
 */
public class FloatValue extends ValueCallback2<Float> {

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
	public Float compute(Triple2<Float> data) {
		float start = data.getStartValue();
		float end = data.getEndValue();
		float progress = data.getProgress();
		float interpolated = FloatMath.lerp(start, end, progress);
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
	public Float getStaticValue(Triple2<Float> data) {
		// compute calls this, so a null value makes compute throw too.
		if (value == null) {
			throw new IllegalArgumentException(
					"You must provide a static value in the constructor , call setValue, or override getValue.");
		}
		return value;
	}
}
