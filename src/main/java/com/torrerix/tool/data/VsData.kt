package com.torrerix.tool.data

import java.io.Serializable

/** A finished match: both teams, when, and the kind of game. */
data class VsData(val team1: TeamData = TeamData(), val team2: TeamData = TeamData(), val time: String = "", val type: Int = 0) : Serializable
