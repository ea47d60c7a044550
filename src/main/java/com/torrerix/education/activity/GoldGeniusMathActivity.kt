/*
 * Runs a number-pick puzzle. generateQuestion picks a random operator and two operands from 1 to
 * 9, and shows their result on answerButton. buildItems fills a 16-cell grid that holds those
 * operands. The player taps a first cell and then a second; the click handler applies the operator
 * and compares the result's text with answerButton's text. A mismatch disables both cells after
 * 500 ms, while a match stores the unlocked level in MMKV and opens GoldGeniusDialog. The dialog's
 * next() raises the level, resets step, firstIndex, secondIndex and answering through clearInputs,
 * and builds a new question.
 */
package com.torrerix.education.activity

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.GoldGeniusMathAdapter
import com.torrerix.education.databinding.EducationActivityGoldGeniusMathBinding
import com.torrerix.education.dialog.GoldGeniusDialog
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

/**
 * Screen whose pick state lives in the fields below and is shared by the grid, number1 and tip
 * click handlers.
 */
class GoldGeniusMathActivity : BaseActivity<EducationActivityGoldGeniusMathBinding>() {
    private lateinit var adapter: GoldGeniusMathAdapter
    private var items = mutableListOf<Item>()
    /**
     * Odd means the next tap picks the first operand, even means it picks the second; each pick
     * increments it and undoing the first pick decrements it.
     */
    private var step = 1
    /**
     * -1 means no first operand is chosen yet.
     */
    private var firstIndex = -1
    private var secondIndex = -1
    /**
     * 1 is addition, 2 subtraction, 3 multiplication, matching both generateQuestion and the
     * answer check.
     */
    private var operator = 1
    private var level = 0
    /**
     * Blocks grid taps and the number1 undo while a second pick is being judged, including the 500
     * ms wait after a wrong pair.
     */
    private var answering = false

    /**
     * state is set to 1 when built or reset, 0 when picked and 2 by tip; clickable becomes false
     * once the cell is part of a wrong pair.
     */
    data class Item(var number: Int, var state: Int, var clickable: Boolean = true)

    override fun inflateBinding(): EducationActivityGoldGeniusMathBinding {
        return EducationActivityGoldGeniusMathBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        getBinding().apply {
            backButton.setOnClickListener { 
                finish() 
            }

            // The cast requires the starting Intent to carry this extra.
            val data = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
            // Falls back to level 1 when the extra is missing.
            level = intent.getIntExtra(CipherUtil2.decrypt(""), 1)

            ImageLoader2.with(this@GoldGeniusMathActivity).load(data.bgImgUrl).into(image)

            ImageLoader2.with(this@GoldGeniusMathActivity).load(CipherUtil2.decrypt(""))
                .into(backButton)

            // Must be created before generateQuestion, because buildItems pushes the new list into
            // the adapter.
            adapter = GoldGeniusMathAdapter(data)

            generateQuestion()

            number1.setBackgroundColor(Color.parseColor(data.themeColor))
            number2.setBackgroundColor(Color.parseColor(data.themeColor))
            answerButton.setBackgroundColor(Color.parseColor(data.themeColor))

            recyclerView.layoutManager = GridLayoutManager(this@GoldGeniusMathActivity, 4)
            adapter.setOnItemClickListener { _, _, position ->
                if (position in 0 until items.size) {
                    // Ignoring the already-picked cell keeps one cell from serving as both
                    // operands.
                    if (position == firstIndex) {
                        return@setOnItemClickListener
                    }
                    if (answering) {
                        return@setOnItemClickListener
                    }
                    if (!items[position].clickable) {
                        return@setOnItemClickListener
                    }
                    // an odd step picks the first number, an even step picks the second and checks the result
                    when (step % 2) {
                        0 -> {
                            // Set first so that further taps are dropped while this pick is
                            // checked.
                            answering = true
                            secondIndex = position
                            if (firstIndex !in items.indices || secondIndex !in items.indices) {
                                answering = false
                                return@setOnItemClickListener
                            }
                            number2.text = items[secondIndex].number.toString()
                            items[secondIndex].state = 0
                            adapter.setList(items)
                            val answer = when (operator) {
                                1 -> items[firstIndex].number + items[secondIndex].number
                                2 -> items[firstIndex].number - items[secondIndex].number
                                3 -> items[firstIndex].number * items[secondIndex].number
                                else -> 0
                            }
                            // The order of picks matters: for subtraction with 3 and 7 the button
                            // shows -4, so picking 3 then 7 matches, but 7 then 3 gives 4 and
                            // fails.
                            if (answer.toString() != answerButton.text.toString()) {
                                // error
                                val first = firstIndex
                                val second = secondIndex
                                lifecycleScope.launch {
                                    delay(500)
                                    number1.text = ""
                                    number2.text = ""
                                    // Bounds checks keep a changed list from throwing inside the
                                    // delayed block.
                                    if (first in 0..items.size - 1) {
                                        items[first].state = 1
                                        items[first].clickable = false
                                    }
                                    if (second in 0..items.size - 1) {
                                        items[second].state = 1
                                        items[second].clickable = false
                                    }
                                    adapter.setList(items)
                                    firstIndex = -1
                                    secondIndex = -1
                                    answering = false
                                }
                            } else {
                                // success
                                var bonusCoins = 3
                                // Level 14 pays 2 coins instead of 3.
                                if (level == 14) {
                                    bonusCoins = 2
                                }
                                // store the unlocked level
                                if (level >= MmkvManager.getInstance4(this@GoldGeniusMathActivity).getInt(CipherUtil2.decrypt(""), 1)) {
                                    MmkvManager.getInstance4(this@GoldGeniusMathActivity).putInt(CipherUtil2.decrypt(""), level + 1)
                                }
                                if (level == 14) {
                                    // Overwrites the level + 1 written above, so the stored value
                                    // stops at 14.
                                    MmkvManager.getInstance4(this@GoldGeniusMathActivity).putInt(CipherUtil2.decrypt(""), 14)
                                }
                                GoldGeniusDialog(this@GoldGeniusMathActivity, bonusCoins, data, object : GoldGeniusDialog.ClickListener {
                                    override fun next() {
                                        // The level rises before generateQuestion, so the title
                                        // shows the new level.
                                        level++
                                        clearInputs()
                                        generateQuestion()
                                    }

                                    override fun finish() {
                                        this@GoldGeniusMathActivity.finish()
                                    }
                                }).show()
                                // Released at once on success, while the dialog stays open.
                                answering = false
                            }
                            // Makes step odd again so the next tap is a first pick; on an error
                            // this runs before the delayed reset of the indices.
                            step++
                        }
                        else -> {
                            // First pick: only this cell is redrawn, rather than the whole list.
                            firstIndex = position
                            step++
                            items[firstIndex].state = 0
                            number1.text = items[firstIndex].number.toString()
                            adapter.notifyItemChanged(firstIndex)
                        }
                    }
                }
            }
            recyclerView.adapter = adapter

            number1.setOnClickListener {
                // Tapping number1 undoes the first pick and returns step to its odd value.
                if (firstIndex != -1 && !answering) {
                    number1.text = ""
                    if (firstIndex in 0..items.size - 1) {
                        items[firstIndex].state = 1
                    }
                    adapter.setList(items)
                    step--
                    firstIndex = -1
                }
            }

            tip.setOnClickListener {
                // Indices 14 and 15 are the unshuffled num2 and num1 that buildItems appends last;
                // tip then awards coins and the unlock without any answer check.
                if (items.size > 15) {
                    items[14].state = 2
                    items[15].state = 2
                    number1.text = items[14].number.toString()
                    number2.text = items[15].number.toString()
                }
                var bonusCoins = 3
                if (level == 14) {
                    bonusCoins = 2
                }
                // The default here is the current level, so with nothing stored the condition
                // holds and level + 1 is written.
                if (level >= MmkvManager.getInstance4(this@GoldGeniusMathActivity).getInt(CipherUtil2.decrypt(""), level)) {
                    MmkvManager.getInstance4(this@GoldGeniusMathActivity).putInt(CipherUtil2.decrypt(""), level + 1)
                }
                if (level == 14) {
                    MmkvManager.getInstance4(this@GoldGeniusMathActivity).putInt(CipherUtil2.decrypt(""), 14)
                }
                GoldGeniusDialog(this@GoldGeniusMathActivity, bonusCoins, data, object : GoldGeniusDialog.ClickListener {
                    override fun next() {
                        level++
                        clearInputs()
                        generateQuestion()
                    }

                    override fun finish() {
                        this@GoldGeniusMathActivity.finish()
                    }
                }).show()
            }
        }
    }

