package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.WrongNotesDefaultData

class ExtraTodoCountdownViewModel : BaseViewModel() {

    // 错题本的数据
    private val wrongNotesData = MutableLiveData<List<WrongNotesDefaultData>>()
    val wrongNotesLiveData: LiveData<List<WrongNotesDefaultData>> = wrongNotesData

    /**
     * This one starts as false; the other two start with no value, so their observers get nothing
     * until the first setter call.
     */
    private val countdownEnabled = MutableLiveData<Boolean>(false)
    val countdownEnabledLiveData: LiveData<Boolean> = countdownEnabled

    private val todoType = MutableLiveData<String>()
    val todoTypeLiveData: LiveData<String> = todoType

    /**
     * The setters use setValue, so they must be called on the main thread; a null type is stored
     * as it is.
     */
    fun setTodoType(type: String?) {
        todoType.value = type
    }
    fun setWrongNotesData(wrongNotesList: List<WrongNotesDefaultData>) {
        wrongNotesData.value = wrongNotesList
    }
    fun setCountdownEnabled(enabled: Boolean) {
        countdownEnabled.value = enabled
    }
}
