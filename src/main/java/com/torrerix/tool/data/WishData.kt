/*
 * A serializable wish name with reassignable level and state numbers.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class WishData(val wishName: String = "", var level: Int = 0, var state: Int = 0) : Serializable
