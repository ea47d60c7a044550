/*
 * Loads and saves a PersonData record as Gson JSON in MMKV. When nothing is stored, it returns an
 * empty record with default objective, education and work sections and blank slot lists.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.EducationExp
import com.torrerix.education.data.JobObjective
import com.torrerix.education.data.PersonData
import com.torrerix.education.data.WorkExp
import unnamed.CipherUtil
import unnamed.MmkvManager

class JianLiViewModel : ViewModel() {
    /**
     * Ten empty strings that serve as the default contents of set1 and set2.
     */
    private  var blankSlots = mutableListOf("","","","","","","","","","")

    // 加载用户数据
    fun loadPersonData(context: Context): PersonData {
        val jsonString = MmkvManager.getInstance(context)
            .getString(CipherUtil.decrypt(""), "") ?: ""

        return if (jsonString.isNotBlank()) {
            Gson().fromJson(jsonString, PersonData::class.java)
        } else {
            // 创建空的 PersonData 实例作为默认值
            PersonData(
                job_objective = JobObjective(),
                education_exp = EducationExp(),
                work_exp = WorkExp(),
                set1 = blankSlots,
                set2 = blankSlots.toMutableList()
            )
        }
    }

    // 保存用户数据
    fun savePersonData(context: Context, personData: PersonData) {
        val json = Gson().toJson(personData)
        MmkvManager.getInstance(context).putString(CipherUtil.decrypt(""), json)
    }
}
