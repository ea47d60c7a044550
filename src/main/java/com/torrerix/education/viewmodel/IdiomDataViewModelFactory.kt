/*
 * Lets ViewModelProvider build IdiomDataViewModel with a DayLearnDao handed to its constructor. A
 * request for any other class throws IllegalArgumentException.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.CipherUtil2
import unnamed.DayLearnDao

class IdiomDataViewModelFactory(private val dao: DayLearnDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of IdiomDataViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(IdiomDataViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IdiomDataViewModel(dao) as T
        }
        throw IllegalArgumentException(CipherUtil2.decrypt(""))
    }
}
