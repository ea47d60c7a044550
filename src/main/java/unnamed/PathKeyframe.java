/*
 * Lottie keyframe between two points that also carries a Path built from the wrapped keyframe's
 * control points. The constructor copies the wrapped keyframe's values, interpolator and frame
 * range into the superclass, keeps the wrapped keyframe for its control points, then calls
 * createPath once. getPath returns null when the end point is null or equals the start point.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.utils.Utils;

public class PathKeyframe extends Keyframe<PointF> {

    private final Keyframe<PointF> keyframe;
    @Nullable
    private Path path;

    public PathKeyframe(LottieComposition importContext, Keyframe<PointF> keyframe) {
        super(importContext, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        createPath();
    }

    @Nullable
    public Path getPath() {
        return path;
    }

    public void createPath() {
        // Compares coordinates through PointF.equals(float, float), so two distinct PointF objects
        // at the same position count as equal.
        boolean pointEqual = endValue != null && startValue != null
                && startValue.equals(endValue.x, endValue.y);
        // A path is only built when the end point differs from the start point.
        if (endValue != null && !pointEqual) {
            path = Utils.createPath(startValue, endValue, keyframe.pathCp1, keyframe.pathCp2);
        }
    }
}
