/*
 * Renders a computer-skills exam screen with three practice tabs (text documents, spreadsheets and
 * presentations) and history entries for noted, starred and wrong questions, each of which opens
 * ExamActivity. setDataJson must run before createView, because createView and the list's bind
 * lambda both read the late-initialised answerData. createView adds the lazily inflated layout,
 * and initViewInternal then loads the background and sets entry visibility. It also starts a
 * coroutine that parses three JSON assets into tabs and, on the main dispatcher, wires the history
 * entries and fills the list. The exam DAO is opened lazily and queried only when a history entry
 * is tapped.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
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
import com.torrerix.education.databinding.EducationViewXianFengExamComputerBinding
import com.torrerix.education.db.exam.ExamDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.setSingleClickable

@SuppressLint("")
class XianFengExamComputerView : JsonBaseView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * One list row, holding the icon resource, the exam handed to ExamActivity, and the title type
     * passed along with it.
     */
    data class ExamTab(@DrawableRes val icon: Int, val exam: Exam, val titleType: TitleType)

    // The binding is inflated from the host activity, resolved while the view is constructed.
    private val bindingLazy = getHostActivity().let { activity ->
        lazy {
            EducationViewXianFengExamComputerBinding.inflate(
                LayoutInflater.from(
                    activity
                )
            )
        }
    }
    /**
     * The first read inflates the layout; in this class that happens in createView through
     * addView.
     */
    private val binding get() = bindingLazy.value

    /**
     * The database is opened on first DAO use, which here happens only inside the history entries'
     * click coroutines.
     */
    private val daoLazy = lazy { ExamDatabase.getDatabase(context).examDao }

    private val dao get() = daoLazy.value

    /**
     * Filled by setDataJson; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var answerData: AnswerViewData
    private val gson = Gson()

    private val adapterLazy = lazy {
        // Every bind resets the icon, texts, click listener and colours, so recycled rows carry
        // nothing over from a previous tab.
        BindingAdapter<ExamTab, EducationItemXianFengExamComputerBinding>(
            { EducationItemXianFengExamComputerBinding.inflate(it) },
            { _, binding, item, _ ->
                binding.icon.setImageResource(item.icon)
                binding.title.text = item.exam.title
                // The subtitle is the bare question count, so an exam with 40 questions shows
                // "40".
                binding.subtitle.text = "${item.exam.questions.size}"
                binding.answerButton.setOnClickListener {
                    // isDetail is force-unwrapped, so the data JSON must supply it, or the tap
                    // throws a NullPointerException.
                    ExamActivity.start(
                        context,
                        item.exam,
                        answerData,
                        item.titleType,
                        answerData.isDetail!!
                    )
                }
                // parseColor throws IllegalArgumentException on an unparsable themeColor. The
                // button background gets the same colour at alpha 25 of 255 (for "#FF0000" that is
                // 0x19FF0000), and its text uses the full colour.
                Color.parseColor(answerData.themeColor).apply {
                    binding.answerButton.setBackgroundColor(ColorUtils.setAlphaComponent(this, 25))
                    binding.answerButton.setTextColor(this)
                }
            }
        )
    }

    private val adapter get() = adapterLazy.value

    private fun initViewInternal() {
        // Clearing this view's own background leaves the image that Glide loads onto the binding
        // root as the visible backdrop.
        setBackgroundColor(Color.TRANSPARENT)
        GlideUtils.loadBackground(answerData.bgImgUrl, binding.root)

        // The block waits until the owning lifecycle reaches at least CREATED, so the asset
        // parsing and list setup finish after createView has returned.
        lifecycleScope.launchWhenCreated {
            // Each tab's questions are read from a JSON asset.
            val tabs = listOf(
                ExamTab(
                    R.drawable.ic_word,
                    Exam(
                        CipherUtil2.decrypt(""),
                        ExamType.Computer,
                        ExamAction.Answer,
                        gson.fromJson<List<JsonExamQuestion>>(
                            context.assets.open(CipherUtil2.decrypt("")).use { it.readBytes() }
                                .toString(Charsets.UTF_8),
                            object : TypeToken<List<JsonExamQuestion>>() {}.type
                        ).map {
                            // Each option string is paired with null, so ["A", "B"] becomes [("A",
                            // null), ("B", null)], the pair shape ExamQuestion takes.
                            ExamQuestion(it.question, it.answers, it.options.map { i -> i to null }, it.imgUrl)
                        },
                        fromHistory = true,
                        encrypted = true
                    ),
                    TitleType.TextDocuments
                ),
                ExamTab(
                    R.drawable.ic_excel,
                    Exam(
                        CipherUtil2.decrypt(""),
                        ExamType.Computer,
                        ExamAction.Answer,
                        gson.fromJson<List<JsonExamQuestion>>(
                            context.assets.open(CipherUtil2.decrypt("")).use { it.readBytes() }
                                .toString(Charsets.UTF_8),
                            object : TypeToken<List<JsonExamQuestion>>() {}.type
                        ).map {
                            // Same conversion as the first tab, applied to the spreadsheet asset.
                            ExamQuestion(it.question, it.answers, it.options.map { i -> i to null }, it.imgUrl)
                        },
                        fromHistory = true,
                        encrypted = true
                    ),
                    TitleType.SpreadSheet
                ),
                ExamTab(
                    R.drawable.ic_ppt,
                    Exam(
                        CipherUtil2.decrypt(""),
                        ExamType.Computer,
                        ExamAction.Answer,
                        gson.fromJson<List<JsonExamQuestion>>(
                            context.assets.open(CipherUtil2.decrypt("")).use { it.readBytes() }
                                .toString(Charsets.UTF_8),
                            object : TypeToken<List<JsonExamQuestion>>() {}.type
                        ).map {
                            // Same conversion again, for the presentation asset.
                            ExamQuestion(it.question, it.answers, it.options.map { i -> i to null }, it.imgUrl)
                        },
                        fromHistory = true,
                        encrypted = true
                    ),
                    TitleType.Presentations
                )
            )

            // View wiring is done on the main dispatcher.
            withContext(Dispatchers.Main) {
                // Entries open the noted, starred or wrong questions, by position.
                binding.historyContainer.children.forEachIndexed { idx, view ->
                    view.setSingleClickable {
                        // lock() runs before the database query, and complete() runs only after
                        // ExamActivity.start, so the two calls bracket the whole load.
                        lock()
                        // The title depends on the entry's position among historyContainer's
                        // children. A fourth child (idx 3) gets TitleType.None but still loads the
                        // wrong-question list through the else branches below.
                        val titleType = when (idx) {
                            0 -> TitleType.TextDocuments
                            1 -> TitleType.SpreadSheet
                            2 -> TitleType.Presentations
                            else -> TitleType.None
                        }
                        lifecycleScope.launch {
                            val allExams = when (idx) {
                                // Notes are sorted newest first before distinctBy, which keeps the
                                // first match. So for two notes on the same question created at
                                // 100 and 200, only the one at 200 survives.
                                0 -> dao.getNotesByType(ExamType.Computer)
                                    .sortedWith(compareByDescending { it.createdAt })
                                    .distinctBy { it.question }
                                    .map {
                                        ExamTableData(
                                            it.id,
                                            it.type,
                                            it.action,
                                            it.question,
                                            it.answer,
                                            it.option,
                                            it.imageUrl,
                                            it.createdAt
                                        )
                                    }
                                // Starred entries keep the DAO's order and are not de-duplicated.
                                1 -> dao.getExamsByTypeAndAction(ExamType.Computer, ExamAction.Star)
                                    .map {
                                        ExamTableData(
                                            it.id,
                                            it.type,
                                            it.action,
                                            it.question,
                                            it.answer,
                                            it.option,
                                            it.imageUrl,
                                            it.createdAt
                                        )
                                    }
                                else -> dao.getExamsByTypeAndAction(ExamType.Computer, ExamAction.Wrong)
                                    .map {
                                        ExamTableData(
                                            it.id,
                                            it.type,
                                            it.action,
                                            it.question,
                                            it.answer,
                                            it.option,
                                            it.imageUrl,
                                            it.createdAt
                                        )
                                    }
                            }

                            // The title, the action and the data source are all chosen by the same
                            // idx, so the action always matches the list that was loaded: Note for
                            // 0, Star for 1, Wrong otherwise.
                            val exam = Exam(
                                when (idx) {
                                    0 -> CipherUtil2.decrypt("")
                                    1 -> CipherUtil2.decrypt("")
                                    else -> CipherUtil2.decrypt("")
                                },
                                ExamType.Computer,
                                when (idx) {
                                    0 -> ExamAction.Note
                                    1 -> ExamAction.Star
                                    else -> ExamAction.Wrong
                                },
                                allExams.map {
                                    ExamQuestion(it.question, it.answers, it.options, it.imageUrl)
                                },
                                fromHistory = true,
                                encrypted = true
                            )
                            // The title type comes from the entry's position, not from the exam's
                            // action.
                            ExamActivity.start(context, exam, answerData, titleType, answerData.isDetail!!)
                            // complete() is reached only if the query and the start call both
                            // return, which ends the bracket opened by lock().
                            this@setSingleClickable.complete()
                        }
                    }
                }
                // A span count of 1 with vertical orientation gives a single-column list.
                binding.list.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
                binding.list.adapter = adapter
                // The tabs stay in a fixed order: text documents, then spreadsheets, then
                // presentations.
                adapter.setItems(tabs)
            }
        }

        // These flags are applied synchronously, before the coroutine above has loaded any tabs.
        binding.note.visibility = if (answerData.hasNote) VISIBLE else GONE
        binding.star.visibility = if (answerData.hasStar) VISIBLE else GONE
        binding.wrong.visibility = if (answerData.hasWrong) VISIBLE else GONE
    }

    override fun createView() {
        // addView reads the binding and so inflates it. That happens before initViewInternal loads
        // the background and sets visibility on the same views.
        addView(binding.root)
        initViewInternal()
    }

    override fun onViewResume() {}

    override fun onViewPause() {}

    override fun onViewDestroy() {}

    /**
     * The view JSON is ignored; only the data JSON configures this view.
     */
    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        // The whole data JSON maps onto AnswerViewData, replacing any earlier value. It must
        // arrive before createView.
        answerData = gson.fromJson(dataJson, AnswerViewData::class.java)
    }

    /**
     * The list JSON is ignored; the tabs come from assets and the history entries come from the
     * database.
     */
    override fun setDataListJson(dataListJson: String) {}
}
