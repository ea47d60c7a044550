/*
 * Runs a timed tile-matching round in a grid whose column count and adapter depend on an integer
 * game type read from the launching intent. The tiles come from one shared list that is filled
 * with random digit pairs, shuffled, and handed to both adapters. Whichever adapter is attached
 * reports a finished board, which cancels the countdown and shows a result dialog. When the
 * countdown expires, a different dialog is shown instead. Either dialog can close the activity or
 * call reset, which refills the list and restarts the timer.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.os.CountDownTimer
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.TopGeniusIn10Adapter
import com.torrerix.education.adapter.TopGeniusRememberAdapter
import com.torrerix.component.data.TopGeniusGameViewData
import com.torrerix.education.databinding.EducationActivityTwoGamesTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TopGeniusTwoGamesActivity : BaseActivity<EducationActivityTwoGamesTopGeniusBinding>() {

    /**
     * Tiles are always created with state 0; type holds a digit from 1 to 9.
     */
    class Item(var state: Int, val type: Int)

    lateinit var in10Adapter: TopGeniusIn10Adapter
    private lateinit var gameViewData: TopGeniusGameViewData
    lateinit var rememberAdapter: TopGeniusRememberAdapter
    /**
     * Read from the intent with -1 as the default; 1 selects the 4-column equal-pairs grid, 2 the
     * 6-column grid.
     */
    private var gameType = 0

    /**
     * Whole seconds left at the most recent tick; this value is passed to both result dialogs.
     */
    private var time: Long = 0

    /**
     * The same list instance is given to both adapters, so reset refills it in place rather than
     * replacing it.
     */
    private val items: MutableList<Item> = mutableListOf()

    // Game 1: pairs of equal numbers; otherwise: pairs that add up to 10
    private fun fillItems(){
        // 8 pairs give 16 tiles for the 4-column grid, while the else branch makes 18 pairs, or 36
        // tiles for 6 columns; a drawn digit of 3 there yields tiles 3 and 7.
        if(gameType == 1) repeat(8){
            (1..9).random().let {
                items.add(Item(0,it))
                items.add(Item(0,it))
            }
        } else{
            repeat(18){
                (1..9).random().let {
                    items.add(Item(0,it))
                    items.add(Item(0,10 - it))
                }
            }
        }
        items.shuffle()
    }


    /**
     * 31 seconds in total with 1-second ticks, so the first tick shows about 30 and later ticks
     * count down toward 0.
     */
    private val timer = object: CountDownTimer(31000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            time = millisUntilFinished / 1000
            binding.timer.text = "${CipherUtil2.decode("")}$time"
        }

        override fun onFinish() {
            rememberAdapter.matchedCount = 0
            in10Adapter.pairCount = 0
            TopGeniusGameDialog(this@TopGeniusTwoGamesActivity,2, time,{ finish() }) {
                reset()
            }.run {
                // Expiry can arrive while the activity is closing, so the dialog is shown only
                // while the window is still usable.
                if (!isFinishing && !isDestroyed) show()
            }
        }
    }

    /**
     * initView must run first, because initData reads gameViewData, which initView assigns.
     */
    override fun onInit() {
        initView()
        initData()
    }

    private fun initData(){
        ImageLoader2.with(this).load(gameViewData.docImgUrl).into(binding.doc)
        ImageLoader2.with(this).load(gameViewData.twoGamesContainerImgUrl).into(binding.container)
        ImageLoader2.with(this).load(CipherUtil2.decode("")).into(binding.exe)
        GlideUtils.loadBackground(gameViewData.bgImgUrl, binding.root)
        // Color.parseColor throws if the theme colour string cannot be parsed.
        Color.parseColor(gameViewData.themeColor).run {
            binding.timer.setTextColor(this)
            binding.tip.setTextColor(this)
        }
    }

    private fun initView(){
        gameViewData = intent.getSerializableExtra(CipherUtil2.decode("")) as TopGeniusGameViewData
        gameType = intent.getIntExtra(CipherUtil2.decode(""), -1)
        timer.start()
        fillItems()
        in10Adapter = TopGeniusIn10Adapter(this, items){
            timer.cancel()
            TopGeniusGameDialog(this,1, time,{ finish() }) {
                reset()
            }.show()
        }
        rememberAdapter = TopGeniusRememberAdapter(this, items){
            timer.cancel()
            TopGeniusGameDialog(this,1, time,{ finish() }) {
                reset()
            }.show()
        }

        when (gameType) {
            1 -> {
                binding.title.text = CipherUtil2.decode("")
                binding.tip.text = CipherUtil2.decode("")
                binding.recycler.layoutManager = GridLayoutManager(this,4)
                binding.recycler.adapter = rememberAdapter
            }
            2 -> {
                binding.title.text = CipherUtil2.decode("")
                binding.tip.text = CipherUtil2.decode("")
                binding.recycler.layoutManager = GridLayoutManager(this,6)
                binding.recycler.adapter = in10Adapter
            }
        }

        binding.exe.setOnClickListener { finish() }
    }

    /**
     * The dialog callbacks lead here; game 1 resets the remember adapter, and every other type
     * resets the sum adapter.
     */
    private fun reset(){
        items.clear()
        fillItems()
        // time is zeroed before the restart; the first new tick sets it again.
        time = 0L
        timer.cancel()
        timer.start()
        if (gameType == 1) {
            rememberAdapter.run {
                matchedCount = 0
                updateData(items,0)
            }
        } else {
            in10Adapter.run {
                pairCount = 0
                updateData(items,0)
                reset()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps ticks and onFinish from touching the binding after the activity is
        // destroyed.
        timer.cancel()
    }

    override fun inflateBinding() = EducationActivityTwoGamesTopGeniusBinding.inflate(layoutInflater)
}
