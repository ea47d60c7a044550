/*
 * Produces an Android Path for a trim shape from the current value of its offset animation,
 * switched to even-odd fill and then cut by a PathTrimmer. The result is cached in one Path
 * object, and getPath rebuilds it only while pathValid is false. Updates of the offset animation
 * or of any registered trim path reach onPathChanged, which clears the flag and asks the drawable
 * to redraw. processContents registers the simultaneous trim paths listed before this content.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PathTrimContent implements Content, Animation2.AnimationListener {
    private final Path path = new Path();
    private final String name;
    private final boolean hidden;
    private final LottieDrawable drawable;
    private final Animation2<?, Path> pathAnimation;

    private boolean pathValid;
    private PathTrimmer trimmer = new PathTrimmer();
    
    public PathTrimContent(final LottieDrawable drawable, final AnimationContainer animationContainer,
                    final ShapeTrimPathData trimPathData) {
        name = trimPathData.getName();
        hidden = trimPathData.isHidden();
        this.drawable = drawable;
        pathAnimation = trimPathData.getOffset().createAnimation();
        // Registering with the container lets it drive the animation; the listener added next
        // routes each update to onPathChanged.
        animationContainer.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }
    
    private void invalidate() {
        pathValid = false;
        drawable.invalidateSelf();
    }
    
    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        
        // Reset runs before the hidden check, so a hidden shape always yields an empty path that
        // is still cached as valid.
        path.reset();
        
        if (hidden) {
            pathValid = true;
            return path;
        }
        
        path.set(pathAnimation.getValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        // The trimmer cuts the path in place, using the trim paths added in processContents.
        trimmer.apply(path);
        
        pathValid = true;
        return path;
    }
    
    @Override
    public void onPathChanged() {
        invalidate();
    }
    
    @Override
    public void processContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
        // Only contents before this one are scanned; contentsAfter is not read.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content2 content = contentsBefore.get(i);
            if (content instanceof TrimPathModel) {
                TrimPathModel trimPath = (TrimPathModel) content;
                // Only simultaneous trims are registered; this object also listens to them so
                // their changes invalidate the cached path.
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimmer.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }
}
