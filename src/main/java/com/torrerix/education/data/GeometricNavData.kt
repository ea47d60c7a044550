/*
 * A navigation entry that pairs a title text with an icon string.
 */
package com.torrerix.education.data

data class GeometricNavData(val title: String, val icon: String)
