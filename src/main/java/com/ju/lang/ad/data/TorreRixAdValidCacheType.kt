package com.ju.lang.ad.data

/** Which kind of cached ad an AdCacheRecord describes (the record names its type, nothing reads a value). */
enum class TorreRixAdValidCacheType
