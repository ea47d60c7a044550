/*
 * Builds pie-chart slices from four stored time values, each read under a shared decrypted prefix
 * plus its own suffix. getPieChartData reads all four values and divides each by their sum to get
 * its share. It pairs each share with a parsed color and a label made of the raw number plus a
 * decrypted suffix. It then drops any slice whose share is not above zero.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.graphics.Color

import androidx.lifecycle.ViewModel

import com.torrerix.education.data.PieChartData

import unnamed.CipherUtil2
import unnamed.MmkvManager

class LearnTimeCountViewmodel : ViewModel() {
    private val keyPrefix = CipherUtil2.decrypt("")

    fun getPieChartData(context: Context): List<PieChartData> {
        val musicTime = getFirstCategoryTime(context)
        val picTime = getSecondCategoryTime(context)
        val videoTime = getThirdCategoryTime(context)
        val textTime = getFourthCategoryTime(context)
        // Each Int divided by this Float gives a fraction. For example, times 30, 10, 0 and 60
        // give shares 0.3, 0.1, 0 and 0.6.
        val totalTime = (musicTime + picTime + videoTime + textTime).toFloat()

        val dataList = listOf(
            PieChartData(
                musicTime / totalTime,
                Color.parseColor(CipherUtil2.decrypt("")),
                "$musicTime" + CipherUtil2.decrypt("")
            ),
            PieChartData(
                picTime / totalTime,
                Color.parseColor(CipherUtil2.decrypt("")),
                "$picTime" + CipherUtil2.decrypt("")
            ),
            PieChartData(
                videoTime / totalTime,
                Color.parseColor(CipherUtil2.decrypt("")),
                "$videoTime" + CipherUtil2.decrypt("")
            ),
            PieChartData(
                textTime / totalTime,
                Color.parseColor(CipherUtil2.decrypt("")),
                "$textTime" + CipherUtil2.decrypt("")
            )
        ).filter { it.weight > 0 }.toMutableList()
        return dataList
    }

    fun getFourthCategoryTime(context: Context) : Int {
        return MmkvManager.getMmkv(context).getInt("${keyPrefix}${CipherUtil2.decrypt("")}", 0)
    }

    fun getFirstCategoryTime(context: Context) : Int {
        return MmkvManager.getMmkv(context).getInt("${keyPrefix}${CipherUtil2.decrypt("")}", 0)
    }

    fun getThirdCategoryTime(context: Context) : Int {
        return MmkvManager.getMmkv(context).getInt("${keyPrefix}${CipherUtil2.decrypt("")}", 0)
    }

    fun getSecondCategoryTime(context: Context) : Int {
        return MmkvManager.getMmkv(context).getInt("${keyPrefix}${CipherUtil2.decrypt("")}", 0)
    }
}
