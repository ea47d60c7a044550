/*
 * Runs a timed multiple-choice and true/false quiz screen. initContent reads the exam config and
 * mode flag from the intent, asks JsonTrafficViewmodel for question data, and when the data
 * arrives draws a shuffled 100- or 50-question set and calls initView. initView themes the views
 * and wires the SimulateExamViewModel observers, while onClick records the chosen option and hands
 * it to checkAnswer on Next. Each answered event from the view model clears the selection,
 * advances questionIndex and binds the next question; the finish event or a confirmed submit opens
 * the result screen and closes this one. The countdown starts from the Enter button and is stopped
 * in onDestroy.
 */
package com.torrerix.traffic.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.data.DriverOneAndFourData
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.databinding.TrafficActivityDriverSimulateExamBinding
import com.torrerix.traffic.dialog.DriverExamQuitTipDialog
import com.torrerix.traffic.viewmodel.JsonTrafficViewmodel
import com.torrerix.traffic.viewmodel.SimulateExamViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2

class DriverTypeSimulateExamActivity : BaseActivity<TrafficActivityDriverSimulateExamBinding>(), View.OnClickListener {

    /**
     * Exam config from the intent; while it is null, initView skips theming and observers and
     * onClick handles no click.
     */
    private var examData: DriverTypeExamViewData? = null
    /**
     * Zero-based position in questions; starts at 0 and only moves forward, one step per
     * answeredCountData event.
     */
    private var questionIndex = 0
    private val examViewModel by lazy { SimulateExamViewModel() }
    private val jsonViewModel by lazy { JsonTrafficViewmodel() }
    /**
     * True selects the 100-question set, false the 50-question set; also passed to the view model
     * for history reset, answer checks, remaining count and the result screen.
     */
    private var isFullExam: Boolean = false
    /**
     * Shuffled subset drawn when the question data arrives; empty until then.
     */
    private var questions: List<DriverOneAndFourData> = emptyList()
    /**
     * Overwritten on each option tap, reset after every answered event, and sent to checkAnswer on
     * Next.
     */
    private var selectedOption: String = CipherUtil2.decrypt("")
    /**
     * Locks Next while an answer check is pending so a double tap cannot submit the same question
     * twice; cleared only in the answeredCountData observer.
     */
    private var isSubmitting = false

