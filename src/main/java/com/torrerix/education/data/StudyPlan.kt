package com.torrerix.education.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/** One study plan entry, kept as JSON by StudyPlanViewModel. */
data class StudyPlanData(val planTitle: String, val planDate: String, val planState: String) : Serializable

/** A to-do of the extra_todo table; its time span runs from [startMillis] to [endMillis]. */
@Entity(tableName = "extra_todo")
data class ExtraTodoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String = "",
    val place: String = "",
    @ColumnInfo(name = "start_millis") val startMillis: Long = 0,
    @ColumnInfo(name = "end_millis") val endMillis: Long = 0,
    val description: String = "",
    val createdTime: Long = System.currentTimeMillis(),
) : Serializable
