/*
 * A serializable name, age, hospital and url record; only url is reassignable.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class PregnantWomenInfoData(
    val name: String = "",
    val age: String = "",
    val hospital: String = "",
    var url: String = ""
) : Serializable
