package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends AbstractSequenceFactory<ShapeData, Path> {
    public PathKeyframeAnimation(final List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }
    
    @Override
    public Animation2<ShapeData, Path> createAnimation() {
        // Every call builds a new PathKeyframe2 over the same keyframes list.
        return new PathKeyframe2(keyframes);
    }
}
