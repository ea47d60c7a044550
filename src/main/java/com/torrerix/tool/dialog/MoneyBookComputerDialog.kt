/*
 * Implements a bottom-docked keypad dialog for entering an amount, optionally adding or
 * subtracting a second amount, and handing the result with a note and a date to the caller. The
 * keypad labels live in items, shown in a four-column grid, and each click is dispatched by its
 * label to the digit, decimal, delete, operator or confirm handler. The first number is kept as
 * integerPart, decimalPart, hasDecimal and decimalDigits, and the second as operandText, with
 * accumulator and pendingOperator holding the first value and the operator. lastEntry is copied
 * into items[15] so the same key either computes the pending operation or saves the entry.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.adapter.MoneyBookComputerAdapter
import com.torrerix.tool.data.MoneyBookItemData
import com.torrerix.tool.databinding.ToolDialogMoneyBookComputerBinding

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.CipherUtil2
import unnamed.DateUtils2

/**
 * click receives an item holding the trimmed note and the entered amount, plus the date text taken
 * from key 3 or today's date, and the dialog then dismisses itself.
 */
class MoneyBookComputerDialog(val dialogContext: Context, val click: (MoneyBookItemData, String) -> Unit) :
    BaseDialog<ToolDialogMoneyBookComputerBinding>(dialogContext) {

    /**
     * Amount state for the number typed before any operator; decimalDigits follows
     * decimalPart.length so entry can stop after two decimal places.
     */
    private var displayText = CipherUtil2.decode("")
    private var integerPart = CipherUtil2.decode("")
    private var decimalPart = ""
    private var hasDecimal = false
    private var decimalDigits = 0
    /**
     * Set from the first number when an operator is chosen; the second number stays as raw text in
     * operandText until confirm parses it.
     */
    private var accumulator = BigDecimal.ZERO
    private var pendingOperator = ""
    private var operandText = ""
    private var hasOperator = false
    private var lastEntry = CipherUtil2.decode("")
    private val adapter = MoneyBookComputerAdapter()
    /**
     * Sixteen keypad labels in grid order; index 3 is replaced by the picked date and index 15 by
     * lastEntry.
     */
    private var items = mutableListOf(
        CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""),
        CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""),
        CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""),
        CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode("")
    )

    /**
     * Trailing zeros are stripped before the pattern replacement, so for example 12.50 is shown as
     * 12.5.
     */
    private fun formatResult(result: BigDecimal): String {
        var str = result.stripTrailingZeros().toPlainString()
        if (str.contains(CipherUtil2.decode(""))) {
            str = str.replace(CipherUtil2.decode("").toRegex(), "")
        }
        return str
    }

    private fun confirm() {
        // While lastEntry holds this label, confirm evaluates the pending operation instead of
        // saving, and does nothing until an operator and some operand text exist.
        if (lastEntry == CipherUtil2.decode("")) {
            if (!(hasOperator && operandText.length > 0)) {
                return
            } else {
                // One trailing character matching that text is dropped so that an operand whose
                // entry is unfinished still parses.
                val operand = BigDecimal(if (operandText.endsWith(CipherUtil2.decode(""))) operandText.substring(0, operandText.length - 1) else operandText)
                val addResult = when (pendingOperator) {
                    CipherUtil2.decode("") -> accumulator + operand
                    CipherUtil2.decode("") -> {
                        // A subtraction whose result would be negative, such as 5 minus 8, shows a
                        // toast and returns with all state unchanged.
                        if (accumulator < operand) {
                            Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                            return
                        }
                        accumulator - operand
                    }
                    else -> BigDecimal.ZERO
                }.setScale(2, RoundingMode.HALF_UP)
                val result = formatResult(addResult)
                // The result is split back into integer and decimal parts so further typing
                // continues from it as the new first number.
                val parts = if (result.contains(CipherUtil2.decode(""))) result.split(CipherUtil2.decode("")) else listOf(result, "")
                integerPart = parts[0]
                decimalPart = parts.getOrElse(1) { "" }
                hasDecimal = decimalPart.isNotEmpty()
                decimalDigits = decimalPart.length
                hasOperator = false
                pendingOperator = ""
                operandText = ""
                lastEntry = CipherUtil2.decode("")
                // The last key mirrors the current operator state
                items[15] = lastEntry
                adapter.setNewData(items)
                displayText = result
                binding.show.text = displayText
            }
        } else {
            // Save path: the shown text loses one trailing character matching that text, and a
            // value BigDecimal cannot parse stops the save with a toast.
            val amountText = if (displayText.endsWith(CipherUtil2.decode(""))) {
                displayText.substring(0, displayText.length - 1)
            } else {
                displayText
            }
            val valueToSave = try {
                BigDecimal(amountText)
            } catch (e: Exception) {
                Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return
            }
            val title = binding.extra.text.toString().trim()
            // Position 3 holds the date key
            val date = if (items[3] == CipherUtil2.decode("")) DateUtils2.getToday() else items[3]
            // Today and the chosen date go through the same pattern, so a date equal to today is
            // not after it and is accepted.
            val dateFormat = SimpleDateFormat(CipherUtil2.decode(""), Locale.CHINA)
            val today = dateFormat.parse(DateUtils2.getToday())
            if (today == null) {
                Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return
            }
            val selectedDate = dateFormat.parse(date)
            if (selectedDate == null) {
                Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return
            }
            if (selectedDate.after(today)) {
                Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return
            }
            // Reject dates before January 1st five years ago
            val fiveYearsAgo = Calendar.getInstance().apply {
                add(Calendar.YEAR, -5)
                set(Calendar.MONTH, Calendar.JANUARY)
                set(Calendar.DAY_OF_MONTH, 1)
            }
            if (selectedDate.before(fiveYearsAgo.time)) {
                Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return
            }
            val itemData = MoneyBookItemData(
                extras = title,
                money = valueToSave
            )
            click(itemData, date)
            dismiss()
        }
    }

    override fun onViewInflate() {
        // Keys are laid out four per row, matching the sixteen labels in items.
        binding.recycler.layoutManager = GridLayoutManager(dialogContext, 4)
        binding.recycler.adapter = adapter
        adapter.setNewData(items)
        binding.show.text = displayText
        adapter.setOnItemClickListener { _, _, position ->
            when (val text = adapter.data[position]) {
                CipherUtil2.decode("") -> deleteLastDigit()
                CipherUtil2.decode(""), CipherUtil2.decode("") -> setOperator(text)
                CipherUtil2.decode(""), CipherUtil2.decode("") -> confirm()
                CipherUtil2.decode("") -> appendDecimalPoint()
                CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""),
                CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""),
                CipherUtil2.decode(""), CipherUtil2.decode("") -> appendDigit(text)
            }
            // Key 3 opens the date picker after the normal dispatch; the picked month is
            // zero-based, so one is added before the label is written back into items.
            if (position == 3) {
                DatePickerDialog(dialogContext) { selectedDate ->
                    items[position] = "${selectedDate.year}年${selectedDate.monthOfYear + 1}月${selectedDate.dayOfMonth}日"
                    adapter.setNewData(items)
                }.show()
            }
        }
    }

    override fun getGravity(): Int {
        return 80
    }

    override fun inflateBinding(): ToolDialogMoneyBookComputerBinding {
        return ToolDialogMoneyBookComputerBinding.inflate(LayoutInflater.from(dialogContext))
    }

    private fun setOperator(op: String) {
        // An operator is accepted only once and only after some integer digits have been typed;
        // the current number becomes the accumulator.
        if (!hasOperator && integerPart.isNotEmpty()) {
            val number = if (hasDecimal) {
                "$integerPart.$decimalPart"
            } else {
                integerPart
            }
            accumulator = BigDecimal(number)
            pendingOperator = op
            hasOperator = true
            lastEntry = CipherUtil2.decode("")
            items[15] = lastEntry
            adapter.setNewData(items)
            // The display shows the first number followed by the operator until operand digits
            // arrive.
            displayText = number + pendingOperator
            binding.show.text = displayText
        }
    }

    private fun deleteLastDigit() {
        // With an operator active, deleting trims operandText first; once it is empty, the next
        // delete removes the operator and restores the first number.
        if (hasOperator) {
            if (operandText.isNotEmpty()) {
                if (operandText.contains(CipherUtil2.decode(""))) {
                    val parts = operandText.split(CipherUtil2.decode(""))
                    val intPart = parts[0]
                    val decPart = parts.getOrElse(1) { "" }
                    // A single decimal digit is dropped together with its point, so 1.2 becomes 1,
                    // while 1.25 becomes 1.2.
                    operandText = if (decPart.isNotEmpty()) {
                        if (decPart.length == 1) {
                            intPart
                        } else {
                            intPart + "." + decPart.substring(0, decPart.length - 1)
                        }
                    } else {
                        if (intPart.length == 1) "" else intPart.substring(0, intPart.length - 1)
                    }
                } else {
                    operandText = if (operandText.length == 1) "" else operandText.substring(0, operandText.length - 1)
                }
                // The first value is shown through the BigDecimal string form of accumulator, not
                // the typed text.
                displayText = if (operandText.isEmpty()) {
                    "$accumulator$pendingOperator"
                } else {
                    "$accumulator$pendingOperator$operandText"
                }
            } else {
                hasOperator = false
                pendingOperator = ""
                lastEntry = CipherUtil2.decode("")
                items[15] = lastEntry
                adapter.setNewData(items)
                displayText = if (hasDecimal) {
                    "$integerPart.$decimalPart"
                } else {
                    integerPart
                }
            }
        } else {
            // Deleting the last decimal digit leaves hasDecimal set, so 12.3 becomes 12 and a
            // further delete clears the decimal flag before any integer digit goes.
            if (hasDecimal) {
                if (decimalPart.isNotEmpty()) {
                    decimalPart = decimalPart.substring(0, decimalPart.length - 1)
                    decimalDigits--
                    displayText = if (decimalPart.isEmpty()) {
                        integerPart
                    } else {
                        "$integerPart.$decimalPart"
                    }
                } else {
                    hasDecimal = false
                    decimalDigits = 0
                    displayText = integerPart
                }
            } else {
                if (integerPart.length > 1) {
                    integerPart = integerPart.substring(0, integerPart.length - 1)
                    displayText = integerPart
                } else {
                    // Removing the only integer digit resets the integer part and the display to
                    // the initial label text.
                    integerPart = CipherUtil2.decode("")
                    displayText = CipherUtil2.decode("")
                }
            }
        }
        binding.show.text = displayText
    }

    private fun appendDecimalPoint() {
        // The decimal flag is set only once per number; later presses change nothing but still
        // refresh the display.
        if (!hasOperator) {
            if (!hasDecimal) {
                hasDecimal = true
                decimalDigits = 0
                displayText = integerPart + CipherUtil2.decode("")
            }
        } else {
            // The operand gets at most one separator, and an empty operand starts with the label
            // text alone.
            if (!operandText.contains(CipherUtil2.decode(""))) {
                operandText = if (operandText.isEmpty()) CipherUtil2.decode("") else operandText + CipherUtil2.decode("")
                displayText = "$accumulator$pendingOperator$operandText"
            }
        }
        binding.show.text = displayText
    }

    private fun appendDigit(num: String) {
        if (!hasOperator) {
            if (hasDecimal) {
                // At most two decimal places
                if (decimalDigits < 2) {
                    decimalPart += num
                    decimalDigits++
                    displayText = "$integerPart.$decimalPart"
                }
            } else {
                // A matching initial integer part is replaced by the first digit rather than
                // appended to.
                integerPart = if (integerPart == CipherUtil2.decode("")) num else integerPart + num
                displayText = integerPart
            }
        } else {
            if (operandText.contains(CipherUtil2.decode(""))) {
                // Operand digits after the separator are also capped at two, mirroring the limit
                // on the first number.
                if (operandText.split(CipherUtil2.decode(""))[1].length < 2) {
                    operandText += num
                    displayText = "$accumulator$pendingOperator$operandText"
                }
            } else {
                operandText = if (operandText.isEmpty() || operandText == CipherUtil2.decode("")) num else operandText + num
                displayText = "$accumulator$pendingOperator$operandText"
            }
        }
        binding.show.text = displayText
    }
}
