package com.torrerix.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import com.torrerix.component.data.SplitResponseData
import org.json.JSONObject
import unnamed.CipherUtil2
import unnamed.GameSdkConfig

/**
 * Loads one page of a content list (by its data code) from the content server and posts its records, each parsed
 * as [clazz], to the given LiveData; null when the request fails or the server answers with an error status.
 */
class JsonViewModel : ViewModel() {
    val dataListLiveData = MutableLiveData<List<Any>>()
    val resultLiveData = MutableLiveData<List<Any>>()
    private val listLiveData = MutableLiveData<List<Any>>()

    fun getListLiveData(): MutableLiveData<List<Any>> = listLiveData

    fun <T> requestList(dataCode: String, pageNum: Int, pageSize: Int, clazz: Class<T>, liveData: MutableLiveData<in List<T>>) {
        val host = if (GameSdkConfig.test) GameSdkConfig.testDomain else GameSdkConfig.releaseDomain
        val params = JSONObject()
        params.put(CipherUtil2.decrypt(""), dataCode)
        params.put(CipherUtil2.decrypt(""), pageNum)
        params.put(CipherUtil2.decrypt(""), pageSize)
        GameNetSdk.post(host + CipherUtil2.decrypt(""), params, object : GameNetSdk.ResponseCallback {
            override fun onFailure(response: GameNetSdk.Response) {
                liveData.postValue(null)
            }

            override fun onSuccess(response: GameNetSdk.Response) {
                if (response.statusCode !in 200..299) {
                    liveData.postValue(null)
                    return
                }
                val page = Gson().fromJson(response.body, SplitResponseData::class.java)
                liveData.postValue(page?.data?.records.orEmpty().mapNotNull { Gson().fromJson(it.dataItem, clazz) })
            }
        })
    }

    fun <T> loadDataList(dataCode: String, pageNum: Int, pageSize: Int, clazz: Class<T>, liveData: MutableLiveData<in List<T>>) =
        requestList(dataCode, pageNum, pageSize, clazz, liveData)

    fun <T> loadListData(dataCode: String, pageNum: Int, pageSize: Int, clazz: Class<T>, liveData: MutableLiveData<in List<T>>) =
        requestList(dataCode, pageNum, pageSize, clazz, liveData)

    fun <T> get(dataCode: String, pageNum: Int, pageSize: Int, clazz: Class<T>, liveData: MutableLiveData<in List<T>>) =
        requestList(dataCode, pageNum, pageSize, clazz, liveData)
}
