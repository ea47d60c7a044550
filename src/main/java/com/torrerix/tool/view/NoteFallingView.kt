/*
 * Animates bitmaps that fall from just above the top edge down through the view, and lets the user
 * tap one to switch it from its unlit image to its lit image. A main-looper Handler drives two
 * messages that each re-post themselves: one moves every note and redraws about every 16 ms, and
 * the other spawns a note from a randomly chosen image pair every spawnFrequency ms. Nothing
 * spawns until image pairs have been added and the view has a width. Notes that pass the bottom
 * are dropped and their bitmaps recycled, and detaching stops both loops and clears all notes and
 * pairs.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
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
import com.torrerix.tool.R
import kotlin.random.Random
import unnamed.ImageLoader2
import unnamed.LitSprite
import unnamed.StringDecoder

class NoteFallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * Each pair is (unlit path, lit path), resolved by BitmapLoader; spawnNote picks one at random
     * for each new note.
     */
    private val imagePairs = mutableListOf<Pair<String, String>>()
    private var fallSpeed: Float = 5f
    /**
     * Read again each time the spawn message re-posts, so a new value takes effect after the
     * already pending spawn fires.
     */
    private var spawnFrequency: Long = 1000L
    /**
     * Counts successful taps only and is never reset in this class.
     */
    private var checkedCount: Int = 0

    /**
     * Live notes in spawn order; only the handler, touch and draw callbacks touch the list, all on
     * the main thread.
     */
    private val notes = mutableListOf<LitSprite>()
    private val random = Random.Default
    private val bitmapLoader = BitmapLoader(context)

    /**
     * Decides whether newly spawned notes start lit.
     */
    private var allLit: Boolean = false

    private val fallMargin = 20F
    /** 音符宽度(像素) */
    private val noteWidth: Float = NOTE_WIDTH_DP * context.resources.displayMetrics.density
    /** 音符高度(像素) */
    private val noteHeight: Float = NOTE_HEIGHT_DP * context.resources.displayMetrics.density
    /** 底部边距(像素) */
    private var bottomMargin: Float = 20f * context.resources.displayMetrics.density

    /**
     * Receives the tag of each note the user lights.
     */
    private var clickListener: OnNoteCheckedListener? = null

    /**
     * Each handled message posts itself again, so both loops run until removeMessages cancels
     * them.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                FALL_MESSAGE_WHAT -> {
                    updateNotes()
                    invalidate()
                    // The delay is counted after the update and invalidate, so one frame takes 16
                    // ms plus the update time.
                    sendEmptyMessageDelayed(FALL_MESSAGE_WHAT, 16)
                }

                SPAWN_MESSAGE_WHAT -> {
                    spawnNote()
                    // Re-posted even when spawnNote returns early, so spawning keeps retrying
                    // until pairs exist and layout has given the view a width.
                    sendEmptyMessageDelayed(SPAWN_MESSAGE_WHAT, spawnFrequency)
                }

            }
        }
    }

    /**
     * XML values replace the defaults of 5 and 1000, and they bypass the minimums that the setters
     * enforce.
     */
    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.NoteFallingView, 0, 0)
            fallSpeed = typedArray.getFloat(R.styleable.NoteFallingView_fallSpeed, 5f)
            spawnFrequency =
                typedArray.getInt(R.styleable.NoteFallingView_spawnFrequency, 1000).toLong()
            typedArray.recycle()
        }

        // Starts at construction, before layout, so early spawn attempts see width 0 and return.
        startLoop()
    }


    /**
     * Each note moves by the speed it was given at spawn, so setFallSpeed affects only notes
     * spawned later.
     */
    private fun updateNotes() {
        val iterator = notes.iterator()


        while (iterator.hasNext()) {
            val note = iterator.next()
            // 更新位置（每帧下落速度）
            note.posY += note.speed

            // Example with density 2: bottomMargin is 40 px and noteHeight 196 px, so in a 1000 px
            // tall view a note is removed once posY passes 844.
            if (note.posY + note.height > bottomMargin + height) {
                // Removing through the iterator keeps the loop valid while the list shrinks.
                iterator.remove()
                // 关键：释放Bitmap内存
                if (!note.unlitBitmap.isRecycled) {
                    // The note has already left the list, so onDraw never draws this recycled
                    // bitmap.
                    note.unlitBitmap.recycle()
                    Log.d(TAG, StringDecoder.decode("") + note.tag + StringDecoder.decode(""))
                }
                if (!note.litBitmap.isRecycled) {
                    note.litBitmap.recycle()
                    Log.d(TAG, StringDecoder.decode("") + note.tag + StringDecoder.decode(""))
                }
            }
        }
    }


    private fun spawnNote() {
        // With no pairs there is nothing to pick from.
        if (imagePairs.isEmpty()) {
            Log.w(TAG, StringDecoder.decode(""))
            return
        }
        // Width stays 0 until layout, and the spawn range below depends on it.
        if (width == 0) {
            Log.w(TAG, StringDecoder.decode(""))
            return
        }

        val selectedPair = imagePairs.random(random)
        val (unlitUrl, litUrl) = selectedPair

        // 解码位图（原始尺寸）→ 转可变位图

        val unlitNote = bitmapLoader.loadBitmap(unlitUrl)?.copy(Bitmap.Config.ARGB_8888, true)
        // Both images are copied as mutable ARGB_8888 bitmaps before use.
        val litNote = bitmapLoader.loadBitmap(litUrl)?.copy(Bitmap.Config.ARGB_8888, true)
        // A note needs both images, so none is spawned if either load fails.
        if (unlitNote == null || litNote == null) {
            Log.e(TAG, StringDecoder.decode(""))
            return
        }

        // 计算生成位置
        val rawMaxX = width.toFloat() - noteWidth
        // 关键：处理负数情况
        val spawnX = if (rawMaxX > 0) {
            // Example: width 1080 and noteWidth 180 give rawMaxX 900, so spawnX falls in [0, 900).
            random.nextFloat() * rawMaxX  // 0 ~ rawMaxX 之间随机
        } else {
            0f  // 宽度不足时，固定在左边
        }

        // 初始状态：若所有音符亮，则全点亮；否则全灭
        val initialState = if (allLit) ImageState.LIT else ImageState.UNLIT

        // posY starts at -noteHeight, so the note begins fully above the top edge, and its tag is
        // drawn from 1 to 12 inclusive.
        val newNote = LitSprite(
            posX = spawnX,
            posY = -noteHeight,
            width = noteWidth,
            height = noteHeight,
            state = initialState,
            speed = fallSpeed,
            tag = (1..12).random(random),
            unlitBitmap = unlitNote,
            litBitmap = litNote
        )
        notes.add(newNote)
        Log.d(
            TAG,
            StringDecoder.decode("") + newNote.tag + StringDecoder.decode("") + notes.size
        )
    }

    /**
     * 检查触摸点是否命中音符（返回true时消费事件）
     */
    private fun hitNote(touchX: Float, touchY: Float): Boolean {
        // Notes are checked oldest first, and the first unlit note containing the point is the
        // only one lit by a tap; lit notes are skipped, so each note counts once.
        for (note in notes) {
            if (note.state == ImageState.UNLIT
                && touchX >= note.posX && touchX <= note.posX + note.width
                && touchY >= note.posY && touchY <= note.posY + note.height
            ) {
                note.state = ImageState.LIT
                checkedCount++
                clickListener?.onNoteChecked(note.tag)
                // Returning true consumes the ACTION_DOWN.
                return true
            }
        }
        // Returning false for ACTION_DOWN means the view receives no more events from that
        // gesture.
        return false
    }

    /**
     * Returns the stored flag; it is not computed from the current notes.
     */
    fun isAllLit(): Boolean {
        return allLit
    }


    fun getCheckedNumber(): Int {
        return checkedCount
    }

    // ================= 生命周期回调 =================

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels pending messages first, so no update or spawn runs after the bitmaps below are
        // recycled.
        stopLoop()
        notes.forEach { note ->
            if (!note.unlitBitmap.isRecycled) {
                note.unlitBitmap.recycle()
            }
            if (!note.litBitmap.isRecycled) {
                note.litBitmap.recycle()
            }
        }
        // 清空列表
        notes.clear()
        // Pairs are cleared as well, so a reattached view spawns nothing until pairs are added
        // again and startLoop is called.
        imagePairs.clear()
        Log.d(TAG, StringDecoder.decode(""))
    }

    // ================= 绘制与布局 =================
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawn in list order, so newer notes paint over older ones; bitmaps are drawn at their
        // decoded size, while hit testing uses noteWidth by noteHeight.
        notes.forEach { note ->
            val bitmap = when (note.state) {
                // Any state other than UNLIT shows the lit image.
                ImageState.UNLIT -> note.unlitBitmap
                else -> note.litBitmap

            }
            if (!bitmap.isRecycled) {
                canvas.drawBitmap(bitmap, note.posX, note.posY, null)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Only logs the new size; layout changes do not move existing notes.
        if (changed) {
            Log.d(TAG, StringDecoder.decode("") + width + StringDecoder.decode("") + height)
        }
    }

    // ================= 触摸交互 =================
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a down event can light a note; all other events get the default View handling.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> hitNote(event.x, event.y)

            else -> super.onTouchEvent(event)
        }
    }

    // ================= 对外接口 =================
    /**
     * 设置所有音符点亮状态
     */
    fun setAllLit(isAllLit: Boolean) {
        // The flag affects the starting state of notes spawned from now on.
        allLit = isAllLit
        notes.forEach { note -> note.state = ImageState.LIT }
        invalidate()
    }

    /**
     * 设置下落速度（px/16ms）
     */
    fun setFallSpeed(speed: Float) {
        // Clamped to at least 1 px per frame, and used only for notes spawned afterwards.
        fallSpeed = speed.coerceAtLeast(1f)
    }

    /**
     * 设置音符点击监听器，接收被点击音符的标记
     */

    fun setOnClickListener(listener: OnNoteCheckedListener) {
        // This overload takes a different parameter type, so the plain View click listener is left
        // unchanged.
        clickListener = listener
    }

    /**
     * 设置音符生成频率（ms）
     */
    fun setSpawnFrequency(frequency: Long) {
        // Clamped to at least 100 ms; for example, 50 becomes 100.
        spawnFrequency = frequency.coerceAtLeast(100L)
    }

    /**
     * 添加图片对（未点亮图, 已点亮图）
     */
    fun addImagePair(unlitImgPath: String, litImgPath: String) {
        // Duplicates are kept, so a pair added twice is picked twice as often.
        imagePairs.add(unlitImgPath to litImgPath)
        Log.d(
            TAG,
            StringDecoder.decode("") + unlitImgPath + StringDecoder.decode("") + litImgPath +
                    StringDecoder.decode("") + imagePairs.size
        )
    }

    /**
     * 开始动画循环
     */
    fun startLoop() {
        // Removing pending messages first keeps repeated calls from running two loops in parallel,
        // which would double both the fall rate and the spawn rate.
        handler.removeMessages(FALL_MESSAGE_WHAT)
        handler.removeMessages(SPAWN_MESSAGE_WHAT)
        // The first tick of each loop runs on the next pass of the main looper.
        handler.sendEmptyMessage(FALL_MESSAGE_WHAT)
        handler.sendEmptyMessage(SPAWN_MESSAGE_WHAT)
        Log.d(TAG, StringDecoder.decode(""))
    }

    /**
     * 停止动画循环
     */
    fun stopLoop() {
        handler.removeMessages(FALL_MESSAGE_WHAT)
        handler.removeMessages(SPAWN_MESSAGE_WHAT)
        Log.d(TAG, StringDecoder.decode(""))
    }


    /**
     * The number passed in is the note's tag, from 1 to 12.
     */
    interface OnNoteCheckedListener {
        fun onNoteChecked(checkedNoteNumber: Int)
    }


    inner class BitmapLoader(private val context: Context) {
        /**
         * Paths with the decoded prefix load synchronously through ImageLoader2; other paths are
         * looked up as resource names in this package; any exception yields null.
         */
        fun loadBitmap(path: String): Bitmap? {
            return try {
                if (path.startsWith(StringDecoder.decode(""))) {
                    // 同步加载图片
                    ImageLoader2.with(context)
                        .asBitmap()
                        .load(path)
                        .submit()
                        .get()
                } else {
                    // 按名称加载本地资源
                    val resId = context.resources.getIdentifier(
                        path,
                        StringDecoder.decode(""),
                        context.packageName
                    )
                    // getIdentifier returns 0 when no resource has that name.
                    if (resId == 0) {
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + path)
                        return null
                    }
                    return BitmapFactory.decodeResource(context.resources, resId)
                }
            } catch (e: Exception) {
                Log.e(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + path + StringDecoder.decode("") + e.message
                )
                null
            }
        }
    }

    /**
     * The two message codes let one handler keep the fall loop and the spawn loop apart.
     */
    companion object {
        private const val SPAWN_MESSAGE_WHAT = 2
        private const val NOTE_HEIGHT_DP = 98f
        private const val FALL_MESSAGE_WHAT = 1
        private const val NOTE_WIDTH_DP = 90f
        private val TAG = StringDecoder.decode("")
    }
}
