/*
 * Shows a form for one card: two name fields, a date, a location and a tip. It checks the input,
 * then either inserts the card into the stored list or replaces an existing one, and opens
 * HappyCardActivity2. initContent must set cardType, mode and cardList before initView runs,
 * because initView reads all three. initView also sets position, which the confirm handler later
 * uses as the list index.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.CardData
import com.torrerix.tool.data.HappyCardViewData
import com.torrerix.tool.databinding.ToolActivityHappyCard1Binding
import com.torrerix.tool.viewmodel.HappyCardViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.CipherUtil2
import unnamed.DateUtils2

class HappyCardActivity1 : BaseActivity<ToolActivityHappyCard1Binding>() {
    
    /**
     * Index in cardList that the card is written to. initView sets it to 0 in mode 0, or to the
     * intent value in mode 1.
     */
    private var position = 0
    
    /**
     * Value 0 inserts a new card and value 1 edits an existing one. Any other value leaves the
     * form empty and the confirm handler then replaces the item at position.
     */
    private var mode = 0
    
    private lateinit var viewData: HappyCardViewData
    
    /**
     * Type 0 is the only type that shows and requires the male and female name fields. Types 0 to
     * 3 each get a title, and any other type gets an empty one.
     */
    private var cardType = -1
    
    private val viewModel = HappyCardViewModel()
    
    /**
     * A mutable copy of the stored cards. The whole list is saved back after a successful confirm.
     */
    private var cardList = mutableListOf<CardData>()
    
    override fun inflateBinding(): ToolActivityHappyCard1Binding {
        return ToolActivityHappyCard1Binding.inflate(layoutInflater)
    }
    
    /**
     * The intent extras and stored data must be loaded before initView and initClick. Both of them
     * read these fields.
     */
    override fun initContent() {
        cardType = intent.getIntExtra(CipherUtil2.decode(""), 0)
        viewData = viewModel.loadViewData(this)
        mode = intent.getIntExtra(CipherUtil2.decode(""), 0)
        cardList = viewModel.loadCards(this).toMutableList()
        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)
        initView()
        initClick()
    }
    
    private fun initClick() {
        binding.back.setOnClickListener { finish() }
        binding.date.setOnClickListener {
            DatePickerDialog(this) {
                // Joins year, monthOfYear + 1 and dayOfMonth with no separator. The confirm
                // handler later parses this text with the same date format.
                binding.date.setText("${it.year}${it.monthOfYear + 1}${it.dayOfMonth}")
            }.show()
        }
        // Checks run in order: names (type 0 only), location, tip, date, then the date itself. The
        // first failure shows a toast and stops, so nothing is saved.
        binding.yes.setOnClickListener {
            val male = binding.male.text.toString().trim()
            val female = binding.female.text.toString().trim()
            val date = binding.date.text.toString().trim()
            val location = binding.location.text.toString().trim()
            val tip = binding.tip.text.toString().trim()
            if (cardType == 0 && (male.isBlank() || female.isBlank())) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (location.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (tip.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (date.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val format = SimpleDateFormat(CipherUtil2.decode(""), Locale.CHINA)
            try {
                // Today's date and the entered date are parsed with the same format, so they can
                // be compared. A null result or a ParseException shows a toast and rejects the
                // input.
                val today = format.parse(DateUtils2.instance.getTodayDigits()) ?: run {
                    Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val selected = format.parse(date) ?: run {
                    Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Only a date strictly before today is rejected. If the entered date equals today,
                // after returns false and the card is accepted.
                if (today.after(selected)) {
                    Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val card = CardData(male, female, date, location, tip, type = cardType)
            // For example, with stored cards [A, B], mode 0 puts the card at index 0 and gives
            // [card, A, B]. Mode 1 with position 1 gives [A, card].
            if (mode == 0) {
                cardList.add(position, card)
            } else {
                cardList[position] = card
            }
            // Passes the card type, the index that was written and viewData on to the next screen.
            val intent = Intent(this, HappyCardActivity2::class.java).apply {
                putExtra(CipherUtil2.decode(""), cardType)
                putExtra(CipherUtil2.decode(""), position)
                putExtra(CipherUtil2.decode(""), viewData)
            }
            startActivity(intent)
            // The list is saved only after every check has passed, and the activity then closes.
            viewModel.saveCards(this, cardList)
            finish()
        }
    }
    
    private fun initView() {
        if (cardType == 0) {
            binding.male.visibility = View.VISIBLE
            binding.maleText.visibility = View.VISIBLE
            binding.female.visibility = View.VISIBLE
            binding.femaleText.visibility = View.VISIBLE
        } else {
            binding.male.visibility = View.GONE
            binding.maleText.visibility = View.GONE
            binding.female.visibility = View.GONE
            binding.femaleText.visibility = View.GONE
        }
        when (mode) {
            0 -> {
                position = 0
                binding.date.setText(DateUtils2.instance.getTodayDigits())
            }
            1 -> {
                // Precondition: the position extra must be a valid index into the loaded cardList.
                // Otherwise cardList[position] throws.
                position = intent.getIntExtra(CipherUtil2.decode(""), 0)
                val card = cardList[position]
                binding.male.setText(card.male)
                binding.female.setText(card.female)
                binding.date.setText(card.date)
                binding.location.setText(card.location)
                binding.tip.setText(card.tip)
            }
        }
        binding.title.text = when (cardType) {
            0 -> {
                CipherUtil2.decode("")
            }
            1 -> {
                CipherUtil2.decode("")
            }
            2 -> {
                CipherUtil2.decode("")
            }
            3 -> {
                CipherUtil2.decode("")
            }
            else ->  ""
        }
        // Filters apply in array order. The character filter drops rejected characters first, then
        // LengthFilter caps the field at 5. For example, pasting 7 characters with 1 rejected
        // leaves 6, which the length filter then trims.
        binding.male.filters = arrayOf(object : InputFilter {
            private val charRegex = Regex(CipherUtil2.decode(""))

            override fun filter(
                source: CharSequence?, start: Int, end: Int,
                dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                // Returning null tells the framework to keep the source text unchanged. A non-null
                // return replaces the inserted range from start to end.
                if (source == null) return null
                val filtered = StringBuilder()
                for (i in start until end) {
                    val char = source[i]
                    if (char.toString().matches(charRegex)) {
                        filtered.append(char)
                    }
                }
                // 返回过滤后的字符
                if (filtered.length != end - start) {
                    return filtered.toString()
                }
                // 如果所有字符都合法，返回null代表接受所有输入
                return null
            }
        },
        // 添加最大长度过滤
        InputFilter.LengthFilter(5))
        // Same per-character filter and 5-character limit as the male field, so both name fields
        // accept the same input.
        binding.female.filters = arrayOf(object : InputFilter {
            private val charRegex = Regex(CipherUtil2.decode(""))

            override fun filter(
                source: CharSequence?, start: Int, end: Int,
                dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                if (source == null) return null
                val filtered = StringBuilder()
                for (i in start until end) {
                    val char = source[i]
                    if (char.toString().matches(charRegex)) {
                        filtered.append(char)
                    }
                }
                // 返回过滤后的字符
                if (filtered.length != end - start) {
                    return filtered.toString()
                }
                // 如果所有字符都合法，返回null代表接受所有输入
                return null
            }
        }, InputFilter.LengthFilter(5))
    }
}
