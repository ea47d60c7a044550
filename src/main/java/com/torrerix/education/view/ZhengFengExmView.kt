/*
 * A JSON-configured view with three question-bank tabs that opens exam screens for the selected
 * bank. setDataJson must run before initView, because initView and every handler read the lateinit
 * viewData. initView loads the three banks one after another: each response fills the first empty
 * bank list and then requests the next bank. currentTab is the shared state set by tab clicks. It
 * selects ExamType TIKU1 to TIKU3 for the star and wrong queries against the dao, and picks the
 * bank for the count text and the go and back exams.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.activity.ZhengFengKillActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TiKuQuestion
import com.torrerix.education.data.ZhengFengExmViewData
import com.torrerix.education.databinding.EducationViewZhengFengExmBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.torrerix.education.viewmodel.ZhengFengExmViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class ZhengFengExmView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {


    /**
     * Index into tabTexts and iconViews; tab clicks only set 0, 1 or 2, and the when blocks below
     * map any other value to TIKU1.
     */
    private var currentTab: Int = 0 // 默认选中科目一

    override fun onPause() {

    }

    private val binding = EducationViewZhengFengExmBinding.inflate(LayoutInflater.from(context))

    /**
     * Assigned only in setDataJson; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: ZhengFengExmViewData

    /**
     * Parallel to tabTexts: position i is the indicator shown under tab i, so both lists must keep
     * the same order.
     */
    private var iconViews: MutableList<View> = mutableListOf()

    private var tabTexts: MutableList<TextView> = mutableListOf()

    /**
     * An empty list means that bank has not arrived yet; handleQuestions relies on this to pick
     * which list a response fills.
     */
    private var tiku1Questions: MutableList<ExamQuestion> = mutableListOf()

    private var tiku2Questions: MutableList<ExamQuestion> = mutableListOf()

    private var tiku3Questions: MutableList<ExamQuestion> = mutableListOf()


    override fun onDestroy() {

    }

    /**
     * Refreshes the count text, so progress recorded elsewhere, such as in ExamActivity, shows
     * when the host resumes.
     */
    override fun onResume() {
        lifecycleScope.launch(Dispatchers.Main) {
            updateCountText()
        }
    }

    /**
     * The two lists are assigned before bindClickListeners and loadImages, which both iterate
     * them.
     */
    override fun initView() {
        addView(binding.root)
        tabTexts = mutableListOf(binding.bankText, binding.smokeText, binding.kuaijiText)
        iconViews = mutableListOf(binding.firstView, binding.secondView, binding.thirdView)
        //基本信息
        binding.bankText.setTextColor(Color.parseColor(viewData.themeColor))
        //默认进来显示科目一
        binding.firstView.visibility = VISIBLE
        //加载题库
        loadTiku()
        //点击事件
        bindClickListeners()
        //加载图片
        loadImages()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {

        // Overrides whatever detail value the JSON carried.
        this.viewData = Gson().fromJson(dataJson, ZhengFengExmViewData::class.java).apply {
            this.detail = 2
        }
    }

    override fun setDataListJson(dataListJson: String) {}

    private val viewModel = ZhengFengExmViewModel()

    /**
     * Lazy, so the database is opened only on the first star or wrong click.
     */
    private val dao by lazy { ExamDatabase.getDatabase(context).examDao }

    private fun bindClickListeners() {
        // The forEachIndexed index becomes the tab number, so tab order here matches currentTab
        // values.
        tabTexts.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        currentTab = index
                        // paintTabs switches to Main itself for the view work, then recolors the
                        // selected tab afterwards so the reset cannot overwrite it.
                        paintTabs()
                    }
                    textView.setTextColor(Color.parseColor(viewData.themeColor))
                    iconViews[currentTab].visibility = VISIBLE
                }
            }
        }

        // 收藏
        binding.starImage.setOnClickListener {
            // Flags are set on the shared viewData object, which is then handed to ExamActivity.
            viewData.canKill = false
            viewData.canMemorize = false
            lifecycleScope.launch {
                val examType: ExamType = when (currentTab) {
                    0 -> ExamType.TIKU1
                    1 -> ExamType.TIKU2
                    2 -> ExamType.TIKU3
                    else -> ExamType.TIKU1
                }
                // Stored records of this bank type marked Star are copied into ExamTableData,
                // whose answers and options feed each ExamQuestion.
                val examData1 = dao.getExamsByTypeAndAction(examType, ExamAction.Star)
                val examList = examData1.map {
                    ExamTableData(
                        id = it.id, type = it.type, action = it.action,
                        question = it.question, answer = it.answer,
                        option = it.option, imageUrl = it.imageUrl,
                        createdAt = it.createdAt
                    )
                }
                val exam = Exam(
                    title = CipherUtil2.decrypt(""),
                    examType = examType,
                    examAction = ExamAction.Star,
                    questions = examList.map {
                        ExamQuestion(
                            question = it.question, answers = it.answers,
                            options = it.options, imageUrl = it.imageUrl
                        )
                    }, canTip = true, canStar = true, shuffle = true
                )
                ExamActivity.start(context, exam, viewData)
            }
        }

        // 错题
        binding.wrongImage.setOnClickListener {
            viewData.canKill = false
            viewData.canMemorize = false
            lifecycleScope.launch {
                val examType: ExamType = when (currentTab) {
                    0 -> ExamType.TIKU1
                    1 -> ExamType.TIKU2
                    2 -> ExamType.TIKU3
                    else -> ExamType.TIKU1
                }
                // Same flow as the star handler, but reads Wrong records and runs the query and
                // mapping on the IO dispatcher.
                val examData1 = withContext(Dispatchers.IO) {
                    val examData1 = dao.getExamsByTypeAndAction(examType, ExamAction.Wrong)
                    val examList = examData1.map {
                        ExamTableData(
                            id = it.id, type = it.type, action = it.action,
                            question = it.question, answer = it.answer,
                            option = it.option, imageUrl = it.imageUrl,
                            createdAt = it.createdAt
                        )
                    }
                    examList
                }
                val exam = Exam(
                    title = CipherUtil2.decrypt(""),
                    examType = examType,
                    examAction = ExamAction.Wrong,
                    questions = examData1.map {
                        ExamQuestion(
                            question = it.question,
                            answers = it.answers,
                            options = it.options,
                            imageUrl = it.imageUrl
                        )
                    },
                    canTip = true,
                    canStar = true, shuffle = true
                )
                ExamActivity.start(context, exam, viewData)
            }
        }

        // 刷题
        binding.killImage.setOnClickListener {
            openKillActivity()
        }

        // go刷题
        binding.goButton.setOnClickListener {
            // Starts an exam of the questions in the current bank that are not in the list
            // loadQuestions returns for this tab.
            viewData.canKill = true
            viewData.canMemorize = false
            val examRefreshList = viewModel.loadQuestions(context, currentTab)
            val examQuestions = mutableListOf<ExamQuestion>()
            val type = when (currentTab) {
                0 -> ExamType.TIKU1
                1 -> ExamType.TIKU2
                2 -> ExamType.TIKU3
                else -> ExamType.TIKU1
            }
            when (currentTab) {
                0 -> {
                    // 科目一未刷题数
                    tiku1Questions.forEach {
                        // contains depends on ExamQuestion equality; for example, a 100-question
                        // bank with 30 matching entries yields a 70-question exam.
                        if (!examRefreshList.contains(it)) examQuestions.add(it)
                    }
                }

                1 -> {
                    // 科目二未刷题数
                    tiku2Questions.forEach {
                        if (!examRefreshList.contains(it)) examQuestions.add(it)
                    }
                }

                2 -> {
                    // 科目三未刷题数
                    tiku3Questions.forEach {
                        if (!examRefreshList.contains(it)) examQuestions.add(it)
                    }
                }
            }
            // Positional arguments: the tab label becomes the title, and the three booleans here
            // differ from the back button only in the second one.
            val exam = Exam(
                tabTexts[currentTab].text.toString(), type, ExamAction.Answer,
                examQuestions, true, true, true
            )
            ExamActivity.start(context, exam, viewData)
        }

        // back刷题
        binding.backButton.setOnClickListener {
            // Same question selection as the go button, but with canMemorize set and the second
            // Exam flag false.
            viewData.canKill = true
            viewData.canMemorize = true
            val examRefreshList = viewModel.loadQuestions(context, currentTab)
            val examQuestions = mutableListOf<ExamQuestion>()
            val type = when (currentTab) {
                0 -> ExamType.TIKU1
                1 -> ExamType.TIKU2
                2 -> ExamType.TIKU3
                else -> ExamType.TIKU1
            }
            when (currentTab) {
                0 -> {
                    // 科目一未刷题数
                    tiku1Questions.forEach {
                        if (!examRefreshList.contains(it)) examQuestions.add(it)
                    }
                }

                1 -> {
                    // 科目二未刷题数
                    tiku2Questions.forEach {
                        if (!examRefreshList.contains(it)) examQuestions.add(it)
                    }
                }

                2 -> {
                    // 科目三未刷题数
                    tiku3Questions.forEach {
                        if (!examRefreshList.contains(it)) examQuestions.add(it)
                    }
                }
            }
            val exam = Exam(
                tabTexts[currentTab].text.toString(), type, ExamAction.Answer,
                examQuestions, true, false, true
            )
            ExamActivity.start(context, exam, viewData)
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unrecognized color string, so
     * themeColor and docColor must be valid color strings.
     */
    private fun loadImages() {
        ImageLoader2.with(context).load(viewData.starImgUrl).into(binding.starImage)
        ImageLoader2.with(context).load(viewData.wrongImgUrl).into(binding.wrongImage)
        ImageLoader2.with(context).load(viewData.killImgUrl).into(binding.killImage)
        ImageLoader2.with(context).load(viewData.progressImgUrl)
            .into(binding.progressImage)
        ImageLoader2.with(context).load(viewData.goImgUrl1).into(binding.firstImage)
        ImageLoader2.with(context).load(viewData.goImgUrl2).into(binding.secondImage)
        //设置字体颜色
        binding.goButton.setTextColor(Color.parseColor(viewData.themeColor))
        binding.backButton.setTextColor(Color.parseColor(viewData.docColor))
        binding.sizeText.setTextColor(Color.parseColor(viewData.themeColor))
        //设置下方三个选项卡不同的颜色
        iconViews.forEach {
            it.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }

    private fun loadTiku() {
        // Uses a separate view-model instance from the viewModel field; only the first bank is
        // requested here, and handleQuestions chains the other two.
        val viewModel = JsonEducationViewModel()
        // This view is the lifecycle owner, so updates arrive only while it is active.
        viewModel.tiKuQuestion.observe(this) {
            handleQuestions(viewModel, it)
        }
        viewModel.requestTiKuQuestion(viewData.tiku1)
    }

    /**
     * A null value is ignored. Each question gets score 2.0, no shuffle and letter numbering. Its
     * options are paired with null, and its answer becomes a one-item list, or an empty list if
     * absent. A null options list throws on the non-null assertion.
     */
    private fun handleQuestions(viewModel: JsonEducationViewModel, it: TiKuQuestion?) {
        if (it == null) return
        val examQuestions = mutableListOf<ExamQuestion>()
        it.questionList?.forEach { question ->
            // 初始化题目答案
            val answers = mutableListOf<String>()
            question.answer?.let {
                answers.add(it)
            }
            // 初始化题目
            examQuestions.add(
                ExamQuestion(
                    question.question ?: "", answers,
                    question.options!!.map { Pair(it, null) }, null, score = 2.0, shuffle = false,
                    serialType = OptionSerialType.Letter,
                    explanation = question.explanation
                )
            )
        }
        // The first response fills bank 1 and requests tiku2, the second fills bank 2 and requests
        // tiku3, and the third fills bank 3. Once all three are filled, later emissions are
        // dropped. An empty response leaves its list empty, so the next response lands in the same
        // slot.
        if (tiku1Questions.isEmpty()) {
            tiku1Questions = examQuestions.toMutableList()
            binding.bankText.text = it.title
            // Only bank 1 refreshes the count, since currentTab starts at 0.
            lifecycleScope.launch {
                updateCountText()
            }
            viewModel.requestTiKuQuestion(viewData.tiku2)
        } else if (tiku2Questions.isEmpty()) {
            tiku2Questions = examQuestions.toMutableList()
            binding.smokeText.text = it.title
            viewModel.requestTiKuQuestion(viewData.tiku3)
        } else if (tiku3Questions.isEmpty()) {
            tiku3Questions = examQuestions.toMutableList()
            binding.kuaijiText.text = it.title
            // 赋值，走完这全程
        }
    }

    /**
     * Resets every tab to one color and hides every indicator on Main, then refreshes the count
     * for the new currentTab.
     */
    private suspend fun paintTabs() {
        withContext(Dispatchers.Main) {
            tabTexts.forEach {
                it.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
            iconViews.forEach {
                it.visibility = INVISIBLE
            }
        }
        updateCountText()
    }

    /**
     * Shows the loadQuestions count over the bank size, for example "30/100". An empty bank, one
     * still loading, shows a fixed decrypted text instead. loadQuestions runs on the Main
     * dispatcher here.
     */
    private suspend fun updateCountText() {
        withContext(Dispatchers.Main) {
            val refreshedSize: Int =
                viewModel.loadQuestions(context, currentTab).size
            when (currentTab) {
                0 -> {
                    // 科目一未刷题数
                    if (tiku1Questions.isEmpty()) {
                        binding.sizeText.text = CipherUtil2.decrypt("")
                    } else {
                        binding.sizeText.text = "$refreshedSize/" + tiku1Questions.size
                    }
                }

                1 -> {
                    // 科目二未刷题数
                    if (tiku2Questions.isEmpty()) {
                        binding.sizeText.text = CipherUtil2.decrypt("")
                    } else {
                        binding.sizeText.text = "$refreshedSize/" + tiku2Questions.size
                    }
                }

                2 -> {
                    // 科目三未刷题数
                    if (tiku3Questions.isEmpty()) {
                        binding.sizeText.text = CipherUtil2.decrypt("")
                    } else {
                        binding.sizeText.text = "$refreshedSize/" + tiku3Questions.size
                    }
                }
            }
        }
    }

    /**
     * Passes viewData and currentTab as extras under keys from CipherUtil2.decrypt; putExtra
     * accepts viewData only if it is Serializable or Parcelable.
     */
    private fun openKillActivity() {
        Intent(context, ZhengFengKillActivity::class.java).apply {
            putExtra(CipherUtil2.decrypt(""), viewData)
            putExtra(CipherUtil2.decrypt(""), currentTab)
            context.startActivity(this)
        }
    }

}
