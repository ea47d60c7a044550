/*
 * Builds WeddingCardTemplateViewModel with the Context it was given. Any requested class that this
 * view model cannot be assigned to is rejected with IllegalArgumentException.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.CipherUtil

class WeddingCardTemplateViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(WeddingCardTemplateViewModel::class.java)) {
            throw IllegalArgumentException(CipherUtil.decrypt(""))
        }

        // The cast holds because the class check above has passed.
        @Suppress("UNCHECKED_CAST")
        return WeddingCardTemplateViewModel(context) as T
    }
}
