/*
 * Builds ExamViewModel instances, which need an ExamDao and a Context, for ViewModelProvider.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrerix.education.db.exam.ExamDao
import unnamed.CipherUtil2

class ExamViewModelFactory(private val examDao: ExamDao, val appContext: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of ExamViewModel, such as
        // ViewModel itself. Any other class throws IllegalArgumentException with a message from
        // CipherUtil2.decrypt.
        if (modelClass.isAssignableFrom(ExamViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ExamViewModel(examDao,appContext) as T
        }
        throw IllegalArgumentException(CipherUtil2.decrypt(""))
    }
}
