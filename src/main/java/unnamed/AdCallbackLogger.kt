package unnamed

// Each callback measures an elapsed time and prints it only above a fixed threshold.
open class AdCallbackLogger : TabDataSource {
    override fun onLoadError(errorInfo: ResultBean?) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }


    override fun onVideoPlay() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onShowError(errorInfo: ResultBean?) {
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

    override fun onVideoFinish() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }

    override fun onReward(info: RewardEvent?) {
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

    override fun onAdExposed() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1763548722054L) {
            println("${elapsed}ms)")
        }
    }
}
