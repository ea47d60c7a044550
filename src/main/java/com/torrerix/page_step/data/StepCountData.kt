package com.torrerix.page_step.data

/** The day (its start in ms) and the sensor's step totals the step tab counts from. */
data class StepCountData(var currentData: Long, var lastStepCount: Int, var currentStepCount: Int)
