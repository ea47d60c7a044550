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

    private val viewModel = GiftMoneyViewModel()

    private var position = 0
    private var mode = 0
    private var isSend = false

    private lateinit var viewData: GiftMoneyViewData
    private var records: MutableList<GiftMoneyData> = mutableListOf()

    private var tagViews: MutableList<RoundTextView> = mutableListOf()
    private var selectedTagIndex = -1
    private var themeColor = 0
    private var docColor = 0

    override fun createBinding() = ToolActivityGiftMonenyAddOrEditBinding.inflate(layoutInflater)

    override fun initIntentData() {
        records = viewModel.loadGiftMoneyList(this)
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as GiftMoneyViewData
        position = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        mode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)

        tagViews = mutableListOf(
            binding.text1Button,
            binding.text2Button,
            binding.text3Button,
            binding.text4Button,
            binding.text5Button,
            binding.text6Button,
        )

        setAmountInputType()
        applyColors()
        initView()
        initData()
        initClick()
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.saveButton.setTextColor(themeColor)
        binding.extraEdit.setBackgroundColor(docColor)

        if(viewData.isOld == 1){
            tagViews.forEach { view ->
                view.setTextSize(18f)
            }
            binding.dfghText.setTextSize(20f)
            binding.titleText.setTextSize(18f)
            binding.saveButton.apply {
                setTextSize(18f)
                setWidth(68)
                setHeight(34)
            }
            binding.asd1Text.setTextSize(18f)
            binding.nameEdit.setTextSize(18f)
            binding.asd2Text.setTextSize(18f)
            binding.relationButton.setTextSize(18f)
            binding.asd3Text.setTextSize(18f)
            binding.numberEdit.setTextSize(18f)
            binding.asd4Text.setTextSize(18f)
            binding.wayButton.setTextSize(18f)
            binding.asd5Text.setTextSize(18f)
            binding.dateButton.setTextSize(18f)
            binding.fasfButton.setTextSize(18f)
            binding.extraEdit.setTextSize(18f)
            binding.extraSizeText.setTextSize(16f)
        }
    }

    private fun initView() {
        binding.extraEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.extraSizeText.text = "${s?.length}${CipherUtil2.decrypt("")}"
            }
        })

        if (mode == 1) {
            isSend = records[position].isSend
            tagViews.forEachIndexed { idx, view ->
                if (view.text == records[position].tag) {
                    selectedTagIndex = idx
                    view.setTextColor(themeColor)
                    view.setBackgroundColor(docColor)
                }
            }
            binding.nameEdit.setText(records[position].name)
            binding.relationButton.text = records[position].relation
            binding.numberEdit.setText(records[position].amount)
            binding.wayButton.text = records[position].way
            binding.dateButton.text = records[position].date
            binding.extraEdit.setText(records[position].extra)
            binding.extraSizeText.text = "${records[position].extra.length}${CipherUtil2.decrypt("")}"
            binding.titleText.text = if (records[position].isSend) CipherUtil2.decrypt("") else CipherUtil2.decrypt("")
        } else {
            isSend = intent.getBooleanExtra(CipherUtil2.decrypt(""), false)
            binding.titleText.text = if (isSend) CipherUtil2.decrypt("") else CipherUtil2.decrypt("")
        }
    }

    private fun initClick() {
        binding.backImage.setOnClickListener {
            finish()
        }

        tagViews.forEachIndexed { idx, view ->
            view.setOnClickListener {
                applyColors()
                selectedTagIndex = idx
                view.setTextColor(themeColor)
                view.setBackgroundColor(docColor)
            }
        }

        binding.relationButton.setOnClickListener {
            RelationPickerDialog(this@GiftMoneyAddOrEditActivity, viewData) {
                binding.relationButton.text = it
            }.show()
        }

        binding.wayButton.setOnClickListener {
            PayWayPickerDialog(this@GiftMoneyAddOrEditActivity, viewData) {
                binding.wayButton.text = it
            }.show()
        }

        binding.dateButton.setOnClickListener {
            DatePickerDialog(this@GiftMoneyAddOrEditActivity) { dateInfo ->
                binding.dateButton.text = "${dateInfo.year}${dateInfo.monthOfYear + 1}${dateInfo.dayOfMonth}"
            }.show()
        }

        binding.saveButton.setOnClickListener {
            val name = binding.nameEdit.text.toString().trim()
            val relation = binding.relationButton.text.toString().trim()
            val amount = binding.numberEdit.text.toString().trim()
            val way = binding.wayButton.text.toString().trim()
            val date = binding.dateButton.text.toString().trim()
            val extra = binding.extraEdit.text.toString().trim()
            // Stored tag label for the selected tag button
            val tag = when (selectedTagIndex) {
                0 -> CipherUtil2.decrypt("")
                1 -> CipherUtil2.decrypt("")
                2 -> CipherUtil2.decrypt("")
                3 -> CipherUtil2.decrypt("")
                4 -> CipherUtil2.decrypt("")
                5 -> CipherUtil2.decrypt("")
                else -> ""
            }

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

            val giftData = GiftMoneyData(isSend, tag, name, relation, amount, way, date, extra)
            if (mode == 1) {
                records[position] = giftData
            } else {
                records.add(0, giftData)
            }
            viewModel.saveGiftMoneyList(this@GiftMoneyAddOrEditActivity, records)
            finish()
        }
    }

    private fun applyColors() {
        themeColor = Color.parseColor(viewData.themeColor)
        docColor = Color.parseColor(viewData.docColor)
        tagViews.forEach { view ->
            view.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            view.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    private fun setAmountInputType() {
        binding.numberEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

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
        if (input.toFloat() == 0f) {
            Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return false
        }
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
            if (input[0] == '0' && CipherUtil2.decrypt("").contains(input[1])) {
                Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return false
            }
        } else if (input[0] == '0' || input[0] == '.') {
            Toast.makeText(this@GiftMoneyAddOrEditActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
