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
    var targetActivity: Class<out ExtensionMarker>? = builder.targetActivity
    var adFactory: AdPresenterFactory? = builder.adFactory
    var callback: RepeatingTimer? = builder.callback
    var summaryText: String = builder.summaryText
    var subscriber: Subscriber? = builder.subscriber

    /**
     * Mutable builder for [unnamed.ConfigHolder].
     *
     * Holds the same properties as [unnamed.ConfigHolder]
     * until [build] is called.
     */
    class Builder {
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
        var adFactory: AdPresenterFactory? = DefaultAdViewFactory() // ✅ 기본값 제공
        var subscriber: Subscriber? = null
        var summaryText: String = ""

        /**
         * Creates a [unnamed.ConfigHolder] instance
         * from the current builder state.
         */
        fun build(): ConfigHolder = ConfigHolder(this)
    }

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
