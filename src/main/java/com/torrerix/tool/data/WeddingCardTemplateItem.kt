package com.torrerix.tool.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/** A saved wedding-card template: its kind, cover, star, times, and the template itself as JSON. */
@Entity(tableName = "wedding_card_template")
data class WeddingCardTemplateItem(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val type: String = "",
    val coverUrl: String = "",
    val star: Boolean = false,
    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis(),
    val templateJson: String = "",
    val fullcontent: String = "",
    val photoPath: String = ""
) : Serializable
