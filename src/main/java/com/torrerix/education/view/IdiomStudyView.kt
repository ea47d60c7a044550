/*
 * Shows an idiom-study card. Its theme comes from one JSON string and its idiom list from another,
 * and the list is shared through the IdiomStudyStore singleton. setDataListJson does the main
 * work: it filters the list, restores saved values from MMKV, fills the study list only on first
 * load, connects the buttons to the two study activities, and watches the store's LiveData to keep
 * the counters and progress bar current. saveStateInternal writes the same values back so they
 * last across restarts. The host context must be a LifecycleOwner.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.DailySaysData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.IdiomStudyActivity
import com.torrerix.education.activity.IdiomStudyLastActivity
import com.torrerix.education.data.IdiomStudy
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.databinding.EducationIdiomStudyLayoutBinding
import com.tencent.mmkv.MMKV
import unnamed.AppLogger
import unnamed.CipherUtil2
import unnamed.IdiomStudyStore
import unnamed.ImageLoader2

class IdiomStudyView : JsonBaseView {
    /**
     * Set by setDataJson and null until then. While it is null, applyColors does nothing and both
     * activities receive a null extra.
     */
    private var studyData: IdiomStudyData? = null
    private val binding: EducationIdiomStudyLayoutBinding
    var item: Int = 0

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context) : this(context, null)
    init {
        // The layout is inflated without a parent and then added with wrap-content size, so the
        // card sizes to its content.
        binding = EducationIdiomStudyLayoutBinding.inflate(LayoutInflater.from(context))
        addView(binding.root, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 主题颜料改变
     */
    private fun applyColors() {
        // Text colour, button colour and icon are each applied only when present. The text falls
        // back to a fixed string.
        studyData?.let {data->

            data.textColor?.let {      //文字颜色
                // Color.parseColor throws on a string it cannot parse, so every colour field must
                // be a valid colour string.
                binding.changeText.setTextColor(Color.parseColor(it))
                binding.detailText.setTextColor(Color.parseColor(it))
                binding.extraText.setTextColor(Color.parseColor(it))
                binding.footerText.setTextColor(Color.parseColor(it))
                binding.summaryText.setTextColor(Color.parseColor(it))
            }

            data.buttonColor?.let {    //按钮背景色
                binding.studyButton.setBackgroundColor(Color.parseColor(it))
            }

            data.imageIcon?.let {       //图标图片
                ImageLoader2.with(context).load(it).into(binding.imageView)
            }

            binding.themeText.text = data.textString ?:CipherUtil2.decrypt("")




            // Unlike the fields above, both gradient ends are parsed without a null check, so they
            // must always be supplied.
            val colors = intArrayOf(             //背景渐变色
                Color.parseColor(data.bgColorStart) ,
                Color.parseColor(data.bgColorEnd))
            val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)

            // One GradientDrawable instance is shared by both card layouts.
            binding.cardLayoutThree.background = drawable
            binding.cardLayout.background = drawable

        }

    }
    /**
     * Each int key defaults to 0, and each string in the saved set is parsed back with
     * IdiomStudy.fromJson. LiveData.setValue is used, so this must run on the main thread.
     */
    fun restoreStateInternal() {
        val mmkv = MMKV.defaultMMKV()
        val vm = IdiomStudyStore.instance
        vm.progressLiveData.value = mmkv.decodeInt(CipherUtil2.decrypt(""), 0)
        vm.scoreLiveData.value = mmkv.decodeInt(CipherUtil2.decrypt(""), 0)
        vm.stateLiveData.value = mmkv.decodeInt(CipherUtil2.decrypt(""), 0)
        vm.countLiveData.value = mmkv.decodeInt(CipherUtil2.decrypt(""), 0)
        vm.indexLiveData.value = mmkv.decodeInt(CipherUtil2.decrypt(""), 0)

        val cachedSet = mmkv.decodeStringSet(CipherUtil2.decrypt(""),setOf())

        val idiomStudies = cachedSet.map { IdiomStudy.fromJson(it) }

        vm.studyListLiveData.value = idiomStudies.toMutableList()
        Log.d(CipherUtil2.decrypt(""),CipherUtil2.decrypt("")+cachedSet)
    }

    /**
     * Re-applies colours from the current studyData. setDataJson alone does not repaint.
     */
    override fun onThemeChanged() {
        applyColors()
    }
    fun setNotFirst() {
        // Clearing this flag means later calls to setDataListJson keep the restored list and do
        // not replace it.
        MMKV.defaultMMKV().encode(CipherUtil2.decrypt(""), false)
    }
    // 是否首次加载，首次时用传入的列表作为学习列表
    val fisrt: Boolean
        get() = MMKV.defaultMMKV().decodeBool(CipherUtil2.decrypt(""), true)

    override fun onSaveState() {
        saveStateInternal()
    }

    /**
     * The background setters draw on the inner background view rather than on this FrameLayout.
     */
    override fun setBackground(background: Drawable?) {
        binding.background.background = background
    }

    override fun setBackgroundColor(color: Int) {
        binding.background.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        binding.background.setBackgroundResource(resid)
    }

    override fun setDataJson(dataJson: String) {
        studyData= Gson().fromJson(dataJson, IdiomStudyData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        AppLogger.debugLong(CipherUtil2.decrypt(""), dataListJson)
        // A TypeToken is needed because Gson cannot infer the element type of a generic list.
        val list = Gson().fromJson<List<IdiomStudy>>(
            dataListJson,
            object : TypeToken<MutableList<IdiomStudy>>() {}.type)

        // 只保留四个字且拼音分为四段的成语
        val filteredList = if (list.isNotEmpty()) {
            // An entry is kept only if its phrase has exactly four characters and its pinyin
            // splits into exactly four parts. A five-character phrase, or pinyin that splits into
            // three parts, is dropped.
            list.filter { it.phrase.length == 4 && it.pinyin.split(CipherUtil2.decrypt("")).size == 4 }
        } else {
            // With empty input, one built-in entry goes through the same filter, so it is kept
            // only if it meets the same rule.
            listOf(IdiomStudy(1, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))).filter { it.phrase.length == 4 && it.pinyin.split(CipherUtil2.decrypt("")).size == 4 }
        }.toMutableList()

        val vm = IdiomStudyStore.instance
        // selectedIndex is the total count after filtering and is the denominator of every counter
        // below. For example, a total of 20 with 5 left in the list shows "15/20" and progress 75.
        vm.selectedIndex=filteredList.size
        Log.d(CipherUtil2.decrypt(""),CipherUtil2.decrypt("")+filteredList)
        // Restoring first puts the saved list in the store. On first load the filtered list then
        // replaces it.
        restoreStateInternal()

        if (fisrt) {
            // setValue applies at once, so the reads below see the new list. The posted value
            // arrives later with the same list.
            vm.studyListLiveData.postValue(filteredList)
            vm.studyListLiveData.value = filteredList
            setNotFirst()

            binding.sizeText.text =
                "${(vm.selectedIndex - (vm.studyListLiveData.value)!!.size)}/${vm.selectedIndex}"

            Log.d(CipherUtil2.decrypt(""),CipherUtil2.decrypt("")+(vm.studyListLiveData.value)!!.size+",")
        }
        val view = this


        binding.studyButton.setOnClickListener {

            openLastActivity(view)

        }

        binding.changeText.setOnClickListener {

            openStudyActivity(view)

        }





        // Sets the bar to the emitted progress, then recomputes "studied/total" from the current
        // list size.
        val progressObserver = Observer<Int> { progress ->
            binding.progressBar.progress = progress
            val vm = IdiomStudyStore.instance
            binding.sizeText.text =
                "${(vm.selectedIndex - (vm.studyListLiveData.value)!!.size)}/${vm.selectedIndex}"

        }

        // The cast throws if the context is not a LifecycleOwner. Each call registers a further
        // set of observers.
        vm.progressLiveData.observe(context as LifecycleOwner, progressObserver)

        vm.countLiveData.observe(context as LifecycleOwner ){
            // Pending count is the total minus the emitted count. The bar is recomputed from the
            // list size, not from the count.
            binding.pendingStudyText.text="${(vm.selectedIndex-it)}"
            binding.progressBar.progress = ((vm.selectedIndex - (vm.studyListLiveData.value)!!.size)*100f / vm.selectedIndex ).toInt()

        }

        vm.scoreLiveData.observe(context as LifecycleOwner ){
            // A fixed prefix followed by the score.
            binding.everydayText.text="${CipherUtil2.decrypt("")}${it}"

        }


        vm.stateLiveData.observe(context as LifecycleOwner ){
            binding.practiceText.text=it.toString()

        }








        // Renders the counters once straight away from the current list.
        binding.sizeText.text =
            "${(vm.selectedIndex - (vm.studyListLiveData.value)!!.size)}/${vm.selectedIndex}"

        binding.progressBar.progress = ((vm.selectedIndex - (vm.studyListLiveData.value)!!.size)*100f / vm.selectedIndex ).toInt()




    }






    /**
     * Null values are saved as 0. Each entry is turned into JSON and stored as a set, so identical
     * entries collapse to one.
     */
    fun saveStateInternal() {
        val mmkv = MMKV.defaultMMKV()
        val vm = IdiomStudyStore.instance
        mmkv.encode(CipherUtil2.decrypt(""), vm.progressLiveData.value ?: 0)
        mmkv.encode(CipherUtil2.decrypt(""), vm.scoreLiveData.value ?: 0)
        mmkv.encode(CipherUtil2.decrypt(""), vm.stateLiveData.value ?: 0)
        mmkv.encode(CipherUtil2.decrypt(""), vm.countLiveData.value ?: 0)
        mmkv.encode(CipherUtil2.decrypt(""), vm.indexLiveData.value ?: 0)

        val json = vm.studyListLiveData.value?.map { it.toJson() } ?: emptyList()
        mmkv.encode(CipherUtil2.decrypt(""), json.toSet())


    }
    override fun setViewJson(viewJson: String) {

    }




    private fun onDailySaysData(data: DailySaysData) {

    }

    override fun onResumeView() {

    }

    override fun onReleaseView() {

    }

    companion object {
        /**
         * Both helpers pass studyData under one extra key, which the putExtra overload requires to
         * be Parcelable or Serializable, and start the activity from the view's context.
         */
        private fun openLastActivity(view: IdiomStudyView) {
            val intent = Intent(view.context, IdiomStudyLastActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), view.studyData);
            view.context.startActivity(intent)
        }

        private fun openStudyActivity(view: IdiomStudyView) {
            val intent = Intent(view.context, IdiomStudyActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), view.studyData);
            view.context.startActivity(intent)

        }
    }




}
