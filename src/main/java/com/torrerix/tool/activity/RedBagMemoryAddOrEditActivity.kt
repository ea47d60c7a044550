/*
 * Lets the user add a new red-bag memory entry or edit a stored one, then saves the whole stored
 * list again, sorted newest first. initArgs reads the theme data and the mode from the intent. It
 * then fills and styles the form and wires up the controls. In edit mode, the form is filled from
 * the stored entry at the index the intent passes. The confirm handler checks the fields in a
 * fixed order and stops at the first failure with a toast. It then loads the list from the view
 * model, appends or replaces the entry, sorts the list and saves it. A cover comes either from a
 * picker activity under request code 515 or from the system image picker, and both paths set
 * coverImageUrl, which saving requires to be non-blank.
 */
package com.torrerix.tool.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.RedBagMemoryTypeAdapter
import com.torrerix.tool.data.MemoryRedBagData
import com.torrerix.tool.data.RedBagMemoryViewData
import com.torrerix.tool.databinding.ToolActivityRedBagMoneyAddOrEditBinding
import com.torrerix.tool.dialog.ModelOrAlbumDialog
import com.torrerix.tool.viewmodel.RedBagMemoryViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2

class RedBagMemoryAddOrEditActivity: BaseActivity<ToolActivityRedBagMoneyAddOrEditBinding>() {
    /**
     * Read once in initArgs; supplies the background, button image, theme colour and add-cover
     * placeholder, and is forwarded to the cover picker activity.
     */
    private lateinit var viewData: RedBagMemoryViewData
    // 0：新增，1：编辑
    private var mode: Int = 0
    private val viewModel = RedBagMemoryViewModel()
    /**
     * Position in the list returned by loadRedBags; set only in edit mode, where saving overwrites
     * this same position in a freshly loaded list.
     */
    private var selectedIndex: Int = 0
    /**
     * Ten choices handed to typeAdapter in initView; tapping one writes it into the type field, so
     * these feed the type value rather than the money field.
     */
    private val amountOptions: MutableList<String> = mutableListOf(
        CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""),
        CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""),
        CipherUtil2.decode(""), CipherUtil2.decode(""))
    private val typeAdapter: RedBagMemoryTypeAdapter = RedBagMemoryTypeAdapter()

    /**
     * Stays empty until a cover is picked or edit mode loads the stored one; the save handler
     * rejects a blank value.
     */
    private var coverImageUrl: String = ""

    override fun inflateBinding(): ToolActivityRedBagMoneyAddOrEditBinding =
        ToolActivityRedBagMoneyAddOrEditBinding.inflate(layoutInflater)

    /**
     * mode must be read before initView, because initView branches on it to decide whether to
     * prefill the form from storage.
     */
    override fun initArgs() {
        viewData = intent.getSerializableExtra(CipherUtil2.decode("")) as RedBagMemoryViewData
        mode = intent.getIntExtra(CipherUtil2.decode(""), 0)
        initView()
        initData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.dis.setOnClickListener { finish() }
        binding.yes.setOnClickListener {
            val date = binding.date.text.toString().trim()
            val type = binding.type.text.toString().trim()
            val sender = binding.sender.text.toString().trim()
            val memory = binding.memory.text.toString().trim()
            val money = binding.money.text.toString().trim()

            // 1. 日期不能为空
            if (date.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            // 2. 类型不能为空
            if (type.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            // 3. 发送人不能为空
            if (sender.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            // 日期不能晚于今天
            try {
                // The date is split on three separators, blank pieces are dropped and the rest are
                // converted with toInt; a non-numeric piece throws and reaches the catch below.
                val parts = date.split(CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode("")).filter { it.isNotBlank() }.map { it.toInt() }
                if (parts.size != 3) {
                    Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val year = parts[0]
                val month = parts[1] - 1 // Calendar月从0开始
                val day = parts[2]
                val today = java.util.Calendar.getInstance()
                val todayYear = today.get(java.util.Calendar.YEAR)
                val todayMonth = today.get(java.util.Calendar.MONTH)
                val todayDay = today.get(java.util.Calendar.DAY_OF_MONTH)
                val selectedDate = java.util.Calendar.getInstance()
                // Both calendars are set to midnight with zero milliseconds, so only the day
                // counts: a date of today passes and any later day is rejected.
                selectedDate.set(year, month, day, 0, 0, 0)
                selectedDate.set(java.util.Calendar.MILLISECOND, 0)
                val todayDate = java.util.Calendar.getInstance()
                todayDate.set(todayYear, todayMonth, todayDay, 0, 0, 0)
                todayDate.set(java.util.Calendar.MILLISECOND, 0)
                if (selectedDate.after(todayDate)) {
                    Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }
            } catch (e: Exception) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            if (coverImageUrl.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            // 7. 内容不能为空
            if (memory.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            // 8. 金额不能为空
            if (money.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            // 9. 金额格式校验
            if (!isValidAmount(money)) return@setOnClickListener
            // 校验通过后再保存
            val list = viewModel.loadRedBags(this)
            val newBag = MemoryRedBagData(date, type, coverImageUrl, sender, money, memory)
            // Mode 0 appends the entry and mode 1 replaces it in place; any other mode leaves the
            // list as loaded, but it is still sorted and saved.
            when (mode) {
                0 -> list.add(newBag)
                1 -> list[selectedIndex] = newBag
            }
            // Passing b before a reverses the order, so the newest date comes first; entries whose
            // dates compare as 0 keep their relative order, because sortedWith is stable.
            val sortedList = list.sortedWith(Comparator { a, b -> compareDateStrings(b.date, a.date) }).toMutableList()
            viewModel.saveRedBags(this, sortedList)
            finish()
        }
        binding.cover.setOnClickListener {
            ModelOrAlbumDialog(this, object: ModelOrAlbumDialog.OptionListener {
                override fun onFirstOption() {
                    // Request code 515 must match the check in onActivityResult, which reads the
                    // chosen image URL back out of the result.
                    this@RedBagMemoryAddOrEditActivity.startActivityForResult(
                        Intent(this@RedBagMemoryAddOrEditActivity, MemoryCoverPickerActivity::class.java).apply { putExtra(CipherUtil2.decode(""), viewData) }, 515)
                }
                override fun onSecondOption() {
                    // The gallery picker opens only from the permission helper's callback, so it
                    // never starts before that helper hands control back.
                    PermissionHelper2.requestPermission(
                        this@RedBagMemoryAddOrEditActivity,
                        CipherUtil2.decode(""), CipherUtil2.decode("")) { launchImagePicker() }
                }
            }).show()
        }
        // monthOfYear from the picker is zero-based, hence the + 1; the save check subtracts one
        // again before building its Calendar.
        binding.date.setOnClickListener { DatePickerDialog(this) { dialogInfo -> binding.date.text = "${dialogInfo.year}${dialogInfo.monthOfYear + 1}${dialogInfo.dayOfMonth}" }.show() }
        // The type field toggles the choice list; INVISIBLE hides the list but keeps its layout
        // space.
        binding.type.setOnClickListener { binding.recycler.visibility = if (binding.recycler.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE }
        // Choosing an item copies its text into the type field and hides the list again.
        typeAdapter.setOnItemClickListener { adapter, _, position -> binding.type.text = adapter.getItem(position) as String; binding.recycler.visibility = View.INVISIBLE }
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(CipherUtil2.decode("")).into(binding.icon1)
        ImageLoader2.with(this).load(CipherUtil2.decode("")).into(binding.icon2)
        ImageLoader2.with(this).load(CipherUtil2.decode("")).into(binding.icon3)
        ImageLoader2.with(this).load(viewData.btnImgUrl).into(binding.yes)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.container.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.container2.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.dis.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.disText.setTextColor(Color.parseColor(viewData.themeColor))
    }

    private fun initView() {
        when (mode) {
            0 -> {
                // Only the placeholder image is shown; coverImageUrl stays empty, so a new entry
                // still needs a real cover before it can be saved.
                ImageLoader2.with(this).load(viewData.addCoverImgUrl).into(binding.cover)
                binding.title.text = CipherUtil2.decode("")
                binding.yesText.text = CipherUtil2.decode("")
            }
            1 -> {
                binding.title.text = CipherUtil2.decode("")
                binding.yesText.text = CipherUtil2.decode("")
                // The index defaults to 0; filling every field and coverImageUrl from the stored
                // entry lets an edit be saved without picking the cover again.
                selectedIndex = intent.getIntExtra(CipherUtil2.decode(""), 0)
                val bag = viewModel.loadRedBags(this)[selectedIndex]
                ImageLoader2.with(this).load(bag.imgUrl).into(binding.cover)
                binding.date.text = bag.date
                binding.money.setText(bag.moneny)
                binding.type.text = bag.type
                binding.sender.setText(bag.sender)
                binding.memory.setText(bag.memory)
                coverImageUrl = bag.imgUrl
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = typeAdapter
        typeAdapter.setNewData(amountOptions)
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts,
     * which registerForActivityResult requires.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick, or a result with no data URI, leaves the current cover unchanged.
            result.data?.data?.let { uri -> setCoverFromUri(uri) }
        }
    }

    private fun setCoverFromUri(uri: Uri) {
        // The content URI string itself is stored as the cover, just like the URL returned by the
        // cover picker activity.
        coverImageUrl = uri.toString()
        ImageLoader2.with(this).load(coverImageUrl).into(binding.cover)
        Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
    }

    private fun launchImagePicker() {
        val intent = Intent(CipherUtil2.decode("")).apply { type = CipherUtil2.decode("") }
        imagePickerLauncher.launch(intent)
    }

    /**
     * Runs the rules in order, and the first failing rule shows its toast and returns false. The
     * caller passes only non-blank text, so first() and last() always have a character. For
     * example, "0.00" passes the first two rules but is rejected because toFloat gives zero.
     */
    private fun isValidAmount(amount: String): Boolean {
        val parts = amount.split(CipherUtil2.decode(""))
        return when {
            amount.first() == '.' -> { Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); false }
            amount.last() == '.' -> { Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); false }
            amount.toFloat() == 0f -> { Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); false }
            // With exactly two parts, the second may have at most two characters and must not end
            // in '0'; a leading '0' followed by a character in the decoded set is rejected.
            parts.size == 2 -> when {
                parts[1].length > 2 -> { Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); false }
                parts[1].last() == '0' -> { Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); false }
                amount.first() == '.' -> { Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); false }
                // amount[1] exists here because a lone "0" was already rejected by the zero check
                // above.
                amount.first() == '0' && (CipherUtil2.decode("")).contains(amount[1]) -> { Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); false }
                else -> true
            }
            else -> when (amount.first()) {
                '0', '.' -> { Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show(); false }
                else -> true
            }
        }
    }

    // 比较两个日期字符串，用于排序
    private fun compareDateStrings(date1: String, date2: String): Int {
        // Dates that do not give exactly three numbers, or that throw while parsing, compare as 0.
        // Otherwise the year, then the month, then the day are compared as numbers. For example,
        // [y, 9, 30] against [y, 10, 1] gives a negative result, where a plain string comparison
        // would give the opposite.
        try {
            val parts1 = date1.split(CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode("")).filter { it.isNotBlank() }.map { it.toInt() }
            val parts2 = date2.split(CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode("")).filter { it.isNotBlank() }.map { it.toInt() }
            if (parts1.size != 3 || parts2.size != 3) return 0
            return when {
                parts1[0] != parts2[0] -> parts1[0].compareTo(parts2[0])
                parts1[1] != parts2[1] -> parts1[1].compareTo(parts2[1])
                else -> parts1[2].compareTo(parts2[2])
            }
        } catch (e: Exception) { return 0 }
    }

    /**
     * Handles only the cover picker's request 515. A missing extra becomes an empty string, which
     * clears coverImageUrl, so saving will ask for a cover again. The image is reloaded only when
     * a non-blank URL comes back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 515 && resultCode == Activity.RESULT_OK) {
            val imgUrl = data?.getStringExtra(CipherUtil2.decode("")) ?: ""
            coverImageUrl = imgUrl
            if (!imgUrl.isBlank()) ImageLoader2.with(this).load(coverImageUrl).into(binding.cover)
        }
    }
}
