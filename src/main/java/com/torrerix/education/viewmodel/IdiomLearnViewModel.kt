/*
 * Tracks idiom learning. It checks the last learn time through DateTimeUtil, moves idioms from the
 * to-learn list to the learned list, and notifies other components through local broadcasts.
 * moveToLearned changes both caller lists, writes each one as JSON to the given MMKV instance,
 * then posts the shorter to-learn list to learnList.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.torrerix.component.data.IdiomStoreData
import com.relax.game.utils.util.DateTimeUtil
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2

class IdiomLearnViewModel : ViewModel() {

    private val unusedStringLiveData = MutableLiveData<String>()
    private val unusedPlainLiveData = MutableLiveData<String>()
    private val mutableDateCheck = MutableLiveData<Boolean>()
    val dateCheck : LiveData<Boolean> = mutableDateCheck

    private val mutableLearnList = MutableLiveData<List<IdiomStoreData>>()
    val learnList : LiveData<List<IdiomStoreData>> = mutableLearnList

    fun updateDateCheck(lastLearnTime: Long) {
        // The Boolean from DateTimeUtil.checkDate is posted to dateCheck unchanged.
        val newLearnTimeCheck = DateTimeUtil.checkDate(lastLearnTime)
        mutableDateCheck.value = newLearnTimeCheck
    }

    fun moveToLearned(
        haveBeenLearnList: MutableList<IdiomStoreData>,
        learnIdiomList: MutableList<IdiomStoreData>,
        itemPosition: Int,
        kvUtil: MMKV
    ){
        // contains uses equals, so an item already in the learned list is not added twice, yet it
        // is still removed from the to-learn list. An out-of-range itemPosition throws before
        // anything changes.
        if(!haveBeenLearnList.contains(learnIdiomList[itemPosition])) haveBeenLearnList.add(learnIdiomList[itemPosition])
        learnIdiomList.removeAt(itemPosition)
        val newLearnIdiomList = Gson().toJson(learnIdiomList)
        // Both lists are written before learnList is set, so observers see a list that is already
        // stored.
        kvUtil.putString(CipherUtil2.decrypt(""), newLearnIdiomList)
        val newHaveBeenLearnedList = Gson().toJson(haveBeenLearnList)
        kvUtil.putString(CipherUtil2.decrypt(""), newHaveBeenLearnedList)
        mutableLearnList.value = learnIdiomList
    }

    fun broadcastLearnList(
        context: Context,
        learnIdiomList: List<IdiomStoreData>
    ){
        // Receivers get the list as a JSON string extra and must parse it back themselves.
        val json = Gson().toJson(learnIdiomList)
        val newIntent = Intent(CipherUtil2.decrypt(""))
        newIntent.putExtra(CipherUtil2.decrypt(""), json)
        // LocalBroadcastManager delivers only to receivers inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(newIntent)
    }

    fun sendUpdateBroadcast(context: Context){
        // Carries no extras and only signals that an update happened.
        val newIntent = Intent(CipherUtil2.decrypt(""))
        LocalBroadcastManager.getInstance(context).sendBroadcast(newIntent)
    }
}
