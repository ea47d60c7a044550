/*
 * A saying split into two parts, either of which may be null.
 */
package com.torrerix.education.data

data class SayingData(val part1: String?, val part2: String?)
