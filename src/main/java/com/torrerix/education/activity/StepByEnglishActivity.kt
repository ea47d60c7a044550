/*
 * Runs a word-ordering exercise: initContent hands the binding its view model, has the view model
 * load data, then calls initView. initView styles the page from the StepByEnglishViewData in the
 * intent and fills a flexbox with one button per word choice. Tapping a button passes its word to
 * the view model and calls checkAnswer, which waits until enough words are picked, then passes a
 * verdict to showResult. showResult locks the choices and arms the next button, which either
 * rebuilds the page for the next sentence or finishes. onResume and onPause mark the foreground
 * time that recordStudyTime adds to a stored minute count.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityStepByEnglishBinding
import com.torrerix.education.viewmodel.StepByEnglishViewModel
import unnamed.CipherUtil2
import unnamed.MmkvManager
import unnamed.TimeUtils2

/**
 * 一步一步学英语的答题页面
 */
class StepByEnglishActivity : BaseActivity<EducationActivityStepByEnglishBinding>() {

    //页面配置数据
    private var viewData: StepByEnglishViewData? = null

    //页面最近一次回到前台的时间，用于统计学习时长
    private var startTimeMillis = System.currentTimeMillis()

    private val englishViewModelLazy = lazy { StepByEnglishViewModel() }
    private val englishViewModel by englishViewModelLazy

    @SuppressLint("")
    private fun initView() {
        val extras = intent
        // The safe cast leaves viewData null when the extra is missing or of another type; the
        // styling block below is then skipped and the layout's own background stays.
        viewData = extras.getSerializableExtra(CipherUtil2.decrypt("")) as? StepByEnglishViewData?

        viewData?.apply {
            if (!bgImgUrl.isNullOrBlank()) {
                // A background image URL takes precedence; the gradient is built only when the URL
                // is null or blank, and each missing colour falls back to a fixed default.
                GlideUtils.loadImage(bgImgUrl!!, binding.root)
            } else {
                //页面背景渐变色
                binding.root.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        bgColorStart?.toColorInt() ?: CipherUtil2.decrypt("").toColorInt(),
                        bgColorEnd?.toColorInt() ?: CipherUtil2.decrypt("").toColorInt()
                    )
                )
            }

