/*
 * Collects a named amount and a date, then hands them to the caller. A twelve-key grid feeds
 * onKey, which builds the amount as a two-operand expression held in firstValue, leftOperand and
 * operatorSymbol, and updateFormula or updateResultText writes that state into inputMoney. The
 * save path in onKey resolves any pending operation through calculate, checks the amount ceiling,
 * then calls save. save reads the name and date fields, passes a record and the date's millisecond
 * value to onSave, and dismisses. initView wires listeners first, then styles the views and fills
 * in the default date.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.adapter.AccountBooksComputeAdapter
import com.torrerix.tool.data.AccountBooksItemNewData
import com.torrerix.tool.data.TravelAccountComputeData
import com.torrerix.tool.databinding.ToolDialogAccountBooksRecordBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TimeUtils2

/**
 * Only isBig equal to 1 enlarges text. color goes through Color.parseColor, which throws
 * IllegalArgumentException on a string it cannot parse. onSave receives the record and the parsed
 * date in milliseconds.
 */
class AccountBooksRecordDialog(
    context: Context,
    private val isBig: Int = 0,
    private val color: String,
    private val title: String,
    private val onSave: (AccountBooksItemNewData, Long) -> Unit
) : BaseDialog<ToolDialogAccountBooksRecordBinding>(context) {

    private val computeAdapter = AccountBooksComputeAdapter()

    private var firstValue="" // 当前输入的数值
    private var leftOperand="" // 运算符左侧的数字
    private var operatorSymbol="" // 运算符
    /**
     * Set back to true by the operator, clear-step and result branches and by clearAll.
     */
    private var freshInput=true // 控制是否要清除firstValue开始新输入
    /**
     * calculate overwrites this with the bare result, so updateResultText can format it as a
     * single number.
     */
    private var formulaText="" // 显示的完整算式

    // 键盘布局
    val computeItems = mutableListOf(
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TravelAccountComputeData(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
    )

    override fun createBinding(): ToolDialogAccountBooksRecordBinding {
        return ToolDialogAccountBooksRecordBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupListeners()
        setupViewsInternal()
    }

    override fun getDialogHeight(): Int {
        return 80
    }

    private fun setupListeners() {
        // 关闭按钮
        binding.close.setOnClickListener {
            dismiss()
        }

        // 设置数字键盘
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = computeAdapter
        // The adapter gets the same list that the click handler indexes, so a clicked position
        // maps directly to its entry and its mean value.
        computeAdapter.setList(computeItems)

        // 键盘点击事件
        computeAdapter.setOnItemClickListener { _, _, position ->
            val item = computeItems[position]
            onKey(item.mean)
        }

        // 确认按钮
        binding.addRecord.setOnClickListener {
            // The confirm button feeds a fixed key into onKey rather than calling save directly,
            // so whichever onKey branch matches that key handles the press.
            onKey(CipherUtil2.decrypt(""))
        }

        // 日期选择
        binding.dateSelect.setOnClickListener {
            val datePickerDialog = DatePickerDialog(context) { result ->
                val selectedDate = "${result.year}${(result.monthOfYear + 1).toString().padStart(2, '0')}${result.dayOfMonth.toString().padStart(2, '0')}"
                // A pick later than the current time only shows a toast, and the field keeps its
                // previous text.
                if (TimeUtils2.parseDateToMillis(selectedDate) > CalendarUtil.formatTimestampShort(System.currentTimeMillis())) {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return@DatePickerDialog
                }
                binding.dateSelect.text = selectedDate
            }
            datePickerDialog.show()
        }

        // 显示名称输入字数
        binding.nameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // An empty name shows fixed text; otherwise the counter shows the current length
            // followed by a fixed suffix.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.limitName.text = CipherUtil2.decrypt("")
                } else {
                    binding.limitName.text = "${s.length}${CipherUtil2.decrypt("")}"
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupViewsInternal() {
        // 大字模式下放大字体
        if (isBig == 1) {
            binding.title.textSize = 22f
            binding.nameEt.textSize = 18f
            binding.dateSelect.textSize = 18f
            binding.addRecord.textSize = 22f
        }

        // 设置按钮背景色
        binding.addRecord.setBackgroundColor(Color.parseColor(color))
        // 设置标题
        binding.title.text = title
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.dateIv)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.arrow)

        // Starts the field at the current time, so save has a date even if the picker is never
        // opened.
        binding.dateSelect.text = TimeUtils2.formatTimestampDefault(System.currentTimeMillis())
    }
    /*** 验证输入是否合法
     * 分隔后第一段 9 位以内
     * 第二段 2 位以内
     * 数值不超过 9999999
     * @param input 待验证的输入字符串
     * @return 输入合法返回 true，否则返回 false
     */
    private fun isValidInput(input: String): Boolean {
        // An empty string is accepted, so an empty entry never blocks a key.
        if (input.isEmpty()) return true

        if (!input.matches(Regex(CipherUtil2.decrypt(""))))
            return false

        val parts = input.split(*charArrayOf())
        // The first segment may have at most nine characters.
        if (parts[0].length > 9)
            return false

        // A second segment, when present, may have at most two characters.
        if (parts.size > 1 && parts[1].length > 2)
            return false

        // Nine digits such as 123456789 pass the length checks but fail here because they exceed
        // 9999999. A string that does not parse as a float passes this step.
        return input.toFloatOrNull()?.let { it <= 9999999f } ?: true
    }

    /*** 更新公式显示 */
    private fun updateFormula() {

        val sb=StringBuilder()// 构建公式显示字符串

        // With leftOperand 12, an operator and firstValue 3, the text becomes 12, a space, the
        // operator, a space, then 3. An operator is shown only when a left operand exists.
        if (leftOperand.isNotEmpty()){
            sb.append(leftOperand)
            if (operatorSymbol.isNotEmpty()){
                sb.append(" ").append(operatorSymbol).append(" ")
            }
        }
        if (firstValue.isNotEmpty()){
            sb.append(firstValue)
        }

        formulaText=sb.toString()
        // An empty expression shows fixed placeholder text instead of a blank.
        binding.inputMoney.text=if (formulaText.isEmpty()) CipherUtil2.decrypt("") else formulaText
    }

    /*** 键盘事件处理 */
    private fun onKey(key: String) {
        // Matching is on the decrypted key text; a key that matches no branch changes nothing.
        when(key){
            CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("") -> { // 追加到当前输入
                // With firstValue 12 and freshInput false, the key is appended to 12. If
                // isValidInput rejects the result, all state stays unchanged.
                val newValue=if (freshInput) key else "$firstValue$key"
                if (isValidInput(newValue)){
                    firstValue=newValue
                    freshInput=false
                    updateFormula()
                }
            }

            CipherUtil2.decrypt("") -> { // 当前输入中只追加一次
                if (!freshInput&&!firstValue.contains(CipherUtil2.decrypt(""))){
                    firstValue+=CipherUtil2.decrypt("")
                    updateFormula()
                }else if(freshInput){// 新输入时重新开始
                    firstValue=CipherUtil2.decrypt("")
                    freshInput=false
                    updateFormula()

                }
            }

            CipherUtil2.decrypt(""), CipherUtil2.decrypt("") -> { // 记录运算符并开始新输入
                // Needs a current entry. If an operand and operator are already pending, calculate
                // folds them first, so chained operations run left to right.
                if (firstValue.isNotEmpty()){
                    if (leftOperand.isNotEmpty()&&operatorSymbol.isNotEmpty()){
                        calculate()
                    }
                    // After calculate, firstValue holds the folded result, which becomes the new
                    // left operand.
                    leftOperand=firstValue// 将当前数字作为左侧操作数
                    operatorSymbol=key// 存储运算符
                    firstValue=""// 清空当前输入
                    freshInput=true// 准备输入新数字
                    updateFormula()
                }
            }

            CipherUtil2.decrypt("") ->{ // 逐级删除
                // Each press removes one level in order: the current entry, then the operator,
                // then the left operand.
                if (firstValue.isNotEmpty()){
                    firstValue=""
                    freshInput=true
                    updateFormula()
                }else if(operatorSymbol.isNotEmpty()) {// 如果有运算符，删除运算符
                    operatorSymbol = ""
                    updateFormula()
                } else if (leftOperand.isNotEmpty()) {// 如果有左侧操作数，删除它
                    leftOperand = ""
                    updateFormula()
                }
            }

            CipherUtil2.decrypt("") -> { // 计算结果
                if (firstValue.isNotEmpty() && leftOperand.isNotEmpty() && operatorSymbol.isNotEmpty()) {// 执行加减运算
                    calculate()
                    operatorSymbol = "" // 清除运算符
                    // The result stays in firstValue. The next key from the ten-key group starts a
                    // fresh number, while an operator key continues from the result.
                    freshInput = true
                    updateFormula()
                }
            }

            CipherUtil2.decrypt("") -> { // 计算最终金额并保存
                // 获取最终金额
                val amount = if (firstValue.isNotEmpty() && leftOperand.isNotEmpty() && operatorSymbol.isNotEmpty()) {
                    calculate()
                    firstValue.toFloatOrNull() ?: 0f
                } else if (firstValue.isNotEmpty()) {
                    firstValue.toFloatOrNull() ?: 0f
                } else if (formulaText.isNotEmpty()) {
                    formulaText.toFloatOrNull() ?: 0f
                } else {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // The ceiling also covers computed results: 9999999 plus 1 becomes 1.0E7 and is
                // refused here.
                if (amount > 9999999f) {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                save(amount)
                // clearAll runs after save whether or not save accepted the record, so a rejected
                // entry also clears the keypad.
                clearAll()
            }
        }
    }

    /*** 执行加减运算 */
    private fun calculate() {
        // An operand that does not parse counts as 0.
        val left = leftOperand.toFloatOrNull()?:0f
        val right = firstValue.toFloatOrNull()?:0f
        val result = when (operatorSymbol) {
            CipherUtil2.decrypt("") -> left + right
            CipherUtil2.decrypt("") -> left - right
            else -> right
        }
        // Float.toString can produce exponent forms such as 1.0E7 for large results; isValidInput
        // is not applied to this value.
        firstValue = result.toString()
        leftOperand = ""

        formulaText=firstValue
        updateResultText()
    }

    /*** 清除所有状态 */
    private fun clearAll() {
        // Resets all five state fields, and updateResultText then shows the placeholder.
        firstValue = ""
        leftOperand = ""
        operatorSymbol = ""
        freshInput = true
        formulaText = ""
        updateResultText()
    }

    /*** 保存记录 */
    private fun save(amount: Float) {
        // Both fields are trimmed, so a name of only spaces counts as blank.
        val name = binding.nameEt.text.toString().trim()
        val date = binding.dateSelect.text.toString().trim()

        if (name.isBlank()) {
            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        if (date.isBlank()) {
            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        // Zero is refused, which includes amounts that fell back to 0 because their text did not
        // parse.
        if (amount == 0f) {
            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }


        // Converts the date field's text to milliseconds through TimeUtils2.
        val timestamp = TimeUtils2.parseDateToMillis(date)
        val record = AccountBooksItemNewData(name, amount.toDouble())
        // The callback runs before dismiss, and only after every check has passed.
        onSave(record, timestamp)
        dismiss()
    }

    // 更新结果（计算完显示数字）
    private fun updateResultText() {
        val displayText = if (formulaText.isEmpty()) {
            CipherUtil2.decrypt("")
        } else {
            formulaText.toFloatOrNull()?.let { num ->
                if (num == num.toInt().toFloat()) {
                    num.toInt().toString()
                } else {
                    // Other values go through a fixed format pattern, then trailing zeros and the
                    // characters passed to the second trimEnd are removed.
                    CipherUtil2.decrypt("").format(num).trimEnd('0').trimEnd(*charArrayOf())
                }
            } ?: formulaText
        }
        binding.inputMoney.text = displayText
    }
}
