/*
 * Runs one level of a four-character guessing game: it shows the level's picture with the first
 * and third characters, and the player taps answer cells to supply the second and fourth.
 * setDataJson must run before initialize, because initViewInternal reads viewData to style the
 * view, build the dialog and load level data into the activity-scoped KnowledgeParkourViewModel.
 * observeLevel re-renders through showLevel whenever currentLevel changes. Each new tap goes
 * through appendInput into selectedChars and is checked against the level name, opening the shared
 * dialog on a wrong pick or a finished answer; the intent's mode picks the dialog's actions.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.WordPearAnswerAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationViewWordPearBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil
import unnamed.MmkvManager

class WordPearView:JsonBaseView {
    /**
     * Inflated lazily without a parent, then attached by addView in initialize.
     */
    private val binding by lazy { EducationViewWordPearBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Both view models are scoped to the hosting activity, so they are resolved on first access
     * and shared with anything else in that activity that asks for the same types.
     */
    private val viewModel: KnowledgeParkourViewModel by activity.viewModels()
    private val noteViewModel: ErrorNoteBooksViewModel by activity.viewModels()

    private lateinit var viewData: KnowledgeParkourViewData
    private lateinit var dialog: KnowledgeParkourDialog
    private lateinit var mmkv : MMKV

    /**
     * Read from the intent. A value of 1 enables the start-level jump and the record deletion on
     * success; 0 enables the error-note saving on a wrong pick.
     */
    private var mode = 0
    /**
     * Index passed to noteViewModel.deleteRecord after a correct answer in mode 1; -1 when the
     * intent has no such extra.
     */
    private var recordIndex = -1
    private var startIndex = -1
    /**
     * Holds the player's picks for the second and fourth characters in tap order; null means that
     * slot is still empty.
     */
    private var selectedChars: Pair<Char?, Char?> = Pair(null, null)


    constructor(context: Context) : super(context)

    /**
     * initViewInternal must precede observeLevel so mmkv, dialog and level data are ready before
     * the first showLevel call.
     */
    override fun initialize() {
        addView(binding.root)
        initViewInternal()
        observeLevel()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed data; nothing is redrawn here, so this has to happen before
        // initialize.
        viewData = Gson().fromJson(dataJson, KnowledgeParkourViewData::class.java)
    }

    private fun initViewInternal(){
        // The MMKV instance is later used both as the read source for the cache provider and as
        // the write target of every save callback.
        mmkv = MmkvManager.getInstance(context,CipherUtil.decrypt(""))
        val bgUrl = viewData.bgImgUrl
        // A non-blank image URL wins; otherwise the two configured colors form a top-to-bottom
        // gradient. Color.parseColor throws IllegalArgumentException on a malformed color string.
        if (bgUrl.isNotBlank()){
            GlideUtils.loadBackground(bgUrl,binding.root)
        }else{
            binding.root.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.parseColor(viewData.bgColorStart), Color.parseColor(viewData.bgColorEnd)))
        }
        val themeColor = (Color.parseColor(viewData.themeColor))
        binding.roundCircle.setBackgroundColor(themeColor)
        binding.backNav.setOnClickListener {
            activity.finish()
        }

        mode = activity.intent.getIntExtra(CipherUtil.decrypt(""),0)
        recordIndex = activity.intent.getIntExtra(CipherUtil.decrypt(""),-1)
        startIndex = activity.intent.getIntExtra(CipherUtil.decrypt(""),-1)
        // One dialog instance is built here and reused for every result, so each use below calls
        // reset before setting its own title, texts and callbacks.
        dialog = KnowledgeParkourDialog.Builder(context).setCancelable(true).setViewData(viewData).build()
        // The whole asset is read as text and the reader is closed by use before the JSON is
        // handed to loadData.
        val json = context.assets.open(CipherUtil.decrypt("")).bufferedReader().use { it.readText() }
        viewModel.loadData(json)
        // The provider reads the cached string from MMKV and yields null when nothing is stored.
        viewModel.setCacheProvider{
            mmkv.getString(CipherUtil.decrypt(""),null)
        }
        // With mode 1 and a non-negative start index, that level is selected directly instead of
        // the view model's default.
        if (mode==1 && startIndex >= 0) viewModel.selectLevel(startIndex)

        // 答案列表使用三列错位排布
        binding.answers.layoutManager = StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Rebuilds the whole level. Slots and picks are cleared first, and a fresh adapter and clicked
     * list are created, so calling it again for the same level is how a retry starts over.
     */
    private fun showLevel(level: Int?){
        binding.second.text = ""
        binding.fourth.text = ""
        selectedChars = Pair(null,null)
        val list = viewModel.levels.value
        // A null level or an unloaded list leaves the view with empty slots and no new adapter.
        if (level!=null && list!=null){
            val knowledge = list[level]
            GlideUtils.loadImage(context,binding.img,knowledge.imageUrl)
            // 第一、三个字直接显示，第二、四个字由玩家从答案中选出
            val chars = knowledge.name.toCharArray().toList()
            // For a name "ABCD" this shows A and C; the player must tap B and then D. The name
            // needs at least four characters, because indexes 1 and 3 are read later.
            binding.first.text = chars[0].toString()
            binding.third.text = chars[2].toString()

            // Each answer cell starts as (char, null): null means not yet judged, true marks a
            // correct pick and false a wrong one, and the adapter gets this state through setList.
            val answers = viewModel.buildAnswers(knowledge).map<Char, Pair<Char, Boolean?>> { it to null }.toMutableList()
            val clicked = mutableListOf<Int>()
            binding.answers.adapter = WordPearAnswerAdapter().apply {
                setList(answers)
                setOnItemClickListener { _, _, position ->
                    if (clicked.contains(position)) return@setOnItemClickListener
                    clicked.add(position)
                    val char = answers[position].first
                    appendInput(char)
                    binding.second.text = selectedChars.first.toString()
                    // After the first pick only the first slot is filled, so this branch judges it
                    // against the second character of the name.
                    if (selectedChars.first != null && selectedChars.second == null){
                        if (selectedChars.first==null || selectedChars.first != chars[1]){
                            answers[position] = char to false
                            setList(answers)

                            // Wrong pick. In mode 0, cancel resets the answers and confirm retries
                            // and redraws the level; both re-arm the MMKV save callback and store
                            // an error note with the level index and image. In any other mode,
                            // cancel only closes the dialog and confirm redraws the level.
                            with(dialog){
                                show()
                                setCancelable(true)
                                reset()
                                setAvatar(R.drawable.ic_wrong)
                                if (mode == 0){
                                    setTitle(CipherUtil.decrypt(""))
                                    setCancelText(CipherUtil.decrypt(""))
                                    setConfirmText(CipherUtil.decrypt(""))
                                    setCancelCallback {
                                        viewModel.resetAnswers()
                                        viewModel.setSaveCallback {
                                            mmkv.putString(CipherUtil.decrypt(""),it)
                                        }
                                        noteViewModel.saveErrorNote(context,noteViewModel.twoKey(), ErrorNoteBooksData(
                                            System.currentTimeMillis(),
                                            ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,"", level, mutableListOf(ErrorNoteBooksData.NotesUrls(knowledge.imageUrl))))
                                        dismiss()
                                    }
                                    setConfirmCallback {
                                        viewModel.retryLevel()
                                        viewModel.setSaveCallback {
                                            mmkv.putString(CipherUtil.decrypt(""),it)
                                        }
                                        noteViewModel.saveErrorNote(context,noteViewModel.twoKey(), ErrorNoteBooksData(
                                            System.currentTimeMillis(),
                                            ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,"", level, mutableListOf(ErrorNoteBooksData.NotesUrls(knowledge.imageUrl))))
                                        showLevel(level)
                                        dismiss()
                                    }
                                }else{
                                    setTitle(CipherUtil.decrypt(""))
                                    setCancelText(CipherUtil.decrypt(""))
                                    setConfirmText(CipherUtil.decrypt(""))
                                    setCancelCallback { dismiss() }
                                    setConfirmCallback {
                                        showLevel(level)
                                        dismiss()
                                    }
                                }
                            }
                            return@setOnItemClickListener
                        }else{
                            answers[position] = char to true
                            setList(answers)
                        }
                    }else{
                        // Reached once the second slot is filled, so this judges the fourth
                        // character.
                        binding.fourth.text = selectedChars.second.toString()
                        if (selectedChars.second==null || selectedChars.second!=chars[3]) {
                            answers[position] = char to false
                            setList(answers)

                            with(dialog){
                                show()
                                setCancelable(true)
                                reset()
                                setAvatar(R.drawable.ic_wrong)
                                if (mode == 0){
                                    setTitle(CipherUtil.decrypt(""))
                                    setCancelText(CipherUtil.decrypt(""))
                                    setConfirmText(CipherUtil.decrypt(""))
                                    setCancelCallback {
                                        viewModel.resetAnswers()
                                        viewModel.setSaveCallback {
                                            mmkv.putString(CipherUtil.decrypt(""),it)
                                        }
                                        noteViewModel.saveErrorNote(context,noteViewModel.twoKey(), ErrorNoteBooksData(
                                            System.currentTimeMillis(),
                                            ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,"", level, mutableListOf(ErrorNoteBooksData.NotesUrls(knowledge.imageUrl))))
                                        dismiss()
                                    }
                                    setConfirmCallback {
                                        viewModel.retryLevel()
                                        viewModel.setSaveCallback {
                                            mmkv.putString(CipherUtil.decrypt(""),it)
                                        }
                                        noteViewModel.saveErrorNote(context,noteViewModel.twoKey(), ErrorNoteBooksData(
                                            System.currentTimeMillis(),
                                            ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,"", level, mutableListOf(ErrorNoteBooksData.NotesUrls(knowledge.imageUrl))))
                                        showLevel(level)
                                        dismiss()
                                    }
                                }else{
                                    setTitle(CipherUtil.decrypt(""))
                                    setCancelText(CipherUtil.decrypt(""))
                                    setConfirmText(CipherUtil.decrypt(""))
                                    setCancelCallback { dismiss() }
                                    setConfirmCallback {
                                        showLevel(level)
                                        dismiss()
                                    }
                                }
                            }
                            return@setOnItemClickListener
                        }else{
                            answers[position] = char to true
                            setList(answers)
                            // Fully solved. The dialog cannot be dismissed by back or outside tap,
                            // so one of its buttons must be used.
                            with(dialog){
                                show()
                                setCancelable(false)
                                reset()
                                setAvatar(R.drawable.ic_correct)
                                // In mode 1 both buttons close the activity, and confirm first
                                // deletes the notebook record at recordIndex. Otherwise only a
                                // confirm button is shown, and it resets the answers and re-arms
                                // the save callback.
                                if (mode == 1){
                                    setTitle(CipherUtil.decrypt(""))
                                    setCancelText(CipherUtil.decrypt(""))
                                    setConfirmText(CipherUtil.decrypt(""))
                                    setCancelCallback {
                                        activity.finish()
                                    }
                                    setConfirmCallback {
                                        noteViewModel.deleteRecord(context,noteViewModel.twoKey(),recordIndex)
                                        activity.finish()
                                    }
                                }else{
                                    setTitle(CipherUtil.decrypt(""))
                                    setCancelText(null)
                                    setConfirmText(CipherUtil.decrypt(""))
                                    setConfirmCallback {
                                        viewModel.resetAnswers()
                                        viewModel.setSaveCallback {
                                            mmkv.putString(CipherUtil.decrypt(""),it)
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
    }

    // 先填第二个字，再填第四个字
    fun appendInput(char: Char?){
        if (selectedChars.first == null) selectedChars = char to null
        else selectedChars = selectedChars.first to char
    }

    private fun observeLevel(){
        // The view itself serves as the lifecycle owner, so updates stop when its lifecycle ends.
        viewModel.currentLevel.observe(this){
            showLevel(it)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * Releases the view model, then installs a callback that writes to MMKV, for any save the view
     * model performs afterwards.
     */
    override fun onDestroy() {
        viewModel.release()
        viewModel.setSaveCallback{
            mmkv.putString(CipherUtil.decrypt(""),it)
        }
    }
}
