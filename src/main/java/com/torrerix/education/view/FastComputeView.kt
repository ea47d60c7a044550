/*
 * Shows an eight-question arithmetic quiz in a RecyclerView, with random operands for the kind of
 * question chosen by data.type, and replaces only the questions the user left blank. setupView
 * builds the adapter first, then the questions, then applies the theme colors, so data should
 * already be filled by setDataJson when it runs. The items list is shared by the generators, the
 * refill routines and the adapter callback that writes each typed answer into myAns. A blank myAns
 * marks a question for replacement, and once all eight are answered the next press throws them
 * away and builds a new set.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.adapter.CommonBrainsAdapter
import com.torrerix.component.data.CommonBrains
import com.torrerix.component.databinding.ComponentActivityBrainsCommonBinding
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.FastComputeViewData
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ThemeApplier

/**
 * 速算View
 *
 * 按 data.type 生成8道随机题目，点击按钮后为未作答的题目重新出题
 */
class FastComputeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    JsonBaseView(context, attributeSet) {

    /**
     * 概述；类型0-》加法，1-》减法，2-》乘法，3-》乘法表
     */
    var data = FastComputeViewData()

    val binding: ComponentActivityBrainsCommonBinding


    /**
     * Shared question list; the adapter is constructed around this same list, and every generator
     * and refill routine writes into it in place.
     */
    private val items = ArrayList<CommonBrains>()
    /**
     * Assigned only in initViewInternal, so calling any generator or applyTheme earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CommonBrainsAdapter

    /**
     * The inflated layout is added as this view's only child here, and every other method reaches
     * the list, button and texts through binding.
     */
    init {

        binding = ComponentActivityBrainsCommonBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }


    /**
     * Handles the sum, difference and product modes: each blank question gets new operands of
     * 0..99, and answered questions are kept and counted.
     */
    private fun fillBlankAnswers(sign: String) {
        var fillCount = 0 // 已作答的题目数量
        for (i in 0 until items.size) {
            // 检查当前项的用户答案是否为空
            if (items[i].myAns.isBlank()) {
                // 随机生成两个不超过100的随机数
                var randomNum1 = Random.nextInt(100)
                var randomNum2 = Random.nextInt(100)
                // The answer starts as the sum when sign matches the first decrypted constant and
                // as 0 otherwise; each matching check below overwrites it.
                var answer = if (sign == CipherUtil2.decrypt("")) randomNum1 + randomNum2 else 0

                if (sign == CipherUtil2.decrypt("")) {
                    answer = randomNum1 * randomNum2
                }

                // 确保第一个数不小于第二个数后再相减
                if (sign == CipherUtil2.decrypt("")) {
                    // Swapping keeps the difference non-negative: 30 and 45 become 45 − 30 = 15.
                    // Equal operands also swap, which changes nothing and gives 0.
                    if (randomNum2 >= randomNum1) {
                        val temp = randomNum1
                        randomNum1 = randomNum2
                        randomNum2 = temp
                    }
                    answer = randomNum1 - randomNum2
                }


                // 创建新的CommonBrains对象并替换原对象
                items[i] = CommonBrains(
                    checking1 = randomNum1.toString(), // 第一个随机数
                    checking2 = randomNum2.toString(), // 第二个随机数
                    ans = answer.toString(),                       //答案
                    myAns = "",                   //我的答案
                    sign = sign                       //符号
                )
            } else {
                // 如果已有答案，增加填充计数
                fillCount++
            }
        }

        // 如果所有答案都已填充（即所有项都有了答案），清空列表并重新加载数据
        if (fillCount == 8) {
            // Every question was answered, so nothing above was replaced. Emptying the list sends
            // loadItemsByType down its generate branch to build eight new questions. The fixed 8
            // matches the list size the generators produce.
            items.clear()
            loadItemsByType()
        }
        // Pushes the refilled or regenerated list to the adapter so replaced rows are redrawn.
        adapter.setItems(items)
    }

