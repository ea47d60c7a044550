/*
 * Runs one question of a knowledge parkour quiz. It reads a level index, a mode and a notebook
 * position from the launching intent and themes the screen from the passed
 * KnowledgeParkourViewData. It then asks KnowledgeParkourViewModel for the level list and that
 * level's options. Tapping one of the four option rows marks it right or wrong, sets the shared
 * KnowledgeParkourView.state flag, advances the view model and opens one reusable
 * KnowledgeParkourDialog. The dialog either resets the screen for another try or closes it. Wrong
 * answers go into the error notebook through ErrorNoteBooksViewModel. initContent sets the state
 * flag to 2 before initView assigns the lateinit fields the other methods use.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityKnowledgeParkourAnswerBinding
import com.torrerix.education.databinding.EducationItemKnowledgeParkourListBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.view.KnowledgeParkourView
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2
import unnamed.MmkvManager

class KnowledgeParkourAnswerActivity : BaseActivity<EducationActivityKnowledgeParkourAnswerBinding>() {

    /**
     * The one dialog serves both outcomes: each tap calls reset and then sets the avatar, texts
     * and callbacks again before use.
     */
    private lateinit var parkourDialog: KnowledgeParkourDialog

    private var viewData: KnowledgeParkourViewData? = null

    /**
     * The four option rows in display order A to D. An option at index i is drawn into the row at
     * i, so more than four options would throw IndexOutOfBoundsException.
     */
    private lateinit var itemBindings: List<EducationItemKnowledgeParkourListBinding>

    // 模式：为 1 时从指定关卡开始
    private var mode = 0

    private lateinit var mmkv: MMKV

    private val parkourViewModel by viewModels<KnowledgeParkourViewModel>()

    private val errorNoteViewModel by viewModels<ErrorNoteBooksViewModel>()

    /**
     * Level position from the intent; the -1 default marks it as absent, and initView closes the
     * screen for any negative value.
     */
    private var currentIndex = -1

    /**
     * Position of the error-notebook record; it is used only when a mode 1 correct answer is
     * confirmed, and it defaults to -1.
     */
    private var questionIndex = -1

    @SuppressLint("")
    private fun initView() {
        // Opened first because the cache provider and both save callbacks read and write through
        // this MMKV instance.
        mmkv = MmkvManager.getInstance(this, CipherUtil2.decrypt(""))
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as KnowledgeParkourViewData?
        mode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        questionIndex = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        val bgImgUrl = viewData?.bgImgUrl
        // A non-blank image URL wins; otherwise a top-to-bottom gradient is built, each end
        // falling back to a fixed colour when the data is null. Color.parseColor throws
        // IllegalArgumentException on a malformed colour string.
        if (!bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(bgImgUrl, binding.root)
        } else {
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(viewData?.bgColorStart ?: CipherUtil2.decrypt("")),
                    Color.parseColor(viewData?.bgColorEnd ?: CipherUtil2.decrypt(""))
                )
            )
            binding.root.background = drawable
        }
        val themeColor = Color.parseColor(viewData?.themeColor ?: CipherUtil2.decrypt(""))
        binding.roundTextView4.setBackgroundColor(themeColor)
        binding.circle1.setBackgroundColor(themeColor)
        binding.circle2.setBackgroundColor(themeColor)
        binding.circle3.setBackgroundColor(themeColor)
        binding.circle4.setBackgroundColor(themeColor)
        binding.backNav.setOnClickListener {
            finish()
        }
        itemBindings = listOf(
            binding.first,
            binding.second,
            binding.third,
            binding.fourth
        )
        currentIndex = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        // The return skips the dialog and view model setup, so parkourDialog stays uninitialised
        // on this path.
        if (currentIndex < 0) {
            finish()
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        parkourDialog = KnowledgeParkourDialog.Builder(this)
            .setCancelable(false)
            .setViewData(viewData)
            .build()

        // Level data come from a bundled asset read as UTF-8 text; use closes the stream even if
        // reading throws.
        parkourViewModel.loadData(assets.open(CipherUtil2.decrypt("")).use {
            it.readBytes().toString(Charsets.UTF_8)
        })
        // The lambda reads MMKV each time the view model calls it and yields null when the key is
        // absent.
        parkourViewModel.setCacheProvider {
            mmkv.getString(CipherUtil2.decrypt(""), null)
        }
        // In mode 1 the intent index is passed to selectLevel before resetState runs.
        if (mode == 1) {
            parkourViewModel.selectLevel(currentIndex)
        }
        parkourViewModel.resetState()
        // Runs on every emission. For example, with 3 levels and currentIndex 3, 3 - 1 < 3 holds,
        // so nothing is drawn.
        parkourViewModel.levels.observe(this) { levels ->
            if (levels.isNullOrEmpty() || levels.size - 1 < currentIndex) {
                return@observe
            }
            val level = levels[currentIndex]
            GlideUtils.loadImage(this, binding.img, level.imageUrl)
            val options = parkourViewModel.getOptionsFor(level)
            options.forEachIndexed { index, option ->
                val itemBinding = itemBindings[index]
                // The letter comes from character arithmetic: index 2 gives 'A' + 2 = 'C', so the
                // row reads "C." followed by the option name.
                itemBinding.title.text = "${('A' + index)}.${option.name}"
                itemBinding.root.setOnClickListener {
                    // Taps are ignored only while answering is true; a null or false value lets
                    // the tap through.
                    if (parkourViewModel.answering.value == true) {
                        return@setOnClickListener
                    }
                    // An option counts as correct when its name equals the level's name.
                    val isCorrect = option.name == level.name
                    // 1 marks a correct answer and 2 a wrong one, the same 2 that initContent sets
                    // on start.
                    KnowledgeParkourView.state = if (isCorrect) 1 else 2
                    showAnswerResult(index, isCorrect)
                    parkourViewModel.nextQuestion()
                    if (isCorrect) {
                        parkourViewModel.submitAnswer()
                        val dialog = parkourDialog
                        dialog.show()
                        dialog.setCancelable(false)
                        dialog.reset()
                        dialog.setAvatar(R.drawable.ic_correct)
                        // Mode 1 correct: cancel resets the same level for another try, while
                        // confirm deletes the notebook record at questionIndex under oneKey and
                        // closes the screen.
                        if (mode == 1) {
                            dialog.setTitle(CipherUtil2.decrypt(""))
                            dialog.setCancelText(CipherUtil2.decrypt(""))
                            dialog.setConfirmText(CipherUtil2.decrypt(""))
                            dialog.setCancelCallback {
                                resetOptionViews()
                                parkourViewModel.resetState()
                                dialog.dismiss()
                            }
                            dialog.setConfirmCallback {
                                errorNoteViewModel.deleteRecord(
                                    this,
                                    errorNoteViewModel.oneKey(),
                                    questionIndex
                                )
                                finish()
                            }
                        } else {
                            dialog.setTitle(CipherUtil2.decrypt(""))
                            dialog.setText(CipherUtil2.decrypt(""))
                            dialog.setCancelText(null)
                            dialog.setConfirmText(CipherUtil2.decrypt(""))
                            dialog.setConfirmCallback {
                                resetOptionViews()
                                parkourViewModel.resetState()
                                dialog.dismiss()
                            }
                        }
                    } else {
                        // A wrong answer records the current time, this level index and the level
                        // image as a new notebook entry.
                        errorNoteViewModel.saveErrorNote(
                            this,
                            errorNoteViewModel.oneKey(),
                            ErrorNoteBooksData(
                                System.currentTimeMillis(),
                                ErrorNoteBooksEnum.KNOWLEDGE_RUN_GAME_LOAD,
                                gameLevel = currentIndex,
                                imgUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(level.imageUrl))
                            )
                        )
                        val dialog = parkourDialog
                        dialog.show()
                        dialog.setCancelable(false)
                        dialog.reset()
                        dialog.setAvatar(R.drawable.ic_wrong)
                        // Mode 1 wrong: cancel closes the screen and confirm resets for a retry.
                        // In the other mode a null cancel text leaves only the confirm button.
                        if (mode == 1) {
                            dialog.setTitle(CipherUtil2.decrypt(""))
                            dialog.setCancelText(CipherUtil2.decrypt(""))
                            dialog.setConfirmText(CipherUtil2.decrypt(""))
                            dialog.setCancelCallback {
                                finish()
                            }
                            dialog.setConfirmCallback {
                                resetOptionViews()
                                parkourViewModel.resetState()
                                dialog.dismiss()
                            }
                        } else {
                            dialog.setTitle(CipherUtil2.decrypt(""))
                            dialog.setText(CipherUtil2.decrypt(""))
                            dialog.setCancelText(null)
                            dialog.setConfirmText(CipherUtil2.decrypt(""))
                            dialog.setConfirmCallback {
                                resetOptionViews()
                                parkourViewModel.resetState()
                                dialog.dismiss()
                            }
                        }
                    }
                    // The save callback is registered again on every tap and stores the string the
                    // view model hands over in MMKV.
                    parkourViewModel.setSaveCallback {
                        mmkv.putString(CipherUtil2.decrypt(""), it)
                    }
                }
            }
        }
    }

    /**
     * Hides every check mark and paints every row with one neutral colour. It is used before
     * marking a result and when a dialog resets the screen for a retry.
     */
    private fun resetOptionViews() {
        itemBindings.forEach {
            it.check.visibility = View.INVISIBLE
            it.container.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    /**
     * Clearing all rows first ensures only the tapped row is highlighted; its check mark shows
     * only for a correct answer.
     */
    private fun showAnswerResult(index: Int, isCorrect: Boolean) {
        resetOptionViews()
        itemBindings[index].check.visibility = if (isCorrect) View.VISIBLE else View.INVISIBLE
        itemBindings[index].container.setBackgroundColor(
            Color.parseColor(
                CipherUtil2.decrypt(if (isCorrect) "" else "")
            )
        )
    }

    override fun initContent() {
        KnowledgeParkourView.state = 2
        initView()
    }

    /**
     * Resets the view model and registers the MMKV save callback once more. mmkv is the first
     * field initView assigns, so it is already set once initView has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        parkourViewModel.resetState()
        parkourViewModel.setSaveCallback {
            mmkv.putString(CipherUtil2.decrypt(""), it)
        }
    }

    override fun createViewBinding(): EducationActivityKnowledgeParkourAnswerBinding {
        return EducationActivityKnowledgeParkourAnswerBinding.inflate(LayoutInflater.from(this))
    }
}