    /**
     * Resets all pick state; answerButton is emptied here and refilled by generateQuestion.
     */
    private fun clearInputs() {
        getBinding().number1.text = ""
        getBinding().number2.text = ""
        getBinding().answerButton.text = ""
        firstIndex = -1
        secondIndex = -1
        step = 1
        answering = false
    }

    private fun generateQuestion() {
        getBinding().title.text = "" + level + ""
        // Draws one of the three operators, with both ends included.
        operator = (1..3).random()
        when (operator) {
            1 -> {
                getBinding().signature.text = CipherUtil2.decrypt("")
                val num1 = (1..9).random()
                val num2 = (1..9).random()
                buildItems(num1, num2)
                getBinding().answerButton.text = (num1 + num2).toString()
            }
            2 -> {
                getBinding().signature.text = CipherUtil2.decrypt("")
                val num1 = (1..9).random()
                val num2 = (1..9).random()
                buildItems(num1, num2)
                // The result can be zero or negative, for example 2 - 9 gives -7.
                getBinding().answerButton.text = (num1 - num2).toString()
            }
            3 -> {
                getBinding().signature.text = CipherUtil2.decrypt("")
                val num1 = (1..9).random()
                val num2 = (1..9).random()
                buildItems(num1, num2)
                getBinding().answerButton.text = (num1 * num2).toString()
            }
        }
    }

    /**
     * Builds 16 cells: three copies each of num2 and num1, plus four distractor pairs a and 9 - a,
     * where a = 9 yields 0.
     */
    private fun buildItems(num1: Int, num2: Int) {
        items.clear()
        for (i in 0 until 3) {
            items.add(Item(num2, 1))
            items.add(Item(num1, 1))
        }
        for (i in 0 until 4) {
            val a = (1..9).random()
            items.add(Item(a, 1))
            items.add(Item(9 - a, 1))
        }
        // Shuffles before the last two are appended, so the pair that tip reveals always sits at
        // indices 14 and 15.
        Collections.shuffle(items)
        items.add(Item(num2, 1))
        items.add(Item(num1, 1))
        adapter.setList(items)
    }
}
