package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap

import com.torrerix.page_step.R

import java.io.ByteArrayOutputStream

import unnamed.DensityUtil
import unnamed.GameConfigStore
import unnamed.CipherUtil2

class WechatMoneyView : ConstraintLayout {
    private lateinit var iconView: View
    private var enterAnimator: ValueAnimator? = null
    private var exitAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context) {

        LayoutInflater.from(getContext()).inflate(R.layout.common_sdk_view_wechat_money, this)

        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        LayoutInflater.from(getContext()).inflate(R.layout.common_sdk_view_wechat_money, this)

        initViews()
    }

    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private fun initViews() {

        iconView = findViewById<View>(R.id.iv_notification)

        iconView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                setVisibility(View.GONE)
                val intent = Intent()
                intent.setComponent(
                    ComponentName(
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")
                    )
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getContext().startActivity(intent)
            }
        })
    }

    /**
     * 执行view进入动画
     */
    fun startEnterAnimation() {
        val maxExhibitionHeight = iconView.height

        // 做属性动画显示图标
        enterAnimator = ValueAnimator.ofInt(
            -maxExhibitionHeight,
            DensityUtil.dp2px(getContext(), 45)
        )
        enterAnimator
            ?.setInterpolator(AccelerateInterpolator())
        enterAnimator?.setDuration(360)
        enterAnimator
            ?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val v = animation.getAnimatedValue() as Int
                    iconView.setTranslationY(v.toFloat())
                }
            })
        enterAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {
            }

            override fun onAnimationEnd(animator: Animator?) {
                startExitAnimation()
            }

            override fun onAnimationCancel(animator: Animator?) {
            }

            override fun onAnimationRepeat(animator: Animator?) {
            }
        })
        enterAnimator?.setStartDelay(3000)
        enterAnimator?.start()
    }

    /**
     * 执行view出场动画
     */
    private fun startExitAnimation() {
        val maxExhibitionHeight = iconView.height

        // 做属性动画隐藏图标
        exitAnimator = ValueAnimator.ofInt(
            DensityUtil.dp2px(getContext(), 45),
            -maxExhibitionHeight
        )
        exitAnimator
            ?.setInterpolator(OvershootInterpolator(1f))
        exitAnimator?.setDuration(360)
        exitAnimator
            ?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val v = animation.getAnimatedValue() as Int
                    iconView.setTranslationY(v.toFloat())
                }
            })
        exitAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {}
            override fun onAnimationEnd(animator: Animator?) {
                setVisibility(GONE)
            }

            override fun onAnimationCancel(animator: Animator?) {}
            override fun onAnimationRepeat(animator: Animator?) {}
        })
        exitAnimator?.setStartDelay(6000)
        exitAnimator?.start()
    }

    /**
     * 移除进入动画已经回调
     */
    private fun cancelEnterAnimator() {
        enterAnimator?.removeAllUpdateListeners()
        enterAnimator?.removeAllListeners()
        enterAnimator?.cancel()
    }

    /**
     * 移除离开动画已经回调
     */
    private fun cancelExitAnimator() {
        exitAnimator?.removeAllUpdateListeners()
        exitAnimator?.removeAllListeners()
        exitAnimator?.cancel()
    }

    fun getAppLabel(context: Context): CharSequence? {
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            return packageManager.getApplicationLabel(applicationInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
    fun getAppIcon(context: Context): Drawable? {
        try {
            val packageManager = context.packageManager
            return packageManager.getApplicationIcon(context.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
    fun sendAppInfoBroadcast() {
        // 创建一个 Intent
        val intent = Intent()
        // 设置要发送到的接收器的 action
        intent.action = CipherUtil2.decrypt("")
        // 设置要发送到的接收器所在的包名
        intent.setPackage(CipherUtil2.decrypt(""))
        // 添加额外的数据到 Intent 中
        intent.putExtra(CipherUtil2.decrypt(""), context.packageName)

        intent.putExtra(CipherUtil2.decrypt(""), getAppLabel(context))

        val appIcon = getAppIcon(context)
        val appIconBitmap = appIcon!!.toBitmap()
        val outputStream = ByteArrayOutputStream()
        appIconBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val byteArray = outputStream.toByteArray()
        appIconBitmap.recycle()

        intent.putExtra(CipherUtil2.decrypt(""), byteArray)
        // 发送广播
        context.sendBroadcast(intent)


        startEnterAnimation()
        GameConfigStore.setOpen(false)
        GameConfigStore.setMoney(0f)
    }
}
