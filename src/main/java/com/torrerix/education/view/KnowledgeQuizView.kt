/*
 * A multiple-choice quiz card: setDataJson parses a KnowledgeQuizViewData, and onViewAttached then
 * uses its type to style the background and load a list of CommonSense questions. Type 0 reads the
 * list from an asset file; types 1 to 3 first try a CommonTest saved in MMKV. The click handlers
 * share the list, the current index, the current question and the CommonTest tally. Each handler
 * scores an answer and locks the options, and for type 0 it also opens a BrainsDialog that moves
 * on. refreshQuestion redraws a question with a seeded option order and replays any stored answer.
 * On detach, types 1 to 3 pass the tally to CommonViewmodel to be saved.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.CommonSense
import com.torrerix.component.data.CommonTest
import com.torrerix.component.data.KnowledgeQuizViewData
import com.torrerix.component.dialog.BrainsDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.CommonViewmodel
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationViewKnowledgeQuizBinding

import java.io.InputStreamReader
import kotlin.random.Random

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

/**
 * setDataJson has to run before onViewAttached; otherwise quizData is null, quizType keeps its
 * previous value and the background is left untouched.
 */
class KnowledgeQuizView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :JsonBaseView(context,attrs) {
    /**
     * The binding is inflated without a parent and attached to this view in init, so the layout
     * root becomes a child of this view.
     */
    private val binding = EducationViewKnowledgeQuizBinding.inflate(LayoutInflater.from(context))
    private var quizData :KnowledgeQuizViewData?=null
    /**
     * Selects the data source and behaviour: 0 reads a fresh list from assets on each attach and
     * shows an explanation dialog after each answer; 1, 2 and 3 restore saved progress and are
     * saved again on detach.
     */
    private var quizType = 0
    /**
     * Index into senseList of the question on screen. bindViewData does not reset it, so a second
     * attach reloads the list but stays on the same index.
     */
    private  var  currentIndex = 0
    private var senseList = ArrayList<CommonSense>()
    /**
     * Running tally of answered and correct counts, plus the question list. Only the load
     * functions set it, so the click handlers and onViewDetached depend on one of them having run.
     */
    private lateinit var commonTest :CommonTest
    private lateinit var currentSense:CommonSense
    private var viewModel = CommonViewmodel()
    init {
        addView(binding.root)
    }

    /**
     * Only stores the parsed data; nothing is drawn until onViewAttached calls bindViewData.
     */
    override fun setDataJson(dataJson: String) {
        quizData = Gson().fromJson(dataJson, KnowledgeQuizViewData::class.java)
    }

