package unnamed

/** What an AdManager reports back: the ad's info each time its state changes. */
interface AdCallback {
    fun onStateChange(info: AdInfo2)
}