            //下一句按钮背景色
            binding.next.setBackgroundColor(themeColor?.toColorInt() ?: CipherUtil2.decrypt("").toColorInt())
        }

        //人物形象
        GlideUtils.loadImage(CipherUtil2.decrypt(""), binding.people)

        //返回按钮
        binding.stepByBack.setOnClickListener {
            finish()
        }

        //设置字句显示滚动-从头开始
        binding.svContainer.scrollTo(0, 0)

        //加载翻译
        englishViewModel.loadTranslation()

        //清除之前的选项
        binding.flexboxLayout.removeAllViews()

        //代入选词对象
        englishViewModel.buildWordChoices().forEach { text ->
            val buttonInFlexbox = Button(this).apply {
                // 设置文本等属性
                this.text = text

                //按钮边界
                val params = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Margins are 3dp on the sides and 8dp above and below; at density 2.0 that is
                    // 6px and 16px.
                    setMargins(3.dpToPx(), 8.dpToPx(), 3.dpToPx(), 8.dpToPx())  // 设置按钮之间的边距
                }
                setPadding(5.dpToPx(), 5.dpToPx(), 5.dpToPx(), 5.dpToPx())
                layoutParams = params

                //按钮点击事件
                setOnClickListener {
                    //修改选择题答案
                    englishViewModel.updateSelectedAnswer(false, this.text.toString())

                    //把点选中的答案添加到顶部选中对象队列中
                    background = ContextCompat.getDrawable(
                        this@StepByEnglishActivity,
                        R.drawable.component_bg_step_by_english_selected_words
                    )
                    // The tapped button keeps its slot but becomes unclickable and blank, so each
                    // choice can be used once per sentence; its word is read for addSelectedWord
                    // before the text is cleared.
                    isClickable = false
                    englishViewModel.addSelectedWord(this.text.toString())
                    this.text = ""

                    //判断答案
                    checkAnswer()
                }
                // Unpicked look; a tap swaps this for the selected drawable.
                background = ContextCompat.getDrawable(
                    this@StepByEnglishActivity,
                    R.drawable.component_bg_step_by_english_select_words
                )
                setTextColor(ContextCompat.getColor(this@StepByEnglishActivity, R.color.black))
                textSize = 12f
                isAllCaps = false
            }

            // 将新的 Button 动态添加到 FlexboxLayout
            binding.flexboxLayout.addView(buttonInFlexbox)
        }
    }

    /**
     * 核对答案
     */
    private fun checkAnswer() {
        // Nothing is judged until the picked count equals the sentence's word count.
        val selectedWordsList: List<String> = englishViewModel.selectedWordList

        //答案数组和正确数组
        val currentWordsList: List<String> = englishViewModel.currentWords

        //确认选中数组括号数量一致
        if (currentWordsList.size != selectedWordsList.size) {
            //数量对不上返回
            return
        }

        //确认选择和答案并不一致时
        if (!currentWordsList.containsAll(selectedWordsList)) {
            //答案错误
            showResult(true)
        } else {
            //位置排序有错时为错
            var isWrong = false
            // Every index is compared, so order matters: answer [I, am, fine] against picked [am,
            // I, fine] passes containsAll but differs at index 0, so it is marked wrong.
            for (i in currentWordsList.indices) {
                if (currentWordsList[i] != selectedWordsList[i]) {
                    isWrong = true
                }
            }

            // With an empty sentence both lists are empty and equal in size, so this guard keeps a
            // verdict from being shown.
            if (currentWordsList.isNotEmpty()) {
                showResult(isWrong)
            }
        }
    }

    /**
     * Adds the minute value that TimeUtils2 reports for the span since the last onResume to a
     * counter kept in MMKV.
     */
    private fun recordStudyTime() {
        //记录日用时
        val endTimeMillis = System.currentTimeMillis()
        val duration = TimeUtils2.computeDurationInfo(startTimeMillis, endTimeMillis)
        val minute = duration.minute.toInt()
        val loginMinute =
            MmkvManager.getMmkv(this).getInt(CipherUtil2.decrypt(""), 0)
        MmkvManager.getMmkv(this).putInt(
            CipherUtil2.decrypt(""),
            loginMinute + minute
        )
    }

    /**
     * Truncates, not rounds: 5dp at density 2.75 gives 13.75, stored as 13px.
     */
    private fun Int.dpToPx(): Int {
        val scale = resources.displayMetrics.density
        return (this * scale).toInt()
    }

    override fun createBinding(): EducationActivityStepByEnglishBinding {
        return EducationActivityStepByEnglishBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Restarting the window on each return to the foreground keeps time spent in the
        // background out of the count.
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Each pause commits the window that just ended, so it pairs with the reset in onResume.
        recordStudyTime()
    }

    /**
     * Setting the lifecycle owner lets layout bindings follow the view model's observable data.
     * initView runs after loadData, so the view model already has its data when the first
     * sentence's choices are built.
     */
    override fun initContent() {
        binding.viewModel = englishViewModel
        binding.lifecycleOwner = this

        englishViewModel.loadData(this)

        initView()

    }

    /**
     * Every choice button is made unclickable once a verdict is reached, whether right or wrong.
     */
    private fun showResult(isError: Boolean) {
        //禁用所有的按钮
        binding.flexboxLayout.children.forEach { view ->
            view.isClickable = false
        }

        //显示答题结果
        englishViewModel.checkAnswer(this, isError)

        //下一句
        binding.next.setOnClickListener {
            //清除选中的对象
            englishViewModel.clearSelectedWords()
            // Picked words and the answer state are reset before moving on, so the next sentence
            // starts empty.
            englishViewModel.updateSelectedAnswer(true, "")

            // If viewData is null, pressing next does nothing.
            viewData?.let { data ->
                //读取下一句英文
                if (!englishViewModel.nextSentence(this, data)) {
                    //学习完毕
                    finish()
                } else {
                    //刷新页面显示下一句
                    initView()
                }
            }
        }
    }
}
