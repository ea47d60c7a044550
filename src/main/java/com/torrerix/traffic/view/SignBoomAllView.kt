/*
 * Runs a timed memory-matching game. Entries are read from an asset file off the main thread, and
 * four are picked at random. Each picked entry becomes two cards, and the eight shuffled cards
 * fill a two-column grid. Taps select up to two NORMAL cards, which checkSelectedPair marks
 * CORRECT or briefly ERROR. Four matched pairs, or the end of the one-minute countdown, opens
 * BoomDialogFirst, whose choice closes the activity or restarts the round.
 */
package com.torrerix.traffic.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.adapter.SignBoomSecondAdapter
import com.torrerix.traffic.data.ItemState
import com.torrerix.traffic.data.SignBoomStateData
import com.torrerix.traffic.data.SmallData
import com.torrerix.traffic.databinding.TrafficSignBoomAllViewBinding
import com.torrerix.traffic.dialog.BoomDialogFirst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CountdownTimer
import unnamed.DateUtils2
import unnamed.StringDecoder

class SignBoomAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {


    /**
     * Set only by setDataJson; if it is still null when initView runs, mThemeColor stays 0.
     */
    private var chouQianData: ChouQianBaseData? = null
    /**
     * Count of matched pairs in the current round; reaching 4 ends the round, and both restart
     * paths set it back to 0.
     */
    var questionRight: Int = 0
    var mThemeColor = 0
    private val binding = TrafficSignBoomAllViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Every entry parsed from the asset; it is never cleared, so each deal draws from the whole
     * pool.
     */
    var datalist = mutableListOf<SmallData>()


    override fun initView() {
        startCountdown()
        initRecyclerView()
        // Loading finishes asynchronously, so the countdown is already running before any cards
        // appear.
        loadDataInternal()

        chouQianData?.let {
            // parseColor throws IllegalArgumentException if the color string cannot be parsed.
            mThemeColor = Color.parseColor(it.themeColor)
        }
    }

    override fun setDataJson(dataJson: String) {
        chouQianData = Gson().fromJson(dataJson, ChouQianBaseData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun release() {
        CountdownTimer.instance.stop()
    }

    var adapter = SignBoomSecondAdapter()
    /**
     * Grid positions of the first and second selected cards; -1 means the slot is empty.
     */
    var firstPosition: Int = -1
    var secondPosition: Int = -1


    private fun loadDataInternal() {
        lifecycleScope.launch(Dispatchers.IO) {
            val dataStr = FileReadUtils.readAssetFile(context, StringDecoder.decrypt(""))

            val dataBean = Gson().fromJson<List<SmallData>>(dataStr, object : TypeToken<List<SmallData>>() {}.type)
            datalist.addAll(dataBean)
            // RecyclerView adapters must be changed on the main thread, so dealing the cards
            // switches back to Main after parsing on IO.
            withContext(Dispatchers.Main) {
                buildShuffledCards()
            }
        }
    }

    // 构造4组，一组2个
    private fun buildShuffledCards() {
        val list = mutableListOf<SignBoomStateData>()

        // shuffled() returns a new list, so datalist keeps its order; with fewer than four
        // entries, fewer pairs are dealt and questionRight cannot reach 4.
        val fourItems = datalist.shuffled().take(4) // 随机抽取4个

        for (item in fourItems) {
            // Both cards share url and text but differ in sort, so checkSelectedPair accepts the
            // pair.
            list.add(SignBoomStateData(item.url, item.text, 1)) // 第1个
            list.add(SignBoomStateData(item.url, item.text))    // 第2个
        }

        // 打乱所有项
        list.shuffle()

        adapter.setList(list)
    }

    private fun startCountdown() {
        // 1 * 60 * 1000 = 60000 ms in total, ticking every 1000 ms, and each tick writes the
        // remaining time into binding.time.
        CountdownTimer.instance.start(
            totalMillis = 1 * 60 * 1000L,
            intervalMillis = 1000L,
            onFinish = { onTimeout() },
            onTick = { millisUntilFinished ->
                binding.time.text =
                    DateUtils2.instance.formatMinutesSeconds(millisUntilFinished)
            })
    }

    private fun resetSelection() {
        firstPosition = -1
        secondPosition = -1
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 2,
                spacing = 53,
                spacingBottom = 20,
                includeEdge = false
            )
        )
        binding.recyclerView.adapter = adapter
        // 点击事件


        adapter.setOnItemClickListener { _, _, position ->
            val clicksigndata = adapter.getItem(position)

            // Tapping the already selected first card again does nothing, so a card cannot pair
            // with itself.
            if (firstPosition == position) {
                return@setOnItemClickListener
            }
            // Only NORMAL cards react, so SELECTED, CORRECT and ERROR cards ignore taps.
            if (clicksigndata.state != ItemState.NORMAL) return@setOnItemClickListener
            // Once both slots are filled, further taps are dropped until the pending check resets
            // the selection.
            if (firstPosition == -1) {
                firstPosition = position
            } else if (secondPosition == -1) {
                secondPosition = position
            } else return@setOnItemClickListener

            clicksigndata.state = ItemState.SELECTED
            adapter.notifyItemChanged(position)
            // This runs after each accepted tap, and after the first one it returns at once
            // because secondPosition is still -1.
            checkSelectedPair()

        }
    }

