package com.torrerix.component.database.driverTest

/** One finished simulated exam: the subject ([sub] 1 or 4→2), its [score], the number of attempts and when. */
data class DriverTest(
    val id: Int = 0,
    val sub: Int = 1,
    val score: Int = 0,
    val times: Int = 1,
    val date: Long? = null
)
