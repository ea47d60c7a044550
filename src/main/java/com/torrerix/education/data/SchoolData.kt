/*
 * A school's name, province, rank, type, logo, score and nature, plus an expand flag.
 */
package com.torrerix.education.data

data class SchoolData(
    val name: String,
    val province: String,
    val rank: String,
    val schoolType: String,
    val logo: String,
    val score: String,
    val nature: String,
    var isExpand: Boolean = false
)
