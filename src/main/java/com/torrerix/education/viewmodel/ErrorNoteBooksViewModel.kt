package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.ErrorNoteBooksData
import unnamed.MmkvManager

/** Error note books: one stored list per source (knowledge run, idiom pick, added by hand), filtered by age. */
class ErrorNoteBooksViewModel : ViewModel() {

    enum class FilterTimeMill(val days: Int) { Today(0), Day3(3), Week(7), Mouth(30), All(-1) }

    private val _filterTime = MutableLiveData(FilterTimeMill.All)
    val filterTime: LiveData<FilterTimeMill> = _filterTime

    private val _noteBooks = MutableLiveData<List<ErrorNoteBooksData>>(emptyList())
    val noteBooks: LiveData<List<ErrorNoteBooksData>> = _noteBooks

    fun oneKey() = "error_note_books_knowledge_run"
    fun twoKey() = "error_note_books_idiom_pick"
    fun threeKey() = "error_note_books_native"

    fun setFilter(filter: FilterTimeMill) {
        _filterTime.value = filter
    }

    /** Shows the records of [list] that fall inside the chosen time filter. */
    fun updateNoteBooks(list: List<ErrorNoteBooksData>) {
        val filter = _filterTime.value ?: FilterTimeMill.All
        val now = System.currentTimeMillis()
        val from = when {
            filter.days < 0 -> Long.MIN_VALUE
            filter.days == 0 -> CalendarUtil.getDayStart(now)
            else -> now - filter.days * 24L * 60 * 60 * 1000
        }
        _noteBooks.value = list.filter { it.recordDate >= from }
    }

    fun loadRecords(context: Context, key: String): String =
        MmkvManager.getInstance(context).getString(key, "") ?: ""

    private fun records(context: Context, key: String): MutableList<ErrorNoteBooksData> {
        val json = loadRecords(context, key)
        if (json.isEmpty()) return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<ErrorNoteBooksData>>() {}.type)
    }

    /** Adds [data] first in the list stored under [key]. */
    fun saveErrorNote(context: Context, key: String, data: ErrorNoteBooksData) {
        val list = records(context, key)
        list.add(0, data)
        MmkvManager.getInstance(context).putString(key, Gson().toJson(list))
    }

    fun deleteRecord(context: Context, key: String, position: Int) {
        val list = records(context, key)
        if (position !in list.indices) return
        list.removeAt(position)
        MmkvManager.getInstance(context).putString(key, Gson().toJson(list))
    }
}
