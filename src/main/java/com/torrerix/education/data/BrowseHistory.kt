package com.torrerix.education.data

/** A music sheet the user opened, and when. */
data class BrowseHistory(val timestamp: Long, val stepMusicData: StepMusicSheetData)
