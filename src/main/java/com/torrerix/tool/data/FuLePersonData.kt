/*
 * A person's name, age, height, weight and picture, all kept as text.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class FuLePersonData(
    val name: String = "",
    val age: String = "",
    val height: String = "",
    val weight: String = "",
    val url: String = ""
) : Serializable
