/*
 * Holds an x and y pair of values, each as an optional sequence factory and an optional animated
 * float. All four are set once at construction and exposed as public final fields. Any of them may
 * be null, so readers must check each one before use.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class SplitDimensionPair {
    @Nullable public final IntegerSequenceFactory xValue;
    @Nullable public final IntegerSequenceFactory yValue;
    @Nullable public final AnimatableFloatValue xAnimation;
    @Nullable public final AnimatableFloatValue yAnimation;

    public SplitDimensionPair(@Nullable IntegerSequenceFactory xValue,
                       @Nullable IntegerSequenceFactory yValue,
                       @Nullable AnimatableFloatValue xAnimation,
                       @Nullable AnimatableFloatValue yAnimation) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }
}
