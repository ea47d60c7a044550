package com.torrerix.component.data

import android.graphics.Bitmap

/** One piece cut from the puzzle picture, with its place [index] in the solved picture. */
data class PuzzleData(val index: Int, val bitmap: Bitmap)
