/*
 * Collects a flat set of display, paging, device, identity, network, timeout and flag values on a
 * mutable nested Builder, then copies them into a holder object. Data moves one way. The companion
 * invoke creates a fresh Builder, runs the caller's lambda on it and calls build. build passes the
 * Builder to the private constructor, whose property initializers each read the same-named Builder
 * property once. Afterwards the two objects share only the objects referenced by the list, class,
 * factory, timer and subscriber properties, and only the two getters at the end read holder state
 * on each access.
 */
package unnamed

import android.app.Activity

/**
 * Configuration holder built from a [Builder].
 *
 * It is typically created through the [invoke] entrypoint,
 * which uses a [Builder] internally. All values stay mutable after creation.
 */
class ConfigHolder  private constructor(
    builder: Builder
) {
    /**
     * Each initializer runs once, in declaration order, during construction and copies the
     * Builder's current value. A later assignment on the Builder never reaches this holder, and an
     * assignment here never reaches the Builder. No value is checked or clamped, so a negative or
     * zero count passes through unchanged.
     */
    var columnCount: Int = builder.columnCount
    var isVisible: Boolean = builder.isVisible
    var title: String = builder.title
    var summary: String = builder.summary
    var description: String = builder.description
    var extraInfo: String = builder.extraInfo
    var footer: String = builder.footer
    var header: String = builder.header
    var linkUrl: String = builder.linkUrl
    var caption: String = builder.caption
    var ownerName: String = builder.ownerName
    var subtitle: String = builder.subtitle
    var category: String = builder.category
    var logo: String = builder.logo
    var webUrl: String = builder.webUrl
    var pageCount: Int = builder.pageCount
    var pageOrder: Int = builder.pageOrder
    var actionLabel: String = builder.actionLabel
    var referrer: String = builder.referrer
    var shareText: String = builder.shareText
    var iconUrl: String = builder.iconUrl
    var keywords: String = builder.keywords
    var bodyText: String = builder.bodyText
    var headline: String = builder.headline
    var imageUrl: String = builder.imageUrl
    var origin: String = builder.origin
    var hint: String = builder.hint
    var thumbnailUrl: String = builder.thumbnailUrl
    var detailText: String = builder.detailText
    var label: String = builder.label
    var autoPlay: Boolean = builder.autoPlay
    var note: String = builder.note
    var bannerUrl: String = builder.bannerUrl
    /**
     * Only the reference is copied, so the holder and the Builder point at the same list object.
     * Null is allowed and is what a Builder starts with.
     */
    var tagList: List<String>? = builder.tagList
    var showTitle: Boolean = builder.showTitle
    var darkMode: Boolean = builder.darkMode
    var subtitleText: String = builder.subtitleText
    var noteText: String = builder.noteText
    var pageNote: String = builder.pageNote
    var authorName: String = builder.authorName
    var categoryName: String = builder.categoryName
    var region: String = builder.region
    var version: String = builder.version
    var isRefreshEnabled: Boolean = builder.isRefreshEnabled
    var cacheEnabled: Boolean = builder.cacheEnabled
    var message: String = builder.message
    var tagline: String = builder.tagline
    var host: String = builder.host
    var path: String = builder.path
    var footnote: String = builder.footnote
    var loadMore: Boolean = builder.loadMore
    var isPagingEnabled: Boolean = builder.isPagingEnabled
    var pageIndex: Int = builder.pageIndex
    var isShadowEnabled: Boolean = builder.isShadowEnabled
    var dismissible: Boolean = builder.dismissible
    var cacheKey: String = builder.cacheKey
    var pageLoaded: Boolean = builder.pageLoaded
    /**
     * Nullable Class references are copied as they are, and null means none was set on the
     * Builder.
     */
    var activityClass: Class<out Activity>? = builder.activityClass
    var contentPath: String = builder.contentPath
    var hostName: String = builder.hostName
    var swipeEnabled: Boolean = builder.swipeEnabled
    var hasFooter: Boolean = builder.hasFooter
    var maxRetries: Int = builder.maxRetries
    var pageFilters: List<String>? = builder.pageFilters
    var rowCount: Int = builder.rowCount
    var headerFlag: Boolean = builder.headerFlag
    var footerFlag: Boolean = builder.footerFlag
    var tagsFlag: Boolean = builder.tagsFlag
    /**
     * The type limits this to subclasses of ExtensionMarker, while activityClass is limited to
     * Activity subclasses.
     */
    var targetActivity: Class<out ExtensionMarker>? = builder.targetActivity
    /**
     * Unlike the other reference properties, this one is non-null unless the lambda set it to
     * null, because every Builder starts it with a factory instance of its own.
     */
    var adFactory: AdPresenterFactory? = builder.adFactory
    var callback: RepeatingTimer? = builder.callback
    var summaryText: String = builder.summaryText
    var subscriber: Subscriber? = builder.subscriber
    var enabledFlag: Boolean = builder.enabledFlag
    /**
     * Stored as a plain Int with no range check, so whatever the Builder held is kept, 0 by
     * default.
     */
    var gdprConsent: Int = builder.gdprConsent
    var appId: String = builder.appId
    var appName: String = builder.appName
    var productId: String = builder.productId
    var channel: String = builder.channel
    var subChannel: String = builder.subChannel
    var userId: String = builder.userId
    var oaid: String = builder.oaid
    var androidId: String = builder.androidId
    var imei: String = builder.imei
    var macAddress: String = builder.macAddress
    var deviceModel: String = builder.deviceModel
    var deviceBrand: String = builder.deviceBrand
    /**
     * Both dimensions are plain Ints with nothing checking that they are positive, so an untouched
     * Builder yields 0 by 0.
     */
    var screenWidth: Int = builder.screenWidth
    var screenHeight: Int = builder.screenHeight
    var language: String = builder.language
    var country: String = builder.country
    var timezone: String = builder.timezone
    var networkType: String = builder.networkType
    var carrier: String = builder.carrier
    var versionName: String = builder.versionName
    var versionCode: Int = builder.versionCode
    var serverUrl: String = builder.serverUrl
    var reportUrl: String = builder.reportUrl
    var configUrl: String = builder.configUrl
    var privacyUrl: String = builder.privacyUrl
    var agreementUrl: String = builder.agreementUrl
    var wxAppId: String = builder.wxAppId
    var wxUniversalLink: String = builder.wxUniversalLink
    var qqAppId: String = builder.qqAppId
    var aliAppId: String = builder.aliAppId
    /**
     * splashTimeout, rewardTimeout and retryCount are copied as plain Ints. Nothing here converts
     * units or rejects 0, which is what a fresh Builder supplies.
     */
    var splashTimeout: Int = builder.splashTimeout
    var rewardTimeout: Int = builder.rewardTimeout
    var retryCount: Int = builder.retryCount
    var cacheSize: Int = builder.cacheSize
    /**
     * This is a Long, as are appStartTime and installTime, so values beyond the Int range fit. The
     * default is 0L.
     */
    var cacheExpireTime: Long = builder.cacheExpireTime
    var testMode: Boolean = builder.testMode
    var debugLog: Boolean = builder.debugLog
    var useTextureView: Boolean = builder.useTextureView
    var allowLocation: Boolean = builder.allowLocation
    var allowPhoneState: Boolean = builder.allowPhoneState
    var allowWifiState: Boolean = builder.allowWifiState
    var allowStorage: Boolean = builder.allowStorage
    var personalizedAds: Boolean = builder.personalizedAds
    var multiProcess: Boolean = builder.multiProcess
    var muteVideo: Boolean = builder.muteVideo
    var showNotification: Boolean = builder.showNotification
    var downloadConfirm: Boolean = builder.downloadConfirm
    var supportPopup: Boolean = builder.supportPopup
    var keepAlive: Boolean = builder.keepAlive
    var pushEnabled: Boolean = builder.pushEnabled
    var statisticsEnabled: Boolean = builder.statisticsEnabled
    var crashReport: Boolean = builder.crashReport
    var antiCheat: Boolean = builder.antiCheat
    var riskControl: Boolean = builder.riskControl
    var appStartTime: Long = builder.appStartTime
    var installTime: Long = builder.installTime
    var firstLaunch: Boolean = builder.firstLaunch
    var processName: String = builder.processName
    var mainActivity: String = builder.mainActivity
    var launchActivity: String = builder.launchActivity
    var hostAppVersion: String = builder.hostAppVersion
    var userAgent: String = builder.userAgent
    /**
     * A computed getter rather than a copy, so it reads adFactory on each access. After
     * holder.adFactory = null it returns null.
     */
    val presenterFactory: AdPresenterFactory? get() = adFactory
    /**
     * Also computed on each access. Setting footer = "A" on the holder later makes this return
     * "A", even though footer itself was first copied from the Builder.
     */
    val pageFooter: String get() = footer

    /**
     * Mutable builder for [unnamed.ConfigHolder].
     *
     * Holds the same properties as [unnamed.ConfigHolder]
     * until [build] is called.
     */
    class Builder {
        /**
         * Every Builder field starts at a neutral default: 0 or 0L for numbers, false for flags,
         * "" for strings, and null for the lists, class references, callback and subscriber.
         * adFactory is the single exception.
         */
        var columnCount: Int = 0
        var isVisible: Boolean = false
        var title: String = ""
        var summary: String = ""
        var description: String = ""
        var extraInfo: String = ""
        var footer: String = ""
        var header: String = ""
        var linkUrl: String = ""
        var caption: String = ""
        var ownerName: String = ""
        var subtitle: String = ""
        var category: String = ""
        var logo: String = ""
        var webUrl: String = ""
        var pageCount: Int = 0
        var pageOrder: Int = 0
        var actionLabel: String = ""
        var referrer: String = ""
        var shareText: String = ""
        var iconUrl: String = ""
        var keywords: String = ""
        var bodyText: String = ""
        var headline: String = ""
        var imageUrl: String = ""
        var origin: String = ""
        var hint: String = ""
        var thumbnailUrl: String = ""
        var detailText: String = ""
        var label: String = ""
        var autoPlay: Boolean = false
        var note: String = ""
        var bannerUrl: String = ""
        /**
         * This stays nullable rather than defaulting to an empty list, so a holder built without
         * setting it carries null.
         */
        var tagList: List<String>? = null
        var showTitle: Boolean = false
        var darkMode: Boolean = false
        var subtitleText: String = ""
        var noteText: String = ""
        var pageNote: String = ""
        var authorName: String = ""
        var categoryName: String = ""
        var region: String = ""
        var version: String = ""
        var isRefreshEnabled: Boolean = false
        var cacheEnabled: Boolean = false
        var message: String = ""
        var tagline: String = ""
        var host: String = ""
        var path: String = ""
        var footnote: String = ""
        var loadMore: Boolean = false
        var isPagingEnabled: Boolean = false
        var pageIndex: Int = 0
        var isShadowEnabled: Boolean = false
        var dismissible: Boolean = false
        var cacheKey: String = ""
        var pageLoaded: Boolean = false
        var activityClass: Class<out Activity>? = null
        var contentPath: String = ""
        var hostName: String = ""
        var swipeEnabled: Boolean = false
        var hasFooter: Boolean = false
        var maxRetries: Int = 0
        var pageFilters: List<String>? = null
        var rowCount: Int = 0
        var headerFlag: Boolean = false
        var footerFlag: Boolean = false
        var tagsFlag: Boolean = false
        var targetActivity: Class<out ExtensionMarker>? = null
        var callback: RepeatingTimer? = null
        /**
         * Each new Builder runs this initializer, so separate Builders, and the holders built from
         * them, never share this factory object. Holders built twice from one Builder do share it.
         */
        var adFactory: AdPresenterFactory? = DefaultAdViewFactory() // ✅ 기본값 제공
        var subscriber: Subscriber? = null
        var summaryText: String = ""
        var enabledFlag: Boolean = false
        var gdprConsent: Int = 0
        var appId: String = ""
        var appName: String = ""
        var productId: String = ""
        var channel: String = ""
        var subChannel: String = ""
        var userId: String = ""
        var oaid: String = ""
        var androidId: String = ""
        var imei: String = ""
        var macAddress: String = ""
        var deviceModel: String = ""
        var deviceBrand: String = ""
        var screenWidth: Int = 0
        var screenHeight: Int = 0
        var language: String = ""
        var country: String = ""
        var timezone: String = ""
        var networkType: String = ""
        var carrier: String = ""
        var versionName: String = ""
        var versionCode: Int = 0
        var serverUrl: String = ""
        var reportUrl: String = ""
        var configUrl: String = ""
        var privacyUrl: String = ""
        var agreementUrl: String = ""
        var wxAppId: String = ""
        var wxUniversalLink: String = ""
        var qqAppId: String = ""
        var aliAppId: String = ""
        var splashTimeout: Int = 0
        var rewardTimeout: Int = 0
        var retryCount: Int = 0
        var cacheSize: Int = 0
        var cacheExpireTime: Long = 0L
        var testMode: Boolean = false
        var debugLog: Boolean = false
        var useTextureView: Boolean = false
        var allowLocation: Boolean = false
        var allowPhoneState: Boolean = false
        var allowWifiState: Boolean = false
        var allowStorage: Boolean = false
        var personalizedAds: Boolean = false
        var multiProcess: Boolean = false
        var muteVideo: Boolean = false
        var showNotification: Boolean = false
        var downloadConfirm: Boolean = false
        var supportPopup: Boolean = false
        var keepAlive: Boolean = false
        var pushEnabled: Boolean = false
        var statisticsEnabled: Boolean = false
        var crashReport: Boolean = false
        var antiCheat: Boolean = false
        var riskControl: Boolean = false
        var appStartTime: Long = 0L
        var installTime: Long = 0L
        var firstLaunch: Boolean = false
        var processName: String = ""
        var mainActivity: String = ""
        var launchActivity: String = ""
        var hostAppVersion: String = ""
        /**
         * This is the last Builder field, and every field here has a same-named holder property. A
         * new value needs both a declaration here and an initializer in the holder, or it never
         * reaches the holder. build can be called more than once on one Builder, and each call
         * yields an independent holder holding the Builder's values at that moment.
         */
        var userAgent: String = ""

        /**
         * Creates a [unnamed.ConfigHolder] instance
         * from the current builder state.
         */
        fun build(): ConfigHolder = ConfigHolder(this)
    }

    /**
     * Because invoke is an operator, callers can write ConfigHolder { title = "x" }, which reads
     * like a constructor call, and because it is inline, the lambda body is expanded at the call
     * site. Each call makes a new Builder, so holders created this way never share a Builder. Any
     * setting the lambda leaves alone keeps its Builder default; for example, columnCount stays 0
     * and tagList stays null.
     */
    companion object {
        /**
         * Builds a [unnamed.ConfigHolder] using a builder lambda.
         *
         * @param block Builder lambda for configuring [unnamed.ConfigHolder.Builder].
         * @return The built [unnamed.ConfigHolder] instance.
         */
        inline operator fun invoke(block: Builder.() -> Unit): ConfigHolder =
            Builder().apply(block).build()
    }
}
