/*
 * Stores browsing history as one JSON list of BrowseHistory entries in private shared preferences
 * under a decoded key. saveHistory puts a new timestamped entry at the front, prunes old entries
 * and rewrites the whole list. getGroupedHistory reads the list back, keeps one entry per sheet
 * name and files entries under labels for today, yesterday and the day before. Both read through
 * loadHistory, which turns a missing or unparsable value into an empty list.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.BrowseHistory
import com.torrerix.education.data.StepMusicSheetData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object BrowseHistoryStore {

    private val prefsName = StringDecoder.decode("")
    private val historyKey = StringDecoder.decode("")

    private fun formatDay(calendar: Calendar): String {
        // Two timestamps land in the same group exactly when this pattern, in the default locale
        // and time zone, formats them to the same string.
        val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
        return sdf.format(calendar.time)
    }

    private fun loadHistory(context: Context): List<BrowseHistory> {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val json = prefs.getString(historyKey, null) ?: return emptyList()
        return try {
            val type = object : TypeToken<List<BrowseHistory>>() {}.type
            Gson().fromJson(json, type)
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun getGroupedHistory(context: Context): Map<String, List<BrowseHistory>> {
        val rawHistory = loadHistory(context)
        
        // 对历史记录进行去重处理，根据乐谱名称去重
        val seenNames = mutableSetOf<String>()
        // Keeps the first entry seen for each name; since saveHistory prepends, that is normally
        // the newest save, e.g. [A@t3, B@t2, A@t1] becomes [A@t3, B@t2].
        val uniqueHistory = rawHistory.filter { history ->
            val name = history.stepMusicData.name
            if (seenNames.contains(name)) {
                false // 已经存在相同名称，过滤掉
            } else {
                seenNames.add(name)
                true // 首次遇到这个名称，保留
            }
        }
        
        val grouped = mutableMapOf<String, MutableList<BrowseHistory>>()
        val today = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.DAY_OF_MONTH, 0)
        }
        val yesterday = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.DAY_OF_MONTH, -1)
        }
        val dayBeforeYesterday = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.DAY_OF_MONTH, -2)
        }

        val todayKey = formatDay(today)
        val yesterdayKey = formatDay(yesterday)
        val dayBeforeYesterdayKey = formatDay(dayBeforeYesterday)

        // 将去重后的历史记录分组到不同的时间段
        uniqueHistory.forEach { item ->
            val itemDay = Calendar.getInstance().apply {
                timeInMillis = item.timestamp
            }
            val itemDayKey = formatDay(itemDay)

            // With no else branch, entries whose day key matches none of the three days are left
            // out of the result.
            when (itemDayKey) {
                todayKey -> grouped.getOrPut(StringDecoder.decode("")) { mutableListOf() }.add(item)
                yesterdayKey -> grouped.getOrPut(StringDecoder.decode("")) { mutableListOf() }.add(item)
                dayBeforeYesterdayKey -> grouped.getOrPut(StringDecoder.decode("")) { mutableListOf() }.add(item)
            }
        }
        
        // 对每个时间段内的记录按时间戳降序排序（最新的在前）
        grouped.values.forEach { group ->
            group.sortByDescending { it.timestamp }
        }

        // Empty history gives an empty map, and a day with no entries gets no key at all.
        return grouped
    }

    fun saveHistory(context: Context, data: StepMusicSheetData) {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val gson = Gson()
        val currentList = loadHistory(context).toMutableList()

        // 添加到列表开头
        currentList.add(0, BrowseHistory(System.currentTimeMillis(), data))

        // 只保留最近3天的记录
        val threeDaysAgo = System.currentTimeMillis() - (3 * 24 * 60 * 60 * 1000)
        // The window is 3*24*60*60*1000 = 259,200,000 ms, which fits in Int, counted back from now
        // rather than from midnight; so an entry from three calendar days ago can stay stored but
        // never appears in a group.
        val filteredList = currentList.filter { it.timestamp >= threeDaysAgo }

        // Entries with a repeated name stay in storage; they are only dropped when reading.
        prefs.edit().putString(historyKey, gson.toJson(filteredList)).apply()
    }
}
