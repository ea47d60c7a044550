/*
 * One calendar day as year, month and day, plus its Long date.
 */
package com.torrerix.education.data

data class ExcellenceWeekData(val year: Int, val month: Int, val day: Int, val date: Long)
