/*
 * Runs a picture puzzle in which each level shows an image and a four-character name with its
 * first and third characters filled in, and the player taps answer tiles to supply the second and
 * fourth. initView reads the level styling, mode and indices from the intent, styles the screen,
 * builds one reusable dialog and feeds an asset JSON file to KnowledgeParkourViewModel.
 * observeViewModel then redraws through loadLevel whenever currentLevel changes. Taps pass through
 * recordInput into inputPair and are checked slot by slot. Each wrong pick is written to
 * ErrorNoteBooksViewModel, and the dialog callbacks register save callbacks that write view-model
 * JSON into the MMKV store.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.WordPearAnswerAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityWordPearBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2
import unnamed.MmkvManager

/**
 * Both view models come from viewModels(), so they are scoped to this activity and are shared by
 * the setup code, the observer and every tap handler below.
 */
class WordPearActivity : BaseActivity<EducationActivityWordPearBinding>() {

    private val knowledgeViewModel: KnowledgeParkourViewModel by viewModels()
    private val errorNoteViewModel: ErrorNoteBooksViewModel by viewModels()

    /**
     * Both lateinit fields are set only after the intent data has been checked; if that check
     * fails the activity finishes before they are assigned.
     */
    private lateinit var parkourData: KnowledgeParkourViewData
    private lateinit var dialog: KnowledgeParkourDialog
    private lateinit var mmkv: MMKV
    /**
     * Mode 1 makes initView select pendingLevel, makes a correct answer delete the error-note
     * record at levelIndex, and gives a wrong answer "finish or reload" choices; every other
     * value, including the default 0, uses the view model's reset and retry paths.
     */
    private var gameMode: Int = 0
    /**
     * Both indices default to -1 when the intent lacks them, which keeps selectLevel from being
     * called and is what deleteRecord receives.
     */
    private var levelIndex: Int = -1
    private var pendingLevel: Int = -1

    // 记录已选的字符
    private var inputPair: Pair<Char?, Char?> = Pair(null, null)

    /**
     * The order matters: the finish-and-return guard must come before anything reads parkourData,
     * and the dialog is built with parkourData, so it must be assigned first.
     */
    private fun initView() {
        val data = intent.getSerializableExtra(CipherUtil2.decrypt("")) as KnowledgeParkourViewData?
        if (data == null) {
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        parkourData = data
        // A missing extra falls back to mode 0.
        gameMode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        levelIndex = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        mmkv = MmkvManager.getInstance4(this, CipherUtil2.decrypt(""))

        // 设置背景
        if (data.bgImgUrl.isNotBlank()) {
            GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        } else {
            val startColor = Color.parseColor(data.bgColorStart)
            val endColor = Color.parseColor(data.bgColorEnd)
            // TOP_BOTTOM draws the start colour at the top, fading to the end colour at the
            // bottom.
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, endColor)
            )
            binding.root.background = drawable
        }

        // 设置主题色
        val themeColor = Color.parseColor(data.themeColor)
        binding.roundCircle.setBackgroundColor(themeColor)

        // 返回按钮
        binding.backNav.setOnClickListener { finish() }

        pendingLevel = intent.getIntExtra(CipherUtil2.decrypt(""), -1)

        // A single dialog instance is built here and reused for every right and wrong result, so
        // each result branch configures it again from scratch.
        dialog = KnowledgeParkourDialog.Builder(this)
            .setCancelable(true)
            .setViewData(parkourData)
            .build()

        // The whole asset is read into memory as UTF-8 text, and use closes the stream even if
        // reading throws.
        val json = assets.open(CipherUtil2.decrypt("")).use { inputStream ->
            inputStream.readBytes().toString(Charsets.UTF_8)
        }
        knowledgeViewModel.loadData(json)
        // The provider is a lambda, so MMKV is read when the view model calls it, not at this
        // point; a missing key yields null.
        knowledgeViewModel.setCacheProvider {
            mmkv.getString(CipherUtil2.decrypt(""), null)
        }
        if (gameMode == 1) {
            // The level is chosen only in mode 1 with a non-negative index; otherwise the current
            // level is whatever the view model has set.
            if (pendingLevel >= 0) {
                knowledgeViewModel.selectLevel(pendingLevel)
            }
        }