    /**
     * 乘法表
     */
    private fun refillBlankTimes() {
        // Despite its name, this counts questions that already hold an answer, just like fillCount
        // above.
        var blankCount = 0
        for (i in items.indices) {
            if (items[i].myAns.isBlank()) { // 检查myAns是否为空
                // Picking from 1..20 keeps the shown factor from being zero, while checking2
                // ranges over 0..10.
                val checking1 = (1..20).toList().shuffled().take(1)[0]  // 随机生成1-20的数字
                val checking2 = Random.nextInt(11) // 随机生成0-10的数字
                // The item stores the product as checking1, one factor as checking2 and the other
                // factor as ans, so the user supplies the missing factor: 7 and 3 give 21, 7 and
                // answer 3.
                val ans = checking1 * checking2
                // 创建新的CommonBrains对象替换原有的
                val newItem = CommonBrains(
                    checking1 = ans.toString(),  // 两数之积
                    checking2 = checking1.toString(),  // 第一个因数
                    ans = checking2.toString(),                        // 第二个因数
                    myAns = "",                       // myAns初始为空字符串
                    sign = CipherUtil2.decrypt("")
                )
                items[i] = newItem
            } else {
                blankCount++
            }
        }


        // 如果所有项都被填充了（即没有空的项），则清空所有数据
        if (blankCount == 8) {
            items.clear()
            loadItemsByType()
        }

        adapter.setItems(items)
    }


