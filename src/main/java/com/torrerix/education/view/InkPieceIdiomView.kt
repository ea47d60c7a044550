/*
 * Runs an idiom quiz: it shows a question image, shuffles that question's option strings into a
 * five-column grid, and fills four verse slots as the player taps options. initData calls
 * initViews, which restores the saved question index and starts the request, and then loadImages.
 * The LiveData observer stores the loaded list and calls bindData, which rebuilds the options and
 * adapter for the current question. After the fourth tap the joined input is compared with the
 * answer, and a dialog either moves on or redraws the same question; saveState writes currentIndex
 * back.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.InkPieceIdiomAdapter
import com.torrerix.education.data.InkPieceIdiomQueData
import com.torrerix.education.data.InkPieceIdiomViewData
import com.torrerix.education.databinding.EducationPieceIdiomViewBinding
import com.torrerix.education.databinding.EducationPieceIdiomViewVerseBinding
import com.torrerix.education.dialog.InkIdiomDialog
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

/**
 * 墨趣成语视图
 */
class InkPieceIdiomView: JsonBaseView{
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    private val binding = EducationPieceIdiomViewBinding.inflate(LayoutInflater.from(context))
    private var viewData: InkPieceIdiomViewData? = null
    private lateinit var adapter: InkPieceIdiomAdapter
    private var questions: MutableList<InkPieceIdiomQueData> = mutableListOf()
    /**
     * Index into questions of the question on screen; restored in initViews and persisted by
     * saveState.
     */
    private var currentIndex = 0
    private val options: MutableList<OptionItem> = mutableListOf()
    private var verseBindings: MutableList<EducationPieceIdiomViewVerseBinding> = mutableListOf()
    /**
     * Next verse slot to fill, from 0 to 3; set back to 0 once four options have been chosen.
     */
    private var slotIndex = 0

    /**
     * 初始化视图，绑定四个诗句槽位并读取保存的题目进度
     */
    private fun initViews(){
        addView(binding.root)
        binding.run{
            verseBindings = mutableListOf(
                inkPieceFirst, inkPieceSecond, inkPieceThird, inkPieceForth
            )
        }
        // Resumes from the saved index, or from the first question when nothing is stored.
        currentIndex = MmkvManager.getInstance4(context).getInt(CipherUtil2.decrypt(""), 0)
        getHttpData()
        binding.inkPieceBack.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * 从网络获取数据
     */
    private fun getHttpData(){
        val viewModel = JsonEducationViewModel()
        // The observer is tied to this view's lifecycle and hands each emitted list to
        // onQuestionsLoaded.
        viewModel.inkPieceIdioms.observe(this){
            onQuestionsLoaded(it)
        }

        lifecycleScope.launch {
            // Requests page 1 with up to 100 items, parsed as InkPieceIdiomQueData and posted into
            // inkPieceIdioms.
            viewModel.requestSplitData(CipherUtil2.decrypt(""), 1, 100, InkPieceIdiomQueData::class.java, viewModel.inkPieceIdioms)
        }
    }

    /**
     * 成功拿到题目数据后的后续处理
     */
    private fun onQuestionsLoaded(list: List<InkPieceIdiomQueData>){
        this.questions = list.toMutableList()
        bindData()
    }

    /**
     * 开始加载图片
     */
    private fun loadImages(){
        ImageLoader2.with(context).load(viewData?.containerImgUrl).into(binding.inkPieceContainer)
        binding.inkPieceTitle.setTextColor(Color.parseColor(viewData?.titleColor))

        // Loads one image for each verse slot, matching the four bindings built in initViews.
        for (i in 0..3){
            ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(verseBindings[i].pieceVerImg)
        }

        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.inkPieceBack)
    }

    /**
     * 退出游戏
     */
    private fun onCloseClick(view: View?) {
        (context as Activity).finish()
    }

    /**
     * 绑定某一道题目,也绑定适配器的点击逻辑
     */
    private fun bindData(){
        // The builder is local to this call, so each bindData starts with empty input, and the
        // adapter callback below captures this instance.
        val inputStringBuilder = StringBuilder()
        inputStringBuilder.clear()
        options.clear()
        ImageLoader2.with(context).load(questions[currentIndex].src).into(binding.inkPieceQue)

        for (i in questions[currentIndex].options.indices){
            options.add(OptionItem(questions[currentIndex].options[i]))
        }

        // Shuffling reorders the options so their grid positions differ from the order in the
        // question's list.
        options.shuffle()

        // Each tap writes the tapped string into the current slot and appends it, so taps "a",
        // "b", "c", "d" build "abcd", which is compared with the answer on the fourth tap.
        adapter = InkPieceIdiomAdapter(context, options, viewData) { str: String ->
            verseBindings[slotIndex].pieceVerText.text = str
            inputStringBuilder.append(str)
            slotIndex++

            if (slotIndex==4){
                slotIndex = 0
                // 1: 回答正确, 2: 回答错误
                val type = if (inputStringBuilder.toString()!=questions[currentIndex].answer) 2 else 1
                InkIdiomDialog(context, type, object : InkIdiomDialog.ButtonListener {
                    override fun onConfirm() {
                        // Wraps to 0 after the last question, so with 3 questions index 2 moves to
                        // 0.
                        currentIndex++
                        if (currentIndex==questions.size){
                            currentIndex = 0
                        }

                        bindData()
                        repeat(4){
                            verseBindings[it].pieceVerText.text = ""
                        }
                    }

                    // Cancel keeps currentIndex, so the same question is reshuffled and the slots
                    // are cleared for another try.
                    override fun onCancel() {
                        bindData()
                        repeat(4){
                            verseBindings[it].pieceVerText.text = ""
                        }
                    }
                }).show()
            }
        }

        binding.inkPieceRecycler.adapter = adapter
        // Lays the option grid out five columns per row.
        binding.inkPieceRecycler.layoutManager = GridLayoutManager(context, 5)
    }

    override fun setViewJson(viewJson: String) {}
    override fun setDataListJson(dataListJson: String) {}
    override fun initData() {
        initViews()
        loadImages()
    }
    override fun saveState() {
        // Stores currentIndex under the same call used to read it in initViews.
        MmkvManager.getInstance4(context).putInt(CipherUtil2.decrypt(""), currentIndex)
    }
    override fun setDataJson(dataJson: String) {
        // The parsed data supplies the container image and title color for loadImages and is
        // passed to each adapter.
        viewData = Gson().fromJson(dataJson, InkPieceIdiomViewData::class.java)
    }
    override fun clearAll() {}
    override fun release() {}


    /**
     * 选项数据
     */
    inner class OptionItem(val option: String = "", var state: Int = 0)
}
