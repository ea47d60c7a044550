/*
 * App-wide mutable map from card type to preset texts; it starts empty, so lookups return null
 * until entries are added.
 */
package com.torrerix.component.data

/** Preset card texts per greeting-card type (GreetingCardTempleViewData.type): the card title and its wish. */
object GreetingData {
    class Classification(val title: String, val statement: String)

    val dataMap: MutableMap<String, Classification> = mutableMapOf()
}
