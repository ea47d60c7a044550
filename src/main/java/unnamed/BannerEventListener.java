/*
 * Has a single method, so Java and Kotlin lambdas can implement it.
 */
package unnamed;

/** Told each time a banner's count (its countdown seconds) changes. */
public interface BannerEventListener {
    void onCountChanged(int count);
}
