/*
 * A named sheet whose mutable srcList holds its source strings.
 */
package com.torrerix.education.data

import java.io.Serializable

data class StepMusicSheetData(val name: String, val srcList: MutableList<String>) : Serializable
