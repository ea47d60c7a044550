/*
 * Persists several record lists and one map as JSON strings in an MMKV store, each under a decoded
 * key. Each load reads the stored string and returns a fresh mutable collection, which is empty
 * (or holds one default record for the diet data) when nothing is stored. Each save serializes the
 * whole collection and overwrites the previous value, so callers must load, modify, then save.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.FuKangDiewtRecordData
import com.torrerix.tool.data.FuKangDrugRecordData
import com.torrerix.tool.data.FuKangDrugTipData

class RecordStore {
    fun loadStringList(context: Context): MutableList<String> {
        // A new MMKV instance lookup and a new Gson are made on every call; the class itself holds
        // no state.
        val json = MmkvManager.getInstance4(context).getString(StringDecoder.decode(""), "").orEmpty()
        // A blank value covers both a missing key and an empty stored string; anything else is
        // parsed by Gson, which throws on malformed JSON because nothing here catches it.
        return if (json.isBlank()) mutableListOf() else Gson().fromJson(json, object : TypeToken<MutableList<String>>() {}.type)
    }

    fun saveStringList(context: Context, records: List<String>) {
        // Replaces the stored value with the full list; an empty list is written as "[]", which is
        // not blank and loads back as an empty list.
        MmkvManager.getInstance4(context).putString(StringDecoder.decode(""), Gson().toJson(records))
    }

    fun loadDiewtRecords(context: Context): MutableList<FuKangDiewtRecordData> {
        val json = MmkvManager.getInstance4(context).getString(StringDecoder.decode(""), "").orEmpty()
        // Nothing stored yet: start with a single default record
        return if (json.isBlank()) {
            // This default record exists only in memory until saveDiewtRecords writes it back.
            mutableListOf(
                FuKangDiewtRecordData(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // FuKangDiewtRecordData objects rather than generic maps.
            Gson().fromJson(json, object : TypeToken<MutableList<FuKangDiewtRecordData>>() {}.type)
        }
    }

    fun saveDiewtRecords(context: Context, records: List<FuKangDiewtRecordData>) {
        MmkvManager.getInstance4(context).putString(StringDecoder.decode(""), Gson().toJson(records))
    }

    fun loadHistoryList(context: Context): MutableList<String> {
        val json = MmkvManager.getInstance4(context).getString(StringDecoder.decode(""), "").orEmpty()
        return if (json.isBlank()) mutableListOf() else Gson().fromJson(json, object : TypeToken<MutableList<String>>() {}.type)
    }

    fun loadDrugTips(context: Context): MutableList<FuKangDrugTipData> {
        val json = MmkvManager.getInstance4(context).getString(StringDecoder.decode(""), "").orEmpty()
        return if (json.isBlank()) mutableListOf() else Gson().fromJson(json, object : TypeToken<MutableList<FuKangDrugTipData>>() {}.type)
    }

    fun saveDrugTips(context: Context, drugTips: List<FuKangDrugTipData>) {
        MmkvManager.getInstance4(context).putString(StringDecoder.decode(""), Gson().toJson(drugTips))
    }

    fun saveHistoryList(context: Context, records: List<String>) {
        MmkvManager.getInstance4(context).putString(StringDecoder.decode(""), Gson().toJson(records))
    }

    fun loadLongStringMap(context: Context): MutableMap<Long, String> {
        val json = MmkvManager.getInstance4(context).getString(StringDecoder.decode(""), "").orEmpty()
        // Gson writes Long keys as JSON strings, so 42 is stored as "42", and the TypeToken makes
        // parsing turn them back into Long keys.
        return if (json.isBlank()) mutableMapOf() else Gson().fromJson(json, object : TypeToken<MutableMap<Long, String>>() {}.type)
    }

    fun saveLongStringMap(context: Context, records: Map<Long, String>) {
        MmkvManager.getInstance4(context).putString(StringDecoder.decode(""), Gson().toJson(records))
    }

    fun loadDrugRecords(context: Context): MutableList<FuKangDrugRecordData> {
        val json = MmkvManager.getInstance4(context).getString(StringDecoder.decode(""), "").orEmpty()
        return if (json.isBlank()) mutableListOf() else Gson().fromJson(json, object : TypeToken<MutableList<FuKangDrugRecordData>>() {}.type)
    }

    fun saveDrugRecords(context: Context, records: List<FuKangDrugRecordData>) {
        MmkvManager.getInstance4(context).putString(StringDecoder.decode(""), Gson().toJson(records))
    }
}
