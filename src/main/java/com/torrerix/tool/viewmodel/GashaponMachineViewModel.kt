/*
 * Keeps two values in MMKV as Gson JSON. The first is a Long-to-Int count map, saved and loaded
 * whole. The second is a list of MachineImgData, which addMachineImg grows by reading the stored
 * list, appending to it and writing it all back.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.MachineImgData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class GashaponMachineViewModel : ViewModel() {

    fun saveCountMap(context: Context,map: MutableMap<Long,Int>){
        val countListStr = Gson().toJson(map)
        val mmkv = MmkvManager.getMmkv(context)
        mmkv.putString(CipherUtil2.decrypt(""),countListStr)
    }

    fun loadCountMap(context :Context):MutableMap<Long,Int>{
        val mmkv = MmkvManager.getMmkv(context)
        val countListStr = mmkv.getString(CipherUtil2.decrypt(""),"")?:""
        // Blank or missing data gives an empty map. Stored keys come back as Long, so {"7":2}
        // becomes 7L to 2.
        return if (countListStr.isBlank()) mutableMapOf() else {
            Gson().fromJson(countListStr,object : TypeToken<MutableMap<Long, Int>>(){}.type)
        }
    }

    fun addMachineImg(context: Context,machineImgData: MachineImgData){
        val machineImgList = loadMachineImgs(context)
        // Duplicates are detected with MachineImgData's equals, so adding the same entry twice
        // leaves the list unchanged, though it is still rewritten.
        if (!machineImgList.contains(machineImgData)) machineImgList.add(machineImgData)
        val machineImgListStr = Gson().toJson(machineImgList)
        val mmkv = MmkvManager.getMmkv(context)
        mmkv.putString(CipherUtil2.decrypt(""),machineImgListStr)
    }

    fun loadMachineImgs(context: Context):MutableList<MachineImgData>{
        val mmkv = MmkvManager.getMmkv(context)
        val loadedPath = mmkv.getString(CipherUtil2.decrypt(""),"")?: ""
        return if (loadedPath.isNotBlank()) Gson().fromJson(loadedPath, object : TypeToken<MutableList<MachineImgData>>(){}.type) else mutableListOf()
    }
}
