/*
 * Lets the user add a new idiom entry or edit an existing one, on a screen styled from an
 * IdiomAccViewData passed in the intent. initView reads the intent extras and the JSON list of
 * saved IdiomAccData from MMKV. It then themes the screen, wires three toggle buttons that fill
 * the useTypes slots, and either fills the fields for editing or sets hint styling for adding. On
 * confirm, the four text fields and at least one use type are checked in turn, then the inputs and
 * savedIdioms go to the view model's updateIdiom or addIdiom. The view model's result LiveData
 * hands back a string, which is written to MMKV before an event is posted on AppEventBus and the
 * screen closes.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import com.torrerix.education.databinding.EducationActivityIdiomaccAddBinding
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import unnamed.AppEventBus
import unnamed.MmkvManager
import unnamed.StringDecoder

class IdiomAccAddActivity : BaseActivity<EducationActivityIdiomaccAddBinding>() {

    /**
     * Theme and background settings from the intent; all view setup below runs inside
     * viewData?.let, so no listener is wired when it is null.
     */
    private var viewData: IdiomAccViewData? = null

    /**
     * True when the intent asks to edit an existing entry, which selects prefilling and
     * updateIdiom over hint styling and addIdiom; a missing extra means add mode.
     */
    private var isEdit = false

    /**
     * Toggle state for tvLike, tvUse and tvRaw in that order; confirm needs at least one of them
     * true, and edit mode sets them from the stored useType before any click.
     */
    private var firstTypeSelected = false
    private var secondTypeSelected = false
    private var thirdTypeSelected = false

    /**
     * Entry being edited, read from the intent only in edit mode; stays null when adding.
     */
    private var idiomData: IdiomAccData? = null

    /**
     * Position of the edited entry, passed to updateIdiom as position; stays 0 when the intent
     * carries none.
     */
    private var index: Int = 0

    /**
     * Assigned near the start of initView, before the saved list is read and before either result
     * observer can write to it.
     */
    private lateinit var storage: MMKV

    /**
     * Built by direct construction on first access; its addResult and updateResult observers are
     * registered at the end of initView.
     */
    private val viewModel: IdiomAccViewModel by lazy {
        IdiomAccViewModel()
    }

    /**
     * Saved entries, left as an empty ArrayList unless MMKV holds a non-empty JSON string; passed
     * to the view model on every add or update.
     */
    private var savedIdioms: MutableList<IdiomAccData> = ArrayList()

    // one slot per use type button, empty when not selected
    private var useTypes = mutableListOf("", "", "")

    /**
     * Order matters: intent extras and the saved list are loaded first so the confirm handler can
     * pass them on, then views are themed and wired, and the LiveData observers are attached last.
     */
    private fun initView() {
        isEdit = intent.getBooleanExtra(StringDecoder.decode(""), false)
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as IdiomAccViewData
        storage = MmkvManager.getInstance(this)
        // A null or empty stored string keeps the empty list; otherwise Gson parses it as a list
        // of IdiomAccData, which is then cast to a mutable list.
        storage.getString(StringDecoder.decode(""), "")?.let {
            if (it.isNotEmpty()) {
                savedIdioms = Gson().fromJson(it, object : TypeToken<List<IdiomAccData>>() {}.type) as MutableList<IdiomAccData>
            }
        }

        binding.run {
            viewData?.let { data ->

                if (data.bgImgUrl.isNotBlank()) {
                    // A non-blank image URL takes priority over the gradient colours.
                    GlideUtils.loadBackground(data.bgImgUrl, binding.root)
                } else {
                    // Two-stop gradient running from bgColorStart at the top to bgColorEnd at the
                    // bottom, each replaced by a decoded default colour when null.
                    val bgColors = intArrayOf(
                        Color.parseColor(data.bgColorStart ?: StringDecoder.decode("")),
                        Color.parseColor(data.bgColorEnd ?: StringDecoder.decode(""))
                    )
                    val bgColorsDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, bgColors)
                    binding.root.background = bgColorsDrawable
                }
                // themeColor styles the cancel outline, the cancel text and the confirm fill;
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                rvCancel.setStrokeColor(Color.parseColor(data.themeColor))
                addCancel.setTextColor(Color.parseColor(data.themeColor))
                addSure.setBackgroundColor(Color.parseColor(data.themeColor))

                // Each toggle flips its flag. When on, it paints the button in themeColor with
                // white text and writes its tag into its own useTypes slot. When off, it restores
                // the decoded default colours and clears the slot to an empty string. Example:
                // tapping tvLike twice leaves firstTypeSelected false and useTypes[0] empty.
                tvLike.setOnClickListener {
                    firstTypeSelected = !firstTypeSelected
                    if (firstTypeSelected) {
                        tvLike.setBackgroundColor(Color.parseColor(data.themeColor))
                        tvLike.setTextColor(Color.WHITE)
                        useTypes[0] = StringDecoder.decode("")
                    } else {
                        tvLike.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        tvLike.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        useTypes[0] = ""
                    }
                }
                // Same toggle pattern, bound to slot 1.
                tvUse.setOnClickListener {
                    secondTypeSelected = !secondTypeSelected
                    if (secondTypeSelected) {
                        tvUse.setBackgroundColor(Color.parseColor(data.themeColor))
                        tvUse.setTextColor(Color.WHITE)
                        useTypes[1] = StringDecoder.decode("")
                    } else {
                        tvUse.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        tvUse.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        useTypes[1] = ""
                    }
                }
                // Same toggle pattern, bound to slot 2.
                tvRaw.setOnClickListener {
                    thirdTypeSelected = !thirdTypeSelected
                    if (thirdTypeSelected) {
                        tvRaw.setBackgroundColor(Color.parseColor(data.themeColor))
                        tvRaw.setTextColor(Color.WHITE)
                        useTypes[2] = StringDecoder.decode("")
                    } else {
                        tvRaw.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        tvRaw.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        useTypes[2] = ""
                    }
                }

                // The idiom field is centred, large and capped at 4 characters; the three
                // descriptive fields are start-aligned at size 14.
                edIdiom.gravity = Gravity.CENTER
                edIdiom.setMaxLength(4)
                edScene.gravity = Gravity.START
                edMean.gravity = Gravity.START
                edApperception.gravity = Gravity.START

                edIdiom.setTextSize(40f)
                edScene.setTextSize(14f)
                edMean.setTextSize(14f)
                edApperception.setTextSize(14f)

                // Edit mode reads the entry and its index from the intent, sets the toolbar title
                // and copies the entry's four texts into the fields.
                if (isEdit) {
                    idiomData = intent.getSerializableExtra(StringDecoder.decode("")) as IdiomAccData
                    index = intent.getIntExtra(StringDecoder.decode(""), 0)
                    toolbarTv.text = StringDecoder.decode("")
                    idiomData?.let {
                        edIdiom.editText.setText(it.idiom)
                        edMean.editText.setText(it.mean)
                        edScene.editText.setText(it.scene)
                        edApperception.editText.setText(it.apperception)
                        // Each stored tag that matches a branch restores its button: the flag is
                        // set, the slot is filled and the button is painted as selected. This way
                        // the confirm check and useTypes start from the saved state. A tag that
                        // matches no branch is skipped, since the when has no else.
                        it.useType.forEach {
                            when (it) {
                                StringDecoder.decode("") -> {
                                    tvLike.setBackgroundColor(Color.parseColor(data.themeColor))
                                    tvLike.setTextColor(Color.WHITE)
                                    firstTypeSelected = true
                                    useTypes[0] = StringDecoder.decode("")
                                }
                                StringDecoder.decode("") -> {
                                    tvUse.setBackgroundColor(Color.parseColor(data.themeColor))
                                    tvUse.setTextColor(Color.WHITE)
                                    secondTypeSelected = true
                                    useTypes[1] = StringDecoder.decode("")
                                }
                                StringDecoder.decode("") -> {
                                    tvRaw.setBackgroundColor(Color.parseColor(data.themeColor))
                                    tvRaw.setTextColor(Color.WHITE)
                                    thirdTypeSelected = true
                                    useTypes[2] = StringDecoder.decode("")
                                }
                            }
                        }
                    }
                } else {
                    // Add mode: each empty field gets a decoded text colour and a decoded hint.
                    edIdiom.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    edScene.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    edMean.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    edApperception.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    edIdiom.setHint(StringDecoder.decode(""))
                    edScene.setHint(StringDecoder.decode(""))
                    edMean.setHint(StringDecoder.decode(""))
                    edApperception.setHint(StringDecoder.decode(""))
                }

                // Cancel and back both close the screen without saving anything.
                addCancel.setOnClickListener {
                    finish()
                }

                back.setOnClickListener {
                    finish()
                }

                // Checks run in a fixed order: idiom, scene, meaning, apperception, then at least
                // one use type. The first failure shows its own toast and stops, so the view model
                // is called only when every check passes.
                addSure.setOnClickListener {
                    if (isEdit) {
                        if (binding.edIdiom.editText.text!!.isNotEmpty()) {
                            if (binding.edScene.editText.text!!.isNotEmpty()) {
                                if (binding.edMean.editText.text!!.isNotEmpty()) {
                                    if (binding.edApperception.editText.text!!.isNotEmpty()) {
                                        if (firstTypeSelected || thirdTypeSelected || secondTypeSelected) {
                                            // useTypes is sent with all three slots, so unselected
                                            // types arrive as empty strings; position is the index
                                            // read from the intent.
                                            viewModel.updateIdiom(
                                                idiom = binding.edIdiom.editText.text.toString(),
                                                mean = binding.edMean.editText.text.toString(),
                                                scene = binding.edScene.editText.text.toString(),
                                                apperception = binding.edApperception.editText.text.toString(),
                                                useType = useTypes,
                                                beSavedIdiomAccList = savedIdioms,
                                                position = index
                                            )
                                        } else {
                                            ToastUtils.showShort(StringDecoder.decode(""))
                                        }
                                    } else {
                                        ToastUtils.showShort(StringDecoder.decode(""))
                                    }
                                } else {
                                    ToastUtils.showShort(StringDecoder.decode(""))
                                }
                            } else {
                                ToastUtils.showShort(StringDecoder.decode(""))
                            }
                        } else {
                            ToastUtils.showShort(StringDecoder.decode(""))
                        }
                    } else {
                        // Same validation chain as edit mode, ending in addIdiom with no position.
                        if (binding.edIdiom.editText.text!!.isNotEmpty()) {
                            if (binding.edScene.editText.text!!.isNotEmpty()) {
                                if (binding.edMean.editText.text!!.isNotEmpty()) {
                                    if (binding.edApperception.editText.text!!.isNotEmpty()) {
                                        if (firstTypeSelected || thirdTypeSelected || secondTypeSelected) {
                                            // savedIdioms is the list parsed at start-up, so the
                                            // view model receives whatever MMKV held when the
                                            // screen opened.
                                            viewModel.addIdiom(
                                                idiom = binding.edIdiom.editText.text.toString(),
                                                mean = binding.edMean.editText.text.toString(),
                                                scene = binding.edScene.editText.text.toString(),
                                                apperception = binding.edApperception.editText.text.toString(),
                                                useType = useTypes,
                                                beSavedIdiomAccList = savedIdioms
                                            )
                                        } else {
                                            ToastUtils.showShort(StringDecoder.decode(""))
                                        }
                                    } else {
                                        ToastUtils.showShort(StringDecoder.decode(""))
                                    }
                                } else {
                                    ToastUtils.showShort(StringDecoder.decode(""))
                                }
                            } else {
                                ToastUtils.showShort(StringDecoder.decode(""))
                            }
                        } else {
                            ToastUtils.showShort(StringDecoder.decode(""))
                        }
                    }
                }

                // consume the Enter key in the multi-line fields
                binding.edMean.editText.setOnEditorActionListener { v, actionId, event ->
                    event?.let {
                        // Returns true to consume the editor action only when it carries an Enter
                        // key event; a null event falls through to false and gets default
                        // handling.
                        if (it.keyCode == KeyEvent.KEYCODE_ENTER) {
                            return@setOnEditorActionListener true
                        }
                    }
                    false
                }

                // Same Enter handling for the apperception field.
                binding.edApperception.editText.setOnEditorActionListener { v, actionId, event ->
                    event?.let {
                        if (it.keyCode == KeyEvent.KEYCODE_ENTER) {
                            return@setOnEditorActionListener true
                        }
                    }
                    false
                }

                // Same Enter handling for the scene field.
                binding.edScene.editText.setOnEditorActionListener { v, actionId, event ->
                    event?.let {
                        if (it.keyCode == KeyEvent.KEYCODE_ENTER) {
                            return@setOnEditorActionListener true
                        }
                    }
                    false
                }
            }
        }

        // Runs when the view model publishes its result after an add. It overwrites the stored
        // list string under the decoded key, shows a toast, posts a BaseEventData on AppEventBus
        // and finishes the screen.
        viewModel.addResult.observe(this) {
            storage.putString(StringDecoder.decode(""), it)
            ToastUtils.showShort(StringDecoder.decode(""))
            AppEventBus.getDefault().post(BaseEventData(StringDecoder.decode("")))
            finish()
        }

        // Same completion sequence, run for an update result.
        viewModel.updateResult.observe(this) {
            storage.putString(StringDecoder.decode(""), it)
            ToastUtils.showShort(StringDecoder.decode(""))
            AppEventBus.getDefault().post(BaseEventData(StringDecoder.decode("")))
            finish()
        }
    }

    /**
     * Inflates the generated view binding using the activity's layoutInflater.
     */
    override fun inflateBinding(): EducationActivityIdiomaccAddBinding {
        return EducationActivityIdiomaccAddBinding.inflate(layoutInflater)
    }

    /**
     * All screen setup is delegated to initView.
     */
    override fun initContent() {
        initView()
    }
}
