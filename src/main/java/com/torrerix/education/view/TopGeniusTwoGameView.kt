/*
 * A timed number-matching mini-game view that reads its settings from JSON, builds a shuffled list
 * of digit items and shows them in a grid through one of two adapters. In mode 1 the player
 * matches eight pairs of equal digits on a 4-column grid; in any other mode, eighteen pairs that
 * sum to ten on a 6-column grid. A 31-second countdown runs alongside, and a result dialog follows
 * either the adapter's completion callback or the timer's finish, offering exit or restart. On
 * detach, the minutes spent here are added to a per-day total in MMKV storage.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.TopGeniusTwoGamesActivity.Item
import com.torrerix.education.adapter.TopGeniusIn10Adapter
import com.torrerix.education.adapter.TopGeniusRememberAdapter
import com.torrerix.education.data.TopGeniusTwoGameViewData
import com.torrerix.education.databinding.EducationActivityTwoGamesTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog

import java.util.Collections

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.TravelLiveDataHolder

class TopGeniusTwoGameView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    JsonBaseView(context, attributeSet) {
    private lateinit var data: TopGeniusTwoGameViewData
    /**
     * Inflated and attached as this view's child at construction, so every binding field exists
     * before any data arrives.
     */
    val binding =
        EducationActivityTwoGamesTopGeniusBinding.inflate(LayoutInflater.from(context)).also {
            addView(it.root)
        }
    lateinit var adapter1: TopGeniusRememberAdapter
    lateinit var adapter2: TopGeniusIn10Adapter
    /**
     * The same list instance is handed to both adapters and refilled in place by restart.
     */
    private val items = mutableListOf<Item>()
    private var gameMode = 0
    /**
     * Runs 31 000 ms and ticks each second; the tick's integer division shows, say, 30 999 ms as
     * 30.
     */
    private val timer = object : CountDownTimer(31_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            remainingSeconds = millisUntilFinished / 1000
            binding.timer.text = "${CipherUtil2.decrypt("")}${remainingSeconds}"
        }

        // The adapters' progress counters are zeroed before the time-out dialog opens, so a
        // restart begins from no matches.
        override fun onFinish() {
            adapter1.matchedCount = 0
            adapter2.pairCount = 0
            val dialog = TopGeniusGameDialog(
                context,
                2,
                remainingSeconds,
                { activity.finish() },
                { restart() }
            )
            // The dialog is shown only while the activity is alive, since a window cannot be added
            // to a finishing or destroyed activity.
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        }
    }

    private fun initViewInternal() {
        binding.exe.visibility = GONE
        // A missing tips value falls back to mode 1.
        gameMode = data.tips ?: 1
        timer.start()
        // Items must exist before the adapters are built, because each adapter receives this list
        // at construction.
        generateItems()
        adapter2 = TopGeniusIn10Adapter(
            context, items
        ) {
            // The completion callback stops the countdown so onFinish cannot also open a dialog.
            timer.cancel()
            TopGeniusGameDialog(
                context,
                1,
                remainingSeconds,
                {
                    TravelLiveDataHolder.finished.postValue(true)
                    activity.finish()
                },
                {
                    TravelLiveDataHolder.finished.postValue(true)
                    restart()
                }
            ).show()
        }
        adapter1 = TopGeniusRememberAdapter(context, items) {
            timer.cancel()
            TopGeniusGameDialog(
                context,
                1,
                remainingSeconds,
                {
                    TravelLiveDataHolder.finished.postValue(true)
                    activity.finish()
                },
                {
                    TravelLiveDataHolder.finished.postValue(true)
                    restart()
                }
            ).show()
        }
        when (gameMode) {
            1 -> {
                binding.title.text = CipherUtil2.decrypt("Nq09/MiFVpAxFbsdXHiG5A==")
                binding.tip.text = CipherUtil2.decrypt("qw8/M2AonC354YtlUw7YXDeT93HJeJxr")
                binding.recycler.layoutManager = GridLayoutManager(context, 4)
                binding.recycler.adapter = adapter1
            }

            2 -> {
                binding.title.text = CipherUtil2.decrypt("l4TtUU0QeItDOPhqHj2TtzlLfJRyKw4o")
                binding.tip.text = CipherUtil2.decrypt("UjxDCk27/0GM/H49ikCi+jryYwVj6M+Ww09BkYmNSfPAhDWYhNKKrxPn+PxI3nPP")
                binding.recycler.layoutManager = GridLayoutManager(context, 6)
                binding.recycler.adapter = adapter2
            }
        }
        binding.exe.setOnClickListener {
            activity.finish()
        }
    }

    private fun loadImages() {
        ImageLoader2.requestManager(this).load(data.docImgUrl).into(binding.doc)
        ImageLoader2.requestManager(this).load(data.twoGamesContainerImgUrl).into(binding.container)
        ImageLoader2.requestManager(this)
            .load(CipherUtil2.decrypt("sUHW+/JE845jDbm2lBBAXw=="))
            .into(binding.exe)
        GlideUtils.loadBackground(
            data.bgImgUrl, binding.root
        )
        // Color.parseColor throws IllegalArgumentException when themeColor is not a recognised
        // colour string.
        val color = Color.parseColor(data.themeColor)
        binding.timer.setTextColor(color)
        binding.tip.setTextColor(color)
    }

    /**
     * Captured once, when the view is constructed, so the saved time covers this view's whole
     * life.
     */
    private val startTime = System.currentTimeMillis()

    override fun onDetach() {
        timer.cancel()
        saveTime()
    }

    // Adds the minutes spent in this view to today's stored total
    private fun saveTime() {
        val day = CalendarUtil.toDayNumber(System.currentTimeMillis())
        // Whole minutes only: 119 s elapsed on top of a stored 12 gives 13.
        val totalMinutes = (System.currentTimeMillis() - startTime) / 60000 + getTime()
        MmkvManager.getInstance4(context)
            .putInt(
                CipherUtil2.decrypt("2pyffg0M9guHwHvX/uENnAmNDVyDAHel") + day,
                totalMinutes.toInt()
            )
    }

    private fun getTime(): Int {
        val day = CalendarUtil.toDayNumber(System.currentTimeMillis())
        return MmkvManager.getInstance4(context).getInt(CipherUtil2.decrypt("2pyffg0M9guHwHvX/uENnAmNDVyDAHel") + day, 0)
    }

    /**
     * Cancel then start restarts the countdown from the full 31 s, not from where it stopped.
     */
    private fun restart() {
        items.clear()
        generateItems()
        remainingSeconds = 0
        timer.cancel()
        timer.start()
        if (gameMode == 1) {
            adapter1.matchedCount = 0
            // The adapter is handed the refilled shared list and its match counter is zeroed, so
            // the new board starts clean.
            adapter1.updateData(items, 0)
        } else {
            adapter2.pairCount = 0
            adapter2.updateData(items, 0)
            adapter2.reset()
        }
    }

    private var remainingSeconds = 0L

    private fun generateItems() {
        if (gameMode == 1) {
            repeat(8) {  // 生成8对数字
                // Digits run from 1 to 9, and repeats across pairs are allowed.
                val num = (1..9).random()
                items.add(Item(0, num))
                items.add(
                    Item(0, num)
                )
            }
        } else {
            repeat(18) {  // 生成18对和为10的数字
                val num = (1..9).random()
                items.add(Item(0, num))
                // Because num is in 1..9, 10 - num is also in 1..9, e.g. 3 pairs with 7.
                items.add(Item(0, 10 - num))
            }
        }
        // Shuffling the whole list separates each pair's two entries, which were added next to
        // each other.
        Collections.shuffle(items)  // 随机化道具顺序
    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * Must run before initData, which reads data in both initViewInternal and loadImages; blank
     * input is ignored and leaves data as it was.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isBlank()) return
        data =
            Gson().fromJson(
                dataJson,
                TopGeniusTwoGameViewData::class.java
            )
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * View setup runs before image loading; both depend on data already being parsed.
     */
    override fun initData() {
        initViewInternal()
        loadImages()
    }

    override fun onPageShown() {
    }

    override fun onPageHidden() {

    }

}
