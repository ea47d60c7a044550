/*
 * Runs a falling-note animation on the main looper: one handler message repeats every 16 ms to
 * move notes down and redraw, and another repeats at spawnFrequency to add a note built from a
 * randomly chosen unlit/lit image pair. All notes live in one shared list that the frame step,
 * spawn step, drawing, touch handling and detach cleanup each walk. Each note owns two mutable
 * bitmap copies, which are recycled when it falls past the bottom or when the view detaches. A
 * touch-down on an unlit note lights it, counts it and reports its tag to the listener. The loop
 * starts from init, so until image pairs are added and layout gives a width, spawn ticks only log
 * and reschedule.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.torrerix.education.R
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.LightSprite
import kotlin.random.Random

/**
 * 音符下落动画自定义View
 * 核心功能：
 * 1. 加载Bitmap资源
 * 2. 实现音符下落逻辑+点击区分（亮/暗区域）
 * 3. 支持属性配置+生命周期管理
 * 4. 回调点击结果给上层
 */
class NoteFallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = CipherUtil2.decrypt("")
        private const val MSG_FRAME = 1   // 动画帧消息
        private const val MSG_SPAWN = 2   // 音符生成消息
        private const val NOTE_WIDTH_DP = 90f   // 音符宽度
        private const val NOTE_HEIGHT_DP = 98f  // 音符高度
    }

    // ===================== 核心数据 =====================
    private val notes = mutableListOf<LightSprite>()                // 下落的音符列表
    /**
     * Added to a note's posY on every frame tick, so at the 16 ms cadence 5 px moves about 300 px
     * per second; it is copied into each note at spawn, so a change affects only later notes.
     */
    private var fallSpeed = 5f                                      // 下落速度（px/16ms）
    /**
     * Delay between spawn messages; it is read when the next spawn is scheduled, so a new value
     * applies from the following tick.
     */
    private var spawnFrequency = 1000L                              // 生成间隔（ms）
    /**
     * Each entry is (unlit, lit); both paths go through BitmapLoader on every spawn.
     */
    private val imagePairs = mutableListOf<Pair<String, String>>()  // 暗图/亮图路径对
    private val random = Random.Default                             // 随机数

    private var listener: OnNoteHitListener? = null // 点击回调
    /**
     * Incremented once per successful hit in tryHitNote and never reset in this class.
     */
    private var checkedNumber = 0 // 当前选中多少个
    /**
     * When true, new notes spawn lit; setAllLit also lights the notes already on screen.
     */
    private var allLit = false // 全亮模式

    // ===================== 依赖工具/常量 =====================
    private val bitmapLoader = BitmapLoader(context) // Bitmap加载器
    private val noteWidth: Float
    private val noteHeight: Float
    /**
     * A note is removed only after its bottom edge passes this far below the view's bottom, 20 dp
     * converted to pixels.
     */
    private val removeMargin = 20f * resources.displayMetrics.density // 超出屏幕移除阈值
    private val fallOffset = 20f

    // ===================== 核心Handler（动画驱动） =====================
    private val frameHandler = object : Handler(Looper.getMainLooper()) {
        // Both message kinds reschedule themselves, so each forms its own repeating loop until
        // stopLoop removes the pending messages.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_FRAME -> {
                    updateNotes()       // 更新音符位置
                    invalidate()        // 触发重绘
                    sendEmptyMessageDelayed(MSG_FRAME, 16) // 16ms≈60FPS
                }
                MSG_SPAWN -> {
                    spawnNote()         // 生成新音符
                    sendEmptyMessageDelayed(MSG_SPAWN, spawnFrequency)
                }
            }
        }
    }

    /**
     * 判断当前是否为全亮模式
     */
    fun isAllLit():Boolean {
        return allLit
    }

    /**
     * 判断当前选中个数
     */
    fun getCheckedNumber():Int {
        return checkedNumber
    }

    /**
     * 设定当前所有音符是否全部点亮
     *
     * @param enable 是否启用
     */
    fun setAllLit(enable: Boolean){
        // Setting false only clears the flag; notes that are already lit stay lit.
        allLit = enable
        for(note in notes){
            note.state = ImageState.LIT
        }

        //开启全部点亮，直接重绘制
        invalidate()
    }

    /**
     * 更新音符位置并清理超出屏幕的音符
     */
    private fun updateNotes() {
        // An explicit iterator lets notes be removed during the walk without a
        // ConcurrentModificationException.
        val iterator = notes.iterator()
        while (iterator.hasNext()) {
            val note = iterator.next()
            note.posY += note.speed // 下落

            // 超出屏幕移除+回收Bitmap资源
            if (note.posY + note.height > height + removeMargin) {
                iterator.remove()
                if (!note.unlitBitmap.isRecycled) {
                    note.unlitBitmap.recycle()
                    Log.d(TAG, "${CipherUtil2.decrypt("")}${note.tag}${CipherUtil2.decrypt("")}")
                }
                if (!note.litBitmap.isRecycled) {
                    note.litBitmap.recycle()
                    Log.d(TAG, "${CipherUtil2.decrypt("")}${note.tag}${CipherUtil2.decrypt("")}")
                }
            }
        }
    }

    /**
     * 生成新音符（随机选择暗/亮图对）
     */
    private fun spawnNote() {
        // 校验：无图片/尺寸无效时不生成
        if (imagePairs.isEmpty()) {
            Log.w(TAG, CipherUtil2.decrypt(""))
            return
        }
        // width is 0 before the first layout, so spawning is skipped until the view has been
        // measured and laid out.
        if (width == 0) { // 布局未完成
            Log.w(TAG, CipherUtil2.decrypt(""))
            return
        }

        // 随机选择暗/亮图对
        val (unlitPath, litPath) = imagePairs.random(random)
        // 加载Bitmap
        val unlitBitmap = bitmapLoader.loadBitmap(unlitPath)?.copy(Bitmap.Config.ARGB_8888, true)
        val litBitmap = bitmapLoader.loadBitmap(litPath)?.copy(Bitmap.Config.ARGB_8888, true)

        // Both images are required; if either load fails, this tick adds no note.
        if (unlitBitmap == null || litBitmap == null) {
            Log.e(TAG, CipherUtil2.decrypt(""))
            return
        }

        // 生成音符所在位置
        val availableWidth = width - noteWidth
        // Example: a view width of 1080 px and noteWidth of 270 px (90 dp at density 3) give
        // availableWidth 810, so startX is uniform in [0, 810) and the note stays fully on screen.
        val startX = if (availableWidth > 0f) random.nextFloat() * availableWidth else 0f
        //设置初始状态
        val startState = if (allLit) ImageState.LIT else ImageState.UNLIT
        //生成随机TAG
        val noteTag = (1..12).random()

        // 创建音符对象
        val newNote = LightSprite(
            posX = startX,
            posY = -noteHeight, // 起始在顶部外
            width = noteWidth,
            height = noteHeight,
            speed = fallSpeed,
            tag = noteTag,
            unlitBitmap = unlitBitmap,
            litBitmap = litBitmap,
            state = startState
        )
        notes.add(newNote)
        Log.d(TAG, "${CipherUtil2.decrypt("")}${newNote.tag}${CipherUtil2.decrypt("")}${notes.size}")
    }

    // ===================== 核心方法 =====================
    /**
     * 启动动画循环
     */
    fun startLoop() {
        // Pending messages are removed first, so repeated calls do not start a second, overlapping
        // loop of either kind.
        frameHandler.removeMessages(MSG_FRAME)
        frameHandler.removeMessages(MSG_SPAWN)
        // Both loops start immediately, so the first spawn attempt happens on the next handler
        // turn.
        frameHandler.sendEmptyMessage(MSG_FRAME)
        frameHandler.sendEmptyMessage(MSG_SPAWN)
        Log.d(TAG, CipherUtil2.decrypt(""))
    }

    /**
     * 停止动画循环
     */
    fun stopLoop() {
        frameHandler.removeMessages(MSG_FRAME)
        frameHandler.removeMessages(MSG_SPAWN)
        Log.d(TAG, CipherUtil2.decrypt(""))
    }

    /**
     * 添加暗图/亮图路径对
     * @param unlitImgPath 暗状态图片路径
     * @param litImgPath 亮状态图片路径
     */
    fun addImagePair(unlitImgPath: String, litImgPath: String) {
        imagePairs.add(Pair(unlitImgPath, litImgPath))
        Log.d(TAG,
            "${CipherUtil2.decrypt("")}${unlitImgPath}${CipherUtil2.decrypt("")}${litImgPath}${CipherUtil2.decrypt("")}${imagePairs.size}")
    }

    /**
     * 设置下落速度
     */
    fun setFallSpeed(speed: Float) {
        // Clamped to at least 1 px per frame.
        fallSpeed = speed.coerceAtLeast(1f)
    }

    /**
     * 设置音符生成频率
     */
    fun setSpawnFrequency(frequency: Long) {
        // Clamped to at least 100 ms between spawns.
        spawnFrequency = frequency.coerceAtLeast(100L)
    }

    /**
     * 尝试点击音符（区分亮/暗状态）
     */
    private fun tryHitNote(touchX: Float, touchY: Float): Boolean {
        // Notes are checked in list order, oldest first, and only the first unlit note under the
        // touch is hit, so overlapping notes are lit one per tap.
        for (note in notes) {
            // 仅暗状态可点击
            if (note.state == ImageState.UNLIT) {
                // The hit box runs from posX/posY across the note's width and height, with edges
                // inclusive on both sides.
                val inX = touchX >= note.posX && touchX <= note.posX + note.width
                val inY = touchY >= note.posY && touchY <= note.posY + note.height

                if (inX && inY) {
                    note.state = ImageState.LIT
                    checkedNumber = checkedNumber+1
                    listener?.onNoteHit(note.tag)
                    // Returning true consumes the down event.
                    return true
                }
            }
        }
        return false
    }

    // ===================== 生命周期管理 =====================
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The loops are stopped first, so no frame or spawn tick touches the notes while their
        // bitmaps are being recycled.
        stopLoop()
        // 回收所有Bitmap + 清空集合
        notes.forEach { note ->
            if (!note.unlitBitmap.isRecycled) note.unlitBitmap.recycle()
            if (!note.litBitmap.isRecycled) note.litBitmap.recycle()
        }
        notes.clear()
        imagePairs.clear()
        Log.d(TAG, CipherUtil2.decrypt(""))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 遍历绘制音符（按状态选图）
        notes.forEach { note ->
            val bitmap = if (note.state == ImageState.UNLIT) {
                note.unlitBitmap
            } else {
                note.litBitmap
            }
            if (!bitmap.isRecycled) {
                canvas.drawBitmap(bitmap, note.posX, note.posY, null)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            Log.d(TAG, "${CipherUtil2.decrypt("")}$width${CipherUtil2.decrypt("")}$height")
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // Only ACTION_DOWN is handled here; returning false on a miss means the view does not
            // receive the rest of that gesture.
            MotionEvent.ACTION_DOWN -> tryHitNote(event.x, event.y)
            else -> super.onTouchEvent(event)
        }
    }

    // ===================== 初始化 =====================
    init {
        // 转换DP到PX
        val density = context.resources.displayMetrics.density
        // 90 × 98 dp is scaled by density, for example to 270 × 294 px at density 3.
        noteWidth = NOTE_WIDTH_DP * density
        noteHeight = NOTE_HEIGHT_DP * density

        // 解析XML自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NoteFallingView, 0, 0)
            // XML attributes override the 5 px and 1000 ms defaults, and values read here do not
            // pass through the setters' clamps.
            fallSpeed = typedArray.getFloat(R.styleable.NoteFallingView_fallSpeed, 5f)
            spawnFrequency = typedArray.getInt(R.styleable.NoteFallingView_spawnFrequency, 1000).toLong()
            typedArray.recycle() // 回收TypedArray
        }

        // The loop starts as soon as the view is constructed, before layout has run or any image
        // pairs exist.
        startLoop()

    }

    /**
     * 点击监听器接口
     */
    interface OnNoteHitListener {
        fun onNoteHit(tag: Int) // 回调点击音符的tag
    }

    /**
     * 设置点击监听器
     */
    fun setOnClickListener(listener: OnNoteHitListener) {
        // This overloads View.setOnClickListener by parameter type; it only stores the hit
        // listener and registers no View click listener.
        this.listener = listener
    }

    // ===================== 辅助工具类：Bitmap加载器 =====================
    /**
     * 简易Bitmap加载器
     */
    inner class BitmapLoader(private val context: Context) {
        /**
         * 加载Bitmap（同步）
         * @param path 图片路径
         * @return Bitmap（失败返回null）
         */
        fun loadBitmap(path: String): Bitmap? {
            // Returns null when the resource name is unknown or when either branch throws.
            var bitmap: Bitmap? = null
            try {
                when {
                    // 通过图片加载库同步加载
                    path.startsWith(CipherUtil2.decrypt("")) -> {
                        // The bitmap is taken from the submitted request's get() before loadBitmap
                        // returns.
                        val futureTarget = ImageLoader2.with(context)
                            .asBitmap()
                            .load(path)
                            .submit()
                        bitmap = futureTarget.get()
                    }
                    // 本地资源
                    else -> {
                        // Otherwise the path is treated as a resource name in this package;
                        // getIdentifier returns 0 when nothing matches.
                        val resId = context.resources.getIdentifier(
                            path, CipherUtil2.decrypt(""), context.packageName
                        )
                        if (resId == 0) {
                            Log.e(CipherUtil2.decrypt(""), "${CipherUtil2.decrypt("")}$path")
                        } else {
                            bitmap = BitmapFactory.decodeResource(context.resources, resId)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from either branch is logged and leaves the result null.
                Log.e(CipherUtil2.decrypt(""), "${CipherUtil2.decrypt("")}$path${CipherUtil2.decrypt("")}${e.message}")
            }
            return bitmap
        }
    }
}
