package com.torrerix.tool.data

/** Counts and sums of the received and given entries of the account books. */
data class AccBooksStatistics(
    val incomeCount: String,
    val incomeTotal: String,
    val expenseCount: String,
    val expenseTotal: String
)
