/*
 * Edits lists of IdiomAccData that the caller owns and publishes the results through LiveData.
 * Add, remove, update and delete-by-type change the passed list in place, then post its JSON so an
 * observer can persist it. Filtering and batch removal post lists instead. Each operation has its
 * own LiveData, set through value, so calls must come from the main thread.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.torrerix.education.data.IdiomAccData
import unnamed.CipherUtil2

class IdiomAccViewModel : ViewModel() {

    /**
     * Backs addResult despite its name, and receives the JSON of the list after a successful add.
     */
    private val mutableDeleteResult = MutableLiveData<String>()
    val addResult: LiveData<String> = mutableDeleteResult

    fun addIdiom(
        idiom: String,
        mean: String,
        scene: String,
        apperception: String,
        useType: List<String>,
        beSavedIdiomAccList: MutableList<IdiomAccData>
    ) {
        // Duplicates are found by idiom text alone, whatever the other fields hold. A duplicate
        // only shows a toast, and nothing is added or posted.
        val isBeingExists = beSavedIdiomAccList.any { it.idiom == idiom }
        if (isBeingExists) {
            ToastUtils.showShort(CipherUtil2.decrypt(""))
        } else {
            val newIdiomAcc = IdiomAccData(
                idiom = idiom,
                mean = mean,
                scene = scene,
                apperception = apperception,
                useType = useType
            )
            beSavedIdiomAccList.add(newIdiomAcc)
            val json = Gson().toJson(beSavedIdiomAccList)
            mutableDeleteResult.value = json
        }
    }

    private val mutableRemoveResult = MutableLiveData<String>()
    val removeResult: LiveData<String> = mutableRemoveResult

    fun removeIdiom(
        position: Int,
        beSavedCountDownList: MutableList<IdiomAccData>
    ) {
        // An out-of-range position throws, and in that case the list is unchanged and nothing is
        // posted.
        beSavedCountDownList.removeAt(position)
        val json = Gson().toJson(beSavedCountDownList)
        mutableRemoveResult.value = json
    }

    private val mutableUpdateResult = MutableLiveData<String>()
    val updateResult: LiveData<String> = mutableUpdateResult

    fun updateIdiom(
        idiom: String,
        mean: String,
        scene: String,
        apperception: String,
        useType: List<String>,
        beSavedIdiomAccList: MutableList<IdiomAccData>,
        position: Int
    ) {
        val newIdiom = IdiomAccData(
            idiom = idiom,
            mean = mean,
            scene = scene,
            apperception = apperception,
            useType = useType
        )
        // Replaces the item at position and keeps the list order. An out-of-range position throws.
        beSavedIdiomAccList[position] = newIdiom
        val json = Gson().toJson(beSavedIdiomAccList)
        mutableUpdateResult.value = json
    }

    private val mutableFilteredList = MutableLiveData<List<IdiomAccData>>()
    val filteredList: LiveData<List<IdiomAccData>> = mutableFilteredList

    fun filterByUseType(
        idiomList: List<IdiomAccData>,
        filterWords: String
    ) {
        // Keeps only the items whose useType list has filterWords as an exact element.
        val filteredList = idiomList.filter {
            it.useType.contains(filterWords)
        }.toMutableList()
        // When filterWords equals the decrypted string, the whole input list is shown and the
        // filtered result is dropped.
        val shownList = if (filterWords == CipherUtil2.decrypt("")) {
            idiomList
        } else filteredList

        mutableFilteredList.value = shownList
    }

    private val mutableBatchResult = MutableLiveData<List<Any?>>()
    val batchResult: LiveData<List<Any?>>
        get() = mutableBatchResult

    fun <T : Any?> removeByPositions(
        idiomList: MutableList<T>,
        positionList: MutableList<Int>
    ) {
        // Any exception posts an empty list, although idiomList may already have lost some items
        // by then.
        try {
            // Remove from the highest index down so earlier removals don't shift later positions
            positionList.sortDescending()
            positionList.forEach {
                // Indexes outside the current size are skipped. For example, [1,3] sorted to [3,1]
                // removes the original items 1 and 3, while [2,2] removes two different items.
                if (it in 0..idiomList.size - 1) {
                    idiomList.removeAt(it)
                }
            }
            // Posts a copy, so later changes to idiomList do not alter the posted value.
            mutableBatchResult.value = idiomList.toMutableList()
        } catch (e: Exception) {
            mutableBatchResult.value = mutableListOf<Any?>()
        }
    }

    private val mutableDeleteResult2 = MutableLiveData<String>()
    val deleteResult: LiveData<String> = mutableDeleteResult2

    fun deleteAllDataByType(
        idiomList: MutableList<IdiomAccData>,
        wordsType: List<String>
    ) {
        // Removes every item that shares at least one use type with wordsType. For example,
        // useType [a,b] with wordsType [b] is removed.
        idiomList.removeAll { acc ->
            acc.useType.any { it in wordsType }
        }
        val json = Gson().toJson(idiomList)
        mutableDeleteResult2.value = json
    }
}