    private fun initViewInternal() {

        // Writes the typed text into myAns for that row and redraws it; this is what lets the
        // refill routines treat the question as answered.
        adapter = CommonBrainsAdapter(items) { s, position ->
            items[position].myAns = s
            adapter.notifyItemChanged(position)
        }

        adapter.setOnEditListener(object : CommonBrainsAdapter.OnEditListener {
            override fun onEdit() {
                // Each edit disables the next button for two seconds. Every edit starts its own
                // coroutine, so the button is enabled again as soon as the earliest pending delay
                // finishes.
                binding.nextButton.isEnabled = false

                lifecycleScope.launch(Dispatchers.IO) {
                    delay(2000)

                    // Switches back to the main thread, since the button may only be changed on
                    // the UI thread.
                    withContext(Dispatchers.Main) {
                        binding.nextButton.isEnabled = true

                    }

                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // With a non-empty list, loadItemsByType only refills blank questions; it starts a fresh
        // set only after all eight are answered.
        binding.nextButton.setOnClickListener {
            loadItemsByType()
        }

        // Hides parts of the shared layout. typeText stays hidden even though loadItemsByType sets
        // its text.
        binding.hiddenView.visibility = View.GONE
        binding.typeText.visibility = View.GONE
        binding.invisibleView.visibility = View.INVISIBLE

        binding.nextButton.setRadius(100f)
        binding.nextButton.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))


    }

    /**
     * 乘法表
     */
    private fun generateTimesItems() {

        // The list is filled only when empty; otherwise the existing questions are refilled,
        // keeping answered ones.
        if (items.isNotEmpty()) {

            refillBlankTimes()
        } else {
            // 生成随机相乘的数字项并添加到列表中
            for (i in 0 until 8) {

                val checking1 = (1..20).toList().shuffled().take(1)[0]  // 随机生成1-20的数字
                val checking2 = Random.nextInt(11) // 随机生成0-10的数字
                val ans = checking1 * checking2
                val randomItem = CommonBrains(
                    checking1 = ans.toString(),  // 两数之积
                    checking2 = checking1.toString(),  // 第一个因数
                    ans = checking2.toString(),                        // 第二个因数
                    myAns = "",                       // myAns初始为空字符串
                    sign = CipherUtil2.decrypt("")
                )
                items.add(randomItem)
            }

            adapter.setItems(items)
        }

    }

    private fun loadItemsByType() {

        // A null type falls back to 0 (addition). Values outside 0..3 match no branch and leave
        // the list untouched.
        when (data.type?.toInt() ?: 0) {

            0 -> {
                binding.typeText.text = CipherUtil2.decrypt("")
                generateSumItems()
            }

            1 -> {
                binding.typeText.text = CipherUtil2.decrypt("")
                generateDifferenceItems()
            }

            2 -> {

                binding.typeText.text = CipherUtil2.decrypt("")
                generateProductItems()
            }

            3 -> {
                binding.typeText.text = CipherUtil2.decrypt("")
                generateTimesItems()
            }
        }

    }

    /**
     * 乘法
     */
    private fun generateProductItems() {
        // Same pattern as the other modes: refill blanks when questions exist, otherwise build
        // eight new ones.
        if (items.isNotEmpty()) {
            fillBlankAnswers(CipherUtil2.decrypt(""))
        } else {

            for (i in 0 until 8) {
                // Operands of 0..99 give products from 0 up to 99 × 99 = 9801.
                val checking1 = Random.nextInt(100)  // 随机生成0-99的数字
                val checking2 = Random.nextInt(100) // 随机生成0-99的数字
                val randomItem = CommonBrains(
                    checking1 = checking1.toString(),  // 存储checking1
                    checking2 = checking2.toString(),  // 存储checking2
                    ans = (checking1 * checking2).toString(),                        // 两数之积
                    myAns = "",                       // myAns初始为空字符串
                    sign = CipherUtil2.decrypt("")
                )
                items.add(randomItem)
            }
            adapter.setItems(items)
        }

    }

    /**
     * 减法
     */
    private fun generateDifferenceItems() {
        if (items.isNotEmpty()) {
            fillBlankAnswers(CipherUtil2.decrypt(""))
        } else {

            for (i in 0 until 8) {
                // Same swap as in fillBlankAnswers, so a freshly built difference is never
                // negative.
                var checking1 = Random.nextInt(100)  // 第一个随机数
                var checking2 = Random.nextInt(100)  // 第二个随机数

                // 确保第一个数不小于第二个数
                if (checking2 >= checking1) {
                    val temp = checking1
                    checking1 = checking2
                    checking2 = temp
                }

                val answer = checking1 - checking2  // 计算结果

                val newItem = CommonBrains(
                    checking1 = checking1.toString(),
                    checking2 = checking2.toString(),
                    ans = answer.toString(),
                    myAns = "",
                    sign = CipherUtil2.decrypt("")
                )

                items.add(newItem)
            }
            adapter.setItems(items)
        }

    }

    /**
     * 加法
     */
    private fun generateSumItems() {

        if (items.isNotEmpty()) {
            fillBlankAnswers(CipherUtil2.decrypt(""))
        } else {

            for (i in 0 until 8) {
                // Operands of 0..99 give sums from 0 up to 198.
                val checking1 = Random.nextInt(100)  // 随机生成0-99的数字
                val checking2 = Random.nextInt(100) // 随机生成0-99的数字
                val randomItem = CommonBrains(
                    checking1 = checking1.toString(),  // 存储checking1
                    checking2 = checking2.toString(),  // 存储checking2
                    ans = (checking1 + checking2).toString(),                        // 两数之和
                    myAns = "",                       // myAns初始为空字符串
                    sign = CipherUtil2.decrypt("")
                )
                items.add(randomItem)
            }
            adapter.setItems(items)
        }

    }

    private fun applyTheme() {

        // themeColor must be a string Color.parseColor accepts, otherwise setting the button
        // background throws IllegalArgumentException. The same color is also passed on to the
        // adapter for its rows.
        ThemeApplier.applyTheme(data, binding.themeTextView)


        binding.nextButton.setBackgroundColor(Color.parseColor(data.themeColor))

        adapter.setThemeColor(data.themeColor)

    }


    /**
     * Left empty, so the questions and typed answers in items survive a reset.
     */
    override fun reset() {

    }

    override fun release() {

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setupView() {

        // The adapter has to exist before loadItemsByType and applyTheme run, because both use it.
        initViewInternal()
        loadItemsByType()
        applyTheme()
    }

    override fun setDataJson(dataJson: String) {

        // A blank string keeps the default data; a non-blank one replaces the whole object.
        // Questions are built only in setupView, so a later call changes no existing questions.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, FastComputeViewData::class.java)
        }

    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun clearState() {

    }
}
