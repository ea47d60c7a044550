package com.torrerix.traffic.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.DateUtils
import unnamed.MmkvManager

/** The every-day walk records, one a day, kept in MMKV with the (dotted) day they were last saved. */
object WalkEveryDayDataManager {
    private const val KEY_DAYS = "walk_every_day_days"
    private const val KEY_LAST = "walk_every_day_last"

    fun getAllData(): MutableList<Alldays> {
        val json = MmkvManager.getInstance().getString(KEY_DAYS, "").orEmpty()
        if (json.isBlank()) return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<Alldays>>() {}.type)
    }

    fun getlastDay(): String = MmkvManager.getInstance().getString(KEY_LAST, "").orEmpty()

    fun saveTodayData(days: MutableList<Alldays>) {
        MmkvManager.getInstance().putString(KEY_DAYS, Gson().toJson(days))
        MmkvManager.getInstance().putString(KEY_LAST, DateUtils.getTodayDotted())
    }
}

/** The exam score sheet (user, car type and score rows), kept in MMKV; null until first saved. */
object TestScoreStorage {
    private const val KEY = "test_score_data"

    fun getTestScoreData(): UseTestScoreData? {
        val json = MmkvManager.getInstance().getString(KEY, "").orEmpty()
        return if (json.isBlank()) null else Gson().fromJson(json, UseTestScoreData::class.java)
    }

    fun saveTestScoreData(data: UseTestScoreData) {
        MmkvManager.getInstance().putString(KEY, Gson().toJson(data))
    }
}
