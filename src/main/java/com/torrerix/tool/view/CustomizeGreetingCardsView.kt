/*
 * A greeting-card editor view that lets the user restyle text lines through a dialog, change the
 * background of the edit area and save that area to the gallery. setupView gives every line in
 * textDataMap a click handler that opens EdTextViewDialog. The dialog's result is written back
 * into that line's CustomizeGreetingCardsData and then applied by applyTextStyle. With viewType 0
 * it also builds the thumbnail strip and download button and applies viewData's theme. setType
 * switches to the activity layout and reads background images and theme from the host activity's
 * intent through initDataInternal.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.EdTextViewDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.adapter.CustomizeGreetingCardsAdapter
import com.torrerix.tool.data.CustomizeGreetingCardsData
import com.torrerix.tool.databinding.ToolViewCustomizeGreetingCardsBinding
import com.torrerix.tool.fragment.TemplateFragment
import com.torrerix.tool.utils.ImageUtils
import unnamed.CipherUtil.decrypt
import unnamed.ClickThrottle
import unnamed.ImageLoader
import unnamed.PermissionHelper2 as PermissionHelper
import unnamed.ThemeApplier
import unnamed.ToastHelper

class CustomizeGreetingCardsView : JsonBaseView {

    /**
     * The binding is inflated without a parent, and the constructor adds its root as this view's
     * child.
     */
    val binding = ToolViewCustomizeGreetingCardsBinding.inflate(LayoutInflater.from(context))
    /**
     * These values seed every entry of textDataMap at construction. Reassigning these fields later
     * leaves the already-built entries unchanged.
     */
    private var themeColor = decrypt("")
    private var textColor = decrypt("")
    /**
     * These four fields and textGravity hold the style last applied by applyTextStyle, whichever
     * line it was applied to.
     */
    private var isBold = false
    private var isItalic = false
    private var isUnderLine = false
    private var textGravity = Gravity.CENTER

    private val adapter = CustomizeGreetingCardsAdapter()

    private var viewData = BaseJsonViewData()
    /**
     * Each editable TextView maps to its own mutable style state, so each line keeps its own
     * choices between dialog openings. The last argument becomes the dialog's maxLength: 100 for
     * the body line and 20 for the others. Title and body start aligned START, while name and date
     * start aligned END.
     */
    private var textDataMap = mutableMapOf(
        binding.titleLine to CustomizeGreetingCardsData(
            themeColor, textColor, isBold, isItalic,
            isUnderLine, Gravity.START, 20
        ),
        binding.line to CustomizeGreetingCardsData(
            themeColor, textColor, isBold, isItalic,
            isUnderLine, Gravity.START, 100
        ),
        binding.nameLine to CustomizeGreetingCardsData(
            themeColor, textColor, isBold, isItalic,
            isUnderLine, Gravity.END, 20
        ),
        binding.dateLine to CustomizeGreetingCardsData(
            themeColor, textColor, isBold, isItalic,
            isUnderLine, Gravity.END, 20
        )
    )

    /**
     * Handed to the adapter as its item list, so its twelve positions are the positions passed to
     * the item click handler.
     */
    private val imageUrls = mutableListOf(
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),

        )

    /**
     * Indexed by adapter position in the click handler. Entry 0 is never read there, because a
     * click on position 0 opens TemplateFragment instead.
     */
    private val thumbUrls = mutableListOf(
        "",
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt(""),
        decrypt("")
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    /**
     * 0 is the full editor set up in setupView. Any value passed through setType skips that
     * branch.
     */
    private var viewType = 0

    /**
     * Called with a host activity available, since initDataInternal reads its intent.
     */
    fun setType(viewType: Int) {
        this.viewType = viewType
        binding.viewGroup.visibility = View.GONE
        binding.activityGroup.visibility = View.VISIBLE
        initDataInternal()
    }

    override fun onViewDestroy() {
    }

    override fun onViewPause() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onViewResume() {
    }


    override fun setupView() {
        // Runs in both modes, so text editing works whether or not the thumbnail strip is set up.
        textDataMap.forEach {
            bindTextClickListener(it.key, it.value)
        }
        if (viewType == 0) {
            // A generated id is required because the template fragment is added into the container
            // with this view's id.
            id = FrameLayout.generateViewId()
            initViewInternal()
            applyData()
        }
        // back and up are the previous and next controls that initDataInternal wires to step
        // through the intent's image list.
        ImageLoader.with(context.applicationContext)
            .load(decrypt(""))
            .into(binding.back)
        ImageLoader.with(context.applicationContext)
            .load(decrypt(""))
            .into(binding.up)
    }

    private fun applyData() {
        ThemeApplier.applyTheme(viewData, binding.root)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable colour
        // string.
        binding.activityDownLoad.setBackgroundColor(Color.parseColor(viewData.themeColor))
        themeColor = viewData.themeColor
    }

    private fun bindTextClickListener(
        textView: TextView,
        textViewData: CustomizeGreetingCardsData
    ) {
        // The dialog receives the current size converted from pixels to sp, so 48 px at
        // scaledDensity 3.0 becomes 16. letterSpacing is truncated by toInt, so 0.5 becomes 0.
        textView.setOnClickListener {
            EdTextViewDialog(
                textView.context,
                textView.text.toString(),
                (textView.textSize / textView.resources.displayMetrics.scaledDensity).toInt(),
                textViewData.tvColor,
                textView.letterSpacing.toInt(),
                textViewData.tvBold,
                textViewData.tvItalic,
                textViewData.tvUnderLine,
                textViewData.tvGravityValue,
                textViewData.viewThemeColor,
                textViewData.maxLength
            ) { t, size, color, spacing, bold, italic, underLine, tvGravityValue ->
                textViewData.tvBold = bold
                // Size and spacing are not stored here. They are read back from the TextView the
                // next time the dialog opens.
                textViewData.tvItalic = italic
                textViewData.tvUnderLine = underLine
                textViewData.tvColor = color
                textViewData.tvGravityValue = tvGravityValue
                applyTextStyle(
                    textView,
                    t,
                    size,
                    color,
                    spacing,
                    bold,
                    italic,
                    underLine,
                    tvGravityValue
                )
            }.show()
        }
    }

    private fun applyTextStyle(
        textView: TextView,
        content: String,
        textSize: Float,
        textColor: String,
        textSpacePadding: Float,
        isBold: Boolean,
        isItalic: Boolean,
        isUnderLine: Boolean,
        tvGravity: Int
    ) {
        textView.text = content
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        textView.setTextColor(Color.parseColor(textColor))
        // Italic takes priority, so bold plus italic yields ITALIC only, not BOLD_ITALIC.
        val typeface = when {
            isItalic -> Typeface.ITALIC  // 斜体
            isBold -> Typeface.BOLD      // 粗体
            else -> Typeface.NORMAL      // 正常
        }

        // When underline is off, the plain text set above has already replaced any earlier
        // underlined span.
        if (isUnderLine) {
            // 创建一个 SpannableString 来实现下划线
            val spannableString = SpannableString(content)
            // The span covers the whole content, from 0 to its length.
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
        }

        // Passing the current typeface keeps its family and changes only the style.
        textView.setTypeface(textView.typeface, typeface)
        textView.letterSpacing = textSpacePadding
        this.textColor = textColor
        this.isBold = isBold
        this.isItalic = isItalic
        this.isUnderLine = isUnderLine
        this.textGravity = tvGravity
        // CENTER maps to CENTER_HORIZONTAL, START stays START, and any other value, END included,
        // becomes END.
        textView.gravity = when (tvGravity) {
            Gravity.CENTER -> Gravity.CENTER_HORIZONTAL // 居中
            Gravity.START -> Gravity.START // 居左
            else -> Gravity.END // 居右
        }
    }

    private fun initViewInternal() {
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                // The callback loads the chosen template as the background and then removes this
                // same fragment.
                val templateFragment = TemplateFragment().apply {
                    callback = { url ->
                        GlideUtils.loadBackground(url, binding.editLayout)
                        this@CustomizeGreetingCardsView.childFragmentManager.beginTransaction()
                            .remove(this).commitAllowingStateLoss()
                    }
                }
                // commitAllowingStateLoss avoids the exception thrown when committing after state
                // is saved. The transaction may then be lost if the state is restored.
                childFragmentManager.beginTransaction()
                    .add(this@CustomizeGreetingCardsView.id, templateFragment).commitAllowingStateLoss()
            } else {
                // Positions above 0 index straight into thumbUrls with the adapter position.
                GlideUtils.loadBackground(thumbUrls[position], binding.editLayout)
            }
        }
        binding.downLoad.setOnClickListener {
            // Returns early when ClickThrottle.shouldTrigger returns false for a 1000 ms window
            // keyed on this button's id.
            if (!ClickThrottle.shouldTrigger(1000L, binding.downLoad.id)) return@setOnClickListener
            downLoad()
        }
        adapter.setList(imageUrls)
    }

    /**
     * Saves at once if the permission is held. Otherwise it saves inside the requestPermission
     * callback.
     */
    private fun downLoad() {
        if (PermissionHelper.hasPermission(
                context,
                decrypt("")
            )
        ) {
            // The toast follows immediately rather than in the empty completion lambda, so it is
            // shown before saving finishes.
            ImageUtils.saveViewToGallery(context, binding.editLayout) {
            }
            ToastHelper.showToast(context, decrypt(""), 1000L)
        } else {
            PermissionHelper.requestPermission(
                getActivity(),
                decrypt(""),
                decrypt("")
            ) {
                ImageUtils.saveViewToGallery(context, binding.editLayout) {
                }
                ToastHelper.showToast(context, decrypt(""), 1000L)
            }
        }
    }

    private fun initDataInternal() {
        // The index defaults to 0 when the extra is absent and is used directly into the parsed
        // list.
        val imgUrlList = getActivity().intent.getStringExtra(decrypt("")) ?: ""
        var index = getActivity().intent.getIntExtra(decrypt(""), 0)
        val jsonString = getActivity().intent.getStringExtra(decrypt("")) ?: ""
        // A non-blank theme JSON replaces viewData and colours the activity download button at
        // once.
        if (jsonString.isNotBlank()) {
            val json = Gson()
            val viewData = json.fromJson(jsonString, BaseJsonViewData::class.java)
            this.viewData = viewData
            binding.activityDownLoad.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }

        // The extra is parsed as a JSON array of strings.
        if (imgUrlList.isNotBlank()) {
            val json = Gson()
            val imgUrl = json.fromJson<MutableList<String>>(
                imgUrlList, object :
                    TypeToken<List<String>>() {}.type
            )
            GlideUtils.loadBackground(imgUrl[index], binding.editLayout)
            // Both click handlers capture and change the same index, so back and up step through
            // one shared position.
            binding.back.setOnClickListener {
                // At the first image, back only shows a toast and leaves the index unchanged.
                if (index == 0) {
                    ToastHelper.showToast(context, decrypt(""), 1000L)
                } else {
                    index--
                    GlideUtils.loadBackground(imgUrl[index], binding.editLayout)
                }
            }
            binding.up.setOnClickListener {

                // At the last image, up only shows a toast. For a three-item list, the index stops
                // at 2.
                if (index == imgUrl.size - 1) {
                    ToastHelper.showToast(context, decrypt(""), 1000L)

                } else {
                    index++
                    GlideUtils.loadBackground(imgUrl[index], binding.editLayout)
                }
            }

            binding.activityDownLoad.setOnClickListener {
                // This uses the same throttle key as the editor's download button, but with a 2000
                // ms window.
                if (!ClickThrottle.shouldTrigger(2000L, binding.downLoad.id)) return@setOnClickListener
                downLoad()
            }
        }
    }
}
