package com.torrerix.page_step.activity

import android.view.View
import android.widget.TextView
import com.torrerix.page_step.view.RedPacketFlyView

/** The audio page's fly of packets: they scatter from the page's centre and fly to the anchor view. */
class FlyViewFactory(var flyView: RedPacketFlyView) {
    var vibratorThrottle = false
    var vibratorVoiceThrottle = false

    fun showLeftFlyDialog(anchorView: View, anchorView2: View, scaleView: View, setup: (BaseCountDownAnimator) -> Unit) {
        setup(BaseCountDownAnimator())
        val root = flyView.rootView
        flyView.setTarget(anchorView.x + anchorView.width / 2f, anchorView.y + anchorView.height)
        flyView.visibility = View.VISIBLE
        flyView.startFly(root.width / 2f, root.height / 2f, 100f) {
            flyView.flyToTarget { flyView.visibility = View.GONE }
        }
    }
}

/** What a fly shows: the amount's label, the flying image and the text view it counts up; kept as set. */
class BaseCountDownAnimator {
    class Label {
        var gravity = TEXT_GRAVITY_LEFT; var size = 0f; var color = 0; var stroke = 0; var prefix = ""
        fun textList(gravity: Int) { this.gravity = gravity }
        fun sizeList(size: Float) { this.size = size }
        fun colorList(color: Int) { this.color = color }
        fun strokeColor(color: Int) { stroke = color }
        fun token(prefix: String) { this.prefix = prefix }
    }

    class Target(val view: TextView) {
        var text: TextView? = null; var gravity = TEXT_GRAVITY_LEFT; var stroke = 0f
        fun defaultText(view: TextView) { text = view }
        fun retainDirection(gravity: Int) { this.gravity = gravity }
        fun strokeWidth(width: Float) { stroke = width }
    }

    var amount = 0f; val label = Label(); var image = ""; var target: Target? = null; var uncapped: () -> Boolean = { false }

    infix fun Float.chineseStrRecursiveToRoundedStr(setup: Label.() -> Unit) { amount = this; label.setup() }
    fun imageList2(url: String, width: Float, height: Float) { image = url }
    fun targetRecursiveToStaticTarget(view: TextView, setup: Target.() -> Unit) { target = Target(view).apply(setup) }
    fun updateValue(from: Int, to: Int, uncapped: () -> Boolean) { this.uncapped = uncapped }

    companion object {
        const val TEXT_GRAVITY_LEFT = 3
    }
}
