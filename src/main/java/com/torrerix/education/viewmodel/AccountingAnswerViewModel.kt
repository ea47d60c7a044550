/*
 * Holds four separate LiveData values for an accounting answer screen: a position that starts at
 * 0, the answered list, the option list and the selected item. Each private MutableLiveData is
 * exposed read-only through a cast. Each setter assigns value directly, so setters must be called
 * on the main thread.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.AccountingDataList

class AccountingAnswerViewModel : BaseViewModel() {
    // 索引
    private val positionData = MutableLiveData<Int>(0)
    val position = positionData as LiveData<Int>
    fun setPosition(position: Int) {
        positionData.value = position
    }

    // 所答数据
    private val answerListData = MutableLiveData<List<AccountingDataList>>()
    /**
     * Holds no value until setAnswerList is first called, so observers receive nothing before
     * then.
     */
    val answerList = answerListData as LiveData<List<AccountingDataList>>
    fun setAnswerList(dataList: List<AccountingDataList>) {
        answerListData.value = dataList
    }
    // 选项数据
    private val optionListData = MutableLiveData<List<AccountingDataList>>()
    val optionList = optionListData as LiveData<List<AccountingDataList>>
    fun setOptionList(dataList: List<AccountingDataList>) {
        optionListData.value = dataList
    }
    // 选择的选项
    private val selectedItemData = MutableLiveData<AccountingDataList>()
    val selectedItem = selectedItemData as LiveData<AccountingDataList>
    fun setSelectedItem(dataList: AccountingDataList) {
        selectedItemData.value = dataList
    }

}
