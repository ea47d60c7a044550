/*
 * Process-wide lists the workshop pickers read; colorList, stickerList and effectsList are
 * mutable, so an edit made through one screen is seen by every later reader of this object.
 */
package com.torrerix.tool.data

/**
 * The red-packet workshop's pickers. No file held their lists: the colours are plain ones, the sticker and
 * effect pictures (remote URLs in no file) are one empty entry each (the workshop reads the first as its default),
 * and the six action buttons carry their plain names without icons.
 */
object RedPacketWorkShopDataProvider {
    /**
     * Each entry is #RRGGBB hex, a form Color.parseColor accepts.
     */
    val colorList: MutableList<String> = mutableListOf(
        "#000000", "#FFFFFF", "#E53935", "#FB8C00", "#FDD835", "#43A047", "#1E88E5", "#8E24AA"
    )
    val stickerList: MutableList<String> = mutableListOf("")
    val effectsList: MutableList<String> = mutableListOf("")
    val actionList: List<WorkShopActionData> = listOf(
        WorkShopActionData("撤销", ""), WorkShopActionData("贴纸", ""), WorkShopActionData("特效", ""),
        WorkShopActionData("涂鸦", ""), WorkShopActionData("文字", ""), WorkShopActionData("重做", "")
    )
}
