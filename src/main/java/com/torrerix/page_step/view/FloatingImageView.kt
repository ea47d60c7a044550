/*
 * A floating widget that shows an image with a label, moves its root in an endless loop while
 * attached, and on tap opens a dialog, a video ad, or both, depending on the label. The url and
 * text fields hold the last values so they can be applied again on each attach. withData must be
 * called before a tap for the dialogs to receive the step data.
 */
package com.torrerix.page_step.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepViewFloatingBinding
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import com.torrerix.page_step.dialog.LimitTimeDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.CipherUtil2
import unnamed.DensityHelper
import unnamed.ImageLoader2

class FloatingImageView : FrameLayout {

    /**
     * Inflated with no parent. The constructor then adds it as the view's only child.
     */
    private val binding = CommonSdkStepViewFloatingBinding.inflate(LayoutInflater.from(context))

    // Bobs the root up and down by 10dp around its resting position
    private val animator = ObjectAnimator.ofFloat(
        binding.root, CipherUtil2.decrypt(""), 0f,
        DensityHelper.dp2px(context, 10).toFloat(),
        0f,
        -DensityHelper.dp2px(context, 10).toFloat(),
        0f
    )

    /**
     * Kept so that onAttachedToWindow can reload the image after the view is detached and attached
     * again.
     */
    private var url = CipherUtil2.decrypt("")

    private var text = CipherUtil2.decrypt("")

    /**
     * Starts as a default StepViewData. A new value only reaches dialogs opened after it is set.
     */
    private var data = StepViewData()
    /**
     * Returns this, so calls can be chained after construction.
     */
    fun withData(data: StepViewData): FloatingImageView{
        this.data = data
        return this
    }

    /**
     * Both constructors run this body, so the root is added exactly once.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {

        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)

    /**
     * Replaces any earlier click listener on floatingIv. Each branch casts context to Activity, so
     * the view needs an Activity context.
     */
    fun setFloatingViewClickListener(rewardCallBack: ()->Unit){
        binding.floatingIv.setOnClickListener {
            // The action depends on the label currently shown
            if(binding.floatingTv.text == CipherUtil2.decrypt("")){
                // The dialog's callback starts the video. rewardCallBack runs from both onAdClosed
                // and onAdComplete.
                CrashRedPacketDialog(context, stepViewData = data){
                    VideoUtils.playVideo(context as Activity, object: BusinessAdLoader.AdListener{
                        override fun onAdClosed() {
                            rewardCallBack()
                        }

                        override fun onShown(ecpm: Int?) {

                        }

                        override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                            rewardCallBack()
                        }
                    })
                }.show()
            } else if(binding.floatingTv.text == CipherUtil2.decrypt("")){
                // Plays the video at once, with no dialog first.
                VideoUtils.playVideo(context as Activity, object: BusinessAdLoader.AdListener{
                    override fun onAdClosed() {
                        rewardCallBack()
                    }

                    override fun onShown(ecpm: Int?) {

                    }

                    override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                        rewardCallBack()
                    }
                })
            } else if(binding.floatingTv.text == CipherUtil2.decrypt("")){
                LimitTimeDialog(context, stepData = data){
                    VideoUtils.playVideo(context as Activity, object: BusinessAdLoader.AdListener{
                        override fun onAdClosed() {
                            rewardCallBack()
                        }

                        override fun onShown(ecpm: Int?) {

                        }

                        override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                            rewardCallBack()
                        }
                    })
                }.show()
            }
        }
    }

    /**
     * Stored as well as shown, so a reattach restores it.
     */
    fun setText(mText: String){
        text = mText
        binding.floatingTv.text = text
    }

    /**
     * Uses the application context, so the load is not tied to this view's context.
     */
    fun setUrl(mUrl: String){
        url = mUrl
        ImageLoader2.with(context.applicationContext).load(url).into(binding.floatingIv)
    }

    /**
     * Five keyframes over 3000 ms give four linear segments of 750 ms each: 0 to +10dp, back to 0,
     * to -10dp, back to 0. The loop then restarts with no end.
     */
    fun startFloating(){
        animator.interpolator = LinearInterpolator()
        animator.duration = 3000
        animator.repeatMode = ObjectAnimator.RESTART
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }


    /**
     * Each attach applies the stored image and label again and restarts the animation.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ImageLoader2.with(context.applicationContext).load(url).into(binding.floatingIv)
        binding.floatingTv.text = text
        startFloating()
    }

    fun resetAnimation(){
        animator.removeAllListeners()
        binding.floatingIv.translationY = 0f
    }

    /**
     * Detaching removes the animator's listeners and sets floatingIv's translationY back to 0.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimation()
    }
}