    /**
     * Called from the question-data observer after questions is set, so bindQuestion reads the
     * drawn list rather than the empty default.
     */
    private fun initView() {
        mViewBinding.apply {
            viewModel = examViewModel
            lifecycleOwner = this@DriverTypeSimulateExamActivity
            // Routes the binding's click variable to onClick on this activity.
            clickListener = this@DriverTypeSimulateExamActivity
            examData?.let {
                // 根据考试类型设置对应的提示文本
                if (isFullExam) {
                    tvTip1.text = CipherUtil2.decrypt("")
                } else {
                    tvTip1.text = CipherUtil2.decrypt("")
                }

                // 加载当前题目
                examViewModel.resetAnswerHistory(isFullExam)

                examViewModel.bindQuestion(questionImg, questionIndex, this@DriverTypeSimulateExamActivity.questions)
                examViewModel.setExamViewData(it)
                // A non-blank background URL wins for both the root and the tip panel; otherwise
                // both are filled with the theme colour.
                if (!it.bgImgUrl.isBlank()) {
                    GlideUtils.loadIntoWithPlaceHolder(it.bgImgUrl, root)
                    GlideUtils.loadIntoWithPlaceHolder(it.bgImgUrl, tipContainer)
                } else {
                    root.setBackgroundColor(Color.parseColor(it.themeColor))
                    tipContainer.setBackgroundColor(Color.parseColor(it.themeColor))
                }
                // themeColor must be a string Color.parseColor accepts, such as #RRGGBB; anything
                // else throws IllegalArgumentException here.
                ViewCompat.setBackgroundTintList(ivClock, ColorStateList.valueOf(Color.parseColor(it.themeColor)))
                dot1.setBackgroundColor(Color.parseColor(it.themeColor))
                dot2.setBackgroundColor(Color.parseColor(it.themeColor))
                dot3.setBackgroundColor(Color.parseColor(it.themeColor))
                tvEnter.setTextColor(Color.parseColor(it.themeColor))
                dotEx1.setBackgroundColor(Color.parseColor(it.themeColor))
                dotEx2.setBackgroundColor(Color.parseColor(it.themeColor))
                dotEx3.setBackgroundColor(Color.parseColor(it.themeColor))
                tvNext.setBackgroundColor(Color.parseColor(it.themeColor))
                tvSubmit.setBackgroundColor(Color.parseColor(it.themeColor))

                countDown.setTextColor(Color.parseColor(it.themeColor))

                // 监听作答完成事件
                examViewModel.answeredCountData.observe(this@DriverTypeSimulateExamActivity) {

                    // 重置状态
                    isSubmitting = false
                    // Clears the previous choice so it cannot carry over to the next question, and
                    // whitens all six option views whatever the question type; questionIndex then
                    // moves on, so an answer at index 4 binds index 5.
                    selectedOption = CipherUtil2.decrypt("")

                    // 清除选项背景色
                    tvA.setBackgroundColor(Color.WHITE)
                    tvB.setBackgroundColor(Color.WHITE)
                    tvC.setBackgroundColor(Color.WHITE)
                    tvD.setBackgroundColor(Color.WHITE)
                    rtvRight.setBackgroundColor(Color.WHITE)
                    rtvError.setBackgroundColor(Color.WHITE)

                    // 更新到下一题
                    questionIndex++
                    examViewModel.bindQuestion(questionImg, questionIndex, this@DriverTypeSimulateExamActivity.questions)
                }

                // 监听考试完成事件
                examViewModel.examFinishedData.observe(this@DriverTypeSimulateExamActivity) {
                    // The result screen is started before finish, so this exam screen is gone once
                    // results show.
                    examViewModel.startResultActivity(this@DriverTypeSimulateExamActivity, isFullExam)
                    finish()
                }

                // 监听主题色变化
                examViewModel.typeColorData.observe(this@DriverTypeSimulateExamActivity) { color ->
                    // 设置主题色
                    titleType.setBackgroundColor(color)
                }
            }
        }
    }

