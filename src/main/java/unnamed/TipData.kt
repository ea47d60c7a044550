package unnamed

/** The tip dialog's settings are the banner dialog's: one class under both names. */
typealias TipData = BannerConfig
