/*
 * A label text paired with an Int color.
 */
package com.torrerix.education.data

data class LearnTimeData(val text: String, val color: Int)
