/*
 * Fetches paged records from a server and publishes them to LiveData, each decoded into a class
 * the caller names. requestSplitData puts the data code, page number and page size in a JSON body.
 * It posts that body through GameNetSdk from an IO coroutine, then publishes either the decoded
 * list or null. Two LiveData fields, one for words and one for audio, are exposed so callers can
 * pass one of them as the target.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.tool.data.AudioData
import com.torrerix.tool.data.HappinessWordsData
import com.relax.game.utils.net.GameNetSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.StringDecoder
import unnamed.UrlRouter

class JsonToolViewModel : ViewModel() {

    private val happinessWordsLiveData: MutableLiveData<List<HappinessWordsData>> = MutableLiveData()
    private val audioLiveData: MutableLiveData<List<AudioData>> = MutableLiveData()

    fun getHappinessWordsLiveData(): MutableLiveData<List<HappinessWordsData>> = happinessWordsLiveData

    fun getAudioLiveData(): MutableLiveData<List<AudioData>> = audioLiveData

    /**
     * Null on the target LiveData signals a network failure, a status outside 2xx, or a response
     * without records. An empty list means the records were empty or none decoded.
     */
    fun <T> requestSplitData(dataCode: String, pageNum: Int, pageSize: Int, clazz: Class<T>, liveData: MutableLiveData<List<T>>) {
        viewModelScope.launch(Dispatchers.IO) {
            val url = UrlRouter.getTitle() + StringDecoder.decrypt("")
            val paramsList = JSONObject()
            paramsList.put(StringDecoder.decrypt(""), dataCode)
            paramsList.put(StringDecoder.decrypt(""), pageNum)
            paramsList.put(StringDecoder.decrypt(""), pageSize)
            GameNetSdk.post(url, paramsList, object : GameNetSdk.ResponseCallback {
                override fun onFailure(response: GameNetSdk.Response) {
                    liveData.postValue(null)
                }

                override fun onSuccess(response: GameNetSdk.Response) {
                    // Only 2xx counts as success. For example, 200 goes on to parsing, while 404
                    // posts null.
                    if (response.statusCode in 200..299) {
                        val apiResponse = Gson().fromJson(response.body, SplitResponseData::class.java)
                        val dateList = apiResponse.data?.records
                        if (dateList == null) {
                            liveData.postValue(null)
                        } else {
                            // Each record carries its payload as JSON of the requested class
                            val list = mutableListOf<T>()
                            for (date in dateList) {
                                // A record whose dataItem decodes to null is skipped, so the
                                // posted list can be shorter than the records received.
                                val data = Gson().fromJson(date.dataItem, clazz)
                                data?.let {
                                    list.add(it)
                                }
                            }
                            // postValue works from any thread, so the result reaches observers
                            // whichever thread runs this callback.
                            liveData.postValue(list)
                        }
                    } else {
                        liveData.postValue(null)
                    }
                }
            })
        }
    }


}
