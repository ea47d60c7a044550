/*
 * Passes ScaleXY keyframe data, either one fixed value or a keyframe list, to the superclass and
 * turns the inherited keyframes into a Lottie ScaleKeyframeAnimation.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class DefaultFloatPairTrack extends AbstractSequenceFactory<ScaleXY, ScaleXY>
{
	/**
	 * Defaults to a ScaleXY of 1 by 1.
	 */
	public DefaultFloatPairTrack()
	{
		this(new ScaleXY(1f, 1f));
	}
	
	public DefaultFloatPairTrack(ScaleXY delegate)
	{
		super(delegate);
	}

	public DefaultFloatPairTrack(List<Keyframe<ScaleXY>> keyframes)
	{
		super(keyframes);
	}

	@Override
	public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation()
	{
		// A new animation is built on each call from the inherited keyframes field.
		return new ScaleKeyframeAnimation(keyframes);
	}
}
