/*
 * Edits a countdown list owned by the caller in place and publishes the list's Gson JSON on the
 * LiveData for that operation. Nothing is stored here; whoever observes addResult, removeResult or
 * updateResult receives the full serialized list after each change.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.tool.data.CountDownData

class CountDownViewModel : ViewModel() {


    fun addCountDown(
        title: String,
        targetDate: String,
        remark: String,
        beSavedCountDownList: MutableList<CountDownData>
    ) {
        // New entries are appended, so earlier positions stay valid.
        beSavedCountDownList.add(CountDownData(title, targetDate, remark))
        val json = Gson().toJson(beSavedCountDownList)
        _addResult.value = json
    }
    fun removeCountDown(
        position: Int,
        beSavedCountDownList: MutableList<CountDownData>
    ) {
        beSavedCountDownList.removeAt(position)
        val json = Gson().toJson(beSavedCountDownList)
        _removeResult.value = json
    }
    fun updateCountDown(title: String, targetDate: String, remark: String, beSavedCountDownList: MutableList<CountDownData>,position: Int) {
        // Only an empty list is skipped; a position outside the list's range still throws.
        if (beSavedCountDownList.size <= 0) return
        beSavedCountDownList[position] = CountDownData(title, targetDate, remark)
        val json = Gson().toJson(beSavedCountDownList)
        _updateResult.value = json
    }
    // 对外暴露只读 LiveData 供观察
    val addResult: LiveData<String> get() = _addResult
    /**
     * Each backing MutableLiveData is set through value, so the methods above must run on the main
     * thread.
     */
    private val _addResult = MutableLiveData<String>()
    val removeResult: LiveData<String> get() = _removeResult
    private val _removeResult = MutableLiveData<String>()
    val updateResult: LiveData<String> get() = _updateResult
    private val _updateResult = MutableLiveData<String>()
}
