package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torrerix.component.data.CalenderData
import com.torrerix.component.data.CommonTest
import com.torrerix.component.data.PlanConfig
import unnamed.CipherUtil2
import unnamed.MmkvManager

/**
 * Keeps the progress of the three common-sense quizzes, each under its own key, for the quiz view to resume from;
 * keeps the plan page's plans and hands it its look (from the page's JSON argument).
 */
class CommonViewmodel : ViewModel() {
    fun saveType1Test(test: CommonTest, context: Context) = save(CipherUtil2.decrypt(""), test, context)
    fun saveType2Test(test: CommonTest, context: Context) = save(CipherUtil2.decrypt(""), test, context)
    fun saveType3Test(test: CommonTest, context: Context) = save(CipherUtil2.decrypt(""), test, context)

    private val configLiveData = MutableLiveData<PlanConfig?>()

    fun getConfigLiveData(): LiveData<PlanConfig?> = configLiveData

    /** Reads the page's look from [json]; null when it is blank or not such an object. */
    fun loadConfig(json: String) {
        configLiveData.value = try {
            Gson().fromJson(json, PlanConfig::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /** Stores [plans] where the plan page reads them on start. */
    fun savePlans(plans: ArrayList<CalenderData.Plan>, context: Context) {
        MmkvManager.getInstance4(context).putString(CipherUtil2.decrypt(""), Gson().toJson(plans))
    }

    private fun save(key: String, test: CommonTest, context: Context) {
        MmkvManager.getInstance(context).putString(key, Gson().toJson(test))
    }
}
