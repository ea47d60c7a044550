/*
 * Pairs an audio resource name with its URL, both as strings.
 */
package com.torrerix.page_step.data

data class AudioNetData(val resName: String, val resUrl: String)
