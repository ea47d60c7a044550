/*
 * Keeps a list of URLs as Gson JSON under one MMKV key through MmkvManager, with new entries
 * inserted first.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UrlHistoryStore {

    fun addHistory(context: Context, url: String) {
        val history = getHistory(context)
        // A URL already present keeps its position, but the list is still written back.
        if (!history.contains(url)) {
            history.add(0, url)
        }
        val json = Gson().toJson(history)
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""), json)
    }

    fun getHistory(context: Context): MutableList<String> {
        val mmkv = MmkvManager.getInstance(context)
        val json = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        // Missing or blank storage returns a fresh empty list.
        if (json.isBlank()) {
            return mutableListOf()
        }
        val listType = object : TypeToken<MutableList<String>>() {}.type
        return Gson().fromJson(json, listType)
    }
}
