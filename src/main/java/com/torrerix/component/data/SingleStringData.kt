package com.torrerix.component.data

import java.io.Serializable

/** One string item of a JSON list. */
data class SingleStringData(val string: String = "") : Serializable
