/*
 * Screen for adjusting a walking target: it loads a background image from the launching Intent,
 * lets a switch show or hide three rows, and changes four counters with plus and minus buttons.
 * Each counter is a mutable field, and its two click handlers change it and then rewrite one text
 * view. The save and back buttons only close the screen.
 */
package com.torrerix.traffic.activity

import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.data.WalkViewData
import com.torrerix.traffic.databinding.TrafficWalkTargetBinding
import unnamed.CipherUtil2
import unnamed.DateUtils2

class TragetWalkActivity : BaseActivity<TrafficWalkTargetBinding>() {
    /**
     * Flipped on every switch event instead of read from isChecked, so it matches the switch only
     * because both start false (see the isChecked reset below).
     */
    var expanded = false
    /**
     * Counted in seconds and shown through DateUtils2.Formatter.formatDuration; the buttons move
     * it by 10.
     */
    var targetSeconds = 3600
    /**
     * id and id2 move by 1 and stop at 0; id3 moves by 10 and does not go below 10 through the cut
     * button.
     */
    var id = 10
    var id2 = 10
    var id3 = 1000

    override fun inflateBinding(): TrafficWalkTargetBinding {
        return TrafficWalkTargetBinding.inflate(layoutInflater)
    }

    override fun initContent() = with(binding) {
        val picUrl = intent.getSerializableExtra(CipherUtil2.decrypt("")) as WalkViewData?
        GlideUtils.loadBackground(
            this@TragetWalkActivity,
            background,
            picUrl?.secondBackground ?: CipherUtil2.decrypt("")
        )

        // The switch starts unchecked, matching expanded = false and the three rows hidden just
        // below.
        itemTimeSwitch.isChecked = false

        qk.visibility = View.GONE
        lt.visibility = View.GONE
        gl.visibility = View.GONE

        image.setOnClickListener {
            onBackPressed()
        }

        save.setOnClickListener {
            finish()
        }
        itemTimeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            // 切换展开
            expanded = !expanded
            if (expanded == true) {
                qk.visibility = View.VISIBLE
                lt.visibility = View.VISIBLE
                gl.visibility = View.VISIBLE
            } else {
                qk.visibility = View.GONE
                lt.visibility = View.GONE
                gl.visibility = View.GONE
            }
        }

        timeadd.setOnClickListener {
            targetSeconds += 10
            textView51.text = DateUtils2.Formatter.formatDuration(targetSeconds)
        }
        timecut.setOnClickListener {
            // The guard gives 20 → 10, but 10 stays 10, so the target never drops below 10
            // seconds; the text is rewritten even when nothing changed.
            if (targetSeconds > 10)
                targetSeconds -= 10
            textView51.text = DateUtils2.Formatter.formatDuration(targetSeconds)
        }
        hotadd.setOnClickListener {
            id3 += 10
            textView521.text = id3.toString()
        }
        hotcut.setOnClickListener {
            if (id3 > 10)
                id3 -= 10
            textView521.text = id3.toString()
        }
        mileadd.setOnClickListener {
            id += 1
            textView511.text = id.toString()
        }
        milecut.setOnClickListener {
            if (id > 0)
                id -= 1
            textView511.text = id.toString()
        }
        tiadd.setOnClickListener {
            id2 += 1
            textView59.text = id2.toString()
        }
        ticut.setOnClickListener {
            if (id2 > 0)
                id2 -= 1
            textView59.text = id2.toString()
        }
    }
}
