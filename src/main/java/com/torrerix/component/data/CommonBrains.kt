package com.torrerix.component.data

/** One quick-arithmetic question: "checking1 sign checking2", its answer [ans] and the answer typed in [myAns]. */
data class CommonBrains(
    val checking1: String,
    val checking2: String,
    val ans: String,
    var myAns: String,
    val sign: String,
)
