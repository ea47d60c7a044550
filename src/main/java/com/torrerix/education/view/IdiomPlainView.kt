/*
 * Shows one four-character phrase card inside a JsonBaseView. setDataListJson parses a JSON list
 * of PhraseData with Gson, substituting a decrypted default list when the input is empty, and
 * appends the result to phrases. The chosen index is stored in MMKV together with today's dotted
 * date, so later calls on the same day reuse it and a new day draws a random one. setTextItems
 * copies the chosen phrase into the binding, and the refresh button draws and saves another random
 * index.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.PhraseData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.databinding.EducationIdiomCardLayoutBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mmkv.MMKV
import kotlin.random.Random
import unnamed.CipherUtil
import unnamed.DateUtils

class IdiomPlainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private val binding: EducationIdiomCardLayoutBinding =
        EducationIdiomCardLayoutBinding.inflate(LayoutInflater.from(context))
    private val phrases = mutableListOf<PhraseData>()
    /**
     * Index into phrases, wrapped by a list size before use; for example, item 7 with 5 entries
     * shows phrases[2].
     */
    var item: Int = 0

    init {
        // Inflating without a parent leaves the root detached, so it is added here as a child that
        // wraps its content.
        addView(binding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Needs at least four characters in phrase and at least four comma-separated parts in pinyin,
     * or the index reads throw. Character N goes to textN and its syllable to textNN.
     */
    private fun setTextItems(item: PhraseData) {
        val pinyitList = splitPinyin(item.pinyin)
        val phrase1 = item.phrase[0]
        val phrase2 = item.phrase[1]
        val phrase3 = item.phrase[2]
        val phrase4 = item.phrase[3]
        val phrase1Sub = pinyitList[0]
        val phrase2Sub = pinyitList[1]
        val phrase3Sub = pinyitList[2]
        val phrase4Sub = pinyitList[3]
        val definition = item.definition
        val example = item.example

        binding.run {
            text1.text = phrase1.toString()
            text2.text = phrase2.toString()
            text3.text = phrase3.toString()
            text4.text = phrase4.toString()
            text11.text = phrase1Sub
            text22.text = phrase2Sub
            text33.text = phrase3Sub
            text44.text = phrase4Sub
            shiyi.text = definition
            shili.text = example
        }
    }

    /**
     * Splits only on commas with no trimming, so "a, b" yields "a" and " b".
     */
    fun splitPinyin(pinyit: String): List<String> {
        val split = pinyit.split(',')
        val list = mutableListOf<String>()
        list.addAll(split)
        return list
    }

    /**
     * Writes item and today's date under keys from CipherUtil.decrypt; getLastRandom and
     * getLastDay read them back.
     */
    fun saveStateInternal() {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(CipherUtil.decrypt(""), item)
        mmkv.encode(CipherUtil.decrypt(""), DateUtils.getTodayDotted())
    }

    /**
     * Returns an empty string when no date has been saved.
     */
    fun getLastDay(): String {
        val mmkv = MMKV.defaultMMKV()
        return mmkv.decodeString(CipherUtil.decrypt(""), "")
    }

    /**
     * Returns 0 when no index has been saved.
     */
    fun getLastRandom(): Int {
        val mmkv = MMKV.defaultMMKV()
        return mmkv.decodeInt(CipherUtil.decrypt(""),0)
    }

    @SensorsDataInstrumented
    private fun onCardClick(view: IdiomPlainView, list: List<PhraseData>, v: View) {
        view.pickRandomItem()
        view.setTextItems(view.phrases[view.item%list.size])
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun setDataListJson(dataListJson: String) {
        val defaultPhrase = CipherUtil.decrypt("")
        val type = object : TypeToken<MutableList<PhraseData>>() {}.type
        val list: MutableList<PhraseData> =
            Gson().fromJson(dataListJson, type)
        // When the input list is empty, the default JSON from CipherUtil.decrypt is parsed and
        // used instead.
        if (list.isEmpty()) {
            val listFirst: MutableList<PhraseData> =
                Gson().fromJson(defaultPhrase, object : TypeToken<List<PhraseData>>() {}.type)
            list.addAll(listFirst)
        }

        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + list)

        // phrases is appended to and never cleared, so repeated calls accumulate entries.
        if (list.isNotEmpty()) {
            phrases.addAll(list)
        }

        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + phrases)

        binding.run {
            // A new idiom is picked once per day, otherwise the saved one is shown again
            if (getLastDay() != DateUtils.getTodayDotted()) {
                pickRandomItem()
                saveStateInternal()
            } else {
                item = getLastRandom()
            }
            // Wrapping by list.size keeps a saved index in range; for example, saved index 9 with
            // 4 entries gives 1.
            setTextItems(phrases[item%list.size])
            refresh.setOnClickListener { view ->
                onCardClick(this@IdiomPlainView, list, view)
            }
        }
    }

    fun pickRandomItem() {
        // The upper bound is exclusive, and nextInt throws IllegalArgumentException when phrases
        // is empty.
        item = Random.nextInt(0, phrases.size)
        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + item)
        saveStateInternal()
    }

    override fun setBackground(background: Drawable?) {
        // The background setters style the inner binding.background view, not this FrameLayout
        // itself.
        binding.background.background = background
    }

    override fun setBackgroundColor(color: Int) {
        binding.background.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        binding.background.setBackgroundResource(resid)
    }

    /**
     * The remaining lifecycle and JSON hooks do nothing in this view.
     */
    override fun onViewDestroy() {
    }

    override fun onViewRefresh() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun onViewResume() {
    }

    override fun onViewPause() {
    }
}
