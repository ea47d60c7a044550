package com.torrerix.component.data

/** A common-sense quiz question: four options, the right one ([ans]), the option picked and why. */
data class CommonSense(
    var question: String = "",
    var item1: String = "",
    var item2: String = "",
    var item3: String = "",
    var item4: String = "",
    var ans: String = "",
    var myAnsPosition: String = "",
    var reason: String = ""
)
