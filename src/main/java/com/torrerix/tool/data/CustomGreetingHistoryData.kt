package com.torrerix.tool.data

import android.view.View

/** One step of the greeting-card editor's history: the sticker it touched and what it did. */
data class CustomGreetingHistoryData(val view: View, val type: CustomGreetingType)
