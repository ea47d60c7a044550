/*
 * Runs a travel-expense entry screen: a five-column grid of spending categories and a four-column
 * keypad that drives a small two-operand calculator. Calculator state lives in currentInput,
 * previousInput, operator, freshInput and expression, which onKeyPressed changes and
 * updateExpression or updateDisplay renders. The save key settles any pending operation, rejects
 * amounts above 9999, sets that amount on the selected category and adds it to today's record in
 * the view model's account list, creating the record if needed, then persists it and resets the
 * input. Category additions and deletions are saved through the view model right away, and a theme
 * is applied from an optional JSON intent extra.
 */
package com.torrerix.tool.activity

import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.R
import com.torrerix.tool.adapter.TravelAccountComputeAdapter
import com.torrerix.tool.adapter.TravelClassificationAdapter
import com.torrerix.tool.data.TravelAccountData
import com.torrerix.tool.data.TravelAccountItemData
import com.torrerix.tool.databinding.ToolActivityTravelAccountAddBinding
import com.torrerix.tool.dialog.TravelManifestAddDialog
import com.torrerix.tool.viewmodel.TravelAccountViewmodel
import unnamed.CipherUtil2
import unnamed.ThemeApplier

class TravelAccountActivity : BaseActivity<ToolActivityTravelAccountAddBinding>() {
    private val classificationAdapter = TravelClassificationAdapter()
    private val computeAdapter = TravelAccountComputeAdapter()
    /**
     * Stays at its defaults when no JSON extra arrives; its themeColor is also passed to the
     * add-category dialog.
     */
    private var jsonViewData: BaseJsonViewData = BaseJsonViewData()

    private val viewModel: TravelAccountViewmodel = TravelAccountViewmodel()

    //当前输入的值
    private var currentInput = ""

    //之前输入的值
    private var previousInput = ""

    //当前操作符
    private var operator = ""

    //是新输入
    private var freshInput = true

    //表达式
    private var expression = ""

