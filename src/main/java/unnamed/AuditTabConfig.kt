/*
 * Holds one tab's flags, position, count, titles and provider, copied once from a Builder filled
 * by Factory.create.
 */
package unnamed

class AuditTabConfig(params: Builder) {
    var enabled = params.enabled
    var visible = params.visible
    var tabIndex = params.tabIndex
    var count = params.count

    var title = params.title
    var subtitle = params.subtitle
    val tabProvider = params.tabProvider

    companion object Factory {
        /**
         * Builder fields left unset keep their defaults: enabled and visible true, index and count
         * 0, empty titles.
         */
        inline fun create(block: Builder.() -> Unit): AuditTabConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder {
        var enabled = true
        var visible = true
        var tabIndex = 0
        var count = 0
        var title = ""
        var subtitle = ""
        /**
         * Null unless set.
         */
        var tabProvider: AuditTab? = null

        fun build() = AuditTabConfig(this)
    }
}
