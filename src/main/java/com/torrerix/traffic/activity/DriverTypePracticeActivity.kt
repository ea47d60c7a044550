/*
 * Drives one question-practice session. The question list comes from one of two sources. If the
 * intent carries a non-negative index, the list is a JSON string saved in MMKV. Otherwise it is
 * requested through JsonTrafficViewmodel and then ordered by onDataLoaded. Either way the list
 * goes to initView, which hands dataList to PracticeViewModel and registers the LiveData
 * observers. The activity, the observers and the dialog callback all share currentIndex, dataList
 * and selectedAnswer. isRandom and isReview pick one of four MMKV keys and the order questions are
 * shown in. A click on an option paints it, locks all options and calls submit. The view model's
 * counters then fire observers that advance currentIndex or show the next button.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.R
import com.torrerix.traffic.data.DriverOneAndFourData
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.databinding.TrafficActivityDriverPracticeBinding
import com.torrerix.traffic.dialog.DriverPracticeDetailDialog
import com.torrerix.traffic.viewmodel.JsonTrafficViewmodel
import com.torrerix.traffic.viewmodel.PracticeViewModel
import unnamed.CipherUtil2
import unnamed.MmkvManager
import java.util.LinkedHashMap

/**
 * 刷题页面
 */
class DriverTypePracticeActivity : BaseActivity<TrafficActivityDriverPracticeBinding>(),
    View.OnClickListener {

    /**
     * Set once from the intent; together with isReview it chooses which of four stored lists and
     * keys this session reads and writes.
     */
    private var isRandom = false // 是否随机刷题
    private var isReview = false

    /**
     * Position in dataList of the question on screen. It can reach dataList.size, which is the
     * index the code passes when stepping past the last question.
     */
    private var currentIndex = 0

    /**
     * Null until onViewInflate reads the intent; initView and onClick both return early while it
     * is null.
     */
    private var examData: DriverTypeExamViewData? = null

    private val practiceViewModel: PracticeViewModel by lazy { PracticeViewModel() }

    private val jsonViewModel: JsonTrafficViewmodel by lazy { JsonTrafficViewmodel() }

    /**
     * Replaced wholesale, never mutated in place. It is either deserialized from MMKV or the
     * ordered result of onDataLoaded.
     */
    private var dataList = listOf<DriverOneAndFourData>()

    // 当前选中的答案
    private var selectedAnswer : String = CipherUtil2.decrypt("")

    /**
     * Inflates the view binding that BaseActivity exposes as binding.
     */
    override fun createBinding(): TrafficActivityDriverPracticeBinding {
        return TrafficActivityDriverPracticeBinding.inflate(layoutInflater)
    }

    /**
     * Chooses between resuming a saved list and requesting a fresh one. initView must only run
     * after dataList is filled, because it indexes into the list.
     */
    override fun onViewInflate() {
        // 获取传递过来的 数据
        examData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as DriverTypeExamViewData
        // The three extras fall back to false, 0 and false when absent. The serializable extra
        // above must be present, since the non-null cast throws otherwise.
        isRandom = intent.getBooleanExtra(CipherUtil2.decrypt(""), false)
        currentIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        isReview = intent.getBooleanExtra(CipherUtil2.decrypt(""), false)
        // 如果传递来的index 不小于0 则使用 否则 默认0
        if (currentIndex > -1){
         // Each isRandom/isReview pair reads its own MMKV key, defaulting to an empty string when
         // nothing was saved.
         val jsonStr =  if (isRandom.not()){
                if (isReview) {
                    MmkvManager.getInstance4(this).getString(CipherUtil2.decrypt(""), "")
                } else {
                    MmkvManager.getInstance4(this).getString(CipherUtil2.decrypt(""), "")
                }
            }else{
                if (isReview) {
                    MmkvManager.getInstance4(this).getString(CipherUtil2.decrypt(""), "")
                } else {
                    MmkvManager.getInstance4(this).getString(CipherUtil2.decrypt(""), "")
                }
            }

            // 反序列化

            dataList =  Gson().fromJson<MutableList<DriverOneAndFourData>>(jsonStr, object : TypeToken<MutableList<DriverOneAndFourData>>(){}.type)
            // Moves to the question after the passed index, or back one if the passed index is
            // already the last. With 10 questions, index 3 becomes 4 and index 9 becomes 8.
            currentIndex = if (currentIndex < dataList.size -1){
                currentIndex + 1
            }else{
                currentIndex - 1
            }
            initView()
        }else{
            // 发起请求
            loadJsonData()
            // Reset after the request is started, so a fresh session begins at the first question
            // of the ordered list.
            currentIndex = 0
        }
    }


    /**
     * 加载json 数据
     */
    private fun loadJsonData() {
        // Nothing is requested while examData is null. It asks for page 1 with 500 items by
        // dataCode, delivered into oneAndFourLiveData.
        examData?.let {
            jsonViewModel.requestSplitData(it.dataCode,1,500,
                DriverOneAndFourData::class.java,jsonViewModel.oneAndFourLiveData)
            // Each delivered list goes through onDataLoaded, which orders it and calls initView
            // again.
            jsonViewModel.oneAndFourLiveData.observe(this){
                onDataLoaded(it)
            }
        }
    }

    /**
     * 填充布局
     */
    private fun initView() {
        binding.apply {
            // A local copy of the field, so the rest of the block works with a non-null value; the
            // block returns without binding anything if the field is null.
            val examData = this@DriverTypePracticeActivity.examData ?: return
            // LinkedHashMap keeps the keys in dataList order when the map is written out as JSON.
            val map = LinkedHashMap<String,Any?>()
            for (data in dataList){
                // Keys are zero-based positions taken from each question's id, so id 5 is stored
                // under "4". Duplicate ids overwrite one another.
                map[(data.id-1).toString()]=data.selectAnswer
            }
            // Sets the toolbar title and saves the answer map for the current mode. This runs
            // every time initView runs, so the stored map reflects the selectAnswer values at that
            // moment.
            if (isRandom.not()) {
                binding.toolbarTitle.text = CipherUtil2.decrypt("")
                if (isReview) {
                    MmkvManager.getInstance4(this@DriverTypePracticeActivity).putString(CipherUtil2.decrypt(""),Gson().toJson(map))
                } else {
                    MmkvManager.getInstance4(this@DriverTypePracticeActivity).putString(CipherUtil2.decrypt(""),Gson().toJson(map))
                }
            } else {
                binding.toolbarTitle.text = CipherUtil2.decrypt("")
                if (isReview) {
                    MmkvManager.getInstance4(this@DriverTypePracticeActivity).putString(CipherUtil2.decrypt(""),Gson().toJson(map))
                } else {
                    MmkvManager.getInstance4(this@DriverTypePracticeActivity).putString(CipherUtil2.decrypt(""),Gson().toJson(map))
                }
            }
            // These data-binding variables must be set before the questions are shown, so layout
            // expressions and click handlers reach this view model and activity.
            binding.viewModel = practiceViewModel
            binding.lifecycleOwner = this@DriverTypePracticeActivity
            binding.clickListener = this@DriverTypePracticeActivity

            // Shows the question at currentIndex. The view model then loads progress for the same
            // mode and receives examData.
            practiceViewModel.showQuestion(this@DriverTypePracticeActivity, binding.questionImg,currentIndex, isRandom, isReview,dataList)
            // 加载自己的进度
            practiceViewModel.loadProgress(this@DriverTypePracticeActivity, isRandom, isReview)
           practiceViewModel.setExamViewData(examData)


            // A non-blank image URL wins over the theme colour for the page background.
            if (examData.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBackground(examData.bgImgUrl,binding.root)
            } else {
                binding.root.setBackgroundColor(Color.parseColor(examData.themeColor))
            }
            // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable
            // colour string. The same holds for the three dots and the next button below.
            binding.dotEx1.setBackgroundColor(Color.parseColor(examData.themeColor))
            binding.dotEx2.setBackgroundColor(Color.parseColor(examData.themeColor))
            binding.dotEx3.setBackgroundColor(Color.parseColor(examData.themeColor))
            binding.tvNext.setBackgroundColor(Color.parseColor(examData.themeColor))

            // The view model pushes the colour for the question-type label.
            practiceViewModel.typeColorLiveData.observe(this@DriverTypePracticeActivity) {
                binding.titleType.setBackgroundColor(it)
            }
            /**
             * 完成所有题目
             */
            practiceViewModel.finishedLiveData.observe(this@DriverTypePracticeActivity) {
                // Opens the result screen for this mode, then closes the practice page so back
                // does not return to a finished session.
                practiceViewModel.openResult(
                    this@DriverTypePracticeActivity,
                    isRandom,
                    isReview
                )
                this@DriverTypePracticeActivity.finish()
            }

            /**
             * 选中正确后
             */
            practiceViewModel.correctCountLiveData.observe(this@DriverTypePracticeActivity) {
                // A value equal to the decrypted sentinel is ignored, so no advance happens.
                if (it == CipherUtil2.decrypt("")) {
                    return@observe
                }
                // Clears the choice before the next question so a stale answer is not submitted.
                selectedAnswer = CipherUtil2.decrypt("")
                // Advances when a next question exists. For 10 questions, index 8 goes to 9 with
                // all highlights cleared and options unlocked.
                if (currentIndex +1 <= dataList.size -1) {
                    setOptionsEnabled(true)
                    binding.tvA.setBackgroundResource(0)
                    binding.tvB.setBackgroundResource(0)
                    binding.tvC.setBackgroundResource(0)
                    binding.tvD.setBackgroundResource(0)
                    binding.rtvRight.setBackgroundResource(0)
                    binding.rtvError.setBackgroundResource(0)
                    currentIndex++
                    practiceViewModel.showQuestion(this@DriverTypePracticeActivity, binding.questionImg,currentIndex, isRandom, isReview,dataList)
                }else{
                    // At the last index, for example 9 of 10, the index becomes 10 and
                    // showQuestion receives dataList.size. Only an index already beyond the end
                    // reaches the toast.
                    if (currentIndex == dataList.size -1){
                        currentIndex++
                        practiceViewModel.showQuestion(this@DriverTypePracticeActivity, binding.questionImg,currentIndex, isRandom, isReview,dataList)
                    }else{
                        ToastUtils.showShort( CipherUtil2.decrypt("") )
                    }
                }

            }
            /**
             * 选中错误后显示下一题按钮
             */
            practiceViewModel.wrongCountLiveData.observe(this@DriverTypePracticeActivity) {
                // The sentinel value is skipped; any other count reveals the next button so the
                // user can move on after a wrong answer.
                if (it == CipherUtil2.decrypt("")){
                    return@observe
                }
                binding.tvNext.visibility = View.VISIBLE
            }

            /**
             * 选中答案后更新答案显示
             */
            practiceViewModel.selectedAnswerLiveData.observe(this@DriverTypePracticeActivity) {
                // Branches match on decrypted answer codes, and the first equal branch wins. The
                // first branch resets the page; each of the others paints one option by comparing
                // it with answerTrue and locks all options.
                when (it){
                    CipherUtil2.decrypt("")->{
                        // 初始化设置
                        binding.tvA.setBackgroundResource(0)
                        binding.tvB.setBackgroundResource(0)
                        binding.tvC.setBackgroundResource(0)
                        binding.tvD.setBackgroundResource(0)
                        binding.rtvRight.setBackgroundResource(0)
                        binding.rtvError.setBackgroundResource(0)
                        binding.tvNext.visibility = View.GONE
                        // 设置为true 那些item可以点击
                        setOptionsEnabled(true)
                    }
                    CipherUtil2.decrypt("")->{
                        // The option and its right/wrong twin are painted together. tvNext is
                        // hidden only when the choice matches answerTrue.
                        if (dataList[currentIndex].answerTrue == CipherUtil2.decrypt("")){
                            binding.tvA.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                            binding.rtvRight.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                            binding.tvNext.visibility = View.GONE
                        }else{
                            binding.tvA.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                            binding.rtvRight.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                        }
                        binding.tvB.setBackgroundResource(0)
                        binding.rtvError.setBackgroundResource(0)
                        binding.tvC.setBackgroundResource(0)
                        binding.tvD.setBackgroundResource(0)
                        // 设置为false 那些item不可以点击
                        setOptionsEnabled(false)
                    }
                    CipherUtil2.decrypt("")->{
                        if (dataList[currentIndex].answerTrue == CipherUtil2.decrypt("")){
                            binding.tvB.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                            binding.rtvError.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                            binding.tvNext.visibility = View.GONE
                        }else{
                            binding.tvB.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                            binding.rtvError.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                        }
                        binding.tvA.setBackgroundResource(0)
                        binding.tvC.setBackgroundResource(0)
                        binding.tvD.setBackgroundResource(0)
                        binding.rtvRight.setBackgroundResource(0)
                        setOptionsEnabled(false)
                    }
                    CipherUtil2.decrypt("")->{
                        if (dataList[currentIndex].answerTrue == CipherUtil2.decrypt("")){
                            // Options C and D have no twin view, so only the letter view is
                            // painted and rtvRight and rtvError are left as they were.
                            binding.tvC.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                            binding.tvNext.visibility = View.GONE
                        }else{
                            binding.tvC.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                        }
                        binding.tvA.setBackgroundResource(0)
                        binding.tvB.setBackgroundResource(0)
                        binding.tvD.setBackgroundResource(0)
                        setOptionsEnabled(false)
                    }
                    CipherUtil2.decrypt("")->{
                        if (dataList[currentIndex].answerTrue == CipherUtil2.decrypt("")){
                            binding.tvD.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                            binding.tvNext.visibility = View.GONE
                        }else{
                            binding.tvD.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                        }
                        binding.tvB.setBackgroundResource(0)
                        binding.tvA.setBackgroundResource(0)
                        binding.tvC.setBackgroundResource(0)
                        setOptionsEnabled(false)
                    }
                }
            }
        }
    }

    private fun onDataLoaded(it: List<DriverOneAndFourData>) {
        // Random mode shuffles the list and review mode keeps it as delivered. Otherwise the list
        // is reversed, so [q1, q2, q3] is shown as q3, q2, q1.
        dataList = if (isRandom) {
            it.shuffled()
        } else {
            if (isReview) it else it.reversed()
        }
        // Runs after dataList is assigned, because initView indexes into it.
        initView()
    }

    /**
     * 提交答案 则每个选项不可操作
     */
    private fun submit(){
        // 选择选项后 其他的不可选
        setOptionsEnabled(false)
        // Hands over the index, chosen code and list. The view model's result arrives later
        // through the count LiveData observed in initView.
        practiceViewModel.submitAnswer(this, currentIndex, selectedAnswer, isRandom, isReview,dataList)
    }

    /**
     *  设置各选项是否可点击
     */
    private fun setOptionsEnabled(isEnable:Boolean) {
        // Toggles twelve views together: the four letter/answer pairs plus the right and error
        // pairs.
        if (!isEnable){
            binding.tvA.isClickable = false
            binding.answerA.isClickable = false
            binding.tvB.isClickable = false
            binding.answerB.isClickable = false
            binding.tvC.isClickable = false
            binding.answerC.isClickable = false
            binding.tvD.isClickable = false
            binding.answerD.isClickable = false
            binding.rtvRight.isClickable = false
            binding.tvAdjustRight.isClickable = false
            binding.rtvError.isClickable = false
            binding.tvAdjustError.isClickable = false
        }else{
            binding.tvA.isClickable = true
            binding.answerA.isClickable = true
            binding.tvB.isClickable = true
            binding.answerB.isClickable = true
            binding.tvC.isClickable = true
            binding.answerC.isClickable = true
            binding.tvD.isClickable = true
            binding.answerD.isClickable = true
            binding.rtvRight.isClickable = true
            binding.tvAdjustRight.isClickable = true
            binding.rtvError.isClickable = true
            binding.tvAdjustError.isClickable = true
        }
    }



    /**
     * Option clicks compare the chosen code with answerTrue before painting, so currentIndex must
     * point inside dataList when an option is pressed.
     */
    override fun onClick(v: View?) {
        if (examData == null) return
        when (v) {
            // The letter and its answer text share a handler. It records the code, paints the
            // letter true or false, clears the other letters and submits.
            binding.tvA ,binding.answerA -> {
                selectedAnswer = CipherUtil2.decrypt("")
                if (dataList[currentIndex].answerTrue != CipherUtil2.decrypt("")){
                    binding.tvA.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                }else{
                    binding.tvA.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                }
                // Only the other letter views are cleared here; rtvRight and rtvError are not
                // touched by the letter options.
                binding.tvB.setBackgroundResource(0)
                binding.tvC.setBackgroundResource(0)
                binding.tvD.setBackgroundResource(0)
                submit()
            }

            binding.tvB ,binding.answerB -> {
                selectedAnswer = CipherUtil2.decrypt("")
                if (dataList[currentIndex].answerTrue != CipherUtil2.decrypt("")){
                    binding.tvB.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                }else{
                    binding.tvB.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                }
                binding.tvA.setBackgroundResource(0)
                binding.tvC.setBackgroundResource(0)
                binding.tvD.setBackgroundResource(0)
                submit()
            }

            binding.tvC ,binding.answerC-> {
                selectedAnswer = CipherUtil2.decrypt("")
                if (dataList[currentIndex].answerTrue != CipherUtil2.decrypt("")){
                    binding.tvC.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                }else{
                    binding.tvC.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                }
                binding.tvA.setBackgroundResource(0)
                binding.tvB.setBackgroundResource(0)
                binding.tvD.setBackgroundResource(0)
                submit()
            }

            binding.tvD ,binding.answerD -> {
                selectedAnswer = CipherUtil2.decrypt("")
                if (dataList[currentIndex].answerTrue != CipherUtil2.decrypt("")){
                    binding.tvD.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                }else{
                    binding.tvD.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                }
                binding.tvA.setBackgroundResource(0)
                binding.tvB.setBackgroundResource(0)
                binding.tvC.setBackgroundResource(0)
                submit()
            }

            // The right and error pairs clear only each other, then submit like the letter
            // options.
            binding.rtvRight,binding.tvAdjustRight -> {
                selectedAnswer = CipherUtil2.decrypt("")
                if (dataList[currentIndex].answerTrue != CipherUtil2.decrypt("")){
                    binding.rtvRight.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                }else{
                    binding.rtvRight.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                }
                binding.rtvError.setBackgroundResource(0)
                submit()
            }

            binding.rtvError,binding.tvAdjustError -> {
                selectedAnswer = CipherUtil2.decrypt("")
                if (dataList[currentIndex].answerTrue != CipherUtil2.decrypt("")){
                    binding.rtvError.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_false)
                }else{
                    binding.rtvError.setBackgroundResource(R.mipmap.traffic_ic_driver_class_exam_selected_true)
                }
                binding.rtvRight.setBackgroundResource(0)
                submit()
            }

            binding.ivTitle , binding.tvTitle ->{
                // The dialog gets the list and the view model's current counts as strings, and
                // reports back which question was picked.
                DriverPracticeDetailDialog(this,dataList,practiceViewModel.correctCount.toString(),practiceViewModel.wrongCount.toString(),object :DriverPracticeDetailDialog.OnPracticeItemClickListener{
                    override fun onItemSelected(data: DriverOneAndFourData,pos:Int,dataList:List<DriverOneAndFourData>) {
                        currentIndex = pos
                        // Uses the dialog's list, which shadows the field. A result other than -1
                        // means the question was already answered, so its options stay locked.
                        if (dataList[pos].result != -1){
                            setOptionsEnabled(false)
                        }else{
                            setOptionsEnabled(true)
                        }
                        // Jumps straight to the picked position through loadQuestion rather than
                        // showQuestion.
                        practiceViewModel.loadQuestion(this@DriverTypePracticeActivity, binding.questionImg, pos, isRandom, isReview,dataList)
                    }
                }).show()
            }
            binding.back->{
                finish()
            }
            // Same stepping rule as the correct-answer observer, and it also hides the button
            // itself once the index moves.
            binding.tvNext->{
                selectedAnswer = CipherUtil2.decrypt("")
                if (currentIndex +1 <= dataList.size -1) {
                    binding.tvA.setBackgroundResource(0)
                    binding.tvB.setBackgroundResource(0)
                    binding.tvC.setBackgroundResource(0)
                    binding.tvD.setBackgroundResource(0)
                    binding.rtvRight.setBackgroundResource(0)
                    binding.rtvError.setBackgroundResource(0)
                    binding.tvNext.visibility = View.GONE
                    setOptionsEnabled(true)
                    currentIndex++
                    practiceViewModel.showQuestion(this@DriverTypePracticeActivity, binding.questionImg,currentIndex, isRandom, isReview,dataList)
                }else{
                    // At the last index the index steps to dataList.size, as in the correct-answer
                    // observer; any larger index only shows a toast.
                    if (currentIndex == dataList.size -1){
                        currentIndex++
                        practiceViewModel.showQuestion(this@DriverTypePracticeActivity, binding.questionImg,currentIndex, isRandom, isReview,dataList)
                    }else{
                        ToastUtils.showShort( CipherUtil2.decrypt("") )
                    }
                }
            }
        }
    }
}
