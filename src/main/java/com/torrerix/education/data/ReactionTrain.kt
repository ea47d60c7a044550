package com.torrerix.education.data

import java.io.Serializable

/** The result of one reaction-training round, handed to the end screen: times, misses and the elapsed seconds. */
data class ReactionTrainScoreData(
    val reactTime: Double,
    val handSpeed: Double,
    val wrongTimes: Int,
    val score: String
) : Serializable
