/*
 * A book with a name, image and content; state is a mutable flag that starts false.
 */
package com.torrerix.education.data

import java.io.Serializable

data class ReadBookItemData(val name: String, val img: String, val content: String, var state: Boolean = false) : Serializable
