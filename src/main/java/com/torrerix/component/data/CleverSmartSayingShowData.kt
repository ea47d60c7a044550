package com.torrerix.component.data

/** One saying the smart-saying view shows. */
data class CleverSmartSayingShowData(
    var idiom: String = "",
    var origin: String = "",
    var explanation: String = "",
    var introduction: String = "",
)
