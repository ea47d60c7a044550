package com.torrerix.education.data

data class DriverScoreData(val subject: String, val time: Long, val score: Int)
