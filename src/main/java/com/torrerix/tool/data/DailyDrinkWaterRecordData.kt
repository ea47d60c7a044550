/*
 * One drink record: an icon, an ml amount and a date, zero by default.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class DailyDrinkWaterRecordData(val icon: TitleImgUrl = TitleImgUrl(), val ml: Int = 0, val date: Long = 0L) : Serializable
