/*
 * Keeps three lists in memory, remainDataList, remainCovers and remainIds, and moves each to and
 * from MmkvManager as JSON. Each save writes its field as it is now, so if it runs before the
 * matching load it stores an empty list. loadRemainDataList and loadRemainIds replace the field
 * with a new list. loadRemainCovers clears and refills the existing one, so only references to
 * remainCovers stay current.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.RedPacketData
import com.torrerix.tool.data.RedPacketRemainData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class RedPacketRemainViewmodel : ViewModel() {
    var remainDataList = mutableListOf<RedPacketRemainData>()

    // 保存数据到 MMKV
    fun saveRemainDataList(context: Context) {
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), Gson().toJson(remainDataList))
    }

    // 从 MMKV 加载数据
    fun loadRemainDataList(context: Context): MutableList<RedPacketRemainData>{
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<RedPacketRemainData>>() {}.type
            remainDataList = Gson().fromJson(json, type)
        } else {
            remainDataList = mutableListOf()
        }
        // Returns the list now held in remainDataList, so changes the caller makes to it are what
        // saveRemainDataList will write.
        return remainDataList
    }


    var remainCovers = mutableListOf<String>()

    // 保存皮肤Id列表
    fun saveRemainCovers(context: Context) {
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), Gson().toJson(remainCovers))
    }

    // 加载皮肤Id列表
    fun loadRemainCovers(context: Context) {
        remainCovers.clear()
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        // The defaults from RedPacketData are used only when nothing is stored. A saved empty list
        // is [], which is not blank, so it loads as empty.
        if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<String>>() {}.type
            val list: List<String> = Gson().fromJson(json, type)
            remainCovers.addAll(list)
        } else {
            for ((_, v) in RedPacketData.redPacketCover) {
                remainCovers.addAll(v)
            }
        }
        Log.d(CipherUtil2.decrypt(""), remainCovers.toString())
    }

    // 填充皮肤Id列表
    fun fillRemainCovers(context: Context): List<String> {
        // It does not clear first, so calling it after a load appends every cover in
        // RedPacketData.redPacketCover again.
        for ((_, v) in RedPacketData.redPacketCover) {
            remainCovers.addAll(v)
        }
        return remainCovers
    }

    var remainIds = mutableListOf<String>()

    // 保存Id列表
    fun saveRemainIds(context: Context) {
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), Gson().toJson(remainIds))
    }

    // 加载Id列表
    fun loadRemainIds(context: Context) {
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        remainIds = if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<String>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }
}
