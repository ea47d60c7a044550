/*
 * Fetches education content over HTTP and publishes parsed results through LiveData that observers
 * watch. requestSplitData sends a paged request and turns each returned record's embedded JSON
 * into the caller's item type. requestTiKuQuestion turns a JSON request description into a
 * question-bank query. Both start a coroutine on the IO dispatcher in viewModelScope and publish
 * from the network callback with postValue. Network failure, a non-2xx status or missing records
 * are all posted as null.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.education.data.CivilQuestionData
import com.torrerix.education.data.DailyIdiomData
import com.torrerix.education.data.EmotionTestQueData
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.data.GoldTopExmData
import com.torrerix.education.data.IdiomLineHttpData
import com.torrerix.education.data.IdiomTrainsData
import com.torrerix.education.data.InkBindBoxBindQueData
import com.torrerix.education.data.InkImgIdiomQueData
import com.torrerix.education.data.InkPieceIdiomQueData
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.SchoolData
import com.torrerix.education.data.SpringCloudExerciseData
import com.torrerix.education.data.StepMusicExmQueData
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.data.TiKuHttpData
import com.torrerix.education.data.TiKuQuestion
import com.torrerix.education.data.TiKuResponseData
import com.torrerix.education.data.TopGeniusIQData
import com.torrerix.education.data.ZhiZhiMusicData
import com.relax.game.utils.net.GameNetSdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.CipherUtil2
import unnamed.UrlRouter

class JsonEducationViewModel : ViewModel () {

    /**
     * Each list holder receives results only when it is passed as the liveData argument of
     * requestSplitData. These fields are var, so assigning a new instance leaves observers
     * attached to the old one.
     */
    var schoolList = MutableLiveData<List<SchoolData>>()
    var  civilQuestions=MutableLiveData<List<CivilQuestionData>>()
    var  springCloudExercises=MutableLiveData<List<SpringCloudExerciseData>>()
    var  topGeniusIQ=MutableLiveData<List<TopGeniusIQData>>()
    var  inkImgIdioms=MutableLiveData<List<InkImgIdiomQueData>>()
    var  inkPieceIdioms=MutableLiveData<List<InkPieceIdiomQueData>>()
    var  inkBindBoxBinds=MutableLiveData<List<InkBindBoxBindQueData>>()
    var  stepMusicExams=MutableLiveData<List<StepMusicExmQueData>>()
    var  stepMusicSheets=MutableLiveData<List<StepMusicSheetData>>()
    var  goldGeniusTexts=MutableLiveData<List<GoldGeniusTextData>>()
    var  goldTopExams=MutableLiveData<List<GoldTopExmData>>()
    var  idiomLines=MutableLiveData<List<IdiomLineHttpData>>()
    var  idiomTrains=MutableLiveData<List<IdiomTrainsData>>()
    var  dailyIdioms=MutableLiveData<List<DailyIdiomData>>()
    var  emotionTests=MutableLiveData<List<EmotionTestQueData>>()
    var  zhiZhiMusic=MutableLiveData<List<ZhiZhiMusicData>>()
    var  jiXiangRedBags=MutableLiveData<List<JiXiangRedBagPackageData>>()
    /**
     * Unlike the list holders this is val, and only requestTiKuQuestion writes to it.
     */
    val tiKuQuestion=MutableLiveData<TiKuQuestion>()
    /**
     * http并且指定返回数据类型
     */
    fun <T> requestSplitData(
        dataCode: String,
        pageNum: Int,
        pageSize: Int,
        clazz:Class<T>,
        liveData: MutableLiveData<List<T>>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val path = UrlRouter.getTitle()
            // The endpoint is the routed base from UrlRouter plus a decoded suffix; the three body
            // keys below are decoded the same way.
            val url = path + CipherUtil2.decode("")
            val params = JSONObject()
            params.put(CipherUtil2.decode(""), dataCode)
            params.put(CipherUtil2.decode(""), pageNum)
            params.put(CipherUtil2.decode(""), pageSize)
            GameNetSdk.post(url, params, object : GameNetSdk.ResponseCallback {
                override fun onFailure(response: GameNetSdk.Response) {
                    // Observers must treat null as "no data", since failure and non-2xx responses
                    // both post it.
                    liveData.postValue(null)
                }
                override fun onSuccess(response: GameNetSdk.Response) {
                    val code = response.statusCode
                    // Only 2xx statuses are parsed; any other status falls through to the null
                    // post below.
                    if (code in 200..299) {
                        val data = Gson().fromJson(
                            response.body,
                            SplitResponseData::class.java
                        ).data
                        // A missing data object or missing records list both yield null, which
                        // differs from an empty page.
                        val records = data?.records
                        if (records== null){
                            liveData.postValue(null)
                        }else {
                            val createJiXiangRedBagPackageData = ArrayList<T>()
                            records.forEach {
                                // Each record carries its item as a separate JSON value, parsed
                                // with the caller's class. Items that parse to null are skipped,
                                // so three records with one null item produce a two-item list.
                                val itemData = Gson().fromJson(it.dataItem, clazz)
                                itemData?.let { _item ->
                                    createJiXiangRedBagPackageData.add(_item)
                                }
                            }
                            // An empty records array posts an empty list, not null.
                            liveData.postValue(createJiXiangRedBagPackageData)
                        }
                    } else {

                        liveData.postValue(null)
                    }

                }
            })
        }
    }

    fun requestTiKuQuestion( tiku:String) {
        // A blank argument returns without posting anything, so observers keep their previous
        // value.
        if(tiku.isBlank()){
          return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Parsing runs inside the IO coroutine, so malformed JSON is raised there and not on
            // the caller's thread.
            val tiKuHttpData = Gson().fromJson(tiku, TiKuHttpData::class.java)
            val path = UrlRouter.getTitle()
            val url = path + CipherUtil2.decode("")
            val params = JSONObject()
            params.put(CipherUtil2.decode(""),   tiKuHttpData.randomDrawing)
            // The random count is sent only when it is present and non-blank; otherwise the key is
            // left out of the body.
            if(!tiKuHttpData.randomNum.isNullOrBlank()){
                params.put(CipherUtil2.decode(""), tiKuHttpData.randomNum)
            }
            params.put(CipherUtil2.decode(""), tiKuHttpData.tikuId)
            GameNetSdk.post(url, params, object : GameNetSdk.ResponseCallback {
                // As with the list requests, failure clears the question to null.
                override fun onFailure(response: GameNetSdk.Response) {
                    tiKuQuestion.postValue(null)
                }
                override fun onSuccess(response: GameNetSdk.Response) {
                    val code = response.statusCode
                    if (code in 200..299) {
                        val data = Gson().fromJson(
                            response.body,
                            TiKuResponseData::class.java
                        )
                        // The inner data is posted as it stands, so a 2xx body without data also
                        // posts null.
                        tiKuQuestion.postValue(data.data)
                    } else {
                        tiKuQuestion.postValue(null)
                    }

                }
            })
        }

    }

}
