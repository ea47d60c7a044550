package com.torrerix.component.data

/** A tomato clock's settings: the minutes one round counts down. */
data class TomatoData(var minutes: Int = 25) : BaseJsonViewData()
