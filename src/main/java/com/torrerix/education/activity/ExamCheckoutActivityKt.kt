package com.torrerix.education.activity

// True when both lists hold the same elements with the same counts, in any order.
fun List<String>.containsSameElements(other: List<String>): Boolean {
    return if (this.size != other.size) {
        false
    } else {
        val grouping1 = this.groupingBy { it }.eachCount()
        val grouping2 = other.groupingBy { it }.eachCount()
        grouping1 == grouping2
    }
}
