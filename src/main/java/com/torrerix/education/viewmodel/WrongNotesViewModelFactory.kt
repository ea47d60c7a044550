/*
 * Builds WrongNotesViewModel instances for ViewModelProvider and passes each one the factory's
 * WrongNotesDao; create throws IllegalArgumentException for any other class.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torrerix.education.db.notes.WrongNotesDao

import unnamed.CipherUtil2

class WrongNotesViewModelFactory(private val notesDao: WrongNotesDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return  when{
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
            modelClass.isAssignableFrom(WrongNotesViewModel::class.java) -> WrongNotesViewModel(notesDao) as T
            else -> throw IllegalArgumentException(CipherUtil2.decode(""))
        }
    }
}
