/*
 * An option text with a mutable Int state.
 */
package com.torrerix.education.data

data class OptionData(val option: String, var state: Int)