    /**
     * The binding is inflated from this activity's own LayoutInflater.
     */
    override fun createBinding(): ToolActivityTravelAccountAddBinding {
        return ToolActivityTravelAccountAddBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * loadComputeList must run before initView, because initView hands viewModel.computeList to
     * the keypad adapter.
     */
    override fun initPage() {
        viewModel.loadComputeList(this)
        initView()
        initData()
    }

    private fun initData() {
        // A missing or blank extra leaves jsonViewData unchanged, so the theme step is skipped.
        val viewData = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (!viewData.isBlank()) {
            jsonViewData = Gson().fromJson(viewData, BaseJsonViewData::class.java)
            ThemeApplier.applyTheme(jsonViewData, binding.root)
        }
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            finish()
        }

        // Categories are laid out five per row, and the keypad below is laid out four per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        binding.recyclerView.adapter = classificationAdapter

        binding.inputRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.inputRecyclerView.adapter = computeAdapter

        //加载存档
        viewModel.loadItemList(this)

        //数据设置
        classificationAdapter.setList(viewModel.itemList)

        // The adapter's last position is the add-category cell rather than a real category, so
        // only the other positions can become the selection.
        classificationAdapter.setOnItemClickListener { adapter, v, position ->
            if (position != classificationAdapter.itemCount - 1) {
                //选中分类
                classificationAdapter.selectedPosition = position
            } else {
                //最后一项：添加分类
                TravelManifestAddDialog(
                    this@TravelAccountActivity,
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""),
                    "",
                    jsonViewData.themeColor,
                    4,
                    { name ->
                        val itemData = TravelAccountItemData(CipherUtil2.decrypt(""), name, 0F)
                        // Inserts just before the add cell so it stays last: with three categories
                        // plus the add cell, the new item goes to index 3 and the add cell moves
                        // to 4.
                        viewModel.itemList.add(classificationAdapter.itemCount - 1, itemData)
                        classificationAdapter.setList(viewModel.itemList)

                        //存档
                        viewModel.saveItemList(this)
                    }, {}
                ).show()
            }
        }
        // The child listener below only fires for ids registered here.
        classificationAdapter.addChildClickViewIds(R.id.close)
        classificationAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.close) {
                // Adjusts the selection by example: with 3 selected, deleting 1 moves it to 2,
                // deleting 3 sets -1, and deleting 5 leaves it at 3.
                viewModel.itemList.removeAt(position)
                //选中项随删除前移，删除选中项则不选
                val selected = classificationAdapter.selectedPosition
                if (position < selected) classificationAdapter.selectedPosition = selected - 1
                else if (position == selected) classificationAdapter.selectedPosition = -1
                classificationAdapter.setList(viewModel.itemList)

                //存档
                viewModel.saveItemList(this)
            }
        }


        computeAdapter.setList(viewModel.computeList)
        // Each keypad cell forwards its mean value, which selects a branch in onKeyPressed.
        computeAdapter.setOnItemClickListener { adapter, v, position ->
            onKeyPressed(viewModel.computeList[position].mean)
        }
    }

    /**
     * Compares the key against decrypted constants; keys that match no branch are ignored.
     */
    private fun onKeyPressed(value: String) {

        when (value) {
            // 追加到当前输入并校验
            CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""), CipherUtil2.decrypt("") -> {
                // A fresh input starts over with the key, otherwise the key is appended, and a
                // candidate that fails validation is dropped with no state change.
                val tempInput = if (freshInput) value else currentInput + value
                if (isValidInput(tempInput)) {
                    currentInput = tempInput
                    freshInput = false
                    updateExpression()
                }
            }

            // 逐级清除当前输入、运算符、之前的输入
            CipherUtil2.decrypt("") -> {

                // Each press clears one level: with 12, an operator and 5 entered, the first press
                // removes 5, the second the operator, and the third 12.
                if (currentInput.isNotEmpty()) {
                    currentInput = ""
                    freshInput = true
                    updateExpression()
                } else if (operator.isNotEmpty()) {
                    operator = ""
                    updateExpression()
                } else if (previousInput.isNotEmpty()) {
                    previousInput = ""
                    updateExpression()
                }
            }

            // 追加到当前输入（最多一次）
            CipherUtil2.decrypt("") -> {
                // Unlike the append branch, this text is not passed through isValidInput, and it
                // is added only if currentInput doesn't already contain it.
                if (freshInput) {
                    currentInput = CipherUtil2.decrypt("")
                    freshInput = false
                    updateExpression()
                } else if (!currentInput.contains(CipherUtil2.decrypt(""))) {
                    currentInput += CipherUtil2.decrypt("")
                    updateExpression()
                }
            }

            // 记录运算符，必要时先计算
            CipherUtil2.decrypt(""), CipherUtil2.decrypt("") -> {

                // Operators are ignored while currentInput is empty. For chained input such as 3,
                // plus, 4, plus, calculate first folds 3 and 4 into 7, which then becomes
                // previousInput.
                if (currentInput.isNotEmpty()) {
                    if (previousInput.isNotEmpty() && operator.isNotEmpty()) {
                        calculate()
                    }
                    previousInput = currentInput
                    operator = value
                    currentInput = ""
                    freshInput = true
                    updateExpression()
                }
            }

            // 计算结果
            CipherUtil2.decrypt("") -> {
                // Needs both operands and an operator. Afterwards currentInput holds the result,
                // and freshInput makes the next key start a new number instead of extending it.
                if (currentInput.isNotEmpty() && previousInput.isNotEmpty() && operator.isNotEmpty()) {
                    calculate()
                    operator = ""
                    freshInput = true
                    updateExpression()
                }
            }

            // 计算并存档到所选分类
            CipherUtil2.decrypt("") -> {
                // With nothing entered this returns early, so the input is not reset.
                if (currentInput.isEmpty() && expression.isEmpty()) {
                    Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // 计算最终结果并尝试存档
                // 获取当前应该使用的数值
                val valueToSave = when {
                    // 如果有完整计算且有结果，使用计算结果
                    currentInput.isNotEmpty() && previousInput.isNotEmpty() && operator.isNotEmpty() -> {
                        // The cases are tried in order: a complete operation is calculated first,
                        // then a bare current value is used. Otherwise expression is parsed, and
                        // text still holding an operator fails to parse and gives 0.
                        calculate() // 先计算完成
                        currentInput.toFloatOrNull() ?: 0f // 使用计算后的结果
                    }

                    // 如果只有当前输入值，使用当前输入
                    currentInput.isNotEmpty() -> {
                        currentInput.toFloatOrNull() ?: 0f
                    }

                    // 如果有表达式但没有当前输入，使用表达式中的数字
                    expression.isNotEmpty() -> {
                        // 如果表达式没有运算符，直接使用
                        expression.toFloatOrNull() ?: 0f
                    }

                    // 默认为0
                    else -> 0f
                }


                // Each operand is limited to 9999, but a sum can exceed it, so 9999 plus 1 is
                // rejected here and the input stays intact.
                if (valueToSave > 9999) {
                    Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // 获取选中的分类
                val selectedPosition = classificationAdapter.selectedPosition

                // The selection is -1 when nothing is chosen or the selected category was deleted.
                if (selectedPosition >= 0 && selectedPosition < viewModel.itemList.size) {
                    // 设置选中项的金额
                    val selectedItem = viewModel.itemList[selectedPosition]
                    // Replaces the category's amount instead of adding to it.
                    selectedItem.money = valueToSave

                    // 显示分类名和金额
                    Toast.makeText(
                        this,
                        "${CipherUtil2.decrypt("")}${selectedItem.name}${CipherUtil2.decrypt("")}${String.format(CipherUtil2.decrypt(""), valueToSave)}",
                        Toast.LENGTH_SHORT
                    ).show()

                    // Reloads the saved accounts first, so the change is applied to the stored
                    // list before it is saved again.
                    viewModel.loadAccountList(this)

                    // Days are matched by CalendarUtil.dayOf on the current time, so each day's
                    // records collect in one entry.
                    val index = viewModel.accountList.indexOfFirst {
                        it.date == CalendarUtil.dayOf(System.currentTimeMillis())
                    }
                    if (index != -1) {
                        // Adds the amount to the day's total and records an entry with the
                        // category's icon and name.
                        viewModel.accountList[index].money = viewModel.accountList[index].money.plus(valueToSave)
                        viewModel.accountList[index].accountList.add(
                            TravelAccountItemData(
                                selectedItem.iv,
                                selectedItem.name,
                                valueToSave
                            )
                        )
                    } else {
                        // Starts a new day record whose total equals this amount and whose list
                        // holds just this entry.
                        val data = TravelAccountData(
                            CalendarUtil.dayOf(System.currentTimeMillis()),
                            valueToSave,
                            mutableListOf(
                                TravelAccountItemData(
                                    selectedItem.iv,
                                    selectedItem.name,
                                    valueToSave
                                )
                            )
                        )
                        viewModel.accountList.add(
                            data

                        )
                    }

                    //存档
                    viewModel.saveAccountList(this)
                } else {
                    // Without a valid category nothing is stored, but resetInput below still
                    // clears the typed amount.
                    Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                }

                // 清空输入
                resetInput()
            }
        }
    }

    // 验证输入有效性
    private fun isValidInput(input: String): Boolean {
        // 允许空字符串
        if (input.isEmpty()) return true

        // 验证格式
        if (!input.matches(CipherUtil2.decrypt("").toRegex())) return false

        // 检查整数部分不超过4位
        val parts = input.split('.')
        // After the pattern check, the text before the first dot limits the whole part: 12345
        // fails here, and 12.345 fails on the decimal part below.
        val integerPart = parts[0]
        if (integerPart.length > 4) return false

        // 检查小数部分不超过2位
        if (parts.size > 1) {
            val decimalPart = parts[1]
            if (decimalPart.length > 2) return false
        }

        // 检查数值不超过9999
        val value = input.toFloatOrNull() ?: 0f
        // Text that doesn't parse as a number counts as 0 and passes this bound.
        if (value > 9999f) return false

        return true
    }

    /**
     * Clears all five state fields, then updateDisplay shows the empty-state text.
     */
    private fun resetInput() {
        currentInput = ""
        previousInput = ""
        operator = ""
        freshInput = true
        expression = ""
        updateDisplay()
    }

    // 更新表达式字符串（包含运算符）
    private fun updateExpression() {
        // Builds previous, operator and current text with spaces around the operator, so 12, minus
        // and 5 becomes "12 - 5". The operator only appears when previousInput is set.
        val tempBuilder = StringBuilder()

        // 添加之前的输入和运算符
        if (previousInput.isNotEmpty()) {
            tempBuilder.append(previousInput)
            if (operator.isNotEmpty()) {
                tempBuilder.append(" ").append(operator).append(" ")
            }
        }

        // 添加当前输入
        if (currentInput.isNotEmpty()) {
            tempBuilder.append(currentInput)
        }

        // The stored expression is also what the save branch falls back to when currentInput is
        // empty.
        expression = tempBuilder.toString()

        // 更新显示
        binding.inputMoneyView.text = if (expression.isEmpty()) CipherUtil2.decrypt("") else expression
    }

    // 执行计算
    private fun calculate() {
        // Operands that don't parse count as 0, and an unknown operator returns the current value
        // unchanged.
        val prevVal = previousInput.toFloatOrNull() ?: 0f
        val currVal = currentInput.toFloatOrNull() ?: 0f

        val result = when (operator) {
            CipherUtil2.decrypt("") -> prevVal + currVal
            CipherUtil2.decrypt("") -> prevVal - currVal
            else -> currVal
        }

        // 更新结果
        currentInput = result.toString()
        // Only previousInput is cleared and operator is kept, so each caller decides what happens
        // to the operator next.
        previousInput = ""
        // currentInput now holds Float.toString output, such as 7.0 for 3 plus 4.
        expression = currentInput
        updateDisplay()
    }

    // 更新显示（优化格式显示）
    private fun updateDisplay() {
        val displayText = when {
            expression.isEmpty() -> CipherUtil2.decrypt("")
            else -> {
                // 尝试格式化数字
                expression.toFloatOrNull()?.let {
                    // Whole values drop the fraction, so 7.0 shows as 7. Other values are
                    // formatted, and trailing zeros and the dot are trimmed.
                    if (it == it.toInt().toFloat()) {
                        it.toInt().toString()
                    } else {
                        String.format(CipherUtil2.decrypt(""), it).trimEnd('0').trimEnd('.')
                    }
                } ?: expression
            }
        }

        // Text that isn't a plain number, such as one holding an operator, is shown as it stands.
        binding.inputMoneyView.text = displayText
    }

}
