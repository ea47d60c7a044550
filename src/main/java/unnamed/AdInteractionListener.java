/*
 * Two callbacks: a float progress value, and the whole AdRenderer to draw from.
 */
package unnamed;

/** Renders an ad's data into a view part (its image, its progress) when the holder binds the ad. */
public interface AdInteractionListener {
    void setProgress(float value);

    void renderAd(AdRenderer<?> adRenderer);
}
