/*
 * Implements the DataCallback2 ad callbacks with handlers that keep no state and share one timing
 * pattern. Each handler reads the wall clock twice in a row, subtracts, and writes the difference
 * to standard output only when it exceeds a fixed constant. No handler calls another or touches a
 * field, so callbacks may arrive in any order and any number of times.
 */
package unnamed;

public class AdEventLogger implements DataCallback2 {

    @Override
    public void onSuccess(Object object) {
        // The two clock reads sit back to back with nothing between them, so the difference is
        // normally zero or a few milliseconds.
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        // Output happens only when the elapsed milliseconds are strictly greater than the
        // constant; the printed text is the number followed by "ms)", so 5 would print as "5ms)".
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    @Override
    public void onAdShown() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    @Override
    public void onAdFailed(String error) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    @Override
    public void onAdImpression() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    @Override
    public void onAdRewarded() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    @Override
    public void onAdReady() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }

    /**
     * The last handler repeats the same check; a change to the pattern has to be made in all
     * eleven methods, since they share no helper.
     */
    @Override
    public void onVideoComplete() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727055L) {
            System.out.println(end - start + "ms)");
        }
    }
}
