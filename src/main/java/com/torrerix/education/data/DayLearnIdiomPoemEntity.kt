package com.torrerix.education.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One day's learning tally (Room table day_learn_idiom_poem): time spent, poems and idioms learned, the day's start. */
@Entity(tableName = "day_learn_idiom_poem")
data class DayLearnIdiomPoemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val dayLearnLong: Long = 0,
    val dayLearnPoem: Long = 0,
    val dayLearnIdiom: Long = 0,
    val date: Long = 0
)
