/*
 * A multi-row ticker that scrolls avatar-and-message subtitles from right to left and follows a
 * lifecycle. setData stores the list and starts one subtitle on each of the `lines` rows, 200 ms
 * apart, on the main thread. Each subtitle view starts just past the right edge and slides left at
 * a constant speed. Once it has moved its own width plus leftMargin, the next subtitle starts on
 * the same row; when its animation ends, the view is detached and pooled for reuse. Lifecycle
 * events pause, resume or clear every running animator.
 */
package com.ju.lang.page.payment.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ju.lang.page.payment.data.TorreRixPaymentSubtitleInfo
import com.ju.lang.payment.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs

import unnamed.CipherUtil2
import unnamed.DensityHelper

class TorreRixPaymentSubtitleView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes), LifecycleEventObserver {
    /**
     * Shared by all rows, so rows take subtitles from the list in the order their slots open.
     */
    private var currentIndex = 0
    private val subtitleInfos = arrayListOf<TorreRixPaymentSubtitleInfo>()
    private val recycledViews = arrayListOf<View>()
    private val animators = hashMapOf<View, ObjectAnimator>()
    var leftMargin = 30
    private var itemSpacing = 30
    var screenWidth: Int
    var lines = 2
    /**
     * Pixels per millisecond, since the duration is the distance divided by this value.
     */
    var scrollSpeed = 0.4f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0, 0)

    init {
        screenWidth = context.resources.displayMetrics.widthPixels
        itemSpacing = DensityHelper.dpToPx(context, 10)
    }

    private fun resumeAnimators() {
        if (animators.isNotEmpty()){
            animators.forEach {
                it.value.resume()
            }
        }
    }

    private fun pauseAnimators() {
        if (animators.isNotEmpty()){
            animators.forEach {
                it.value.pause()
            }
        }
    }

    private fun addSubtitleView(index: Int) {
        val view: View = if (recycledViews.isNotEmpty()) {
            recycledViews.removeAt(0)
        } else {
            LayoutInflater.from(context).inflate(R.layout.jl_payment_subtitle, null)
        }

        // Once every subtitle has been shown, nothing more is added, so a row stops when the list
        // is used up instead of looping.
        if (currentIndex >= subtitleInfos.size) return
        val ivAvatar = view.findViewById<QMUIRadiusImageView>(R.id.iv_avatar)
        val tvMsg = view.findViewById<AppCompatTextView>(R.id.tv_msg)
        ivAvatar.setImageResource(subtitleInfos[currentIndex].img)
        val message = subtitleInfos[currentIndex].message
        tvMsg.text = message

        // Zero specs are UNSPECIFIED, so the view reports its natural size for the margins and
        // distance below.
        view.measure(0, 0)
        val height = view.measuredHeight
        val width = view.measuredWidth
        val params = LayoutParams(width, height)
        params.leftMargin = screenWidth
        // Rows are stacked by height plus spacing: with height 40 px and spacing 30 px, row 1 sits
        // at 70 px.
        params.topMargin = (height + itemSpacing) * index
        view.layoutParams = params
        this@TorreRixPaymentSubtitleView.addView(view)

        // The view must travel the whole screen plus its own width to leave on the left: with a
        // 1080 px screen and a 200 px view, that is 1280 px, which at 0.4 takes 3200 ms.
        val distance = (screenWidth + width).toFloat()

        val ofFloat = ObjectAnimator.ofFloat(view, CipherUtil2.decrypt(""), 0f, -(distance))
        animators[view] = ofFloat
        ofFloat.duration = (abs(distance / scrollSpeed)).toLong()
        ofFloat.interpolator = LinearInterpolator()
        ofFloat.start()
        // Once this line has scrolled far enough, start the next subtitle on the same line
        ofFloat.addUpdateListener { animation ->
            val value = animation.animatedValue
            val left = abs(value as Float)
            // With width 200 and leftMargin 30, the next subtitle starts after 230 px, leaving a
            // 30 px gap behind this one.
            if (left >= (width + leftMargin)) {
                // Removing the listener first means each view starts only one follower.
                animation.removeAllUpdateListeners()
                addSubtitleView(index)
            }
        }
        ofFloat.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The pooled view is taken again by the next addSubtitleView call.
                recycledViews.add(view)
                animators.remove(view)
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // The follower is started later from the update listener, so by then this index has
        // already advanced.
        currentIndex++
    }

    private fun startScrolling() {
        if (subtitleInfos.isEmpty()) return
        currentIndex = 0
        // Views and animators are touched on the main thread; the delay staggers the start of each
        // row.
        GlobalScope.launch(Dispatchers.Main) {
            repeat(lines) { index ->
                addSubtitleView(index)
                delay(200)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event){
            Lifecycle.Event.ON_PAUSE -> {
                pauseAnimators()
            }
            Lifecycle.Event.ON_RESUME -> {
                resumeAnimators()
            }
            Lifecycle.Event.ON_DESTROY -> {
                clearSubtitles()
            }
            else -> {}
        }
    }

    /**
     * Replaces the list and restarts from its first entry.
     */
    fun setData(subtitleInfoList: List<TorreRixPaymentSubtitleInfo>) {
        subtitleInfos.clear()
        subtitleInfos.addAll(subtitleInfoList)
        startScrolling()
    }

    fun clearSubtitles() {
        try {
            if (animators.isNotEmpty()){
                // Cancelling ends the animation, whose end listener removes it from the map
                animators.values.toList().forEach {
                    it.cancel()
                }
            }
            // Runs after the cancels, so any views left over are detached here and the pool is
            // emptied.
            removeAllViews()
            recycledViews.clear()
            subtitleInfos.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
