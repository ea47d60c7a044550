package unnamed

/** The same helper as [TimeUtils2], under the name some screens use. */
typealias TimeUtils = TimeUtils2
