/*
 * Fixed lists the greeting editor reads: six tab names paired with empty icon slots, and picture
 * lists of one element each, so index 0 always exists.
 */
package com.torrerix.tool.data

/**
 * The greeting-card editor's tabs and picture pickers. No file held their lists: the six tabs carry their plain
 * names without icons, and each picture list (remote URLs in no file) is one empty entry (the editor reads the first).
 */
object CustomGreetingDataProvider {
    val viewSetList: List<Pair<String, String>> = listOf(
        "照片" to "", "文字" to "", "人物" to "", "花朵" to "", "幸福" to "", "边框" to ""
    )
    val characterList: List<String> = listOf("")
    val stickerList: List<String> = listOf("")
    val happinessList: List<String> = listOf("")
    val borderList: List<String> = listOf("")
}
