/*
 * A dish with name, picture, foods and method; only month can change later.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class DietDishData(
    val name: String = "",
    val url: String = "",
    val foods: String = "",
    val method: String = "",
    var month: Int = 0
) : Serializable