        // The answer tiles are laid out in three vertical columns.
        binding.answers.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    }

    private fun observeViewModel() {
        // initContent calls this after initView, and LiveData delivers the latest value to a new
        // active observer, so a level picked by selectLevel is drawn once the activity starts.
        knowledgeViewModel.currentLevel.observe(this) { index ->
            loadLevel(index)
        }
    }

    /**
     * Each call starts a fresh round: it clears both player slots and the pending input, and
     * creates a new tile list and a new set of tapped positions, so a retry via loadLevel(index)
     * starts over.
     */
    private fun loadLevel(index: Int?) {
        binding.second.text = ""
        binding.fourth.text = ""
        inputPair = Pair(null, null)

        val levels = knowledgeViewModel.levels.value
        // A null index or level list leaves the slots blank; an index outside the list throws.
        if (index == null || levels == null) return

        val item = levels[index]

        // 加载图片
        GlideUtils.loadImage(this, binding.img, item.imageUrl)

        // 拆分名称
        val inputChars = item.name.toCharArray().toList()

        // 显示 first 和 third
        binding.first.text = inputChars[0].toString()
        binding.third.text = inputChars[2].toString()

        // 构建答案列表
        val chars = knowledgeViewModel.buildAnswers(item)
        // Each tile pairs its character with a Boolean? state: null for untouched, false for a
        // wrong pick and true for a right pick; the adapter is refreshed with the same list after
        // each change.
        val answerItems = chars.map { it to null as Boolean? }.toMutableList()

        val chosenIndices = mutableListOf<Int>()

        binding.answers.adapter = WordPearAnswerAdapter().apply {
            setList(answerItems)
            setOnItemClickListener { _, _, position ->
                if (chosenIndices.contains(position)) return@setOnItemClickListener
                chosenIndices.add(position)

                val selectedChar = answerItems[position].first
                recordInput(selectedChar)
                // The second slot always shows the first recorded pick, even while the fourth slot
                // is being filled.
                binding.second.text = inputPair.first.toString()

                // Only the first pick has been recorded, so it is checked against the second
                // character; once a pick exists, even a wrong one, later taps go to the else
                // branch and are checked against the fourth character.
                if (inputPair.first != null && inputPair.second == null) {
                    if (inputPair.first != inputChars[1]) {
                        // 选错状态
                        answerItems[position] = selectedChar to false
                        setList(answerItems)

                        // 弹窗提示选错
                        dialog.apply {
                            show()
                            setCancelable(true)
                            reset()
                            setAvatar(R.drawable.ic_wrong)
                            if (gameMode == 0) {
                                setTitle(CipherUtil2.decrypt(""))
                                setCancelText(CipherUtil2.decrypt(""))
                                setConfirmText(CipherUtil2.decrypt(""))
                                // In mode 0, cancelling resets the view model's answers and
                                // confirming retries the level and redraws it; both register a
                                // save callback that writes JSON to MMKV.
                                setCancelCallback {
                                    knowledgeViewModel.resetAnswers()
                                    knowledgeViewModel.setSaveCallback { json ->
                                        mmkv.putString(
                                            CipherUtil2.decrypt(""),
                                            json
                                        )
                                    }
                                    dismiss()
                                }
                                setConfirmCallback {
                                    knowledgeViewModel.retryLevel()
                                    knowledgeViewModel.setSaveCallback { json ->
                                        mmkv.putString(
                                            CipherUtil2.decrypt(""),
                                            json
                                        )
                                    }
                                    loadLevel(index)
                                    dismiss()
                                }
                            } else {
                                setTitle(CipherUtil2.decrypt(""))
                                setCancelText(CipherUtil2.decrypt(""))
                                setConfirmText(CipherUtil2.decrypt(""))
                                setCancelCallback {
                                    finish()
                                }
                                setConfirmCallback {
                                    loadLevel(index)
                                    dismiss()
                                }
                            }
                            // Every wrong pick adds an error-note entry stamped with the current
                            // time, the level index and the item's image URL.
                            errorNoteViewModel.saveErrorNote(
                                this@WordPearActivity,
                                errorNoteViewModel.twoKey(),
                                ErrorNoteBooksData(
                                    recordDate = System.currentTimeMillis(),
                                    recordWay = ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                    gameLevel = index,
                                    imgUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(item.imageUrl))
                                )
                            )
                        }
                    } else {
                        // 第一个选择正确
                        answerItems[position] = selectedChar to true
                        setList(answerItems)
                    }
                } else {
                    binding.fourth.text = inputPair.second.toString()
                    // Here the first pick is already set, so the latest tap fills the fourth slot
                    // and is compared with the fourth character.
                    if (inputPair.second != inputChars[3]) {
                        // 选错状态
                        answerItems[position] = selectedChar to false
                        setList(answerItems)

                        // 弹窗提示选错
                        dialog.apply {
                            show()
                            setCancelable(true)
                            reset()
                            setAvatar(R.drawable.ic_wrong)
                            if (gameMode == 0) {
                                setTitle(CipherUtil2.decrypt(""))
                                setCancelText(CipherUtil2.decrypt(""))
                                setConfirmText(CipherUtil2.decrypt(""))
                                setCancelCallback {
                                    knowledgeViewModel.resetAnswers()
                                    knowledgeViewModel.setSaveCallback { json ->
                                        mmkv.putString(
                                            CipherUtil2.decrypt(""),
                                            json
                                        )
                                    }
                                    dismiss()
                                }
                                setConfirmCallback {
                                    knowledgeViewModel.retryLevel()
                                    knowledgeViewModel.setSaveCallback { json ->
                                        mmkv.putString(
                                            CipherUtil2.decrypt(""),
                                            json
                                        )
                                    }
                                    loadLevel(index)
                                    dismiss()
                                }
                            } else {
                                setTitle(CipherUtil2.decrypt(""))
                                setCancelText(CipherUtil2.decrypt(""))
                                setConfirmText(CipherUtil2.decrypt(""))
                                setCancelCallback {
                                    finish()
                                }
                                setConfirmCallback {
                                    loadLevel(index)
                                    dismiss()
                                }
                            }

                            errorNoteViewModel.saveErrorNote(
                                this@WordPearActivity,
                                errorNoteViewModel.twoKey(),
                                ErrorNoteBooksData(
                                    recordDate = System.currentTimeMillis(),
                                    recordWay = ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                    gameLevel = index,
                                    imgUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(item.imageUrl))
                                )
                            )
                        }
                    } else {
                        // 第二个选择正确
                        answerItems[position] = selectedChar to true
                        setList(answerItems)

                        // 弹窗提示选对
                        dialog.apply {
                            show()
                            // The result dialog cannot be dismissed by a back press or an outside
                            // touch, so it closes only through its buttons.
                            setCancelable(false)
                            reset()
                            setAvatar(R.drawable.ic_correct)
                            if (gameMode == 1) {
                                setTitle(CipherUtil2.decrypt(""))
                                setCancelText(CipherUtil2.decrypt(""))
                                setConfirmText(CipherUtil2.decrypt(""))
                                setCancelCallback {
                                    finish()
                                }
                                setConfirmCallback {
                                    // In mode 1, confirming a correct answer removes the
                                    // error-note record at levelIndex before the activity closes.
                                    errorNoteViewModel.deleteRecord(
                                        this@WordPearActivity,
                                        errorNoteViewModel.twoKey(),
                                        levelIndex
                                    )
                                    finish()
                                }
                            } else {
                                setTitle(CipherUtil2.decrypt(""))
                                // A null cancel text is passed and no cancel callback is set here,
                                // so this success dialog is configured with only a confirm action.
                                setCancelText(null)
                                setConfirmText(CipherUtil2.decrypt(""))
                                setConfirmCallback {
                                    knowledgeViewModel.resetAnswers()
                                    knowledgeViewModel.setSaveCallback { json ->
                                        mmkv.putString(
                                            CipherUtil2.decrypt(""),
                                            json
                                        )
                                    }
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release, a save callback that writes JSON to MMKV is registered on the view model.
        knowledgeViewModel.release()
        knowledgeViewModel.setSaveCallback { json ->
            mmkv.putString(
                CipherUtil2.decrypt(""),
                json
            )
        }
    }

    /**
     * initView has to run before observeViewModel, because the observer's first redraw reads the
     * level list, binding views and dialog that initView prepares.
     */
    override fun initContent() {
        initView()
        observeViewModel()
    }

    override fun createViewBinding(): EducationActivityWordPearBinding {
        return EducationActivityWordPearBinding.inflate(LayoutInflater.from(this))
    }

    // 记录点击的字符
    fun recordInput(value: Char?) {
        // The first tap fills the first slot. Any later tap replaces only the second slot and
        // keeps the first, so taps X, Y, Z leave the pair as (X, Z).
        if (inputPair.first == null) {
            // 先填 first
            inputPair = Pair(value, null)
        } else {
            // 再填 second
            inputPair = Pair(inputPair.first, value)
        }
    }
}
