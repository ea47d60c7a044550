package com.torrerix.component.data

/** Data a page link hands on to the page it opens (through the Intent). */
open class JsonAdapterBean : BaseJsonViewData()
