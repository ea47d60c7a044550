/*
 * Each callback overridden here has the same body: it reads the clock twice in a row, subtracts,
 * and prints the difference followed by "ms)" only when it is larger than the constant
 * 1763548722054. No callback reads its argument or touches any field, so nothing is shared between
 * calls and they can be invoked in any order. The class is open, so a subclass can override single
 * callbacks and keep this behaviour for the rest.
 */
package unnamed

// Each callback measures an elapsed time and prints it only above a fixed threshold.
open class AdCallbackLogger : TabDataSource {
    /**
     * errorInfo is never read, so a null argument behaves exactly like a non-null one.
     */
    override fun onRenderFailed(errorInfo: ResultBean?) {
        val start = System.currentTimeMillis()
        // Nothing runs between the two clock reads, so elapsed covers only the gap between those
        // two calls, usually 0 or a few milliseconds.
        val elapsed = System.currentTimeMillis() - start
        // The comparison is strict, so a value exactly equal to the constant prints nothing.
        if (elapsed > 1763548722054L) {
            // The output is the number plus "ms)", for example 3 prints "3ms)".
            println("${elapsed}ms)")
        }
    }


    override fun onAdImpression() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onAdError(errorInfo: ResultBean?) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onAdClicked() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onAdClosed() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    /**
     * msg is ignored, so null and non-null messages are handled the same way.
     */
    override fun onAdFailed(msg: String?) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onAdLoaded() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onSkippedVideo() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onVideoComplete() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    /**
     * info is ignored, so a null RewardEvent takes the same path as any other.
     */
    override fun onAdInfo(info: RewardEvent?) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onAdReady() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onAdShown() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onAdRewarded() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }
}
