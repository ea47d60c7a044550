/*
 * Draws a burst of red-packet bitmaps that first spread out from one point and then arc, one after
 * another, toward a target point. startFly builds the shared Packet list and runs a single
 * dispersal animator, and flyToTarget then runs one staggered animator per packet. Both animators
 * only change each packet's position, scale, rotation and alpha and call invalidate; onDraw
 * renders whatever values the packets hold at that moment. flyToTarget works only after startFly,
 * and startFly works again only once the last packet has landed.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.torrerix.page_step.R
import kotlin.random.Random

/**
 * 红包飞行视图。
 *
 * 该视图实现了红包的散开动画，然后沿曲线飞向目标位置。
 */
class RedPacketFlyView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // 红包数据类
    data class Packet(
            var position: PointF = PointF(0f, 0f),
            var startPosition: PointF = PointF(0f, 0f),
            var dispersePosition: PointF? = null,
            var scale: Float = 1f,
            var alpha: Int = 255,
            var rotation: Float = 0f,
            var isFlying: Boolean = false,         // 是否处于飞行状态
            var flyProgress: Float = 0f            // 飞行进度 0-1
    )

    // 动画状态
    private enum class AnimationState {
        IDLE,       // 空闲状态
        DISPERSE,   // 散开中
        FLYING      // 飞行中
    }

    // 当前动画状态
    private var state = AnimationState.IDLE

    // 红包列表
    private val packets = mutableListOf<Packet>()
    /**
     * Decoded once per view; release() recycles it, after which onDraw draws nothing.
     */
    private val packetBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.redpacket)

    // 防重复启动标志
    private var started = false

    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // 目标点
    private val targetPoint = PointF(0f, 0f)

    // 动画配置
    private val packetCount = 20                   // 红包数量
    private val disperseDuration = 800L            // 散开动画时长 (ms)
    private val flyDuration = 1000L                // 飞行动画时长 (ms)

    // 动画控制器
    private var disperseAnimator: ValueAnimator? = null
    /**
     * Holds one animator per packet during the flight so they can all be cancelled together.
     */
    private var flyAnimators = mutableListOf<ValueAnimator>()

    /**
     * 启动散开动画
     */
    fun startFly(
            centerX: Float,          // 起始X坐标
            centerY: Float,          // 起始Y坐标
            dispersionRadius: Float, // 散开半径（未使用，散开范围固定为 ±100）
            onDisperseComplete: () -> Unit // 散开完成回调
    ) {
        // A second call is ignored until the last fly animation ends and clears started, so
        // startFly has no effect again until flyToTarget has run to its last packet.
        if (started) return
        started = true
        state = AnimationState.DISPERSE
        // 初始化红包 - 从一个点散开
        packets.clear()
        for (i in 0 until packetCount) {
            val packet = Packet()
            packet.position = PointF(centerX, centerY) // 初始位置都在起始点
            packet.startPosition = PointF(centerX, centerY)
            // Scale 0 keeps new packets invisible until the first dispersal frame sets their scale
            // and alpha.
            packet.scale = 0f

            // 随机散开位置（起始点周围 ±100 范围内）
            packet.dispersePosition = PointF(
                    Random.nextFloat() * 100f * 2 + centerX - 100f,
                    Random.nextFloat() * 100f * 2 + centerY - 100f
            )

            // Each coordinate lands in [center - 100, center + 100); for example, a random value
            // of 0.25 puts x at centerX - 50.
            packets.add(packet)
        }

        // 散开动画
        disperseAnimator?.cancel()
        // The state stays DISPERSE after this animator ends, and that is what lets flyToTarget
        // start the flight, typically from onDisperseComplete.
        disperseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = disperseDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                applyDisperse(progress)
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onDisperseComplete()
                }
            })
            start()
        }
    }

    /**
     * 应用散开动画
     */
    private fun applyDisperse(progress: Float) {
        // The interpolator eases the progress value and this method maps it linearly. At progress
        // 0.5 a packet is halfway to its dispersal point, at scale 0.6, rotated 180 degrees and at
        // alpha 127.
        packets.forEach { packet ->
            val dispersePos = packet.dispersePosition ?: return@forEach

            // 从起点到散开位置插值
            packet.position.x = packet.startPosition.x +
                    (dispersePos.x - packet.startPosition.x) * progress
            packet.position.y = packet.startPosition.y +
                    (dispersePos.y - packet.startPosition.y) * progress

            // 缩放效果（从小到大）
            packet.scale = 1.2f * progress

            // 旋转效果（360度）
            packet.rotation = 360 * progress

            // 透明度（从透明到不透明）
            val alpha = (255 * progress).toInt()
            packet.alpha = alpha
        }
    }

    /**
     * 开始飞向目标动画，仅在散开状态下生效
     */
    fun flyToTarget(onFlyComplete: () -> Unit) {
        // Calls before startFly or during a flight return without ever invoking onFlyComplete.
        if (state != AnimationState.DISPERSE) return

        state = AnimationState.FLYING

        // 取消并清空之前的飞行动画
        flyAnimators.forEach { it.cancel() }
        flyAnimators.clear()

        // 为每个红包创建单独的飞行动画
        packets.forEachIndexed { index, packet ->
            packet.isFlying = true

            // Delays grow by 80 ms per index, so with 20 packets the last one starts after 1520 ms
            // and the whole flight takes about 2520 ms.
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = flyDuration
                // 每个红包稍微晚一点发射，形成连续飞行效果
                startDelay = index * 80L
                interpolator = AccelerateDecelerateInterpolator()

                addUpdateListener { animation ->
                    packet.flyProgress = animation.animatedValue as Float
                    flyPacket(packet)
                    invalidate()
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        packet.isFlying = false
                        // Alpha 0 makes onDraw skip the packet, so landed packets vanish while the
                        // others keep flying.
                        packet.alpha = 0 // 飞行结束后隐藏

                        // 检查这是否是最后一个动画
                        if (index == packets.size - 1) {
                            // 所有红包飞行结束，执行回调
                            state = AnimationState.IDLE
                            // Completion is tied to the last index because it has the longest
                            // start delay and the same duration, so it ends after the rest.
                            // Resetting state and started here lets startFly run again.
                            started = false

                            onFlyComplete()
                        }
                    }
                })
            }

            flyAnimators.add(animator)
            animator.start()
        }
    }

    /**
     * 飞行动画更新——将红包沿曲线飞向目标
     */
    private fun flyPacket(packet: Packet) {
        val progress = packet.flyProgress

        // 创建从散开位置到目标的曲线路径
        val start = packet.dispersePosition ?: return
        // The path is rebuilt from targetPoint on every frame, so setTarget during a flight
        // redirects packets already in the air.
        val path = Path()
        path.moveTo(start.x, start.y)

        // 中间控制点（创建弧线效果）
        val controlX = start.x + (targetPoint.x - start.x) * 0.3f
        // The control point sits 30% of the way toward the target horizontally and 300 px above
        // the start; for start (100, 500) and target (400, 0) it is (190, 200).
        val controlY = start.y - 300f // 向上抛出的高度

        // 到达目标点
        path.quadTo(controlX, controlY, targetPoint.x, targetPoint.y)

        // 获取路径上对应进度的点
        val pathMeasure = PathMeasure(path, false)
        val pos = FloatArray(2)
        // Mapping progress to a fraction of the path length gives even travel along the curve.
        pathMeasure.getPosTan(pathMeasure.length * progress, pos, null)

        packet.position.x = pos[0]
        packet.position.y = pos[1]

        // 飞行时缩小
        packet.scale = 1.2f - (0.5f * progress)

        // 飞行时逐渐透明
        val alpha = (255 * (1 - progress * 0.8f)).toInt()
        // Over the flight, alpha falls from 255 to 51 and scale from 1.2 to 0.7, then
        // onAnimationEnd sets alpha to 0. Rotation grows by 10 degrees per update on top of the
        // 360 degrees left by the dispersal.
        packet.alpha = alpha

        // 飞行时旋转
        packet.rotation += 10f
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (packetBitmap.isRecycled) return
        val halfW = packetBitmap.width / 2f
        val halfH = packetBitmap.height / 2f

        packets.forEach { packet ->
            if (packet.alpha <= 0) return@forEach

            // Save and restore wrap each packet's transforms so they do not accumulate across
            // packets.
            canvas.save()

            // 移动到红包位置
            canvas.translate(packet.position.x, packet.position.y)

            // 应用缩放
            canvas.scale(packet.scale, packet.scale)

            // 应用旋转
            canvas.rotate(packet.rotation)

            // 绘制红包
            paint.alpha = packet.alpha
            // Offsetting by half the bitmap size centres it on position, so scaling and rotation
            // pivot around the packet's centre.
            canvas.drawBitmap(packetBitmap, -halfW, -halfH, paint)

            canvas.restore()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching cancels the animators and recycles the bitmap, so this view instance draws no
        // packets afterwards, even if it is reattached.
        release()
    }

    /**
     * 释放资源：取消动画并回收Bitmap
     */
    fun release() {
        // 取消所有动画
        disperseAnimator?.cancel()
        flyAnimators.forEach { it.cancel() }

        // 回收Bitmap资源
        if (!packetBitmap.isRecycled) {
            packetBitmap.recycle()
        }
    }

    /**
     * 设置目标位置（当前视图坐标系）
     */
    fun setTarget(x: Float, y: Float) {
        this.targetPoint.set(x, y)
        invalidate()
    }

}
