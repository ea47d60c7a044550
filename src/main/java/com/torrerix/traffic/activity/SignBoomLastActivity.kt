/*
 * Runs a timed pair-matching game on a two-column grid of cards. Setup starts a 60-second
 * countdown, then reads a JSON list of entries on the IO dispatcher and, back on the main thread,
 * deals four random entries as eight shuffled cards. Taps fill firstPosition and secondPosition.
 * Once both are set, checkPair judges the pair after a short pause. Four correct pairs, or the
 * timer running out, open an end dialog. The fields questionIndex, firstPosition and
 * secondPosition hold the round's state and are reset through clearSelection before a new round.
 */
package com.torrerix.traffic.activity

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.traffic.adapter.SignBoomSecondAdapter
import com.torrerix.traffic.data.ItemState
import com.torrerix.traffic.data.SignBoomStateData
import com.torrerix.traffic.data.SmallData
import com.torrerix.traffic.databinding.TrafficSignBoomThirdLayoutBinding
import com.torrerix.traffic.dialog.BoomDialogFirst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CountdownTimer
import unnamed.DateUtils2
import unnamed.StringDecoder

class SignBoomLastActivity : BaseActivity<TrafficSignBoomThirdLayoutBinding>() {

    /**
     * Count of pairs matched in the current round; reaching 4 wins it.
     */
    var questionIndex = 0
    var dataList = mutableListOf<SmallData>()
    var adapter = SignBoomSecondAdapter()
    /**
     * A value of -1 means the slot is empty.
     */
    var firstPosition: Int = -1 // 第一个选中的位置
    var secondPosition: Int = -1 // 第二个选中的位置

    override fun inflateBinding(): TrafficSignBoomThirdLayoutBinding =
        TrafficSignBoomThirdLayoutBinding.inflate(LayoutInflater.from(this))

    override fun setupViews() {
        startTimer()
        setupRecyclerView()
        initData()
        binding.imageView.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        CountdownTimer.stop()
        super.onBackPressed()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 53, 20, false))
        binding.recyclerView.adapter = adapter

        // A tap is ignored when it hits the card already held as first, a card not in NORMAL
        // state, or any card while two are already held, so at most two cards are selected until
        // checkPair clears them.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val get = adapter.getItem(i)
            if (firstPosition==i) return@setOnItemClickListener
            if (get.state != ItemState.NORMAL) {
                return@setOnItemClickListener
            }
            if (firstPosition == -1) {
                firstPosition = i
            } else {
                if (secondPosition != -1) {
                    return@setOnItemClickListener
                }
                secondPosition = i
            }
            get.state = ItemState.SELECTED
            adapter.notifyItemChanged(i)
            checkPair()
        }
    }

    private fun startTimer() {
        // Counts down 60000 ms in 1000 ms steps and shows each remaining value as minutes and
        // seconds. When it finishes, the round ends as lost.
        CountdownTimer.start(totalMillis = 60000, intervalMillis = 1000, onFinish = {
            onTimeout()
        }) {
            binding.timeText.text = DateUtils2.formatMinutesSeconds(it)
        }
    }

    private fun onTimeout() {
        CountdownTimer.stop()
        binding.timeText.text = StringDecoder.decrypt("")
        showEndDialog(false)
    }

    private fun initData() {
        // File reading and Gson parsing run off the main thread; only setupCards, which touches
        // the adapter, is switched back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val json = FileReadUtils.readFile(this@SignBoomLastActivity, StringDecoder.decrypt(""))
            // 创建 Gson
            val gson = Gson()

            // 定义 TypeToken 获取对象类型
            val listType = object : TypeToken<MutableList<SmallData>>() {}.type

            // 解析 JSON 到 List<SmallData>
            val list: MutableList<SmallData> = gson.fromJson(json, listType)
            dataList.addAll(list)
            withContext(Dispatchers.Main) {
                setupCards()
            }
        }
    }

    private fun setupCards() {

        val list = mutableListOf<SignBoomStateData>()

        // 随机取4个不同数据
        val shuffled = dataList.shuffled()
        val take = shuffled.take(4)
        take.forEach {
            val a1 = SignBoomStateData(it.url, it.text, 1)
            list.add(a1)

            val a = SignBoomStateData(it.url, it.text)
            list.add(a)

        }


        list.shuffle()
        adapter.setList(list)
    }

    private fun checkPair() {
        lifecycleScope.launch {
            // Runs after every accepted tap, but only judges once both positions are filled.
            if (secondPosition == -1) {
                return@launch
            }
            delay(500)
            val get = adapter.getItem(firstPosition)
            val get2 = adapter.getItem(secondPosition)
            // A pair counts as a match only when the texts are equal and the sort values differ.
            if (get2.sort == get.sort || get2.text != get.text) {
                get2.state = ItemState.ERROR
                get.state = ItemState.ERROR
                adapter.notifyItemChanged(firstPosition)
                adapter.notifyItemChanged(secondPosition)

                // The error state shows for 500 ms, then both cards return to NORMAL. Selection is
                // cleared only after this, so taps are blocked in the meantime.
                delay(500)
                // 错误，设置为正常（可点击）
                get2.state = ItemState.NORMAL
                get.state = ItemState.NORMAL
                adapter.notifyItemChanged(firstPosition)
                adapter.notifyItemChanged(secondPosition)
                clearSelection()
            } else {
                get2.state = ItemState.CORRECT
                get.state = ItemState.CORRECT
                adapter.notifyItemChanged(firstPosition)
                adapter.notifyItemChanged(secondPosition)
                delay(500)

                // Matched cards stay CORRECT, which the click listener treats as untappable. The
                // fourth match opens the win dialog without clearing the selection, so the board
                // stays locked until a dialog choice is made.
                questionIndex++
                if (questionIndex == 4) {
                    showEndDialog(true)
                } else {
                    clearSelection()
                }
            }
        }

    }

    private fun showEndDialog(isWin: Boolean) {
        CountdownTimer.stop()
        BoomDialogFirst(this, isWin) {
            CountdownTimer.stop()
            // Result 1 closes the screen. Result 2 deals a fresh set of cards and restarts the
            // timer. Result 3 keeps the same cards but resets every card to NORMAL and restarts
            // the timer.
            when (it) {
                1 -> {
                    finish()
                }

                2 -> {
                    clearSelection()
                    CountdownTimer.stop()
                    setupCards()
                    questionIndex = 0
                    startTimer()
                }

                3 -> {
                    CountdownTimer.stop()
                    clearSelection()
                    questionIndex = 0
                    // The states are changed in place on adapter.data, so notifyDataSetChanged is
                    // needed to redraw every cell.
                    val data = adapter.data
                    data.forEach {
                        it.state = ItemState.NORMAL
                    }
                    startTimer()
                    adapter.notifyDataSetChanged()
                }
            }

        }.show()

    }

    private fun clearSelection() {
        firstPosition = -1
        secondPosition = -1
    }
}
