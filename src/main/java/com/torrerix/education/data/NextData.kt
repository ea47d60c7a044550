/*
 * Pairs a list of leading strings and a list of following strings with an image.
 */
package com.torrerix.education.data

data class NextData(val preList: List<String>, val afterList: List<String>, val image: String)
