package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.component.data.CommonTest
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** Keeps the progress of the three common-sense quizzes, each under its own key, for the quiz view to resume from. */
class CommonViewmodel : ViewModel() {
    fun saveType1Test(test: CommonTest, context: Context) = save(CipherUtil2.decrypt(""), test, context)
    fun saveType2Test(test: CommonTest, context: Context) = save(CipherUtil2.decrypt(""), test, context)
    fun saveType3Test(test: CommonTest, context: Context) = save(CipherUtil2.decrypt(""), test, context)

    private fun save(key: String, test: CommonTest, context: Context) {
        MmkvManager.getInstance(context).putString(key, Gson().toJson(test))
    }
}
