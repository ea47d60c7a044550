/*
 * Builds ZhuangYuanAnswersViewModel instances for ViewModelProvider, passing the given dao into
 * each one.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import unnamed.CipherUtil2
import unnamed.ZhuangYuanAnswerDao

class ZhuangYuanAnswersViewModelFactory(private val dao: ZhuangYuanAnswerDao) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but the isAssignableFrom check guards it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ZhuangYuanAnswersViewModel::class.java)) {
            return ZhuangYuanAnswersViewModel(dao) as T
        }
        // Any other requested class is rejected with IllegalArgumentException.
        throw IllegalArgumentException(CipherUtil2.decrypt(""))
    }
}
