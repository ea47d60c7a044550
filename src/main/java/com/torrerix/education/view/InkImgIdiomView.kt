/*
 * Runs an image quiz in which the player picks, from four text options, the answer that matches
 * the shown picture. Style settings come from setDataJson, and onInit then builds the layout and
 * applies them, so setDataJson has to run first. Questions arrive from JsonEducationViewModel
 * through LiveData, and each arrival redraws the current question. A tap highlights the chosen
 * option, waits, then opens InkIdiomDialog with the result. The current question index is saved to
 * MMKV in onSave and read back in initViews, so progress carries over between sessions.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.InkImgIdiomQueData
import com.torrerix.education.data.InkImgIdiomViewData
import com.torrerix.education.databinding.EducationInkImgIdiomItemBinding
import com.torrerix.education.databinding.EducationInkImgViewBinding
import com.torrerix.education.dialog.InkIdiomDialog
import com.torrerix.education.viewmodel.InkIdiomViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.DateUtils
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class InkImgIdiomView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null):
    JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent; initViews attaches it with addView.
     */
    private val binding = EducationInkImgViewBinding.inflate(LayoutInflater.from(context))
    private var viewData: InkImgIdiomViewData?=null//view样式配置
    private var questions = mutableListOf<InkImgIdiomQueData>()//题目数据
    private var questionIndex = 0//题目下标
    private var options = mutableListOf<String>()//用于生成四个选项
    private lateinit var itemBindings: List<EducationInkImgIdiomItemBinding>
    private var clickLocked = false
    /**
     * Runs on the main dispatcher, so the delay and the view updates in the click handler stay on
     * the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * view本地数据存储格式
     */
    override fun setViewJson(viewJson: String) {

    }

    /**
     * view接口数据格式
     */
    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * view_data json解析格式
     */
    override fun setDataJson(dataJson: String) {
        // Only parsed here; applyViewData reads it later from onInit.
        viewData=Gson().fromJson(dataJson, InkImgIdiomViewData::class.java)
    }

    /**
     * view创建
     */
    override fun onInit() {
        // Must run before applyViewData, because that method reads itemBindings, which is assigned
        // here.
        initViews()
        applyViewData()
    }

    override fun onClear() {
    }

    /**
     * view显示后初始化
     */
    override fun onResume() {

    }

    override fun onSave() {
        // An index equal to the list size wraps to 0 before it is stored; for example, with 10
        // questions a stored 10 becomes 0.
        if (questionIndex==questions.size){
            questionIndex=0
        }
        //保存答题index
        MmkvManager.getInstance(context).putInt(StringDecoder.decode(""),questionIndex)
    }


    private fun initViews(){
        addView(binding.root)
        // Restores the saved index, defaulting to 0 when nothing is stored.
        questionIndex=MmkvManager.getInstance(context).getInt(StringDecoder.decode(""),0)

        getHttpData()
        itemBindings= listOf(binding.first,binding.second,binding.third,binding.forth)

        initClick()
    }

    /*-------    网络数据   -------- */

    //viewModel
    private fun getHttpData(){
        val viewModel= JsonEducationViewModel()
        //观察数据变化
        viewModel.inkImgIdioms.observe(this){
            questions=it.toMutableList()  //题目
            showQuestion()
        }

        lifecycleScope.launch {
            //实现接口请求，并添加上自动解析
            viewModel.requestSplitData(
                //请求接口
                StringDecoder.decode(""),
                //配置页面内容
                1,
                //单次最大展示条数
                100,
                //最终的json解析格式
                InkImgIdiomQueData::class.java,
                //获取对应类型的liveData
                viewModel.inkImgIdioms
            )
        }
    }

    /*-------    初始化相关   -------- */


    //展示题目
    private fun showQuestion(){
        //展示题目
        ImageLoader.with(context).load(questions[questionIndex].src).into(binding.que)

        //生成选项并乱序
        options.clear()
        // The correct answer is always one of the four options.
        options.add(questions[questionIndex].answer)
        // Draws answers from random questions and keeps only ones not yet listed. The loop ends
        // only after four distinct answers are found, so the list needs at least four different
        // answers.
        while (options.size<4){
            val r = (0 until questions.size).random()
            if (!options.contains(questions[r].answer)){
                options.add(questions[r].answer)
            }
        }
        // Shuffling moves the correct answer to a random slot.
        options.shuffle()
        //展示选项
        for (i in 0..3){
            // Slot i shows options[i], and the click handler for item i compares that same entry.
            itemBindings[i].text.text=options[i]
        }
    }

    private fun initClick(){
        //点击选项事件
        for (i in 0..3){
            val item = itemBindings[i]
            item.root.setOnClickListener {
                // Blocks further taps during the delay and while the dialog is open. onConfirm,
                // onCancel and the dismiss listener each clear it.
                if (clickLocked) return@setOnClickListener
                clickLocked = true
                scope.launch {
                    // Marks the tapped item; both dialog callbacks switch it back to itemImgUrl.
                    ImageLoader.with(context).load(viewData?.itemPickedImgUrl).into(item.container)

                    delay(600)
                    //选对为1，选错为2
                    val flag = if (options[i]==questions[questionIndex].answer){
                        1
                    }else{
                        2
                    }
                    val dialog = InkIdiomDialog(context,flag,object : InkIdiomDialog.ButtonListener {
                        override fun onConfirm() {
                            clickLocked = false
                            // Only confirming moves to the next question. With 5 questions, index
                            // 4 becomes 5 and then wraps to 0.
                            questionIndex++
                            if (questionIndex==questions.size){
                                questionIndex=0
                            }
                            ImageLoader.with(context).load(viewData?.itemImgUrl).into(item.container)
                            showQuestion()
                        }

                        override fun onCancel() {
                            clickLocked = false
                            // Stays on the same question but redraws it with a new option order.
                            showQuestion()
                            ImageLoader.with(context).load(viewData?.itemImgUrl).into(item.container)

                        }

                    })
                    dialog.setOnDismissListener {
                        clickLocked = false
                    }

                    dialog.show()

                    //记录今日完成标记
                    val viewModel = InkIdiomViewModel()
                    // The map is keyed by today's date and loaded before any save below.
                    val flagMap: MutableMap<String, Int> = viewModel.loadMap(context)
                    if (!flagMap.containsKey(DateUtils.todayDigits))
                    {
                        //如果今日不存在，则加入完成一次的flag
                        viewModel.saveFlag(context, 1)
                    }
                    // This reads the map loaded before the save above, so on the first tap of a
                    // day it is null and only flag 1 is written. Flag 3 is written only when
                    // today's stored value is 0.
                    val finishTime = flagMap[DateUtils.todayDigits]
                    if (finishTime != null) {
                        //如果本次完成后则判断为全完成
                        if (finishTime == 0) {
                            viewModel.saveFlag(context, 3)

                        }
                    }
                }

            }
        }

        // Requires the view's context to be an Activity, which this closes.
        binding.back.setOnClickListener {
            (context as Activity).finish()
        }

    }

    /*-------    样式刷新   -------- */



    //显示view设置
    private fun applyViewData(){
        //文字
        binding.title.setTextColor(Color.parseColor(viewData?.titleColor))
        //图片
        ImageLoader.with(context).load(StringDecoder.decode("")).into(binding.back)
        ImageLoader.with(context).load(viewData?.containerImgUrl).into(binding.container)
        for (i in 0..3){
            // Every one of the four items starts with the unpicked image and the theme text color.
            ImageLoader.with(context).load(viewData?.itemImgUrl).into(itemBindings[i].container)
            itemBindings[i].text.setTextColor(Color.parseColor(viewData?.themeColor))
        }

    }


}
