package com.torrerix.education.view

import java.io.Serializable

/** The score board's records: one team's score and one saved game. */
class HappyPlayScoreView {
    data class teamData(var name: String, var score: Int, var big: Int, var color: String) : Serializable

    data class countData(var name: String, val date: String, val players: List<teamData>) : Serializable
}
