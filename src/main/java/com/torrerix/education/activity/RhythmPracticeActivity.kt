package com.torrerix.education.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.RhythmPracticeAdapter1
import com.torrerix.education.adapter.RhythmPracticeAdapter2
import com.torrerix.education.adapter.RhythmPracticeAdapter3
import com.torrerix.education.data.RhythmPracticeViewData
import com.torrerix.education.databinding.EducationActivityPhythmPracticeBinding
import com.torrerix.education.dialog.RhythmPracticeDialog
import com.torrerix.education.view.DiceView
import unnamed.CipherUtil
import kotlin.random.Random

/**
 * Rhythm practice: a ring walks the dice of the mode's grid (2x2, 3x3, 4x4), one per beat of the chosen speed;
 * each tap fills a dot of the lit die. The share of dice tapped exactly their points is the score.
 */
class RhythmPracticeActivity : BaseActivity<EducationActivityPhythmPracticeBinding>() {

    private lateinit var viewData: RhythmPracticeViewData
    private var mode = 1
    private var speed = 1000L
    private var beat = -1
    private var points = listOf<Int>()
    private var taps = IntArray(0)
    private lateinit var adapter: BaseQuickAdapter<Any, BaseViewHolder>
    private val handler = Handler(Looper.getMainLooper())

    private val beatRunnable = object : Runnable {
        override fun run() {
            light(beat, false)
            beat++
            if (beat < points.size) {
                light(beat, true)
                handler.postDelayed(this, speed)
            } else {
                finishPractice()
            }
        }
    }

    override fun inflateBinding() = EducationActivityPhythmPracticeBinding.inflate(layoutInflater)

    override fun initContent() {
        viewData = intent.getSerializableExtra(CipherUtil.decrypt("")) as RhythmPracticeViewData
        mode = intent.getIntExtra(CipherUtil.decrypt(""), 1).coerceIn(1, 3)
        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)
        points = List((mode + 1) * (mode + 1)) { Random.nextInt(1, 5) }
        taps = IntArray(points.size)
        adapter = when (mode) {
            2 -> RhythmPracticeAdapter2(viewData)
            3 -> RhythmPracticeAdapter3(viewData)
            else -> RhythmPracticeAdapter1(viewData)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, mode + 1)
        binding.recyclerView.adapter = adapter
        adapter.setList(points)
        binding.speed.text = speed.toString()
        binding.backButton.setOnClickListener { finish() }
        binding.speed.setOnClickListener {
            RhythmPracticeDialog(this, speed, viewData) { speed = it; binding.speed.text = it.toString() }.show()
        }
        binding.start.setOnClickListener {
            if (beat >= 0) return@setOnClickListener
            binding.start.visibility = View.INVISIBLE
            handler.post(beatRunnable)
        }
        binding.clickButton.setOnClickListener {
            if (beat !in points.indices) return@setOnClickListener
            taps[beat]++
            itemView(beat)?.findViewById<DiceView>(R.id.diceView)?.fillDot()
        }
    }

    private fun itemView(position: Int) = binding.recyclerView.layoutManager?.findViewByPosition(position)

    private fun light(position: Int, on: Boolean) {
        itemView(position)?.findViewById<View>(R.id.stroke)?.visibility = if (on) View.VISIBLE else View.INVISIBLE
    }

    private fun finishPractice() {
        val score = points.indices.count { taps[it] == points[it] }.toFloat() / points.size
        startActivity(
            Intent(this, RhythmPracticeEndActivity::class.java)
                .putExtra(CipherUtil.decrypt(""), viewData)
                .putExtra(CipherUtil.decrypt(""), mode)
                .putExtra(CipherUtil.decrypt(""), score)
                .putExtra(CipherUtil.decrypt(""), speed)
        )
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacks(beatRunnable)
        super.onDestroy()
    }
}
