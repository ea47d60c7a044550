/*
 * A calculator keypad view: setupKeyboard fills a four-column grid with key items, and its click
 * listener sends each press to set0To9, setOperator, appendSymbol, backspace, clearAllInternal or
 * calculateResult. Those handlers edit one shared StringBuilder, expression, and show its
 * formatted form in tvList. The resultShown flag makes the next digit, operator or symbol start
 * from an empty expression. calculateResult passes the raw expression to Calculator, which
 * tokenizes it, reorders the tokens into postfix using a precedence table, and reduces the postfix
 * with a stack. The JSON setters and lifecycle callbacks are empty, so initView is the only
 * overridden hook that does anything.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.ComputerAdapter
import com.torrerix.tool.databinding.ToolViewComputeBinding
import unnamed.CipherUtil2
import unnamed.DecimalCalculator
import unnamed.DensityHelper

class ComputeView(context: Context) : JsonBaseView(context) {

    companion object {
        /**
         * Used as a key label, as an argument in the click routing, and in the
         * replace-last-operator checks, so changing it changes what the multiply key appends and
         * what counts as an operator there.
         */
        @JvmField
        val OPERATOR_MULTIPLY = CipherUtil2.decrypt("")
        /**
         * Sent by the icon-only divide key and by one two-step key, and also checked in the
         * replace-last-operator lists.
         */
        @JvmField
        val OPERATOR_DIVIDE = CipherUtil2.decrypt("")
    }

    /**
     * Inflated without a parent; the root is attached only when initView calls addView.
     */
    val binding = ToolViewComputeBinding.inflate(LayoutInflater.from(context))

    /**
     * Flipped on each press of one key, so successive presses alternate between two different
     * strings passed to setOperator; clearAllInternal does not reset it.
     */
    private var toggleState = false

    // 当前表达式
    private val expression = StringBuilder()

    // 是否已经计算出结果
    private var resultShown = false

    override fun onReset() {

    }

    override fun onFinish() {

    }

    override fun onDetached() {

    }

    /**
     * The JSON setters ignore their input; the keypad's content comes only from setupKeyboard.
     */
    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        // The root must be attached before setupKeyboard, which configures the RecyclerView inside
        // it.
        addView(binding.root)
        setupKeyboard()
    }

    @SuppressLint("")
    fun calculateResult() {
        // Returns early while a result is on screen, so pressing equals again does not evaluate a
        // second time.
        if (resultShown) {
            return
        }
        try {
            val expr = expression.toString()
            // Any exception from tokenizing, reordering or evaluating lands in the catch below.
            // The Double result means an integral value prints as, for example, 3.0.
            val result = Calculator.evaluate(expr)
            binding.tvReturn.visibility = View.VISIBLE
            // Two specific string forms of the result are replaced by a fixed text; every other
            // value is shown after a prefix.
            binding.tvReturn.text =
                if (result.toString() == unnamed.CipherUtil2.decrypt("") || result.toString() == unnamed.CipherUtil2.decrypt("")
                ) {

                    unnamed.CipherUtil2.decrypt("")
                } else {
                    unnamed.CipherUtil2.decrypt("") + result
                }
            // The next digit, operator or symbol calls clearAllInternal first; backspace instead
            // sees non-blank result text and clears everything.
            resultShown = true
        } catch (e: Exception) {
            binding.tvReturn.visibility = View.VISIBLE
            binding.tvReturn.text = unnamed.CipherUtil2.decrypt("")
            // The flag stays false, so the expression is kept and further keys append to it, but
            // backspace sees the error text and clears the whole expression.
            resultShown = false
        }
    }

    /**
     * Appends character to expression, first dropping the last character when both the old last
     * character and the new one are operators. This keeps two operators from stacking.
     */
    fun setListTextView(character: String) {
        if (expression.isNotEmpty()) {
            // lastChar has exactly one character, so a when branch below can only match if its
            // label is one character long.
            val lastChar = expression.last().toString()

            when (lastChar) {
                CipherUtil2.decrypt("") -> run {
                    if (
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }

                CipherUtil2.decrypt("") -> run {
                    if (
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }

                CipherUtil2.decrypt("") -> run {
                    if (
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }

                // For example, an expression ending in OPERATOR_MULTIPLY followed by a press of
                // OPERATOR_DIVIDE ends with only OPERATOR_DIVIDE.
                OPERATOR_MULTIPLY -> run {
                    if (
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }

                OPERATOR_DIVIDE -> run {
                    if (
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }
            }
        }

        // 追加并更新 UI
        expression.append(character)
        // tvList shows the formatted text, while expression keeps the raw text that Calculator
        // parses.
        binding.tvList.text = formatExpression(expression.toString())
    }

    /**
     * Does nothing on an empty builder. It returns the same instance it was given, but every
     * caller here ignores the return value.
     */
    fun removeLastChar(stringBuilder: StringBuilder): StringBuilder {
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        return stringBuilder
    }

    /**
     * 返回 true 表示不能追加该字符
     */
    fun canAppendOperator(expression: StringBuilder, op: String): Boolean {
        // A true result means the operator is rejected. First case: on an empty expression, any of
        // these eight keys is refused, so an expression cannot start with them.
        if (expression.isEmpty() && (TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                    TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                    TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                    TextUtils.equals(op, OPERATOR_MULTIPLY) ||
                    TextUtils.equals(op, OPERATOR_DIVIDE) ||
                    TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                    TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                    TextUtils.equals(op, CipherUtil2.decrypt("")))
        ) {
            return true
        }

        // Scans from the end for the last occurrence of one specific character; only whether it
        // was found matters below.
        var matchedChar: Char? = null
        for (i in expression.length - 1 downTo 0) {
            val c = expression[i]
            if (TextUtils.equals(c.toString(), CipherUtil2.decrypt(""))) {
                matchedChar = c
                break
            }
        }

        // Rejects one particular op when the last character differs from it and the scanned
        // character does not occur anywhere in the expression.
        if (expression.isNotEmpty() &&
            !TextUtils.equals(expression.last().toString(), op) &&
            TextUtils.equals(op, CipherUtil2.decrypt("")) && matchedChar == null
        ) {
            return true
        }
        // op must be non-empty here, because String.last() throws NoSuchElementException on an
        // empty string.
        if (expression.isNotEmpty() &&
            TextUtils.equals(expression.last().toString(), CipherUtil2.decrypt("")) &&
            TextUtils.equals(op.last().toString(), CipherUtil2.decrypt(""))
        ) {
            return true
        }
        // Rejects pressing any of the listed keys again right after the same key, so a repeat adds
        // nothing.
        return expression.isNotEmpty() && TextUtils.equals(expression.last().toString(), op) &&
                (TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(op, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(op, OPERATOR_DIVIDE) ||
                        TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(op, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(op, CipherUtil2.decrypt("")))
    }

    /**
     * After a result, a digit begins a new expression; the previous result is discarded, not
     * reused as an operand.
     */
    fun set0To9(character: String) {
        if (resultShown) {
            clearAllInternal()
        }
        setListTextView(character)
    }

    /**
     * After a result, the expression is cleared before the check. canAppendOperator then sees an
     * empty expression, so multiply or divide pressed right after a result is rejected and nothing
     * is appended.
     */
    fun setOperator(character: String) {
        if (resultShown) {
            clearAllInternal()
        }

        if (canAppendOperator(expression, character)) {
            return
        }

        // Same replacement lists as in setListTextView. After this removal, setListTextView checks
        // the newly exposed last character again, so the rules are applied twice in a row.
        if (expression.isNotEmpty()) {
            when (expression.last().toString()) {
                CipherUtil2.decrypt("") -> run {
                    if (TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }

                CipherUtil2.decrypt("") -> run {
                    if (TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }

                CipherUtil2.decrypt("") -> run {
                    if (TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }

                OPERATOR_MULTIPLY -> run {
                    if (TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }

                OPERATOR_DIVIDE -> run {
                    if (TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, CipherUtil2.decrypt("")) ||
                        TextUtils.equals(character, OPERATOR_MULTIPLY) ||
                        TextUtils.equals(character, OPERATOR_DIVIDE) ||
                        TextUtils.equals(character, CipherUtil2.decrypt(""))
                    ) {
                        removeLastChar(expression)
                    }
                }
            }
        }

        // 追加运算符
        setListTextView(character)
    }

    fun clearAllInternal() {
        // Resets expression, both text views and resultShown together, so no stale result text can
        // trigger backspace's clear-all path.
        expression.clear()
        binding.tvList.text = unnamed.CipherUtil2.decrypt("")
        binding.tvReturn.text = ""
        binding.tvReturn.visibility = View.GONE
        resultShown = false
    }

    fun appendSymbol() {
        // Like the other entry points, it clears a shown result first; on an empty expression it
        // then adds nothing.
        if (resultShown) clearAllInternal()
        if (TextUtils.isEmpty(expression)) return
        val lastStr = expression.last().toString()
        // Skipped when the last character contains a specific string or when canAppendOperator
        // rejects the symbol.
        if (lastStr.contains(CipherUtil2.decrypt(""))) return
        if (canAppendOperator(expression, CipherUtil2.decrypt(""))) return
        setListTextView(CipherUtil2.decrypt(""))
    }

    fun backspace() {
        // Non-blank result text means a result or an error message is showing. In that case the
        // whole state is cleared instead of one character.
        val cr = binding.tvReturn.text.toString()
        if (!TextUtils.isEmpty(cr.trim())) {
            clearAllInternal()
            return
        }
        if (expression.isNotEmpty()) {
            // Deletes one raw character, not one key press; for multi-character key text this
            // shortens that text.
            expression.deleteCharAt(expression.length - 1)
            binding.tvList.text = formatExpression(expression.toString())
        }
    }

    /**
     * Applies a regex replacement for display only. An empty result is swapped for a placeholder
     * so tvList is never blank; the regex is recompiled on every call.
     */
    private fun formatExpression(expr: String): String {
        val regex = unnamed.CipherUtil2.decrypt("")
        return expr.replace(Regex(regex), unnamed.CipherUtil2.decrypt("")).ifEmpty { unnamed.CipherUtil2.decrypt("") }
    }

    // 键盘按钮数据
    private fun setupKeyboard() {
        // Lets a long expression scroll inside tvList instead of being cut off.
        binding.tvList.movementMethod = ScrollingMovementMethod()
        // There are 20 items, five rows of four, matching the four-column grid. The listener reads
        // list[position], so this order is also the on-screen order.
        val list: MutableList<ComputeItem> = ArrayList()

        list.add(ComputeItem(1, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(1, CipherUtil2.decrypt(""), 0))
        // An icon-only key with type 1 and empty text; the listener's first branch treats this
        // combination as backspace.
        list.add(ComputeItem(1, "", R.mipmap.tool_ic_compute_delete))
        // An icon-only key with type 2 and empty text; the listener's second branch treats it as
        // divide.
        list.add(ComputeItem(2, "", R.mipmap.tool_ic_computer_item_divide))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(2, OPERATOR_MULTIPLY, 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(2, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(2, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(0, "", 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(0, CipherUtil2.decrypt(""), 0))
        list.add(ComputeItem(2, CipherUtil2.decrypt(""), 0))


        val recyclerView = binding.recyclerView
        // Four columns give one row per block of four items, so the type-2 keys at positions 3, 7,
        // 11, 15 and 19 form the right-hand column.
        val gridLayoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = gridLayoutManager
        val spaceLR = DensityHelper.dpToPx(context, 4)
        val spaceTB = DensityHelper.dpToPx(context, 5)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(4, spaceLR, spaceTB, false))
        val computerAdapter = ComputerAdapter()
        recyclerView.adapter = computerAdapter
        computerAdapter.setList(list)

        // Branch order matters: the two icon checks come first because they rely on empty text,
        // and every later branch compares text, with digits as the fall-through.
        computerAdapter.setOnItemClickListener { _, _, position ->
            val computeItem = list[position]
            if (computeItem.type == 1 && TextUtils.isEmpty(computeItem.text)) {
                backspace()
            } else if (computeItem.type == 2 && TextUtils.isEmpty(computeItem.text)) {
                setOperator(OPERATOR_DIVIDE)
            } else if (TextUtils.equals(computeItem.text, CipherUtil2.decrypt(""))) {
                appendSymbol()
            } else if (TextUtils.equals(computeItem.text, CipherUtil2.decrypt(""))) {
                clearAllInternal()
            } else if ((TextUtils.equals(computeItem.text, CipherUtil2.decrypt(""))) || TextUtils.equals(computeItem.text, CipherUtil2.decrypt(""))
            ) {
                setOperator(computeItem.text)
            } else if (TextUtils.equals(computeItem.text, CipherUtil2.decrypt(""))) {
                setOperator(OPERATOR_MULTIPLY)
            } else if (TextUtils.equals(computeItem.text, CipherUtil2.decrypt(""))) {
                // Alternates on every press of this key, sending one string and then the other.
                if (!toggleState) {
                    toggleState = true
                    setOperator(CipherUtil2.decrypt(""))
                } else {
                    toggleState = false
                    setOperator(CipherUtil2.decrypt(""))
                }
            } else if (TextUtils.equals(computeItem.text, CipherUtil2.decrypt(""))) {
                calculateResult()
            } else if (TextUtils.equals(computeItem.text, CipherUtil2.decrypt(""))) {
                // Two separate setOperator calls; each one runs the rejection and replacement
                // checks, so the second can replace the first or be rejected.
                setOperator(OPERATOR_DIVIDE)
                setOperator(CipherUtil2.decrypt(""))
            } else {
                set0To9(computeItem.text)
            }

        }
    }

    // 表达式求值器
    object Calculator {
        /**
         * Runs tokenize, then toPostfix, then evaluatePostfix, and lets every exception propagate
         * to calculateResult.
         */
        fun evaluate(expression: String): Double {
            val tokens = tokenize(expression)

            val postfixExpression = toPostfix(tokens)
            return evaluatePostfix(postfixExpression)
        }

        /**
         * Pops the right operand first, then the left. For postfix [8, 2, op], a is 8 and b is 2,
         * so a division branch gives 8 / 2 = 4. Two branches divide plain Doubles, where a zero
         * divisor gives Infinity or NaN instead of throwing; the others go through
         * DecimalCalculator and convert back to Double.
         */
        private fun evaluatePostfix(postfix: List<String>): Double {
            val stack = ArrayList<Double>()

            for (token in postfix) {
                if (isNumber(token)) {
                    stack.add(token.toDouble())
                } else {
                    // Throws NoSuchElementException when an operator has fewer than two operands,
                    // for example an expression ending in an operator.
                    val b = stack.removeLast()
                    val a = stack.removeLast()

                    val result = when (token) {
                        CipherUtil2.decrypt("") -> {
                            DecimalCalculator.multiply2(a, b).toDouble()
                        }

                        CipherUtil2.decrypt("") -> {
                            a / b
                        }

                        CipherUtil2.decrypt("") -> {
                            DecimalCalculator.add2(a, b).toDouble()
                        }

                        CipherUtil2.decrypt("") -> {
                            DecimalCalculator.subtract2(a, b).toDouble()
                        }

                        CipherUtil2.decrypt("") -> {
                            a / b
                        }

                        else -> throw IllegalArgumentException(unnamed.CipherUtil2.decrypt("") + token)
                    }

                    stack.add(result)
                }
            }

            // single() throws unless exactly one value is left, for example when there were no
            // tokens.
            return stack.single()
        }

        /**
         * A shunting-yard conversion. Two operators have precedence 1, three have precedence 2,
         * and two tokens have 0. For tokens 2 p1 3 p2 4, where p2 has precedence 2 and p1 has 1,
         * p2 is pushed above p1 and the output is 2 3 4 p2 p1.
         */
        private fun toPostfix(tokens: List<String>): List<String> {
            val operatorPrecedenceMap: Map<String, Int> = mutableMapOf(
                CipherUtil2.decrypt("") to 1,
                CipherUtil2.decrypt("") to 1,
                CipherUtil2.decrypt("") to 2,
                CipherUtil2.decrypt("") to 2,
                CipherUtil2.decrypt("") to 2,
                CipherUtil2.decrypt("") to 0,
                CipherUtil2.decrypt("") to 0
            )
            val output = ArrayList<String>()
            val operatorStack = ArrayList<String>()


            for (token in tokens) {
                when {
                    isNumber(token) -> {
                        output.add(token)
                    }

                    token == CipherUtil2.decrypt("") -> {
                        // This token stays on the stack as a marker that the popping loop below
                        // stops at.
                        operatorStack.add(token)
                    }

                    token == CipherUtil2.decrypt("") -> {
                        while (operatorStack.isNotEmpty() && operatorStack.last() != CipherUtil2.decrypt("")) {
                            output.add(operatorStack.removeLast())
                        }
                        // Discards the marker. If none was on the stack, this removeLast throws on
                        // the empty list.
                        operatorStack.removeLast()
                    }

                    else -> {
                        while (operatorStack.isNotEmpty()) {

                            // The !! throws NullPointerException for any token not in the map,
                            // including any character tokenize emits that is not listed.
                            val topOperatorPrecedence = operatorPrecedenceMap[operatorStack.last()]!!
                            val currentOperatorPrecedence = operatorPrecedenceMap[token]!!

                            // Pops while the top has precedence greater than or equal to the
                            // current one, so equal-precedence operators group left to right: a p
                            // b p c becomes (a p b) p c.
                            if (topOperatorPrecedence < currentOperatorPrecedence) break

                            output.add(operatorStack.removeLast())
                        }
                        operatorStack.add(token)
                    }
                }
            }

            // Operators still on the stack go to the output in last-in, first-out order.
            while (operatorStack.isNotEmpty()) {
                output.add(operatorStack.removeLast())
            }

            return output
        }

        /**
         * Recompiles the regex on each call; a token that fails it is treated as an operator in
         * both toPostfix and evaluatePostfix.
         */
        private fun isNumber(token: String) = token.matches(Regex(unnamed.CipherUtil2.decrypt("")))

        private fun tokenize(expression: String): List<String> {
            val tokens = ArrayList<String>()
            val numberBuffer = StringBuilder()

            for (c in expression) {
                if (c.isDigit() || c == '.') {
                    numberBuffer.append(c)
                } else {
                    if (numberBuffer.isNotEmpty()) {
                        tokens.add(numberBuffer.toString())
                        numberBuffer.clear()
                    }
                    tokens.add(c.toString())
                }
            }
            if (numberBuffer.isNotEmpty()) {
                tokens.add(numberBuffer.toString())
            }
            return tokens
        }
    }

    /**
     * The listener reads type only to recognise the icon keys whose text is empty; text is what
     * digit keys append, and drawableId is 0 for the text-only keys.
     */
    data class ComputeItem(val type: Int = 0, val text: String = "", val drawableId: Int = 0)
}
