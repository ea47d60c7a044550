/*
 * Holds a type, title and content text, empty by default.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class FuKangLiveData(val type: String = "", val title: String = "", val content: String = "") : Serializable
