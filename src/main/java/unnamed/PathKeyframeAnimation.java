/*
 * Holds shape-data keyframes and turns them into a ShapeKeyframeAnimation producing Android Path
 * values.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;

public class PathKeyframeAnimation extends AbstractSequenceFactory<ShapeData, Path> {
    public PathKeyframeAnimation(final List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }
    
    /**
     * Passes the keyframes field inherited from the superclass, set through the constructor, and
     * builds a new animation on every call.
     */
    @Override
    public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }
}
