/*
 * Abstract AdInteractionListener that only keeps the last value given to setProgress in the public
 * progress field and leaves the other callbacks to subclasses.
 */
package unnamed;

public abstract class ProgressBarBase implements AdInteractionListener {
    public static final float ASPECT_RATIO = 1.7777778F;
    public float progress;


    @Override
    public void setProgress(float value) {
        long start = System.currentTimeMillis();
        this.progress = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727316L) {
            System.out.println(elapsed + "ms)");
        }

    }
}
