/*
 * Runs a four-character picture-guessing quiz inside a JSON-configured view. setDataJson parses
 * the view data, then onInit loads level data through the shared ViewModel, wires the four answer
 * slots and the result dialog, and shows the first question. setupQuestion resets all per-question
 * state and fills the answer grid from the current level. The grid's click listener fills the
 * slots left to right and, on the fourth pick, compares the picked characters with the level name.
 * The dialog's callbacks then move to the next level, wrapping and reshuffling after the last one,
 * or rebuild the same question.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.WordPearAnswerAdapter
import com.torrerix.education.data.KnowledgeLevelData
import com.torrerix.education.data.PhotoGuessIdiomViewData
import com.torrerix.education.databinding.EducationViewPhotoGuessIdiomBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import unnamed.CipherUtil2

class PhotoGuessIdiomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    private val binding = lazy { EducationViewPhotoGuessIdiomBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Resolved lazily through the activity's viewModels delegate, so the ViewModel is shared with
     * the hosting activity and not created until first used.
     */
    private val viewModel by fragmentActivity.viewModels<KnowledgeParkourViewModel>()
    private val answerAdapter by lazy { WordPearAnswerAdapter() }

    private var viewData: PhotoGuessIdiomViewData? = null
    /**
     * Levels for the current session, filled by the levels observer with at most 20 shuffled
     * entries; currentIndex points into this list.
     */
    private var levels: List<KnowledgeLevelData> = listOf()
    private var currentIndex = 0
    private lateinit var dialog: KnowledgeParkourDialog
    /**
     * Adapter positions already picked for the current question; a position listed here is ignored
     * on later clicks.
     */
    private val chooseList = mutableListOf<Int>()
    private var answerList = mutableListOf<Pair<Char, Boolean?>>()
    private var chooseChars = mutableListOf<String>()
    /**
     * Index, from 0 to 3, into answerTvList of the slot that the next picked character goes into.
     */
    private var answerTvPosition = 0
    private var answerTvList = mutableListOf<TextView>()

    init {
        addView(binding.value.root)
    }

    /**
     * Resets the four slots, the slot index and the picks before loading the current level's image
     * and answers, so it must run whenever currentIndex or levels change; each answer starts with
     * a null Boolean flag.
     */
    private fun setupQuestion() {
        binding.value.apply {
            first.text = ""
            second.text = ""
            third.text = ""
            fourth.text = ""
            answerTvPosition = 0
            chooseList.clear()
            chooseChars.clear()
            GlideUtils.loadImage(context, img, levels[currentIndex].imageUrl)
            answerList = viewModel.buildAnswers(levels[currentIndex]).map {
                it to null as Boolean?
            }.toMutableList()
            answerAdapter.setList(answerList)
        }
    }

    private fun initAdapter() {
        // Answer tiles are laid out three per row in a vertical staggered grid.
        binding.value.rvAnswer.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.value.rvAnswer.adapter = answerAdapter
        answerAdapter.setOnItemClickListener { adapter, view, position ->
            if (position in chooseList) return@setOnItemClickListener
            chooseList.add(position)
            val name = answerList[position].first
            // A slot is only written when it is empty, but chooseChars is appended either way, so
            // the comparison below uses every pick.
            if (answerTvList[answerTvPosition].text.toString().isEmpty()) {
                answerTvList[answerTvPosition].text = name.toString()
            }
            chooseChars.add(name.toString())
            // all four characters chosen: check the answer
            if (answerTvPosition == 3) {
                // Picks are joined in click order, so the right characters in the wrong order
                // count as wrong; picks A, B, C, D give ABCD, which must equal the level name
                // exactly.
                if (chooseChars.joinToString(separator = "") == levels[currentIndex].name) {
                    dialog.run {
                        show()
                        setTitle(CipherUtil2.decrypt(""))
                        setCancelText(null)
                        setAvatar(R.drawable.ic_correct)
                        setText(null)
                        setConfirmText(CipherUtil2.decrypt(""))
                        setConfirmCallback {
                            // Wraps after the last level: with 20 levels and currentIndex 19, 19 +
                            // 1 > 19, so the index returns to 0 and the levels are reshuffled for
                            // a new round.
                            if (currentIndex + 1 > levels.size - 1) {
                                currentIndex = 0
                                levels = levels.shuffled()
                                setupQuestion()
                                dismiss()
                            } else {
                                currentIndex++
                                setupQuestion()
                                dismiss()
                            }
                        }
                    }
                } else {
                    dialog.run {
                        show()
                        setTitle(CipherUtil2.decrypt(""))
                        setCancelText(CipherUtil2.decrypt(""))
                        setAvatar(R.drawable.ic_wrong)
                        setText(null)
                        setConfirmText(CipherUtil2.decrypt(""))
                        setConfirmCallback {
                            if (currentIndex + 1 > levels.size - 1) {
                                currentIndex = 0
                                levels = levels.shuffled()
                                setupQuestion()
                                dismiss()
                            } else {
                                currentIndex++
                                setupQuestion()
                                dismiss()
                            }
                        }
                        // Cancelling after a wrong answer keeps currentIndex and rebuilds the same
                        // question, clearing the slots and picks.
                        setCancelCallback {
                            setupQuestion()
                            dismiss()
                        }
                    }
                }
            } else {
                // Only advanced for the first three picks; the fourth pick triggers the check
                // instead.
                answerTvPosition++
            }
            answerList[position] = name to null
            answerAdapter.setList(answerList)
        }
        // Initial fill with the answers that setupQuestion built, since setupQuestion runs before
        // this listener is attached.
        answerAdapter.setList(answerList)
    }

    private val fragmentActivity get() = getActivity()

    private fun initViewInternal() {
        // Nothing is set up when setDataJson has not supplied data, because viewData stays null.
        viewData?.apply {
            binding.value.backNav.setOnClickListener {
                fragmentActivity.finish()
            }
            binding.value.roundCircleView4.setStrokeColor(Color.parseColor(themeColor))
            // Each emission replaces the level list with a fresh shuffle limited to 20 entries.
            viewModel.levels.observe(this@PhotoGuessIdiomView) { levels = it.shuffled().take(20) }
            // Level data is read as text from a bundled asset and passed to the ViewModel's
            // loadData; the resulting levels come back through the observer above.
            val assetsText = context.assets.open(CipherUtil2.decrypt(""))
                .bufferedReader()
                .use { it.readText() }
            viewModel.loadData(assetsText)
            answerTvList = mutableListOf(
                binding.value.first,
                binding.value.second,
                binding.value.third,
                binding.value.fourth,
            )
            // One dialog is built from the parsed view data and reused for every correct or wrong
            // result, so it must exist before any answer click.
            dialog = KnowledgeParkourDialog.Builder(context)
                .setCancelable(true)
                .setViewData(this)
                .build()
            // setupQuestion reads levels[currentIndex], so it relies on levels already holding at
            // least one entry.
            setupQuestion()
            initAdapter()
        }
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces viewData with a fresh Gson parse; it must arrive before onInit,
        // because initViewInternal does nothing while viewData is null.
        viewData = Gson().fromJson(dataJson, PhotoGuessIdiomViewData::class.java)
    }

    override fun onInit() {
        initViewInternal()
    }

    override fun onResume() {
    }

    override fun setDataListJson(dataListJson: String) {
    }
}
