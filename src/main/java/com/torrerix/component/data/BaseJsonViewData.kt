package com.torrerix.component.data

/** The look every JSON-configured screen shares: theme colour and background (image, or a top-to-bottom gradient). */
open class BaseJsonViewData(
    var themeColor: String = "#FF4A3D",
    var bgImgUrl: String = "",
    var bgColorStart: String = "",
    var bgColorEnd: String = "",
)
