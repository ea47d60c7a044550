package com.torrerix.education.data

/** One tab of the accounting answer page (JSON): its label and the page it opens. */
data class AccountingDataList(val label: String, val frameUrl: String)
