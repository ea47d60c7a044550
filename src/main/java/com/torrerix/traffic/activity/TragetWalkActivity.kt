package com.torrerix.traffic.activity

import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.data.WalkViewData
import com.torrerix.traffic.databinding.TrafficWalkTargetBinding
import unnamed.CipherUtil2
import unnamed.DateUtils2

class TragetWalkActivity : BaseActivity<TrafficWalkTargetBinding>() {
    var expanded = false
    var targetSeconds = 3600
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

        itemTimeSwitch.isChecked = false

        qkLayout.visibility = View.GONE
        ltLayout.visibility = View.GONE
        guideLayout.visibility = View.GONE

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
                qkLayout.visibility = View.VISIBLE
                ltLayout.visibility = View.VISIBLE
                guideLayout.visibility = View.VISIBLE
            } else {
                qkLayout.visibility = View.GONE
                ltLayout.visibility = View.GONE
                guideLayout.visibility = View.GONE
            }
        }

        timeAdd.setOnClickListener {
            targetSeconds += 10
            number51.text = DateUtils2.Formatter.formatDuration(targetSeconds)
        }
        timeCut.setOnClickListener {
            if (targetSeconds > 10)
                targetSeconds -= 10
            number51.text = DateUtils2.Formatter.formatDuration(targetSeconds)
        }
        hotAdd.setOnClickListener {
            id3 += 10
            number521.text = id3.toString()
        }
        hotCut.setOnClickListener {
            if (id3 > 10)
                id3 -= 10
            number521.text = id3.toString()
        }
        mileAdd.setOnClickListener {
            id += 1
            number511.text = id.toString()
        }
        mileCut.setOnClickListener {
            if (id > 0)
                id -= 1
            number511.text = id.toString()
        }
        tiAdd.setOnClickListener {
            id2 += 1
            number59.text = id2.toString()
        }
        tiCut.setOnClickListener {
            if (id2 > 0)
                id2 -= 1
            number59.text = id2.toString()
        }
    }
}