    /**
     * Lets the analytics library instrument this handler; the trackViewOnClick call at the end
     * reports every click, handled or not.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        examData?.let {
            when (v) {
                // Each choice has two views, tvX and answerX, mapped to the same option; the
                // picked one is tinted with the theme colour and the other three are set to white,
                // so only one highlight shows.
                mViewBinding.tvA, mViewBinding.answerA -> {
                    // 选择 A 选项
                    selectedOption = CipherUtil2.decrypt("")

                    mViewBinding.tvA.setBackgroundColor(Color.parseColor(it.themeColor))

                    mViewBinding.tvB.setBackgroundColor(Color.WHITE)
                    mViewBinding.tvC.setBackgroundColor(Color.WHITE)
                    mViewBinding.tvD.setBackgroundColor(Color.WHITE)
                }

                mViewBinding.tvB, mViewBinding.answerB -> {
                    // 选择 B 选项
                    selectedOption = CipherUtil2.decrypt("")

                    mViewBinding.tvB.setBackgroundColor(Color.parseColor(it.themeColor))

                    mViewBinding.tvA.setBackgroundColor(Color.WHITE)
                    mViewBinding.tvC.setBackgroundColor(Color.WHITE)
                    mViewBinding.tvD.setBackgroundColor(Color.WHITE)
                }

                mViewBinding.tvC, mViewBinding.answerC -> {
                    // 选择 C 选项
                    selectedOption = CipherUtil2.decrypt("")

                    mViewBinding.tvC.setBackgroundColor(Color.parseColor(it.themeColor))

                    mViewBinding.tvA.setBackgroundColor(Color.WHITE)
                    mViewBinding.tvB.setBackgroundColor(Color.WHITE)
                    mViewBinding.tvD.setBackgroundColor(Color.WHITE)
                }

                mViewBinding.tvD, mViewBinding.answerD -> {
                    // 选择 D 选项
                    selectedOption = CipherUtil2.decrypt("")

                    mViewBinding.tvD.setBackgroundColor(Color.parseColor(it.themeColor))

                    mViewBinding.tvB.setBackgroundColor(Color.WHITE)
                    mViewBinding.tvA.setBackgroundColor(Color.WHITE)
                    mViewBinding.tvC.setBackgroundColor(Color.WHITE)
                }

                // True/false choices follow the same pattern with one highlighted and the other
                // reset to white.
                mViewBinding.rtvRight, mViewBinding.tvAdjustRight -> {
                    // 选择正确选项
                    selectedOption = CipherUtil2.decrypt("")

                    mViewBinding.rtvRight.setBackgroundColor(Color.parseColor(it.themeColor))

                    mViewBinding.rtvError.setBackgroundColor(Color.WHITE)
                }

                mViewBinding.rtvError, mViewBinding.tvAdjustError -> {
                    // 选择错误选项
                    selectedOption = CipherUtil2.decrypt("")

                    mViewBinding.rtvError.setBackgroundColor(Color.parseColor(it.themeColor))

                    mViewBinding.rtvRight.setBackgroundColor(Color.WHITE)
                }

                mViewBinding.tvEnter -> {
                    // 进入考试
                    mViewBinding.tipContainer.visibility = View.GONE

                    // The tip overlay is hidden and only then is the timer started, so time counts
                    // from entering the exam.
                    examViewModel.startCountdown()
                }

                mViewBinding.tvSubmit -> {
                    // Fewer than 100 answers asks for confirmation first; with 37 answered, the
                    // dialog gets getRemainingCount(isFullExam), onConfirm opens the results and
                    // closes this screen, and onCancel leaves the exam running.
                    if (examViewModel.getAnsweredCount() < 100) {
                        // 如果答题数量小于100，显示提示弹窗
                        val quitDialog = DriverExamQuitTipDialog(
                            this@DriverTypeSimulateExamActivity,
                            examViewModel.getRemainingCount(isFullExam),
                            it
                        )
                        quitDialog.setOnDialogListener(object : BaseDialog.OnDialogListener() {
                            override fun onConfirm() {
                                // 用户点击确认提交
                                examViewModel.startResultActivity(this@DriverTypeSimulateExamActivity, isFullExam)
                                finish()
                            }

                            override fun onCancel() {
                                // 用户点击取消，继续答题
                            }
                        })
                        quitDialog.show()
                    } else {
                        // 如果答题数量大于等于100，直接提交
                        examViewModel.startResultActivity(this@DriverTypeSimulateExamActivity, isFullExam)
                        finish()
                    }
                }

                mViewBinding.tvNext -> {
                    // 下一题
                    if (!isSubmitting) {
                        isSubmitting = true
                        // Passes the current index, selection and list; the next question appears
                        // only after the view model posts to answeredCountData.
                        examViewModel.checkAnswer(questionIndex, selectedOption, isFullExam, questions)
                    }
                }

                // Closes without opening the result screen; onDestroy then stops the countdown.
                mViewBinding.back -> {
                    // 返回
                    finish()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        // Runs on every exit path, whether Back, submit or the finish event, so the countdown
        // started on Enter is stopped.
        examViewModel.stopCountdown()
        super.onDestroy()
    }

    override fun initContent() {
        // The non-null cast means a launch without this extra, or with another type, throws here.
        examData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as DriverTypeExamViewData

        // 获取考试类型
        isFullExam = intent.getBooleanExtra(CipherUtil2.decrypt(""), false)

        examData?.also {
            jsonViewModel.requestSplitData(
                it.dataCode,
                1,
                500,
                DriverOneAndFourData::class.java,
                jsonViewModel.oneAndFourLiveData
            )

            // Each emission redraws the set: a fresh shuffle, then take keeps the first 100 or 50;
            // with only 80 items the full mode gets all 80 in random order.
            jsonViewModel.oneAndFourLiveData.observe(this) { data ->
                // 根据考试类型加载不同数量的题目
                questions = if (isFullExam) {
                    // 100道题
                    data.shuffled().take(100)
                } else {
                    // 50道题
                    data.shuffled().take(50)
                }
                // Runs only after questions holds the drawn set, so the first bindQuestion sees
                // real data.
                initView()
            }
        }
    }

    override fun createBinding(): TrafficActivityDriverSimulateExamBinding {
        return TrafficActivityDriverSimulateExamBinding.inflate(layoutInflater)
    }
}
