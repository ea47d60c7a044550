/*
 * A package with a title, an icon image and a list of images, Serializable as one value.
 */
package com.torrerix.education.data

import java.io.Serializable

data class JiXiangRedBagPackageData(val title: String, val iconImg: String, val imgList: List<String>) : Serializable
