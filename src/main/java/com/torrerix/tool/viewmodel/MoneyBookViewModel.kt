/*
 * Keeps a list of money book entries as one JSON string in MMKV and reads it back sorted newest
 * first. Sorting happens only on load, using parseDate on each entry's date, so saving stores the
 * list in whatever order the caller passes.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.MoneyBookData
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.CipherUtil2
import unnamed.MmkvManager

/**
 * 记账 ViewModel
 */
class MoneyBookViewModel {

    /**
     * 日期格式
     */
    private val dateFormat: SimpleDateFormat by lazy {
        // The pattern comes from CipherUtil2 on first access, and the formatter is built once per
        // instance.
        SimpleDateFormat(
            CipherUtil2.decrypt("5RcQL"),
            Locale.CHINA
        ).apply {
            // With strict parsing, out-of-range fields such as a 13th month throw instead of
            // rolling over, so parseDate returns -1.
            isLenient = false
        }
    }

    /**
     * 解析日期字符串为时间戳
     *
     * @param dateStr 日期字符串
     * @return 时间戳，解析失败返回-1
     */
    fun parseDate(dateStr: String): Long {
        return try {
            // A null parse result and any exception both give -1, so in the newest-first sort,
            // entries with unparseable dates come after every valid date from 1970 on.
            dateFormat.parse(dateStr)?.time ?: -1L
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
    }

    fun loadMoneyBooks(context: Context): MutableList<MoneyBookData> {
        val mmkv = MmkvManager.getInstance4(context)
        val cacheJsonStr = mmkv.getString(CipherUtil2.decrypt("gZkQY"), "")

        return if (!cacheJsonStr.isNullOrBlank()) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds MoneyBookData
            // objects; the comparator on the next line swaps o1 and o2 to sort in descending
            // order.
            val list: List<MoneyBookData> = Gson().fromJson(cacheJsonStr, object : TypeToken<List<MoneyBookData>>() {}.type)
            // 按日期从新到旧排序
            list.sortedWith { o1, o2 -> compareValues(parseDate(o2.date), parseDate(o1.date)) }.toMutableList()
        } else {
            // A missing or blank stored value gives a new empty list.
            mutableListOf()
        }
    }

    fun saveMoneyBooks(context: Context, data: List<MoneyBookData>) {
        // Replaces the whole stored list under the key loadMoneyBooks reads.
        MmkvManager.getInstance4(context).putString(CipherUtil2.decrypt("gZkQY"), Gson().toJson(data))
    }

}
