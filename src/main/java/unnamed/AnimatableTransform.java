/*
 * Holds nine optional animatable transform properties, each fixed at construction and read back
 * through its own getter. The class draws nothing itself, because createContent returns null. Its
 * work is passed on through createAnimation, which wraps this whole object in a TransformAnimator.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class AnimatableTransform implements EmptyMarker, ShapeContent {
  @Nullable
  private final AnimatablePointValue anchorPoint;
  @Nullable
  private final KeyframeSource<PointF, PointF> position;
  @Nullable
  private final DefaultFloatPairTrack scale;
  @Nullable
  private final AnimatableFloatValue rotation;
  @Nullable
  private final AnimatableSkewValue skew;
  @Nullable
  private final AnimatableFloatValue opacity;
  @Nullable
  private final AnimatableFloatValue startOpacity;
  @Nullable
  private final AnimatableFloatValue skewAngle;
  @Nullable
  private final AnimatableFloatValue endOpacity;

  /**
   * The no-argument form leaves every property null, so each getter's caller must be ready for
   * null.
   */
  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  /**
   * Stores each argument as given, with no copying or checks, and any of them may be null. The
   * argument order puts skewAngle between startOpacity and endOpacity, so positional calls must
   * follow that order exactly.
   */
  public AnimatableTransform(

      @Nullable AnimatablePointValue anchorPoint,
      @Nullable KeyframeSource<PointF, PointF> position,
      @Nullable DefaultFloatPairTrack scale,
      @Nullable AnimatableFloatValue rotation,
      @Nullable AnimatableSkewValue skew,
      @Nullable AnimatableFloatValue opacity,
      @Nullable AnimatableFloatValue startOpacity,
      @Nullable AnimatableFloatValue skewAngle,
      @Nullable AnimatableFloatValue endOpacity) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.skew = skew;
    this.opacity = opacity;
    this.startOpacity = startOpacity;
    this.skewAngle = skewAngle;
    this.endOpacity = endOpacity;
  }

  /**
   * This method returns null on every call, so callers that collect content from shapes must skip
   * this object.
   */
  @Nullable
  @Override
  public Content2 createContent(

      LottieDrawable drawable, AnimationContainer layer) {
    return null;
  }

  /**
   * Builds a new TransformAnimator on each call from this instance. Nothing is cached, so repeated
   * calls give separate animators.
   */
  public TransformAnimator createAnimation() {
    return new TransformAnimator(this);
  }

  @Nullable
  public AnimatablePointValue getAnchorPoint() {
    return anchorPoint;
  }

  @Nullable
  public KeyframeSource<PointF, PointF> getPosition() {
    return position;
  }

  @Nullable
  public DefaultFloatPairTrack getScale() {
    return scale;
  }

  @Nullable
  public AnimatableFloatValue getRotation() {
    return rotation;
  }

  @Nullable
  public AnimatableFloatValue getOpacity() { return opacity; }

  @Nullable
  public AnimatableFloatValue getStartOpacity() {
    return startOpacity;
  }

  @Nullable
  public AnimatableFloatValue getEndOpacity() { return endOpacity; }

  @Nullable
  public AnimatableSkewValue getSkew() {
    return skew;
  }

  @Nullable
  public AnimatableFloatValue getSkewAngle() {
    return skewAngle;
  }
}
