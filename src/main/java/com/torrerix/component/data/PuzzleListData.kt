package com.torrerix.component.data

/** One picture the puzzle game can be played with. */
data class PuzzleListData(var puzzleUrl: String = "")
