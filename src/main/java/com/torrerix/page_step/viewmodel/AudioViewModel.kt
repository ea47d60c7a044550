/*
 * Posts a paged request for one data code and turns the records in the reply into a list of the
 * requested type, which it publishes through a LiveData supplied by the caller. The request is
 * launched on the IO dispatcher, and the result arrives through a GameNetSdk callback. A network
 * failure, a non-2xx status or a missing records list all post null, so observers must treat null
 * as failure rather than as an empty list.
 */
package com.torrerix.page_step.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.page_step.data.AudioNetData
import com.relax.game.utils.net.GameNetSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.CipherUtil2
import unnamed.UrlRouter

class AudioViewModel : ViewModel() {

    /**
     * Holds AudioNetData lists. It changes only when a caller passes it to requestSplitData.
     */
    val audioList: MutableLiveData<List<AudioNetData>> = MutableLiveData()

    fun <T> requestSplitData(dataCode: String, pageNum: Int, pageSize: Int, clazz: Class<T>, liveData: MutableLiveData<List<T>>) {
        viewModelScope.launch(Dispatchers.IO) {

            val url = UrlRouter.getTitle() + CipherUtil2.decrypt("")
            val jsonObject = JSONObject()
            jsonObject.put(CipherUtil2.decrypt(""), dataCode)
            jsonObject.put(CipherUtil2.decrypt(""), pageNum)
            jsonObject.put(CipherUtil2.decrypt(""), pageSize)
            GameNetSdk.post(url, jsonObject, object : GameNetSdk.Callback {
                override fun onFailure(response: GameNetSdk.Response) {
                    liveData.postValue(null)
                }

                override fun onSuccess(response: GameNetSdk.Response) {
                    val code = response.statusCode
                    // For example, 204 continues, while 301 or 500 posts null.
                    if (code !in 200..299) {
                        liveData.postValue(null)
                        return
                    }

                    val responseData = Gson()
                            .fromJson<SplitResponseData>(response.body, SplitResponseData::class.java)
                            .data

                    // A missing data object and a missing records list end the same way.
                    val records = responseData?.records
                    if (records == null) {
                        liveData.postValue(null)
                        return
                    }

                    val result = ArrayList<T>()
                    for (r in records) {
                        // Each record carries its item as a nested JSON string that is parsed on
                        // its own. Any item for which Gson returns null is dropped, so the result
                        // can be shorter than records.
                        val data = Gson().fromJson(r.dataItem, clazz)
                        if (data != null)
                            result.add(data)
                    }
                    // postValue is used because the callback is not guaranteed to run on the main
                    // thread.
                    liveData.postValue(result)
                }
            })
        }
    }
}
