/*
 * Persists three JSON-encoded collections and one integer through the store returned by
 * MmkvManager.getInstance4, with every storage key obtained from CipherUtil.decrypt. Each save
 * method serializes its argument with a new Gson instance and writes it as a string. Each load
 * method reads a string back and deserializes it through a TypeToken, so the generic element type
 * survives the round trip. When nothing is stored, a load returns a built-in default instead of
 * failing, and that default is returned without being written. The ViewModel holds no state of its
 * own: every call takes a Context and goes straight to storage.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.AchievementsData
import com.torrerix.tool.data.CoverMallData
import com.torrerix.tool.data.CoverMallViewPagerData
import unnamed.CipherUtil
import unnamed.MmkvManager

/**
 * Holds no fields, so results never depend on which instance is used or whether it survived a
 * configuration change; all data lives in the store.
 */
class GoodBagViewModel : ViewModel() {
    //存储成就数据
    fun saveAchievements(context: Context, achievements: List<AchievementsData>) {
        // The entire list becomes one JSON array string, so callers must pass the full list; only
        // this single value is written, and no merging with earlier data happens here.
        val json = Gson().toJson(achievements)
        MmkvManager.getInstance4(context).putString(CipherUtil.decrypt(""), json)
    }

    //加载成就数据
    fun loadAchievements(context: Context): List<AchievementsData> {
        val mmkv = MmkvManager.getInstance4(context)
        // A missing value yields the "" default and a null result is also mapped to "", so both
        // reach the default branch. Because isNotBlank is used, a stored string of only whitespace
        // is treated as missing too.
        val json = mmkv.getString(CipherUtil.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<List<AchievementsData>>() {}.type
            // If the stored text is not valid JSON for this list type, Gson's fromJson throws a
            // JsonSyntaxException rather than falling back to the defaults below.
            Gson().fromJson(json, type)
        } else {
            // Default achievements data
            val achievements = mutableListOf<AchievementsData>()
            // Nine default entries are built in ascending order from 1, 5, 10, 20, 50, 100, 200,
            // 500 and 1000; a caller indexing this list finds 1 at index 0 and 1000 at index 8.
            achievements.add(AchievementsData(1))
            achievements.add(AchievementsData(5))
            achievements.add(AchievementsData(10))
            achievements.add(AchievementsData(20))
            achievements.add(AchievementsData(50))
            achievements.add(AchievementsData(100))
            achievements.add(AchievementsData(200))
            achievements.add(AchievementsData(500))
            achievements.add(AchievementsData(1000))
            achievements
        }
    }

    //存储封面数据
    fun saveCoverMallViewPagers(context: Context, viewPagerList: List<CoverMallViewPagerData>) {
        // Every page is encoded into one JSON string together with its nested CoverMallData list,
        // so the page structure is preserved as a whole.
        val json = Gson().toJson(viewPagerList)
        MmkvManager.getInstance4(context).putString(CipherUtil.decrypt(""), json)
    }

    //加载封面数据
    fun loadCoverMallViewPagers(context: Context, code: Int): List<CoverMallViewPagerData> {
        val mmkv = MmkvManager.getInstance4(context)
        // Same missing-value handling as loadAchievements: an absent, null or blank string leads
        // to the default pages.
        val json = mmkv.getString(CipherUtil.decrypt(""), "") ?: ""
        // Once a non-blank value is stored, it is returned whatever code is passed, so code only
        // selects which default set is built when nothing is stored.
        return if (json.isNotBlank()) {
            val type = object : TypeToken<List<CoverMallViewPagerData>>() {}.type // 类型转换
            // Malformed stored text makes fromJson throw here instead of producing defaults.
            Gson().fromJson(json, type)
        } else {
            // Default pages; any code other than 0 or 1 yields an empty list
            val photos = mutableListOf<CoverMallViewPagerData>()
            // Worked example for code 0: five pages of eleven CoverMallData each, 55 items in all.
            // The first page passes 2 for every item, the second passes 1 for every item, and the
            // last three each start with a single 1 followed by ten 2s.
            if (code == 0) {
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2)
                    )
                ))
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1)
                    )
                ))
                // This page and the two after it share one pattern: only the first item passes 1
                // and the remaining ten pass 2.
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2)
                    )
                ))
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2)
                    )
                ))
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2),
                        CoverMallData(CipherUtil.decrypt(""), 2)
                    )
                ))
            } else if (code == 1) {
                // For code 1 all five pages hold eleven items that pass 1, so every one of the 55
                // items takes 1 and none take 2, unlike the mixed pages of code 0.
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1)
                    )
                ))
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1)
                    )
                ))
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1)
                    )
                ))
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1)
                    )
                ))
                photos.add(CoverMallViewPagerData(
                    CipherUtil.decrypt(""),
                    mutableListOf(
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1),
                        CoverMallData(CipherUtil.decrypt(""), 1)
                    )
                ))
            }
            // The list is returned as built and not saved, so each call made while nothing is
            // stored creates fresh objects that the caller may change without affecting later
            // loads.
            photos
        }
    }

    //存储进度信息
    fun saveProgressMap(context: Context, progressMap: Map<Long, Int>) {
        // Gson writes Map keys as JSON property names, so each Long key is stored as its decimal
        // string. For example, a map of 42 to 3 becomes {"42":3}.
        val json = Gson().toJson(progressMap)
        MmkvManager.getInstance4(context).putString(CipherUtil.decrypt(""), json)
    }

    //加载进度数据
    fun loadProgressMap(context: Context): Map<Long, Int> {
        val mmkv = MmkvManager.getInstance4(context)
        val json = mmkv.getString(CipherUtil.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<Map<Long, Int>>() {}.type
            // The Long key type in the TypeToken lets Gson parse those property names back into
            // numbers; a property name that is not a valid number makes fromJson throw.
            Gson().fromJson(json, type)
        } else {
            // With nothing stored, an empty mutable map is returned, so lookups on it give null
            // for every key until data is saved.
            mutableMapOf()
        }
    }

    //存储里程碑
    fun setStoredNumber(context: Context, number: Int) {
        // Stored as a plain Int rather than JSON, so it needs no Gson round trip and is read back
        // with getInt.
        MmkvManager.getInstance4(context).putInt(CipherUtil.decrypt(""), number)
    }

    //加载里程碑
    fun getStoredNumber(context: Context): Int {
        // When no number has been stored, 0 is returned, so callers cannot tell an unset value
        // from a stored 0.
        return MmkvManager.getInstance4(context).getInt(CipherUtil.decrypt(""), 0)
    }
}