    private fun checkSelectedPair() {
        lifecycleScope.launch {
            if (secondPosition == -1) return@launch
            // The pause keeps both SELECTED cards visible before their result state replaces them.
            delay(500)
            val firstData = adapter.getItem(firstPosition)
            val secondData = adapter.getItem(secondPosition)

            // Example: text "A" with sort 1 and text "A" with the default sort match, but two
            // cards with different texts do not.
            if (firstData.sort != secondData.sort && firstData.text == secondData.text) {
                firstData.state = ItemState.CORRECT
                secondData.state = ItemState.CORRECT
                adapter.notifyItemChanged(firstPosition)
                adapter.notifyItemChanged(secondPosition)
                delay(500)
                questionRight++
                if (questionRight == 4) {
                    showResultDialog(true)
                    return@launch
                } else {
                    resetSelection()

                }
            } else {
                firstData.state = ItemState.ERROR
                secondData.state = ItemState.ERROR
                adapter.notifyItemChanged(firstPosition)
                adapter.notifyItemChanged(secondPosition)
                delay(500)
                firstData.state = ItemState.NORMAL
                secondData.state = ItemState.NORMAL
                adapter.notifyItemChanged(firstPosition)
                adapter.notifyItemChanged(secondPosition)
                // Both slots stay filled during the ERROR flash, which blocks new taps until this
                // reset.
                resetSelection()
            }

        }
    }

    /**
     * Dialog result 1 finishes the host activity (the cast throws if context is not an Activity).
     * Result 2 deals four new pairs. Result 3 returns the same cards to NORMAL. Both restarts
     * clear the selection and the score and restart the countdown.
     */
    private fun showResultDialog(isSuccess: Boolean) {
        CountdownTimer.instance.stop()
        BoomDialogFirst(context, isSuccess, mThemeColor) {
            CountdownTimer.instance.stop()
            when (it) {
                1 -> {
                    (context as Activity).finish()
                }


                2 -> {
                    resetSelection()
                    CountdownTimer.instance.stop()
                    buildShuffledCards()
                    questionRight = 0
                    startCountdown()

                }

                3 -> {
                    CountdownTimer.instance.stop()
                    resetSelection()
                    questionRight = 0
                    val list = adapter.data
                    list.forEach {
                        it.state = ItemState.NORMAL
                    }
                    startCountdown()
                    adapter.notifyDataSetChanged()
                }
            }
        }.show()
    }


    /**
     * Called by the countdown's onFinish; it replaces the time text and opens the failure dialog.
     */
    private fun onTimeout() {
        // 弹窗提示
        CountdownTimer.instance.stop()
        binding.time.text = StringDecoder.decrypt("")
        showResultDialog(false)
    }

}
