/*
 * Creates ExtraTodoViewModel, passing it the ExtraTodoDao held by this factory.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.CipherUtil2
import unnamed.ExtraTodoDao

class ExtraTodoViewModelFactory(private val dao: ExtraTodoDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that ExtraTodoViewModel cannot be assigned to gets an
        // IllegalArgumentException, with a message from CipherUtil2.decrypt.
        if (modelClass.isAssignableFrom(ExtraTodoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ExtraTodoViewModel(dao) as T
        }
        throw IllegalArgumentException(CipherUtil2.decrypt(""))
    }
}
