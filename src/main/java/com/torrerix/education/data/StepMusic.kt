package com.torrerix.education.data

import java.io.Serializable

/** One entry of a music knowledge category (assets JSON); [jsonFlag] names the asset of its detail items. */
data class homeData(
    val title: String = "",
    val text: String = "",
    val image: String = "",
    val jsonFlag: String = ""
) : Serializable

/** One music knowledge category with its entries. */
data class StepMusicKnowledgeData(
    val title: String = "",
    val homeList: List<homeData> = emptyList()
) : Serializable

/** The music knowledge categories as read from their assets JSON array. */
class StepMusicKnowledgeList : ArrayList<StepMusicKnowledgeData>()

/** One music symbol (assets JSON): its name and picture. */
data class StepMusicIconData(
    val title: String = "",
    val image: String = ""
) : Serializable

/** The music symbols as read from their assets JSON array. */
class StepMusicIconList : ArrayList<StepMusicIconData>()

/** The detail items of one music knowledge entry as read from its assets JSON array. */
class NextList : ArrayList<NextData>()
