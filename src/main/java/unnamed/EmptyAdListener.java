/*
 * Implements every AdErrorCallback method as a no-op that only times its own empty body. Each
 * method reads the clock, subtracts that reading from a second one, and prints the gap only when
 * it exceeds a large constant. Nothing is forwarded, stored or returned, so it can stand wherever
 * a listener is required but no reaction is wanted.
 */
package unnamed;

/**
 * Keeps no fields, so one instance holds no per-ad state.
 */
public class EmptyAdListener implements AdErrorCallback {
    @Override
    public void onAdReady() {
        // start first holds the clock reading and is then reused for the elapsed milliseconds;
        // with no work between the two readings, the gap is the cost of the calls themselves.
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        // Output happens only when the gap is greater than this constant; the same check and
        // message format repeat in each callback below.
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    /**
     * The event argument is ignored, as are the message and ResultBean arguments of the failure
     * callbacks below.
     */
    @Override
    public void onAdInfo(RewardEvent eventAdRewardEvent) {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdFailed(String str) {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onRenderFailed(ResultBean error) {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    /**
     * Nothing is logged or rethrown for the given ResultBean; the only output possible is the
     * timing line.
     */
    @Override
    public void onAdError(ResultBean adInfo) {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onVideoComplete() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdImpression() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdShown() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdRewarded() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }
}
