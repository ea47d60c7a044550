/*
 * Stores the daily drink records and the daily goal through MmkvManager, each under a key from
 * StringDecoder.s. The records are kept as one Gson JSON string. Callers read and write the whole
 * list at once, so they load it, change it and then save the full list back.
 */
package unnamed

import android.content.Context

import com.google.gson.Gson
import com.torrerix.tool.data.DailyDrinkWaterRecordData
import com.torrerix.tool.data.TitleImgUrl

class DrinkWaterRepository {

    /**
     * 获取所有日期记录，没有记录时返回一条默认记录
     */
    fun getRecords(context: Context): MutableList<DailyDrinkWaterRecordData> {
        val mmkvManager = MmkvManager.getInstance(context)
        // A null value and a blank string both lead to the default list below.
        val json = mmkvManager.getString(StringDecoder.s(""), "") ?: ""

        val records = if (json.isNotBlank()) {
            // The TypeToken subclass keeps the element type, so Gson builds record objects instead
            // of maps.
            val listType = DrinkRecordListType().type
            Gson().fromJson<MutableList<DailyDrinkWaterRecordData>>(json, listType)
        } else {
            // With nothing stored, callers get a one-item default list rather than an empty one.
            mutableListOf(DailyDrinkWaterRecordData(TitleImgUrl(StringDecoder.s("")), 0, 1L))
        }


        return records
    }

    /**
     * 保存所有日期记录
     */
    fun saveRecords(context: Context, records: List<DailyDrinkWaterRecordData>) {
        val mmkvManager = MmkvManager.getInstance(context)
        val json = Gson().toJson(records)
        mmkvManager.putString(StringDecoder.s(""), json)
    }

    /**
     * 获取当前设定的饮水目标
     */
    fun getDailyGoal(context: Context): Int {
        val mmkvManager = MmkvManager.getInstance(context)
        // Returns 1700 until a goal has been saved.
        return mmkvManager.getInt(StringDecoder.s(""), 1700)
    }

    /**
     * 设置饮水目标
     */
    fun setDailyGoal(context: Context, goal: Int) {
        val mmkvManager = MmkvManager.getInstance(context)
        mmkvManager.putInt(StringDecoder.s(""), goal)
    }
}
