package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements KeyframeSource<PointF, PointF> {
  private final AnimatableFloatValue xDimension;
  private final AnimatableFloatValue yDimension;

  public AnimatableSplitDimensionPathValue(AnimatableFloatValue xDimension, AnimatableFloatValue yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  /**
   * Builds one point animation from the start values of the separate x and y dimensions.
   */
  @Override public Animation2<PointF, PointF> getStartValue() {
    return new SplitDimensionPathAnimation(xDimension.getStartValue(), yDimension.getStartValue());
  }

  /**
   * Static only when both dimensions are static.
   */
  @Override public boolean isStatic() {
    return xDimension.isStatic() && yDimension.isStatic();
  }

  /**
   * Always throws UnsupportedOperationException, because no combined keyframe list exists.
   */
  @Override public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }
}
