/*
 * Persists one person record, two lists and two Long-to-String maps as Gson JSON strings in the
 * MMKV store from MmkvManager, each under a key from CipherUtil2.decrypt. Each getter returns an
 * empty or default value when nothing non-blank is stored, and otherwise parses the string. Each
 * setter overwrites the stored value with the whole serialised object, so callers edit data by
 * getting it, changing it and saving it back.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.data.FuLePersonData
import com.torrerix.tool.data.FuLeSleepRecordData
import com.torrerix.tool.data.HealthyData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class FuLeManagerViewModel : BaseJsonViewData(){

    fun getFuLePerson(context: Context): FuLePersonData {
        val mmkv = MmkvManager.getMmkv(context)
        // The elvis turns a null from getString into an empty string, so the blank check below
        // covers both a missing key and a stored blank value.
        val json: String = mmkv.getString(CipherUtil2.decrypt(""),"")?:""
        return if (json.isNotBlank()){
            // If the stored JSON is malformed, Gson throws here, and nothing in this method
            // catches it.
            Gson().fromJson(json, FuLePersonData::class.java)
        } else {
            // A missing record yields a default FuLePersonData, which is not stored until
            // saveFuLePerson runs.
            FuLePersonData()
        }
    }

    fun saveFuLePerson(context: Context, fuLePersonData: FuLePersonData){
        val mmkv = MmkvManager.getMmkv(context)
        mmkv.putString(CipherUtil2.decrypt(""),Gson().toJson(fuLePersonData))
    }

    fun getHealthyDataList(context: Context):MutableList<HealthyData>{
        val mmkv = MmkvManager.getMmkv(context)
        val json: String = mmkv.getString(CipherUtil2.decrypt(""),"")?:""
        return if (json.isNotBlank()){
            // The TypeToken keeps the element type, so Gson builds HealthyData elements.
            Gson().fromJson(json, object : TypeToken<List<HealthyData>>() {}.type)
        } else {
            ArrayList()
        }
    }

    fun saveHealthyDataList(context: Context, arrayList: List<HealthyData>){
        val mmkv = MmkvManager.getMmkv(context)
        mmkv.putString(CipherUtil2.decrypt(""), Gson().toJson(arrayList))
    }

    fun getHealthyTipMap(context: Context):MutableMap<Long,String>{
        val mmkv = MmkvManager.getMmkv(context)
        val json: String = mmkv.getString(CipherUtil2.decrypt(""),"")?:""
        return if (json.isNotBlank()){
            // Gson writes Long keys as JSON strings and parses them back here, for example 5L to
            // "x" is stored as {"5":"x"} and read back with key 5L.
            Gson().fromJson(json, object : TypeToken<MutableMap<Long, String>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    fun saveHealthyTipMap(context: Context, map: MutableMap<Long,String>){
        val mmkv = MmkvManager.getMmkv(context)
        mmkv.putString(CipherUtil2.decrypt(""),Gson().toJson(map))
    }

    fun getSleepRecordList(context: Context):MutableList<FuLeSleepRecordData>{
        val mmkv = MmkvManager.getMmkv(context)
        val json: String = mmkv.getString(CipherUtil2.decrypt(""),"")?:""
        return if (json.isNotBlank()){
            Gson().fromJson(json, object : TypeToken<MutableList<FuLeSleepRecordData>>() {}.type)
        } else {
            ArrayList()
        }
    }

    fun saveSleepRecordList(context: Context, arrayList: MutableList<FuLeSleepRecordData>){
        val mmkv = MmkvManager.getMmkv(context)
        mmkv.putString(CipherUtil2.decrypt(""),Gson().toJson(arrayList))
    }

    fun getTipMap(context: Context):MutableMap<Long,String>{
        val mmkv = MmkvManager.getMmkv(context)
        val json: String = mmkv.getString(CipherUtil2.decrypt(""),"")?:""
        return if (json.isNotBlank()){
            Gson().fromJson(json, object : TypeToken<MutableMap<Long, String>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    fun saveTipMap(context: Context, map: MutableMap<Long,String>){
        val mmkv = MmkvManager.getMmkv(context)
        mmkv.putString(CipherUtil2.decrypt(""),Gson().toJson(map))
    }
}
