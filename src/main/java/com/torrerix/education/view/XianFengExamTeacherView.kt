/*
 * Shows a teacher exam screen configured by JSON: the host passes AnswerViewData through
 * setDataJson, then initLayout inflates the layout and fills it. Six question sets are read from
 * asset JSON files into Exam objects and shown in a one-column list, where each row's button opens
 * ExamActivity. The buttons in historyContainer load saved Teacher notes, starred questions or
 * wrong answers from ExamDao and open them in ExamActivity the same way. answerData is shared by
 * row binding, history clicks and the visibility flags, so setDataJson must be called before
 * initLayout.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.AnswerViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.JsonExamQuestion
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationItemXianFengExamComputerBinding
import com.torrerix.education.databinding.EducationViewXianFengExamTeacherBinding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.setSingleClickable

@SuppressLint("")
class XianFengExamTeacherView : JsonBaseView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val gson = Gson()
    /**
     * Inflated lazily with the host activity's inflater and no parent; the first access is in
     * initLayout, which then attaches the root to this view.
     */
    private val binding by getHostActivity().let { activity ->
        lazy { EducationViewXianFengExamTeacherBinding.inflate(LayoutInflater.from(activity)) }
    }
    /**
     * Built on first use, which is the first history click, so no database is opened if no history
     * button is tapped.
     */
    private val dao: ExamDao by lazy { ExamDatabase.getDatabase(context).examDao }
    /**
     * Assigned only in setDataJson; reading it earlier throws
     * UninitializedPropertyAccessException, and initViewInternal reads it straight away.
     */
    private lateinit var answerData: AnswerViewData
    /**
     * Row binding reads answerData for both the theme colour and the click target, so rows must
     * not be bound before setDataJson has run.
     */
    private val adapter by lazy {
        BindingAdapter<ExamItem, EducationItemXianFengExamComputerBinding>({
            EducationItemXianFengExamComputerBinding.inflate(it)
        }) { const, binding, item, pos ->
            binding.icon.setImageResource(item.icon)
            binding.title.text = item.exam.title
            // The subtitle is built around the question count, e.g. a set of 30 questions puts 30
            // in the text.
            binding.subtitle.text = "" + item.exam.questions.size + ""
            binding.answerButton.setOnClickListener {
                // isDetail!! throws NullPointerException if the JSON left it out; the row's own
                // TitleType is passed on.
                ExamActivity.start(context, item.exam, answerData, item.type, answerData.isDetail!!)
            }
            // parseColor throws IllegalArgumentException if themeColor is missing or not a valid
            // colour string.
            val color = Color.parseColor(answerData.themeColor)
            // Alpha 25 of 255 gives the button a faint tint (about 10% opacity) while the text
            // keeps the full colour.
            binding.answerButton.setBackgroundColor(ColorUtils.setAlphaComponent(color, 25))
            binding.answerButton.setTextColor(color)
        }
    }

    override fun initLayout() {
        addView(binding.root)
        initViewInternal()
    }

    private fun initViewInternal() {
        // The transparent background lets the image loaded from bgImgUrl on the root show through.
        setBackgroundColor(Color.TRANSPARENT)
        GlideUtils.loadBackground(answerData.bgImgUrl, binding.root)

        // The block starts once the lifecycle is at least CREATED and is suspended while it is
        // below that state.
        lifecycleScope.launchWhenCreated {
            val dataList = mutableListOf<ExamItem>()
            // Holds the TitleType chosen by the latest history click; it is set just before
            // ExamActivity.start is called.
            var examType = TitleType.None
            // Six asset paths; each entry's index picks both the exam title and the TitleType
            // below.
            val examName = listOf(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            )

            // Each asset is read fully as UTF-8 and parsed; a missing file makes open throw, which
            // ends the coroutine before any list or history setup.
            examName.forEachIndexed { index, s ->
                dataList.add(
                    ExamItem(
                        R.drawable.ic_answer, Exam(
                            title = when (index) {
                                0 -> CipherUtil2.decrypt("")
                                1 -> CipherUtil2.decrypt("")
                                2 -> CipherUtil2.decrypt("")
                                3 -> CipherUtil2.decrypt("")
                                4 -> CipherUtil2.decrypt("")
                                else -> CipherUtil2.decrypt("")
                            }, ExamType.Teacher, ExamAction.Answer,
                            context.assets.open(s).use { it.readBytes().toString(Charsets.UTF_8) }
                                .let {
                                    // The TypeToken keeps the generic List element type, which a
                                    // plain class literal would lose.
                                    gson.fromJson<List<JsonExamQuestion>>(
                                        it,
                                        object : TypeToken<List<JsonExamQuestion>>() {}.type
                                    )
                                }
                                .map {
                                    // Each option is paired with null, so no second value is
                                    // attached to any option of a fresh exam.
                                    ExamQuestion(
                                        it.question,
                                        it.answers,
                                        options = it.options.map { it to null },
                                        imageUrl = it.imgUrl
                                    )
                                }, true, true
                        ), when (index) {
                            // Index 5 falls to else and gets KnowledgeMiddle, matching the order
                            // of the six asset entries.
                            0 -> TitleType.QualityKindergarten
                            1 -> TitleType.KnowledgeKindergarten
                            2 -> TitleType.QualityPrimary
                            3 -> TitleType.KnowledgePrimary
                            4 -> TitleType.QualityMiddle
                            else -> TitleType.KnowledgeMiddle
                        }
                    )
                )
            }

            // Click handlers, layout manager and adapter are set on the main thread once all six
            // sets are parsed.
            withContext(Dispatchers.Main) {
                // History entries: 0 = notes, 1 = starred, others = wrong answers
                binding.historyContainer.children.forEachIndexed { i, view ->
                    view.setSingleClickable {
                        this@setSingleClickable.cancel()
                        lifecycleScope.launch {
                            val exams = when (i) {
                                // Sorting newest-first before distinctBy keeps only the latest
                                // note per question: notes for one question at times 5 and 9 leave
                                // just the one at 9.
                                0 -> dao.getNotesByType(ExamType.Teacher)
                                    .sortedByDescending { it.createdAt }
                                    .distinctBy { it.question }
                                    .map {
                                        ExamTableData(
                                            it.id, it.type, it.action, it.question,
                                            it.answer,
                                            it.option, it.imageUrl, it.createdAt
                                        )
                                    }
                                // Starred and wrong entries are not deduplicated, so a question
                                // saved twice appears twice.
                                1 -> dao.getExamsByTypeAndAction(
                                    ExamType.Teacher, ExamAction.Star
                                )
                                    .map {
                                        ExamTableData(
                                            it.id, it.type, it.action, it.question,
                                            it.answer,
                                            it.option, it.imageUrl, it.createdAt
                                        )
                                    }
                                else -> dao.getExamsByTypeAndAction(
                                    ExamType.Teacher, ExamAction.Wrong
                                )
                                    .map {
                                        ExamTableData(
                                            it.id, it.type, it.action, it.question,
                                            it.answer,
                                            it.option, it.imageUrl, it.createdAt
                                        )
                                    }
                            }
                            examType = when (i) {
                                0 -> TitleType.QualityKindergarten
                                1 -> TitleType.KnowledgeKindergarten
                                2 -> TitleType.QualityPrimary
                                3 -> TitleType.KnowledgePrimary
                                4 -> TitleType.QualityMiddle
                                else -> TitleType.KnowledgeMiddle
                            }
                            // Title and ExamAction follow the history index: 0 gives Note, 1 gives
                            // Star, any other gives Wrong.
                            ExamActivity.start(
                                context, Exam(
                                    title = when (i) {
                                        0 -> CipherUtil2.decrypt("")
                                        1 -> CipherUtil2.decrypt("")
                                        else -> CipherUtil2.decrypt("")
                                    }, ExamType.Teacher,
                                    examAction = when (i) {
                                        0 -> ExamAction.Note
                                        1 -> ExamAction.Star
                                        else -> ExamAction.Wrong
                                    },
                                    questions = exams.map {
                                        ExamQuestion(
                                            it.question,
                                            it.answers,
                                            it.options,
                                            imageUrl = it.imageUrl
                                        )
                                    }, true, true
                                ),
                                answerData,
                                examType,
                                answerData.isDetail!!
                            )
                            // Reached only after ExamActivity.start returns, pairing with the
                            // cancel call made when the click began.
                            this@setSingleClickable.complete()
                        }
                    }
                }

                // One span in a vertical staggered grid gives a single column.
                binding.list.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                binding.list.adapter = adapter
                // Rows appear only after every asset is parsed, so the list stays empty until
                // then.
                adapter.setItems(dataList)
            }
        }
        // These run right after the launch call and do not wait for the coroutine, so the history
        // buttons are shown or hidden before the list is filled.
        binding.note.visibility = if (answerData.hasNote) View.VISIBLE else View.GONE
        binding.star.visibility = if (answerData.hasStar) View.VISIBLE else View.GONE
        binding.wrong.visibility = if (answerData.hasWrong) View.VISIBLE else View.GONE
    }

    override fun setDataJson(dataJson: String) {
        // The whole view configuration comes from this one JSON object; later calls replace
        // answerData but do not re-run initViewInternal.
        answerData = gson.fromJson(dataJson, AnswerViewData::class.java)
    }

    /**
     * Not used by this view; list data comes from assets and the DAO instead.
     */
    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    /**
     * Lifecycle callbacks are empty; the coroutines rely on lifecycleScope alone.
     */
    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    /**
     * One list row: the icon resource, the exam it opens and the TitleType passed to ExamActivity.
     */
    data class ExamItem(@DrawableRes val icon: Int, val exam: Exam, val type: TitleType)
}
