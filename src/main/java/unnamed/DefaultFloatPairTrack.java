package unnamed;

import java.util.List;

public class DefaultFloatPairTrack extends AbstractSequenceFactory<FloatSize, FloatSize>
{
	/**
	 * Defaults to a FloatSize of 1 by 1.
	 */
	public DefaultFloatPairTrack()
	{
		this(new FloatSize(1f, 1f));
	}
	
	public DefaultFloatPairTrack(FloatSize delegate)
	{
		super(delegate);
	}

	public DefaultFloatPairTrack(List<Keyframe<FloatSize>> keyframes)
	{
		super(keyframes);
	}

	/**
	 * Builds a new KeyframeInterpolator over the inherited keyframes on every call.
	 */
	@Override
	public Animation2<FloatSize, FloatSize> createTrackFilter()
	{
		return new KeyframeInterpolator(keyframes);
	}
}
