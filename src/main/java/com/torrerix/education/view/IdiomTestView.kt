/*
 * Runs a quiz over a list of four-character idioms with explanations, in one of two modes chosen
 * by data.type. In one mode the learner judges whether the shown explanation belongs to the idiom.
 * When data.type matches the decoded type string, two characters are blanked and the learner fills
 * them from six character options. setDataJson and setDataListJson load the input, and the list is
 * filtered by verify; setupViews then wires the listeners and calls show, which builds a shuffled
 * questionList and displays its first entry. Answers open IdiomTrueDialog or IdiomFaultDialog,
 * whose callbacks move currentIndex forward or back to zero and redraw. onPageExit merges the
 * minutes since startTimestamp into the stored learn plan for that date.
 */
package com.torrerix.education.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.IdiomData
import com.torrerix.component.data.IdiomQuestion
import com.torrerix.component.data.IdiomTestData
import com.torrerix.component.dialog.IdiomFaultDialog
import com.torrerix.component.dialog.IdiomTrueDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.databinding.EducationIncludeIdiomBinding
import com.torrerix.education.databinding.EducationViewIdiomExplainBinding
import com.torrerix.education.viewmodel.LeanPlanViewmodel
import java.util.Collections
import kotlin.random.Random
import unnamed.BooleanLiveDataHolder
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class IdiomTestView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {
    /**
     * Inflated with no parent and attached in init; every method reaches the quiz widgets through
     * this binding.
     */
    private val binding = EducationViewIdiomExplainBinding.inflate(LayoutInflater.from(context))

    /**
     * Its type picks the quiz mode in show, the dialog callbacks and getQuestionList, and it is
     * handed to both dialogs; it is replaced by setData or setDataJson.
     */
    private var data: IdiomData = IdiomData()
    /**
     * Position in questionList of the question on screen; dialog callbacks advance it or reset it
     * to zero.
     */
    private var currentIndex = 0
    /**
     * Assigned only in getQuestion, which must run before any listener or fillBlank reads it; the
     * listeners only read it when dataList is non-empty, the same condition under which show
     * builds questions.
     */
    private lateinit var currentQuestion: IdiomTestData
    /**
     * Parsed input after verify; whether it is empty gates every listener, and its size is the
     * end-of-quiz bound in the dialog callbacks.
     */
    private var dataList: MutableList<IdiomTestData> = arrayListOf()
    /**
     * Shuffled question order with isCorrect flags set; for a single input item it is the very
     * same list object as dataList.
     */
    private var questionList: MutableList<IdiomTestData> = arrayListOf()
    private val planViewModel = LeanPlanViewmodel()
    /**
     * recordLearnPlan measures learning time from here to the moment of the call; resetStartTime
     * moves it.
     */
    var startTimestamp: Long = System.currentTimeMillis()

    init {
        addView(binding.root)
    }

    fun getBinding(): EducationViewIdiomExplainBinding {
        return binding
    }

    fun setData(idiomData: IdiomData) {
        data = idiomData
    }

    fun getData(): IdiomData {
        return data
    }

    /**
     * Builds a record for the calendar date of startTimestamp holding the elapsed minutes, then
     * merges it into the stored plans. For example, with 20 minutes stored for that date and a
     * 15-minute session, the saved entry holds 35 minutes and keeps the stored feel.
     */
    private fun recordLearnPlan() {
        val learnPlanData = LearnPlanData(
            CalendarUtil.getDate(startTimestamp),
            TimeUtils2.computeDurationInfo(startTimestamp, System.currentTimeMillis()).minute, ""
        )
        // Copied to a mutable list so entries can be replaced or appended before the whole list is
        // saved back.
        val totalLearnPlan = planViewModel.getLearnPlans(context).toMutableList()
        if (totalLearnPlan.isEmpty()) {
            totalLearnPlan.add(learnPlanData)
        } else {
            var index = -1
            val iterator = totalLearnPlan.iterator()
            var i = 0
            while (iterator.hasNext()) {
                val planData = iterator.next()
                // Each stored entry with the same date adds its time into the new record, and
                // index ends on the last match; if several entries share the date, their times are
                // summed into the last one's slot while the earlier ones stay in the list.
                if (planData.date == learnPlanData.date) {
                    learnPlanData.feel = planData.feel
                    learnPlanData.learnTime = learnPlanData.learnTime + planData.learnTime
                    index = i
                }
                i++
            }
            if (index != -1) {
                totalLearnPlan[index] = learnPlanData
            } else {
                totalLearnPlan.add(learnPlanData)
            }
        }
        planViewModel.saveLearnPlans(context, totalLearnPlan)
        // Posting true tells observers of the shared live data that the plans were saved;
        // postValue may be called from any thread.
        BooleanLiveDataHolder.liveData.postValue(true)
    }

    /**
     * Keeps only items whose name is exactly four characters and not blank and whose explain is
     * not blank. A three-character name, or a name of four spaces, is dropped. getQuestion and
     * getIdiomQuestion index name[0] to name[3], so they rely on this filter.
     */
    private fun verify() {
        val temp = arrayListOf<IdiomTestData>()
        for (idiomTestData in dataList) {
            var flag = true
            if (idiomTestData.name == null || idiomTestData.name!!.length == 0 || idiomTestData.name!!.length != 4) {
                flag = false
            } else {
                if (idiomTestData.explain == null || idiomTestData.explain!!.isBlank()) {
                    flag = false
                } else {
                    if (idiomTestData.name == null || idiomTestData.name!!.isBlank()) {
                        flag = false
                    }
                }
            }
            if (flag) {
                temp.add(idiomTestData)
            }
        }
        // dataList is replaced by a new list, not edited in place.
        dataList = temp.toMutableList()
    }

    /**
     * Fill-in state for the current question: the two removed characters, their positions and the
     * six option strings.
     */
    private val idiomQuestion = IdiomQuestion()

    /**
     * For more than one item, splits dataList at size / 2. With 5 items, halfSize is 2: copies of
     * the first 2 get the explanation of a random item from the last 3 and are flagged wrong,
     * while copies of the last 3 keep their own explanation and are flagged right.
     */
    private fun getQuestionList() {
        when {
            dataList.size > 1 -> {
                val halfSize = dataList.size / 2

                // subList returns views backed by dataList, so these halves are only read, through
                // the mapped copies below.
                val leftArray = dataList.subList(0, halfSize)
                val rightArray = dataList.subList(halfSize, dataList.size)
                // first half: explanation taken from a random item of the second half, flagged not correct
                val rightQuestion = leftArray.map { it.copy() }.toMutableList()
                // second half: keeps its own explanation, flagged correct
                val leftQuestion = rightArray.map { it.copy() }.toMutableList()
                for (item in rightQuestion) {
                    val index = Random.nextInt(leftQuestion.size)
                    item.isCorrect = false
                    item.explain = leftQuestion[index].explain
                }
                for (item in leftQuestion) {
                    item.isCorrect = true
                }
                questionList = (rightQuestion + leftQuestion).toMutableList()
            }

            dataList.size == 1 -> {
                questionList = dataList
                questionList[0].isCorrect = true
            }

            else -> {
                questionList = arrayListOf()
            }
        }
        // Shuffling after flagging mixes right and wrong items. The first question is then shown
        // and, in fill-in mode, its blanks and options are built.
        Collections.shuffle(questionList)
        getQuestion()
        if (data.type == StringDecoder.decode("")) {
            getIdiomQuestion()
        }
    }

    /**
     * Writes the four characters of the name into the four cells and shows the explanation; this
     * is the full idiom, before any blanks are applied.
     */
    private fun getQuestion() {
        currentQuestion = questionList[currentIndex]
        binding.char1Include.idiomText.text = currentQuestion.name!![0].toString()
        binding.char2Include.idiomText.text = currentQuestion.name!![1].toString()
        binding.char3Include.idiomText.text = currentQuestion.name!![2].toString()
        binding.char4Include.idiomText.text = currentQuestion.name!![3].toString()
        binding.explainText.text = currentQuestion.explain
    }

    /**
     * Restores the board for a fresh attempt. It resets the cell backgrounds, re-enables all six
     * options, and hides and reloads their judge marks and backgrounds. show and showQuestion call
     * it.
     */
    private fun changeQuestionStatus() {

        binding.char1Include.bgImage.setImageResource(R.mipmap.text_background)
        binding.char2Include.bgImage.setImageResource(R.mipmap.text_background)

        binding.char3Include.bgImage.setImageResource(R.mipmap.text_background)
        binding.char4Include.bgImage.setImageResource(R.mipmap.text_background)

        binding.option1.bgImage.isEnabled = true
        binding.option2.bgImage.isEnabled = true
        binding.option3.bgImage.isEnabled = true
        binding.option4.bgImage.isEnabled = true
        binding.option5.bgImage.isEnabled = true
        binding.option6.bgImage.isEnabled = true

        binding.option1.judgeImage.visibility = GONE
        binding.option2.judgeImage.visibility = GONE
        binding.option3.judgeImage.visibility = GONE
        binding.option4.judgeImage.visibility = GONE
        binding.option5.judgeImage.visibility = GONE
        binding.option6.judgeImage.visibility = GONE

        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option1.judgeImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option2.judgeImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option3.judgeImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option4.judgeImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option5.judgeImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option6.judgeImage)

        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option1.bgImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option2.bgImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option3.bgImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option4.bgImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option5.bgImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.option6.bgImage)
    }

    /**
     * Working copy of the current idiom with a space in each blanked position; fillBlank fills
     * spaces left to right, and no space left means the answer is complete.
     */
    private var idiomText: String = ""

    /**
     * Reveals the marks on all six options once both blanks are filled.
     */
    private fun showJudgeView() {
        binding.option1.judgeImage.visibility = VISIBLE
        binding.option2.judgeImage.visibility = VISIBLE
        binding.option3.judgeImage.visibility = VISIBLE
        binding.option4.judgeImage.visibility = VISIBLE
        binding.option5.judgeImage.visibility = VISIBLE
        binding.option6.judgeImage.visibility = VISIBLE
    }

    /**
     * Picks two distinct positions out of 0 to 3. For name ABCD and positions [2, 0], ans1 is C,
     * ans2 is A, index1 is 2, index2 is 0, and idiomText becomes " B D".
     */
    private fun getIdiomQuestion() {
        idiomText = currentQuestion.name!!
        // two random character positions of the idiom are blanked out
        val list = (0..3).toMutableList().shuffled().take(2)
        idiomQuestion.ans1 = idiomText[list[0]].toString()
        idiomQuestion.ans2 = idiomText[list[1]].toString()
        idiomQuestion.index1 = list[0]
        idiomQuestion.index2 = list[1]

        idiomText = idiomText.replaceRange(list[0], list[0] + 1, " ")
            .replaceRange(list[1], list[1] + 1, " ")
        // Distractor characters come from other questions: the first picked index supplies
        // characters 0 and 1 of its name, and the second supplies characters 2 and 3.
        val listInt = (0 until questionList.size).toMutableList().shuffled().toMutableList()
        listInt.removeAt(currentIndex)
        Collections.shuffle(listInt)
        // With fewer than two indices left, four decoded fallback strings stand in for the
        // distractors, so the list still holds six entries.
        if (listInt.size >= 2) {
            val listIntTake2 = listInt.take(2)
            idiomQuestion.idiomQuestionList = arrayListOf(
                questionList[listIntTake2[0]].name!![0].toString(),
                questionList[listIntTake2[0]].name!![1].toString(),
                questionList[listIntTake2[1]].name!![2].toString(),
                questionList[listIntTake2[1]].name!![3].toString(),
                idiomQuestion.ans1 ?: "", idiomQuestion.ans2 ?: ""
            )
        } else {
            idiomQuestion.idiomQuestionList = arrayListOf(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                idiomQuestion.ans1 ?: "", idiomQuestion.ans2 ?: ""
            )
        }
        if (idiomQuestion.idiomQuestionList.isNullOrEmpty()) {
            return
        }
        // Shuffled so the two answers do not sit in fixed option slots.
        Collections.shuffle(idiomQuestion.idiomQuestionList!!)
        showQuestion()
    }

    /**
     * Puts the tapped option's text into the leftmost remaining blank and disables that option so
     * it cannot be used twice. It marks the option as matching the original character at that
     * position or not; index -1 means no blank was left. Example: idiomText " B D", name ABCD,
     * tapping "A" gives index 0, a match, and "AB D".
     */
    private fun fillBlank(view: EducationIncludeIdiomBinding) {
        view.bgImage.isEnabled = false
        val answer = view.idiomText.text.toString()
        val index = idiomText.indexOf(" ")
        idiomText = idiomText.replaceFirst(" ", answer)

        binding.char1Include.idiomText.text = idiomText[0].toString()
        binding.char2Include.idiomText.text = idiomText[1].toString()

        binding.char3Include.idiomText.text = idiomText[2].toString()
        binding.char4Include.idiomText.text = idiomText[3].toString()
        if (index != -1) {
            if (answer == currentQuestion.name!![index].toString()) {
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(view.judgeImage)
            } else {
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(view.judgeImage)
            }
        } else {
            ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(view.judgeImage)
        }
        // Once no blank remains, every mark is shown and the whole filled string is compared with
        // the name to pick the dialog.
        if (!idiomText.contains(" ")) {
            showJudgeView()
            if (idiomText == currentQuestion.name) {
                showCorrectDialog()
            } else {
                showFaultDialog()
            }
        }
    }


    /**
     * Shows the blanked idiom and the six options, then resets the option states. It reads six
     * entries, which getIdiomQuestion always supplies.
     */
    private fun showQuestion() {
        binding.char1Include.idiomText.text = idiomText[0].toString()
        binding.char2Include.idiomText.text = idiomText[1].toString()
        binding.char3Include.idiomText.text = idiomText[2].toString()
        binding.char4Include.idiomText.text = idiomText[3].toString()
        binding.option1.idiomText.text = idiomQuestion.idiomQuestionList?.get(0) ?: ""
        binding.option2.idiomText.text = idiomQuestion.idiomQuestionList?.get(1) ?: ""
        binding.option3.idiomText.text = idiomQuestion.idiomQuestionList?.get(2) ?: ""
        binding.option4.idiomText.text = idiomQuestion.idiomQuestionList?.get(3) ?: ""
        binding.option5.idiomText.text = idiomQuestion.idiomQuestionList?.get(4) ?: ""
        binding.option6.idiomText.text = idiomQuestion.idiomQuestionList?.get(5) ?: ""
        changeQuestionStatus()
    }

    /**
     * Shows the options area or the blank area by type. Questions are built only when dataList has
     * items, so setDataListJson must run before setupViews for the quiz to have content.
     */
    private fun show() {
        if (data.type == StringDecoder.decode("")) {
            binding.optionsLayout.visibility = GONE
            binding.blankLayout.visibility = VISIBLE
        } else {
            binding.optionsLayout.visibility = VISIBLE
            binding.blankLayout.visibility = GONE
        }
        if (dataList.isNotEmpty()) {
            getQuestionList()
        }

        changeQuestionStatus()
    }

    /**
     * The explanation can scroll. Submit counts as correct when the current item is flagged
     * isCorrect; check counts as correct when it is flagged wrong.
     */
    private fun setListener() {
        binding.explainText.movementMethod = ScrollingMovementMethod.getInstance()

        binding.submitButton.setOnClickListener {
            if (dataList.isNotEmpty()) {

                if (currentQuestion.isCorrect) {
                    showCorrectDialog()
                } else {
                    showFaultDialog()
                }
            }
        }
        binding.checkButton.setOnClickListener {
            if (dataList.isNotEmpty()) {
                if (!currentQuestion.isCorrect) {
                    showCorrectDialog()
                } else {
                    showFaultDialog()
                }

            }
        }
        binding.option1.bgImage.setOnClickListener {
            if (dataList.isNotEmpty()) {
                fillBlank(binding.option1)
            }
        }
        binding.option2.bgImage.setOnClickListener {
            if (dataList.isNotEmpty()) {
                fillBlank(binding.option2)
            }
        }
        binding.option3.bgImage.setOnClickListener {
            if (dataList.isNotEmpty()) {
                fillBlank(binding.option3)
            }
        }
        binding.option4.bgImage.setOnClickListener {
            if (dataList.isNotEmpty()) {
                fillBlank(binding.option4)
            }
        }
        binding.option5.bgImage.setOnClickListener {
            if (dataList.isNotEmpty()) {
                fillBlank(binding.option5)
            }
        }
        binding.option6.bgImage.setOnClickListener {
            if (dataList.isNotEmpty()) {
                fillBlank(binding.option6)
            }
        }

    }

    /**
     * The correct-answer counter is incremented before the dialog shows.
     */
    private fun showCorrectDialog() {
        planViewModel.incrementCount(context)
        val idiomTrueDialog = IdiomTrueDialog(context, data) {

            // Advances to the next question. At the end, with 3 items, index 3 equals the size: a
            // toast shows, the index returns to 2 so the last question stays current, and the
            // options are disabled if the answer is complete.
            currentIndex++
            if (currentIndex == dataList.size) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                if (!idiomText.contains(" ")) {
                    binding.option1.bgImage.isEnabled = false
                    binding.option2.bgImage.isEnabled = false
                    binding.option3.bgImage.isEnabled = false
                    binding.option4.bgImage.isEnabled = false
                    binding.option5.bgImage.isEnabled = false
                    binding.option6.bgImage.isEnabled = false
                }
                currentIndex--
                return@IdiomTrueDialog
            }
            getQuestion()
            if (data.type == StringDecoder.decode("")) {
                getIdiomQuestion()
            }

        }

        idiomTrueDialog.show()
        // Tapping outside cancels the dialog only in fill-in mode.
        if (data.type == StringDecoder.decode("")) {
            idiomTrueDialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * No counter is incremented here. The first callback restarts from index 0 in the same
     * shuffled order, without reshuffling; the second advances with the same end-of-list handling
     * as showCorrectDialog.
     */
    private fun showFaultDialog() {

        val idiomFaultDialog = IdiomFaultDialog(
            context,
            data,
            {
                currentIndex = 0
                getQuestion()
                if (data.type == StringDecoder.decode("")) {
                    getIdiomQuestion()
                }


            },
            {
                currentIndex++
                if (currentIndex == dataList.size) {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    if (!idiomText.contains(" ")) {
                        binding.option1.bgImage.isEnabled = false
                        binding.option2.bgImage.isEnabled = false
                        binding.option3.bgImage.isEnabled = false
                        binding.option4.bgImage.isEnabled = false
                        binding.option5.bgImage.isEnabled = false
                        binding.option6.bgImage.isEnabled = false
                    }
                    currentIndex--
                    return@IdiomFaultDialog
                }
                getQuestion()
                if (data.type == StringDecoder.decode("")) {
                    getIdiomQuestion()
                }


            })
        idiomFaultDialog.show()
        if (data.type == StringDecoder.decode("")) {
            idiomFaultDialog.setCanceledOnTouchOutside(true)
        }
    }


    /**
     * Restarts the period that recordLearnPlan measures.
     */
    override fun resetStartTime() {
        startTimestamp = System.currentTimeMillis()
    }

    override fun setupViews() {
        setListener()
        show()
    }

    override fun clearState() {

    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Blank input leaves the current data unchanged.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            val gson = Gson()
            data = gson.fromJson(dataJson, IdiomData::class.java)
        }
    }

    /**
     * Parses the list and filters it through verify; blank input leaves the previous list
     * unchanged.
     */
    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            val gson = Gson()
            val type = object : TypeToken<MutableList<IdiomTestData>>() {}.type
            dataList = gson.fromJson(dataListJson, type)
            verify()
        }
    }

    /**
     * Leaving the page saves the time spent since startTimestamp.
     */
    override fun onPageExit() {
        recordLearnPlan()
    }
}
