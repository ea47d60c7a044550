/*
 * Chooses the idiom or poem to show by cycling through a list the caller supplies, and keeps the
 * position in MMKV. Each get method reads a stored index (default -1) and asks
 * DateTimeUtil.isToday whether timeMill falls on the current day. Depending on the answer and a
 * stored boolean, it then reuses the index or advances it by one with wrap-around, and the
 * not-today branch also stores true. The poem methods repeat the idiom steps for PoemsDataItem.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.PoemsDataItem
import com.relax.game.utils.util.DateTimeUtil
import unnamed.CipherUtil2
import unnamed.MmkvManager

class EverydayIdiomPoemViewModel : ViewModel() {

    fun getDailyIdiom(context: Context,timeMill:Long,idiomList:List<ColumnIdiomItem>): ColumnIdiomItem {
        val mmkvManager = MmkvManager.getInstance(context)
        val lastIndex = mmkvManager.getInt(CipherUtil2.decrypt(""), -1)
        // When timeMill is not on the current day, the else branch always advances the index and
        // stores a boolean as true.
        return if (isIdiomDueToday(timeMill)){
            val isSwitchFunction = mmkvManager.getBoolean(CipherUtil2.decrypt(""),false)
            if (isSwitchFunction){
                mmkvManager.putInt(CipherUtil2.decrypt(""),lastIndex)
                // The index that was just read is written back unchanged, so the same item as last
                // time is returned.
                idiomList[lastIndex]
            }else{
                // Past the last item, start again from the first
                val newIndex = if (lastIndex + 1 <= idiomList.size - 1) lastIndex + 1 else 0
                mmkvManager.putInt(CipherUtil2.decrypt(""),newIndex)
                idiomList[newIndex]
            }
        }else {
            // Wrap-around example: with 5 items and a stored index of 4, 4 + 1 is not <= 4, so
            // index 0 is used. From the default of -1, the first call returns index 0.
            val newIndex = if (lastIndex + 1 <= idiomList.size - 1) lastIndex + 1 else 0
            mmkvManager.putInt(CipherUtil2.decrypt(""),newIndex)
            mmkvManager.putBoolean(CipherUtil2.decrypt(""),true)
            idiomList[newIndex]
        }
    }

    fun isIdiomDueToday(lastTime: Long): Boolean {
        return DateTimeUtil.isToday(lastTime)
    }

    /**
     * Applies the same selection steps as getDailyIdiom to poemList.
     */
    fun getDailyPoem(context: Context,timeMill:Long,poemList:List<PoemsDataItem>): PoemsDataItem {
        val mmkvManager = MmkvManager.getInstance(context)
        val lastIndex = mmkvManager.getInt(CipherUtil2.decrypt(""), -1)
        return if (isPoemDueToday(timeMill)){
            val isSwitchFunction = mmkvManager.getBoolean(CipherUtil2.decrypt(""),false)
            if (isSwitchFunction){
                mmkvManager.putInt(CipherUtil2.decrypt(""),lastIndex)
                poemList[lastIndex]
            }else{
                // Past the last item, start again from the first
                val newIndex = if (lastIndex + 1 <= poemList.size - 1) lastIndex + 1 else 0
                mmkvManager.putInt(CipherUtil2.decrypt(""),newIndex)
                poemList[newIndex]
            }
        }else {
            val newIndex = if (lastIndex + 1 <= poemList.size - 1) lastIndex + 1 else 0
            mmkvManager.putInt(CipherUtil2.decrypt(""),newIndex)
            mmkvManager.putBoolean(CipherUtil2.decrypt(""),true)
            poemList[newIndex]
        }
    }

    fun isPoemDueToday(lastTime: Long): Boolean {
        return DateTimeUtil.isToday(lastTime)
    }

}
