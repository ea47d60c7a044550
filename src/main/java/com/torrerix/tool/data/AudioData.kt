/*
 * Holds a track's title, author and audio address, all empty by default.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class AudioData(val title: String = "", val author: String = "", val audioUrl: String = "") : Serializable
