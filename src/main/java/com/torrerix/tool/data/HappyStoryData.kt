package com.torrerix.tool.data

import java.io.Serializable

/** A group of stories: its name, the people in it, its date and the stories. */
data class HappyStoryData(
    val name: String = "",
    val peaple: String = "",
    val date: String = "",
    val img: Int = 0,
    var state: Int = 0,
    val storyList: MutableList<StoryData> = mutableListOf()
) : Serializable
