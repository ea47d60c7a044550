/*
 * A titled page of cover pictures; its list is mutable.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class CoverMallViewPagerData(val title: String = "", val imgList: MutableList<CoverMallData> = mutableListOf()) : Serializable
