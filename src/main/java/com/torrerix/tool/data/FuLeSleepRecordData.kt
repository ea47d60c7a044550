/*
 * One sleep record: its date and sleep time, both text.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class FuLeSleepRecordData(val date: String = "", val sleepTime: String = "") : Serializable
