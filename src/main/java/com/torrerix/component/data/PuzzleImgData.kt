package com.torrerix.component.data

import android.widget.ImageView

/** A puzzle piece on screen: its solved place [index] and the view showing it. */
data class PuzzleImgData(val index: Int, val image: ImageView)
