/*
 * Holds parallel arrays of gradient stop positions and colors, and can overwrite them with a blend
 * of two other gradients.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

public class Gradient {
    private final float[] positions;
    private final int[] colors;

    public Gradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public int[] getColors() {
        return this.colors;
    }

    public int size() {
        return this.colors.length;
    }

    public float[] getPositions() {
        return this.positions;
    }

    /**
     * Writes into this gradient's own arrays in place, so they must be at least as long as
     * gradient1's. Positions are interpolated linearly, so progress 0.5 between 0.2 and 0.6 gives
     * 0.4, and colors are blended by GammaEvaluator.
     */
    public void interpolate(Gradient gradient1, Gradient gradient2, float progress) {
        if(gradient1.colors.length != gradient2.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. " +
                    "Lengths vary (" + gradient1.colors.length + " vs " + gradient2.colors.length + ")");
        }

        for(int i = 0; i < gradient1.colors.length; i++) {
            this.positions[i] = MiscUtils.lerp(gradient1.positions[i], gradient2.positions[i], progress);
            this.colors[i] = GammaEvaluator.evaluate(progress, gradient1.colors[i], gradient2.colors[i]);
        }
    }
}
