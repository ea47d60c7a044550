/*
 * Saves study plans to MMKV as JSON. Both methods change the caller's list in place and then
 * serialize the entire list under a decrypted key. The caller's list must therefore hold every
 * plan, because whatever it contains replaces the stored value.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.StudyPlanData
import unnamed.CipherUtil
import unnamed.MmkvManager

class StudyPlanViewModel : ViewModel() {
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    private val _date = MutableLiveData<String>()
    val date: LiveData<String> get() = _date

    private val _state = MutableLiveData<String>()
    val state: LiveData<String> get() = _state

    fun addPlan(context: Context,title: String, date: String, completeState: String,  beSavedStudyPlanDate: MutableList<StudyPlanData>) {
        // The new plan goes at the end of the list, and the whole list, not just the new entry, is
        // written.
        beSavedStudyPlanDate.add(StudyPlanData(title, date, completeState))
        val json = Gson().toJson(beSavedStudyPlanDate)
        MmkvManager.getInstance4(context).putString(CipherUtil.decrypt(""), json)
    }

    fun updatePlan(context: Context,title: String, date: String, completeState: String, position: Int, beSavedStudyPlanDate: MutableList<StudyPlanData>) {
        // position must lie in 0 until size, or the assignment throws IndexOutOfBoundsException.
        // The entry is replaced with a new StudyPlanData built from all three values.
        beSavedStudyPlanDate[position] = StudyPlanData(title, date, completeState)
        val json = Gson().toJson(beSavedStudyPlanDate)
        MmkvManager.getInstance4(context).putString(CipherUtil.decrypt(""), json)
    }


}
