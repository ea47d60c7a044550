package com.torrerix.tool.data

import java.io.Serializable

/** A floating-window style: background picture, text colour and text background colour. */
data class FloatWindowData(var bgImg: String = "", var textColor: String = "", var textBgColor: String = "") : Serializable