    override fun setSenseOnDummy() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }


    override fun onViewAttached() {
        bindViewData()
    }

    /**
     * Type 0 progress is not persisted. Each of the other three types goes to its own save method,
     * which receives the CommonTest holding the counts and the per-question answers.
     */
    override fun onViewDetached() {
        if (quizType == 1){
            viewModel.saveType1Test(commonTest,context)
        }
        if (quizType == 2){
            viewModel.saveType2Test(commonTest,context)
        }
        if (quizType == 3){
            viewModel.saveType3Test(commonTest,context)
        }
    }

    fun onConfigurationChanged() {

    }

    /**
     * quizType is copied from the data before the when block picks a loader. Each loader sets
     * senseList, commonTest and currentSense, and the listeners installed below read them at click
     * time.
     */
    private fun bindViewData() {
        // 大图背景（可为空）
        quizData?.let { data ->
            quizType = data.type
            // quizImgUrl goes into the bg image view whichever background branch is taken below.
            ImageLoader2.with(context.applicationContext)
                .load(data.quizImgUrl)
                .into(binding.bg)

            // 背景 View：优先使用 bgImgUrl
            val bgUrl = data.bgImgUrl
            // A non-blank bgImgUrl wins; otherwise the root gets a top-to-bottom gradient, and a
            // null colour field falls back to a CipherUtil2 value. Color.parseColor accepts forms
            // such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException on anything else.
            if (!bgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(
                    data.bgImgUrl ?: "",
                    binding.root
                )
            } else {
                // 渐变背景
                val startColor = android.graphics.Color.parseColor(
                    data.bgColorStart ?: CipherUtil2.decrypt("")
                )
                val endColor = android.graphics.Color.parseColor(
                    data.bgColorEnd ?: CipherUtil2.decrypt("")
                )

                val bgDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor)
                )

                binding.root.background = bgDrawable
            }
        }
        when (quizType){
            0->{
                // Type 0 hides the fourth option view and shows the title. The other types hide
                // the title but keep its space (INVISIBLE) and show binding.layout.
                binding.item4Text.visibility = GONE
                binding.titleText.visibility = VISIBLE
                binding.askText.text = CipherUtil2.decrypt("")
                loadAssetData()
            }
            1->{
                binding.titleText.visibility = INVISIBLE
                binding.askText.text = CipherUtil2.decrypt("")
                binding.layout.visibility = VISIBLE
                loadType1Data()
            }

            2->{
                binding.titleText.visibility = INVISIBLE
                binding.askText.text = CipherUtil2.decrypt("")
                binding.layout.visibility = VISIBLE
                loadType2Data()
            }
            3->{
                binding.titleText.visibility = INVISIBLE
                binding.askText.text = CipherUtil2.decrypt("")
                binding.layout.visibility = VISIBLE
                loadType3Data()
            }
        }

        // Each option handler scores the pick by comparing the tapped view's text with
        // currentSense.ans, so scoring follows the text, not the view position. ansNumber grows by
        // one per answer and correctNumber only on a match. Example: if ans is "B" and the shuffle
        // put "B" on item1Text, a tap there adds 1 to both counts.
        binding.item1Text.setOnClickListener {
            val isTrue = (currentSense.ans == binding.item1Text.text.toString())
            if (isTrue){ //回答正确
                commonTest.correctNumber++//正确数➕1
            }
            commonTest.ansNumber++//已答数➕1
            showAnswerState(isTrue, binding.item1Text, binding.item1Click)
            currentSense.myAnsPosition = CipherUtil2.decrypt("")
            // Locking all four options stops a second tap from counting the same question twice.
            // refreshQuestion re-enables them only for questions with no stored answer.
            disableOptions()//禁用 option
            showBrainsDialog(isTrue)//脑弹窗
        }

        binding.item2Text.setOnClickListener {
            val isTrue = (currentSense.ans == binding.item2Text.text.toString())
            if (isTrue){ //回答正确
                commonTest.correctNumber++//正确数➕1
            }
            commonTest.ansNumber++//已答数➕1
            showAnswerState(isTrue, binding.item2Text, binding.item2Click)
            currentSense.myAnsPosition = CipherUtil2.decrypt("")
            disableOptions()
            showBrainsDialog(isTrue)
        }

        binding.item3Text.setOnClickListener {
            val isTrue = (currentSense.ans == binding.item3Text.text.toString())
            if (isTrue){ //回答正确
                commonTest.correctNumber++//正确数➕1
            }
            commonTest.ansNumber++//已答数➕1
            showAnswerState(isTrue, binding.item3Text, binding.item3Click)
            currentSense.myAnsPosition = CipherUtil2.decrypt("")
            disableOptions()
            showBrainsDialog(isTrue)
        }

        binding.item4Text.setOnClickListener {
            val isTrue = (currentSense.ans == binding.item4Text.text.toString())
            if (isTrue){ //回答正确
                commonTest.correctNumber++//正确数➕1
            }
            commonTest.ansNumber++//已答数➕1
            showAnswerState(isTrue, binding.item4Text, binding.item4Click)
            currentSense.myAnsPosition = CipherUtil2.decrypt("")
            disableOptions()
            showBrainsDialog(isTrue)
        }

        // Moves forward one question. At the last index it only shows a toast: with size 5 and
        // index 4, 4 + 1 < 5 is false, so nothing changes.
        binding.nextButton.setOnClickListener {
            if(currentIndex + 1 < senseList.size){
                currentIndex++
                currentSense = senseList[currentIndex]
                refreshQuestion()
            }else{
                Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
        // Mirror of the next button: at index 0 it shows a toast instead of going below the start
        // of the list.
        binding.lastText.setOnClickListener {
            if(currentIndex - 1 >= 0){
                currentIndex--
                currentSense = senseList[currentIndex]
                refreshQuestion()
            }else{
                Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns all four options to enabled, with the white background and a hidden marker, so marks
     * from the previous question never carry over.
     */
    private fun resetOptionViews() {
        binding.item1Click.visibility = GONE
        binding.item2Click.visibility = GONE
        binding.item3Click.visibility = GONE
        binding.item4Click.visibility = GONE
        binding.item1Text.isEnabled = true
        binding.item2Text.isEnabled = true
        binding.item3Text.isEnabled = true
        binding.item4Text.isEnabled = true
        binding.item1Text.setBackgroundResource(R.drawable.round10_white)
        binding.item2Text.setBackgroundResource(R.drawable.round10_white)
        binding.item3Text.setBackgroundResource(R.drawable.round10_white)
        binding.item4Text.setBackgroundResource(R.drawable.round10_white)
    }

    private fun disableOptions() {
        binding.item1Text.isEnabled = false
        binding.item2Text.isEnabled = false
        binding.item3Text.isEnabled = false
        binding.item4Text.isEnabled = false
    }

    /**
     * Applies the correct-state drawables and icon when right, and the wrong-state ones otherwise.
     * Only the tapped option is marked; the correct option is not revealed.
     */
    private fun showAnswerState(isCorrect: Boolean, optionText: TextView, optionImg: ImageView) {
        if (isCorrect) {
            optionText.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
            optionImg.visibility = VISIBLE
            optionImg.setBackgroundResource(R.drawable.round10_43cf7c)
            optionImg.setImageResource(R.mipmap.ic_time_click)
        } else {
            optionText.setBackgroundResource(R.drawable.round10_dede_3_5e5e)
            optionImg.visibility = VISIBLE
            optionImg.setBackgroundResource(R.drawable.round10_5e5e5e)
            optionImg.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)
        }
    }

    /**
     * Only quiz type 0 opens the dialog, passing the result and the question's reason. For types 1
     * to 3 nothing opens, and the user moves on with the next button.
     */
    private fun showBrainsDialog(ans : Boolean){
        if (quizType == 0){
            BrainsDialog(
                context,
                ans,
                currentSense.reason
            ) {
                // The dialog callback advances exactly like the next button, including the toast
                // on the last question.
                if(currentIndex + 1 < senseList.size){
                    currentIndex++
                    currentSense = senseList[currentIndex]
                    refreshQuestion()
                }else{
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }.show()
        }

    }

    /**
     * Declared after binding so the views already exist. shuffled returns a new list and leaves
     * this order untouched, so every refresh shuffles from the same starting order.
     */
    private val optionViews = mutableListOf(
        binding.item1Text,
        binding.item2Text,
        binding.item3Text,
        binding.item4Text
    )



    /**
     * Rebuilds one question: reset the options, set the question text, deal the four item strings
     * onto the views in a seeded order, then replay any stored answer.
     */
    private fun refreshQuestion() {
        resetOptionViews()
        binding.questionText.text = currentSense.question
        // 每题的选项顺序按题号固定，回看时记下的格子仍是作答时的那一项
        optionViews.shuffled(Random(currentIndex)).forEachIndexed { index, view ->
            when (index) {
                // Random(currentIndex) is seeded with the index, so a given index always produces
                // the same permutation. Position 0 of the shuffled list gets item1, so with seed 3
                // the same view shows item1 every time index 3 is displayed.
                0 -> view.text = currentSense.item1
                1 -> view.text = currentSense.item2
                2 -> view.text = currentSense.item3
                3 -> view.text = currentSense.item4
            }
        }

        // An answered question is shown locked. myAnsPosition is parsed as an option number from 1
        // to 4 that names the view to mark, and correctness is recomputed from that view's current
        // text against ans.
        if(currentSense.myAnsPosition.isNotBlank()){ //是曾答过的题 重新展示答案
            disableOptions()
            when(currentSense.myAnsPosition.toInt()){
                1->{
                    val isTrue = binding.item1Text.text.toString() == currentSense.ans
                    showAnswerState(isTrue, binding.item1Text, binding.item1Click)
                }
                2->{
                    val isTrue = binding.item2Text.text.toString() == currentSense.ans
                    showAnswerState(isTrue, binding.item2Text, binding.item2Click)
                }
                3->{
                    val isTrue = binding.item3Text.text.toString() == currentSense.ans
                    showAnswerState(isTrue, binding.item3Text, binding.item3Click)
                }
                4->{
                    val isTrue = binding.item4Text.text.toString() == currentSense.ans
                    showAnswerState(isTrue, binding.item4Text, binding.item4Click)
                }
            }
        }
    }

    /**
     * Type 0 source: reads the whole list from an asset file on each attach, clears every stored
     * answer and builds a CommonTest with zero counts, so a type 0 quiz starts unanswered.
     */
    private fun loadAssetData() {
        // 1. 读取 assets 中的文件
        val inputStream = context.assets.open(CipherUtil2.decrypt(""))
        val reader = InputStreamReader(inputStream)

        // 2. 定义 JSON 数据的类型
        val listType = object : TypeToken<ArrayList<CommonSense>>(){}.type
        // Gson fills the list through the TypeToken. An empty array makes the
        // senseList[currentIndex] lookup below throw IndexOutOfBoundsException.
        senseList = Gson().fromJson(reader, listType)

        // 3. 加载第一道题
        currentSense = senseList[currentIndex]

        commonTest = CommonTest(0,0,senseList)
        for (i in senseList){
            i.myAnsPosition=""
        }

        refreshQuestion()
    }

    /**
     * Saved progress under an MMKV key comes first and restores the counts, the questions and the
     * stored answers. With nothing saved, it falls back to the asset list with answers and reasons
     * cleared and zero counts.
     */
    private fun loadType1Data(){
        val commonSenseListString = MmkvManager.getInstance(context).getString(
            CipherUtil2.decrypt(""), "")?: ""
        // 优先读取已保存的做题数据
        if (commonSenseListString.isNotBlank()) {
           commonTest = Gson().fromJson(commonSenseListString, CommonTest::class.java)
           senseList = commonTest.commonList
        } else {
            val inputStream = context.assets.open(CipherUtil2.decrypt(""))
            val reader = InputStreamReader(inputStream)
            val listType = object : TypeToken<ArrayList<CommonSense>>(){}.type
            senseList = Gson().fromJson(reader, listType)
            for (i in senseList){
                i.myAnsPosition= ""
                i.reason = ""
            }
            commonTest = CommonTest(0,0,senseList) //准备commonTest
        }

        // currentIndex is not reset here, so the question shown is the one at the current index of
        // whichever list was loaded.
        currentSense = senseList[currentIndex]
        refreshQuestion()
    }

    /**
     * Same flow as loadType1Data: restore the saved CommonTest from MMKV when a non-blank string
     * is found, otherwise start from the asset list with answers and reasons cleared.
     */
    private fun loadType2Data(){
        val commonSenseListString = MmkvManager.getInstance(context).getString(
            CipherUtil2.decrypt(""), "")?: ""
       if (commonSenseListString.isNotBlank()) {
           commonTest = Gson().fromJson(commonSenseListString, CommonTest::class.java)
           senseList = commonTest.commonList
        } else {
            val inputStream = context.assets.open(CipherUtil2.decrypt(""))
            val reader = InputStreamReader(inputStream)
            val listType = object : TypeToken<ArrayList<CommonSense>>(){}.type
            senseList = Gson().fromJson(reader, listType)
            for (i in senseList){
                i.myAnsPosition= ""
                i.reason = ""
            }
            commonTest = CommonTest(0,0,senseList) //准备commonTest
        }

        currentSense = senseList[currentIndex]
        refreshQuestion()
    }

    /**
     * Third copy of the same restore-or-load flow, used for quiz type 3. onViewDetached later
     * passes the resulting commonTest to saveType3Test.
     */
    private fun loadType3Data(){
        val commonSenseListString = MmkvManager.getInstance(context).getString(
            CipherUtil2.decrypt(""), "")?: ""
        // 优先读取已保存的做题数据
        if (commonSenseListString.isNotBlank()) {
            commonTest = Gson().fromJson(commonSenseListString, CommonTest::class.java)
            senseList = commonTest.commonList
        } else {
            val inputStream = context.assets.open(CipherUtil2.decrypt(""))
            val reader = InputStreamReader(inputStream)
            val listType = object : TypeToken<ArrayList<CommonSense>>(){}.type
            senseList = Gson().fromJson(reader, listType)
            for (i in senseList){
                i.myAnsPosition= ""
                i.reason = ""
            }
            commonTest = CommonTest(0,0,senseList) //准备commonTest
        }

        currentSense = senseList[currentIndex]
        refreshQuestion()
    }
}
