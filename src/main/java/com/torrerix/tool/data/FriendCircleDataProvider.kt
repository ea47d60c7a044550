/*
 * Five mutable lists held by a single object. Whatever a screen adds is shared by all callers for
 * the life of the process, and nothing here locks the lists.
 */
package com.torrerix.tool.data

/**
 * The ready-made friend-circle texts, by kind (hot, cute, common, top, romantic). The texts themselves are not in
 * this tree, so each list starts empty and the screens show no ready-made text.
 */
object FriendCircleDataProvider {
    val hotList: MutableList<String> = mutableListOf()
    val cuteList: MutableList<String> = mutableListOf()
    val commonList: MutableList<String> = mutableListOf()
    val topList: MutableList<String> = mutableListOf()
    val romaList: MutableList<String> = mutableListOf()
}
