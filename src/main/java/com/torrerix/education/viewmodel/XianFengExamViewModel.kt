/*
 * Holds a single observable position that starts at 0; setPosition overwrites it, and getPosition
 * exposes it read-only to observers.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class XianFengExamViewModel:BaseViewModel() {
    private val mutablePosition = MutableLiveData<Int>(0)
    private val position: LiveData<Int> = mutablePosition

    fun setPosition(position: Int) {
        // LiveData.setValue must run on the main thread.
        mutablePosition.value = position
    }

    fun getPosition(): LiveData<Int> {
        return position
    }
}
