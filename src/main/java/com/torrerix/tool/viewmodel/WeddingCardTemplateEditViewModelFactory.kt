/*
 * Builds WeddingCardTemplateEditViewModel with the Context given to the factory and rejects any
 * other requested class.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.CipherUtil2.decrypt

class WeddingCardTemplateEditViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of the view model, such as ViewModel itself.
        if (modelClass.isAssignableFrom(WeddingCardTemplateEditViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WeddingCardTemplateEditViewModel(context) as T
        }
        // Any class not matched above ends here with an exception.
        throw IllegalArgumentException(decrypt("HnipmaIOBGlEPFX4qQ0RGZuhuhsn+KNa/KSMvrMW2gReiVk43RYcwDKWclqGEQGN"))
    }
}
