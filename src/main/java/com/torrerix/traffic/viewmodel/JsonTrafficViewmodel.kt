/*
 * Fetches one page of records for a data code over HTTP and publishes them to a LiveData that the
 * caller passes in, with each record parsed into a class the caller chooses. The three public
 * LiveData fields are typed for DriverTypeRuleFetchData, DriverOneAndFourData and SmallData and
 * can be passed as that target with the matching class. The request is launched on Dispatchers.IO
 * in viewModelScope, and results arrive through GameNetSdk callbacks.
 */
package com.torrerix.traffic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.traffic.data.DriverOneAndFourData
import com.torrerix.traffic.data.DriverTypeRuleFetchData
import com.torrerix.traffic.data.SmallData
import com.relax.game.utils.net.GameNetSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.CipherUtil2
import unnamed.UrlRouter

class JsonTrafficViewmodel: ViewModel() {

    var ruleLiveData = MutableLiveData<List<DriverTypeRuleFetchData>>()
    var oneAndFourLiveData = MutableLiveData<List<DriverOneAndFourData>>()
    var smallLiveData = MutableLiveData<List<SmallData>>()


    /**
     * 分页请求数据，将每条记录解析为 clazz 后发布到 liveData，失败时发布 null
     */
    fun <T> requestSplitData(
        dataCode: String,
        pageNum: Int,
        pageSize: Int,
        clazz: Class<T>,
        liveData: MutableLiveData<List<T>>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val url = UrlRouter.getTitle() + CipherUtil2.decrypt("")
            // The request body carries dataCode, pageNum and pageSize under three keys.
            val jsonObject = JSONObject().apply {
                put(CipherUtil2.decrypt(""), dataCode)
                put(CipherUtil2.decrypt(""), pageNum)
                put(CipherUtil2.decrypt(""), pageSize)
            }

            GameNetSdk.post(url, jsonObject, object : GameNetSdk.ResponseCallback {
                override fun onSuccess(response: GameNetSdk.Response) {
                    // Only 2xx statuses are parsed; any other status, like onFailure, posts null,
                    // so observers must read null as failure. postValue is used because these
                    // callbacks may run off the main thread.
                    if (response.statusCode in 200..299) {
                        val splitResponse = Gson().fromJson(response.body, SplitResponseData::class.java)
                        // Records whose dataItem parses to null are dropped; if data or records is
                        // null the chain yields null, and let posts that null too.
                        splitResponse.data?.records?.mapNotNull {
                            Gson().fromJson(it.dataItem, clazz)
                        }.let { liveData.postValue(it) }
                    } else {
                        liveData.postValue(null)
                    }
                }

                override fun onFailure(response: GameNetSdk.Response) {
                    liveData.postValue(null)

                }
            })
        }
    }


}
