/*
 * Shows a form for adding a gift money record or editing a stored one, and writes the whole record
 * list back when the user saves. initIntentData loads the stored list through GiftMoneyViewModel
 * and reads the display data, list position and mode from the intent. It then runs the setup steps
 * in a fixed order: the tag button list must exist before applyColors resets it, and the parsed
 * colors must exist before initView highlights an edited record's tag. Pickers fill the relation,
 * payment way and date fields. The save handler checks each field in turn, stops with a toast at
 * the first failure, then replaces or prepends the record.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundTextView
import com.torrerix.tool.data.GiftMoneyData
import com.torrerix.tool.data.GiftMoneyViewData
import com.torrerix.tool.databinding.ToolActivityGiftMonenyAddOrEditBinding
import com.torrerix.tool.dialog.PayWayPickerDialog
import com.torrerix.tool.dialog.RelationPickerDialog
import com.torrerix.tool.viewmodel.GiftMoneyViewModel
import unnamed.CipherUtil2

class GiftMoneyAddOrEditActivity : BaseActivity<ToolActivityGiftMonenyAddOrEditBinding>() {

    /**
     * Created with the activity; used only to load the list at start and to save it from the save
     * handler.
     */
    private val viewModel = GiftMoneyViewModel()

    /**
     * Index into records of the entry being edited; read only when mode is 1.
     */
    private var position = 0
    /**
     * 1 means edit the record at position; any other value adds a new record.
     */
    private var mode = 0
    /**
     * Direction flag written into the saved record; taken from the edited record in edit mode,
     * otherwise from an intent extra that defaults to false.
     */
    private var isSend = false

    private lateinit var viewData: GiftMoneyViewData
    /**
     * The whole stored list; the save handler changes it in place and hands all of it back to the
     * view model.
     */
    private var records: MutableList<GiftMoneyData> = mutableListOf()

    private var tagViews: MutableList<RoundTextView> = mutableListOf()
    /**
     * -1 means no tag chosen, which blocks saving; otherwise an index into tagViews, from 0 to 5.
     */
    private var selectedTagIndex = -1
    /**
     * Both colors are parsed from viewData in applyColors and mark the selected tag; themeColor
     * also tints the save text and docColor the extra field's background.
     */
    private var themeColor = 0
    private var docColor = 0

    override fun createBinding() = ToolActivityGiftMonenyAddOrEditBinding.inflate(layoutInflater)

    override fun initIntentData() {
        records = viewModel.loadGiftMoneyList(this)
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as GiftMoneyViewData
        position = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        mode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)

        // The order of these six buttons defines selectedTagIndex and must line up with the order
        // of labels in the save handler.
        tagViews = mutableListOf(
            binding.text1,
            binding.text2,
            binding.text3,
            binding.text4,
            binding.text5,
            binding.text6,
        )

        setAmountInputType()
        applyColors()
        initView()
        initData()
        initClick()
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.save.setTextColor(themeColor)
        binding.extra.setBackgroundColor(docColor)

        // When isOld is 1, text sizes are raised across the form and the save button is resized;
        // for any other value the layout's own sizes stay.
        if(viewData.isOld == 1){
            tagViews.forEach { view ->
                view.setTextSize(18f)
            }
            binding.dfgh.setTextSize(20f)
            binding.title.setTextSize(18f)
            binding.save.apply {
                setTextSize(18f)
                setWidth(68)
                setHeight(34)
            }
            binding.asd1.setTextSize(18f)
            binding.name.setTextSize(18f)
            binding.asd2.setTextSize(18f)
            binding.relation.setTextSize(18f)
            binding.asd3.setTextSize(18f)
            binding.number.setTextSize(18f)
            binding.asd4.setTextSize(18f)
            binding.way.setTextSize(18f)
            binding.asd5.setTextSize(18f)
            binding.date.setTextSize(18f)
            binding.fasf.setTextSize(18f)
            binding.extra.setTextSize(18f)
            binding.extraSize.setTextSize(16f)
        }
    }

    private fun initView() {
        // Keeps the counter under the extra field in step with its length, followed by a decrypted
        // suffix; it is registered before the edit-mode setText, so that call fires it too.
        binding.extra.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.extraSize.text = "${s?.length}${CipherUtil2.decrypt("")}"
            }
        })

        // Edit mode copies every field of the stored record into the form, and the tag button
        // whose shown text equals the record's tag becomes selected; if none matches,
        // selectedTagIndex stays -1 and saving asks for a tag.
        if (mode == 1) {
            isSend = records[position].isSend
            tagViews.forEachIndexed { idx, view ->
                if (view.text == records[position].tag) {
                    selectedTagIndex = idx
                    view.setTextColor(themeColor)
                    view.setBackgroundColor(docColor)
                }
            }
            binding.name.setText(records[position].name)
            binding.relation.text = records[position].relation
            binding.number.setText(records[position].amount)
            binding.way.text = records[position].way
            binding.date.text = records[position].date
            binding.extra.setText(records[position].extra)
            binding.extraSize.text = "${records[position].extra.length}${CipherUtil2.decrypt("")}"
            binding.title.text = if (records[position].isSend) CipherUtil2.decrypt("") else CipherUtil2.decrypt("")
        } else {
            // Add mode has no record to read, so the direction and the matching title come from
            // the intent extra.
            isSend = intent.getBooleanExtra(CipherUtil2.decrypt(""), false)
            binding.title.text = if (isSend) CipherUtil2.decrypt("") else CipherUtil2.decrypt("")
        }
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        // Single selection: applyColors first repaints every button in the default colors, then
        // only the tapped one is highlighted.
        tagViews.forEachIndexed { idx, view ->
            view.setOnClickListener {
                applyColors()
                selectedTagIndex = idx
                view.setTextColor(themeColor)
                view.setBackgroundColor(docColor)
            }
        }

        binding.relation.setOnClickListener {
            // Picker callbacks write the chosen text straight into the field, and the save handler
            // later reads it back from there.
            RelationPickerDialog(this@GiftMoneyAddOrEditActivity, viewData) {
                binding.relation.text = it
            }.show()
        }

        binding.way.setOnClickListener {
            PayWayPickerDialog(this@GiftMoneyAddOrEditActivity, viewData) {
                binding.way.text = it
            }.show()
        }

        binding.date.setOnClickListener {
            // The month gets one added before display, and year, month and day are joined with
            // nothing between them.
            DatePickerDialog(this@GiftMoneyAddOrEditActivity) { dateInfo ->
                binding.date.text = "${dateInfo.year}${dateInfo.monthOfYear + 1}${dateInfo.dayOfMonth}"
            }.show()
        }

        binding.save.setOnClickListener {
            // Every input is trimmed, so entries made only of whitespace count as blank in the
            // checks below.
            val name = binding.name.text.toString().trim()
            val relation = binding.relation.text.toString().trim()
            val amount = binding.number.text.toString().trim()
            val way = binding.way.text.toString().trim()
            val date = binding.date.text.toString().trim()
            val extra = binding.extra.text.toString().trim()
            // Stored tag label for the selected tag button
            val tag = when (selectedTagIndex) {
                // An index outside 0 to 5 yields an empty tag, but the -1 check further down stops
                // the save before that tag is used.
                0 -> CipherUtil2.decrypt("")
                1 -> CipherUtil2.decrypt("")
                2 -> CipherUtil2.decrypt("")
                3 -> CipherUtil2.decrypt("")
                4 -> CipherUtil2.decrypt("")
                5 -> CipherUtil2.decrypt("")
                else -> ""
            }

            // Checks run in form order, and the first failure shows its toast and leaves the
            // activity open; isValidAmount shows its own toast.
            if (name.isBlank()) {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (relation.isBlank()) {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (amount.isBlank()) {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!isValidAmount(amount)) {
                return@setOnClickListener
            }
            if (way.isBlank()) {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (date.isBlank()) {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (selectedTagIndex == -1) {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Edit mode overwrites the entry at position; add mode inserts at index 0, so new
            // records lead the list.
            val giftData = GiftMoneyData(isSend, tag, name, relation, amount, way, date, extra)
            if (mode == 1) {
                records[position] = giftData
            } else {
                records.add(0, giftData)
            }
            // The full list is saved, then the activity closes.
            viewModel.saveGiftMoneyList(this@GiftMoneyAddOrEditActivity, records)
            finish()
        }
    }

    /**
     * Re-reads both theme colors from viewData and resets every tag button to fixed default text
     * and background colors; callers highlight one button after this.
     */
    private fun applyColors() {
        themeColor = Color.parseColor(viewData.themeColor)
        docColor = Color.parseColor(viewData.docColor)
        tagViews.forEach { view ->
            view.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            view.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    private fun setAmountInputType() {
        // Numeric input with the decimal flag, so the soft keyboard offers digits and a decimal
        // point.
        binding.number.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /**
     * Returns false after a toast for the first rule broken, and true otherwise; callers pass a
     * trimmed, non-blank string. The rules run in order: leading dot, trailing dot, zero value,
     * then the shape of the parts around a decrypted separator.
     */
    private fun isValidAmount(input: String): Boolean {
        val split = input.split(CipherUtil2.decrypt(""))
        if (input[0] == '.') {
            Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return false
        }
        if (input.last() == '.') {
            Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return false
        }
        // Catches zero in any spelling: for example, 0.0 starts and ends with 0, so it passes both
        // dot checks and is refused here.
        if (input.toFloat() == 0f) {
            Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return false
        }
        // With exactly two parts, the second may hold at most two characters and may not end in 0,
        // so three characters or a trailing zero is refused.
        if (split.size == 2) {
            if (split[1].length > 2) {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return false
            }
            if (split[1].last() == '0') {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return false
            }
            if (input[0] == '.') {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return false
            }
            // A leading 0 followed by a character from a decrypted set is refused.
            if (input[0] == '0' && CipherUtil2.decrypt("").contains(input[1])) {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return false
            }
        } else if (input[0] == '0' || input[0] == '.') {
            // When the input does not split into exactly two parts, a leading 0 or dot is refused.
            Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
