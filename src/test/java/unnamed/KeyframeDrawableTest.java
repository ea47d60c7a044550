package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KeyframeDrawableTest {

  @Test
  public void integerKeyframesInterpolateWithProgress() {
    Keyframe<Integer> frame = new Keyframe<>(null, 0, 100, new LinearInterpolator(), 0f, 10f);
    BaseKeyframeAnimation<Integer, Integer> animation =
        new IntegerSequenceFactory(Collections.singletonList(frame)).createAnimation();
    animation.setProgress(0.25f);
    assertEquals(25, (int) animation.getValue());
  }

  @Test
  public void pathKeyframeHasPathOnlyWhenThePointMoves() {
    LinearInterpolator linear = new LinearInterpolator();
    Keyframe<PointF> moving = new Keyframe<>(null, new PointF(0, 0), new PointF(10, 0), linear, 0f, 1f);
    Keyframe<PointF> still = new Keyframe<>(null, new PointF(3, 3), new PointF(3, 3), linear, 0f, 1f);
    assertNotNull(new PathKeyframe(null, moving).getPath());
    assertNull(new PathKeyframe(null, still).getPath());
  }

  @Test
  public void spinnerTurnsInThirtyDegreeSteps() {
    LoadingSpinnerDrawable spinner = new LoadingSpinnerDrawable();
    ValueAnimator at95 = ValueAnimator.ofInt(0, 95);
    at95.setCurrentFraction(1f);
    spinner.onAnimationUpdate(at95);
    assertEquals(90, spinner.rotationAngle);
  }
}
