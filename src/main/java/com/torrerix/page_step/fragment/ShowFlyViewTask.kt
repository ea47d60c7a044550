/*
 * Runs the fly-in animation on EveryDayWorkFragment's fly view, targeting the root's horizontal
 * center 50dp from the top. It reads the root's size, so it must run after layout; for example a
 * 1080px-wide root gives a target x of 540. When the first flight ends, the target is set again
 * and a second flight runs.
 */
package com.torrerix.page_step.fragment

import android.view.View
import com.torrerix.page_step.view.RedPacketFlyView
import unnamed.DensityHelper

class ShowFlyViewTask(private val fragment: EveryDayWorkFragment):Runnable {
    override fun run() {
        val fw = fragment.binding.root.width / 2f
        val fh = DensityHelper.dpToPx(fragment.requireContext(),50).toFloat()
        fragment.binding.flyView.setTarget(fw,fh)
        fragment.binding.flyView.visibility = View.VISIBLE
        // 从屏幕中心飞回起始位置
        fragment.binding.flyView.startFly(fragment.binding.root.width/2f,fragment.binding.root.height/2f,100f) {
            fragment.binding.flyView.setTarget(fw,fh)

            fragment.binding.flyView.flyToTarget { }
        }
    }
}
