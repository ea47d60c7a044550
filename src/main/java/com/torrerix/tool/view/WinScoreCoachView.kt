/*
 * Provides a coaching board over a football or basketball court image: users add numbered,
 * coloured dots for two teams, drag them, undo additions, clear the board and save a PNG of it.
 * setDataJson parses JSON into viewData and bindData picks the court image and title, while
 * initView attaches the inflated layout, lays DrawingView over binding.img and wires the buttons.
 * The dots list is shared state: addDot, undo, clearDots and randomizeTeamColor change it and
 * invalidate drawingView, DrawingView.onDraw paints it in list order, and TouchHandler moves its
 * entries in place. dotHistory records additions so undo removes the newest one, and footCount and
 * basketCount number each team's dots.
 */
package com.torrerix.tool.view

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.data.WinScoreViewData
import com.torrerix.tool.databinding.ToolViewWinScoreCoachBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.io.File
import java.io.FileOutputStream
import java.util.Random
import java.util.Stack

import kotlin.math.absoluteValue
import kotlin.math.sqrt

import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2
import unnamed.y50

class WinScoreCoachView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null): JsonBaseView(context,attrs){


    // 数据类表示点
    data class CoachDot(var x: Float, var y: Float, var color: Int, val team: Int, val number: Int)

    // 视图绑定
    private val binding: ToolViewWinScoreCoachBinding = ToolViewWinScoreCoachBinding.inflate(LayoutInflater.from(context))

    /**
     * These two defaults are kept apart from footColor and basketColor so resetTeamColors can
     * restore them after random recolouring.
     */
    private val defaultFootColor = Color.parseColor(y50.`O8〇oO8〇88jxhbf`("")) // 足球队初始颜色
    private val defaultBasketColor = Color.parseColor(y50.`O8〇oO8〇88jxhbf`("")) // 篮球队初始颜色
    /**
     * Team 1 uses footColor and team 2 uses basketColor, whatever the court type; both are the
     * colours given to newly added dots.
     */
    private var footColor = defaultFootColor
    private var basketColor = defaultBasketColor
    /**
     * List order is draw order, so later dots are painted on top, and the touch hit test scans
     * from the end to pick that top dot first.
     */
    private val dots = mutableListOf<CoachDot>()
    /**
     * Holds only added dots, in the order they were added, so a pop always returns the newest
     * remaining addition.
     */
    private val dotHistory = Stack<CoachDot>() // 用于记录操作历史的栈

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = spToPx(14).toFloat()
        textAlign = Paint.Align.CENTER
    }

    /**
     * Full dot diameter in pixels; drawing and hit testing use half of it. At density 2.0, 38 dp
     * gives 76 px and so a 38 px radius.
     */
    private val dotRadius = dpToPx(38)

    /**
     * Last number handed out per team; a pre-increment in addDot makes the first dot of each team
     * number 1.
     */
    private var footCount = 0
    private var basketCount = 0

    /**
     * Index into dots of the dot being dragged, or -1 while nothing is held.
     */
    private var selectedIndex = -1
    /**
     * Offset from the touch point to the dot centre, kept so the dot does not jump to the finger
     * when the drag starts.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    // 创建自定义视图用于绘制小点
    private val drawingView = DrawingView(context)

    /**
     * Transparent overlay sized to binding.img; it draws the dots and receives the touches that
     * drag them.
     */
    inner class DrawingView(context: Context) : View(context) {

        init {
            setOnTouchListener(TouchHandler())
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Each dot is a filled circle in its team colour with its number centred on it.
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            dots.forEach { dot ->
                // 绘制点
                dotPaint.color = dot.color
                canvas.drawCircle(dot.x, dot.y, dotRadius / 2f, dotPaint)

                // 在点的中心添加数字，做垂直居中调整
                val textY = dot.y - (textPaint.descent() + textPaint.ascent()) / 2
                // ascent is negative and descent positive, so with ascent -30 and descent 8 the
                // baseline sits 11 px below the centre, which centres the glyphs vertically.
                canvas.drawText(dot.number.toString(), dot.x, textY, textPaint)
            }
        }
    }

    // 触摸处理器
    inner class TouchHandler : OnTouchListener {
        /**
         * Plain Euclidean distance; it is never negative, so absoluteValue in the caller leaves it
         * unchanged.
         */
        private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = x1 - x2
            val dy = y1 - y2
            return sqrt(dx * dx + dy * dy)
        }

        /**
         * Returning true on a hit at ACTION_DOWN keeps the following MOVE and UP events of that
         * gesture coming to this listener; a miss returns false.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 优先检测点击的点
                    for (i in dots.indices.reversed()) {
                        val dot = dots[i]
                        // A touch hits when it falls within the drawn radius. With a radius of 38
                        // px, a touch at (100,100) hits a dot at (120,100), since the distance is
                        // 20, and offsetX becomes -20.
                        if (distance(x, y, dot.x, dot.y).absoluteValue <= dotRadius / 2f) {
                            selectedIndex = i
                            offsetX = x - dot.x
                            offsetY = y - dot.y
                            return true
                        }
                    }
                    // A touch on empty space clears any earlier selection so that MOVE events are
                    // ignored.
                    selectedIndex = -1
                }

                MotionEvent.ACTION_MOVE -> {
                    if (selectedIndex != -1) {
                        // Continuing that example, moving the finger to (200,150) puts the dot
                        // centre at (220,150).
                        val dot = dots[selectedIndex]
                        dot.x = x - offsetX
                        dot.y = y - offsetY

                        // 限制点在视图内
                        dot.x = dot.x.coerceIn(0f, width.toFloat())
                        // Width and height here belong to the enclosing WinScoreCoachView, because
                        // TouchHandler is its inner class; only the centre is clamped, so up to
                        // half a dot can extend past the edge.
                        dot.y = dot.y.coerceIn(0f, height.toFloat())
                        // v is the DrawingView this listener is attached to, so only the overlay
                        // redraws.
                        v.invalidate()
                        return true
                    }
                }

                // Ends the drag; the dot stays where it was last moved.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    selectedIndex = -1
                }
            }
            return false
        }
    }

    /**
     * Scales by screen density and truncates, so 38 dp at density 2.75 gives 104 px rather than
     * 105.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Like dpToPx but uses scaledDensity, so the text size follows the user's font scale.
     */
    private fun spToPx(sp: Int): Int {
        return (sp * context.resources.displayMetrics.scaledDensity).toInt()
    }

    private fun bindData(){
        // Value 1 selects the football court and 2 the basketball court; any other value leaves
        // the image and title as they were.
        when(viewData.footOrBasket) {
            1 -> {
                binding.img.setImageResource(R.mipmap.win_score_foot)
                binding.title.text = y50.`O8〇oO8〇88jxhbf`("")
            }

            2 -> {
                binding.img.setImageResource(R.mipmap.win_score_basket)
                binding.title.text = y50.`O8〇oO8〇88jxhbf`("")
            }
        }
    }

    private fun setupClickListeners() {
        // Each click handler runs its action first and then passes the clicked view to
        // SensorsDataAutoTrackHelper.trackViewOnClick.
        binding.team1Plus.setOnClickListener { addDot(1);SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        binding.team2Plus.setOnClickListener { addDot(2);SensorsDataAutoTrackHelper.trackViewOnClick(it) }

        binding.team1Color.setOnClickListener { randomizeTeamColor(1);SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        binding.team2Color.setOnClickListener { randomizeTeamColor(2);SensorsDataAutoTrackHelper.trackViewOnClick(it) }

        // Cancel empties the board, restarts numbering at 1 and restores both default team
        // colours.
        binding.cancel.setOnClickListener {
            clearDots()

            // 恢复队伍颜色为默认值
            resetTeamColors()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // With permission already granted the screenshot is saved at once; otherwise the request
        // callback only shows a toast, and saving waits for a later tap.
        binding.download.setOnClickListener {
            // 检查保存所需权限
            if (hasSavePermission()) {
                saveScreenshot()
            } else {
                // 通过PermissionHelper请求权限
                PermissionHelper2.instance.requestPermission(
                    activity(),
                    y50.`O8〇oO8〇88jxhbf`(""),
                    y50.`O8〇oO8〇88jxhbf`("")
                ) {
                    // 权限请求回调中显示提示
                    ToastHelper2.instance.showToast(context, y50.`O8〇oO8〇88jxhbf`(""), 1000L)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.refresh.setOnClickListener { undo();SensorsDataAutoTrackHelper.trackViewOnClick(it) }
    }

    /**
     * Checks a single permission through ContextCompat and treats anything but PERMISSION_GRANTED
     * as missing.
     */
    private fun hasSavePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            y50.`O8〇oO8〇88jxhbf`("")
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestSavePermission() {
        // ActivityCompat.requestPermissions needs an Activity, so any other context only gets a
        // toast.
        if (context is Activity) {
            ActivityCompat.requestPermissions(
                context as Activity,   // 将 Context 转换为 Activity
                arrayOf(y50.`O8〇oO8〇88jxhbf`("")),
                1001
            )
        } else {
            Toast.makeText(context, y50.`O8〇oO8〇88jxhbf`(""), Toast.LENGTH_SHORT).show()
        }
    }

    // 处理权限结果
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 1001 matches the request code used in requestSavePermission; results for other codes are
        // ignored.
        if (requestCode == 1001) {
            // An empty result array, as when the request is cancelled, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveScreenshot()
            } else {
                Toast.makeText(context, y50.`O8〇oO8〇88jxhbf`(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Renders binding.root to a bitmap and writes it as a lossless PNG, through MediaStore on
     * Android 10 and later or as a file in public Pictures storage before that; any exception ends
     * in a toast with its message.
     */
    private fun saveScreenshot() {
        try {
            // 获取要截屏的根视图
            val rootView: View = binding.root

            // 捕获视图的位图
            val bitmap = captureView(rootView)
            // captureView returns null when rendering fails, such as a view not yet laid out with
            // zero size.
            if (bitmap == null) {
                Toast.makeText(context, y50.`O8〇oO8〇88jxhbf`(""), Toast.LENGTH_SHORT).show()
                return
            }

            // 定义文件名和MIME类型
            val filename = "${y50.`O8〇oO8〇88jxhbf`("")}${System.currentTimeMillis()}${y50.`O8〇oO8〇88jxhbf`("")}"
            val mimeType = y50.`O8〇oO8〇88jxhbf`("")

            // 如果Android版本大于等于10，使用MediaStore API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // These values give the display name, MIME type and relative folder of the new
                // MediaStore image row.
                val contentValues = ContentValues().apply {
                    put(y50.`O8〇oO8〇88jxhbf`(""), filename)
                    put(y50.`O8〇oO8〇88jxhbf`(""), mimeType)
                    put(y50.`O8〇oO8〇88jxhbf`(""), Environment.DIRECTORY_PICTURES + y50.`O8〇oO8〇88jxhbf`(""))
                }

                val contentResolver = context.contentResolver

                var uri: Uri? = null
                try {
                    // 插入新图片并获取Uri
                    uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // insert returns null when the row cannot be created; throwing here routes
                    // that case through the cleanup catch below.
                    if (uri == null) {
                        throw Exception(y50.`O8〇oO8〇88jxhbf`(""))
                    }

                    // 打开输出流
                    val fos = contentResolver.openOutputStream(uri)
                    if (fos == null) {
                        throw Exception(y50.`O8〇oO8〇88jxhbf`(""))
                    }

                    // 压缩并保存位图
                    val success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    if (!success) {
                        throw Exception(y50.`O8〇oO8〇88jxhbf`(""))
                    }

                    fos.close()
                    Toast.makeText(context, y50.`O8〇oO8〇88jxhbf`(""), Toast.LENGTH_SHORT).show()

                    val intent = Intent(y50.`O8〇oO8〇88jxhbf`(""))
                    intent.data = uri
                    context.sendBroadcast(intent)
                } catch (e: Exception) {
                    // 如果出现错误，删除可能已创建的记录
                    uri?.let { contentResolver.delete(it, null, null) }
                    // The half-created row has been deleted, and rethrowing lets the outer catch
                    // report the failure to the user.
                    throw e
                }
            } else {
                // 对于Android 9及以下版本，使用传统的文件存储方式
                val picturesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), y50.`O8〇oO8〇88jxhbf`(""))
                // mkdirs returning false is treated as fatal only when the folder is still
                // missing.
                if (!picturesDir.exists()) {
                    val dirCreated = picturesDir.mkdirs()
                    if (!dirCreated) {
                        throw Exception(y50.`O8〇oO8〇88jxhbf`(""))
                    }
                }
                val file = File(picturesDir, filename)
                val fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()

                val intent = Intent(y50.`O8〇oO8〇88jxhbf`(""))
                intent.data = Uri.fromFile(file)
                context.sendBroadcast(intent)

                Toast.makeText(context, y50.`O8〇oO8〇88jxhbf`("") + file.absolutePath, Toast.LENGTH_LONG).show()
            }

            // 清理位图
            bitmap.recycle()
        } catch (e: Exception) {
            // Prints the stack trace and shows the message instead of letting the exception escape
            // the click handler.
            e.printStackTrace()
            Toast.makeText(context, y50.`O8〇oO8〇88jxhbf`("") + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * nextInt(256) yields 0..255 for each channel, so any opaque RGB colour can come out; any team
     * other than 1 is treated as team 2.
     */
    private fun randomizeTeamColor(team: Int) {
        val random = Random()
        val newColor = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256))
        if (team == 1) {
            footColor = newColor
            binding.team1Color.setBackgroundColor(newColor)
        } else {
            basketColor = newColor
            binding.team2Color.setBackgroundColor(newColor)
        }

        // 更新现有点的颜色
        dots.forEach {
            // Already placed dots of that team take the new colour as well, so the whole team
            // stays one colour.
            if (it.team == team) {
                it.color = if (team == 1) footColor else basketColor
            }
        }
        drawingView.invalidate()
    }

    /**
     * Places a new dot at the centre of binding.img; DrawingView covers that image, so the same
     * coordinates apply there.
     */
    private fun addDot(team: Int) {
        // 确保 binding.img 已经有尺寸
        if (binding.img.width == 0 || binding.img.height == 0) {
            // Before layout the image is 0x0, so the call retries after the next layout pass
            // instead of placing the dot at (0,0).
            binding.img.post { addDot(team) }
            return
        }

        val centerX = binding.img.width / 2f
        val centerY = binding.img.height / 2f

        // Numbers count up per team: after foot dots 1 and 2, the next foot dot is 3 whatever the
        // other team holds.
        val number = when (team) {
            1 -> ++footCount
            else -> ++basketCount
        }
        val color = if (team == 1) footColor else basketColor
        val newDot = CoachDot(centerX, centerY, color, team, number)
        dots.add(newDot)
        // The same object goes into both collections, so undo can remove it from dots by identity.
        dotHistory.push(newDot) // 记录添加操作
        drawingView.invalidate()
    }

    private fun clearDots() {
        dots.clear()
        footCount = 0
        basketCount = 0
        // History is cleared along with the dots so undo cannot bring back anything from before
        // the clear.
        dotHistory.clear() // 清空操作历史
        drawingView.invalidate()
    }

    /**
     * Updates the team swatches as well as the stored colours; dots already drawn keep their
     * colours, though cancel has cleared them by then.
     */
    private fun resetTeamColors() {
        footColor = defaultFootColor
        basketColor = defaultBasketColor
        binding.team1Color.setBackgroundColor(footColor)
        binding.team2Color.setBackgroundColor(basketColor)
    }

    private fun undo() {
        if (dotHistory.isNotEmpty()) {
            // Since history is last-in first-out and numbers count up, the popped dot is the
            // highest-numbered one of its team, so decrementing lets the next dot reuse that
            // number.
            val lastDot = dotHistory.pop()
            dots.remove(lastDot)

            // 更新计数
            if (lastDot.team == 1) {
                // The guards keep the counts from going below zero.
                if (footCount > 0) footCount--
            } else if (basketCount > 0) basketCount--

            drawingView.invalidate()
        }
    }

    /**
     * Loads the button images and shows the current team colours on the swatches.
     */
    private fun loadImages() {
        // 加载按钮图片和背景色
        ImageLoader2.with(context).load(y50.`O8〇oO8〇88jxhbf`("")).into(binding.cancel)
        ImageLoader2.with(context).load(y50.`O8〇oO8〇88jxhbf`("")).into(binding.download)
        ImageLoader2.with(context).load(y50.`O8〇oO8〇88jxhbf`("")).into(binding.refresh)

        // 设置初始颜色
        binding.team1Color.setBackgroundColor(footColor)
        binding.team2Color.setBackgroundColor(basketColor)
    }

    /**
     * Measures the view at its current size with EXACTLY specs and lays it out at the origin, then
     * draws it into an ARGB_8888 bitmap; a zero width or height makes createBitmap throw, which is
     * caught and turned into null.
     */
    private fun captureView(view: View): Bitmap? {
        return try {
            // 测量视图
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )

            // 布局视图
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            // 创建位图
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // The canvas draws straight into the bitmap, so view.draw fills the returned image.
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Attaches the inflated layout, then lays the dot overlay over the court image before wiring
     * clicks and loading images.
     */
    override fun initView() {
        // The cast that follows needs binding.img's parent to be a ConstraintLayout and throws
        // otherwise.
        addView(binding.root)

        // 获取 binding.img 的父布局
        val parent = binding.img.parent as ConstraintLayout

        // 创建 ConstraintLayout.LayoutParams
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        // 设置约束：相对于 binding.img
        layoutParams.topToTop = binding.img.id
        // Tying all four edges to binding.img keeps the overlay over the image, and adding it
        // after its siblings draws it above them.
        layoutParams.bottomToBottom = binding.img.id
        layoutParams.startToStart = binding.img.id
        layoutParams.endToEnd = binding.img.id

        // 将 DrawingView 添加到父布局中，并应用约束
        parent.addView(drawingView, layoutParams)

        // 设置监听器和加载图片
        setupClickListeners()
        loadImages()
    }

    /**
     * Nothing changes on show or hide; dots, counts and colours persist.
     */
    override fun onShow() {

    }

    override fun onHide() {

    }

    /**
     * Stays unset until setDataJson runs, so bindData must not be called earlier.
     */
    private lateinit var viewData: WinScoreViewData
    override fun setDataJson(dataJson: String) {
        // Each call builds a new Gson instance and replaces the previous data before rebinding.
        viewData = Gson().fromJson(dataJson,WinScoreViewData::class.java)
        bindData()
    }

    /**
     * List data is not used by this view.
     */
    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * View configuration JSON is ignored.
     */
    override fun setViewJson(viewJson: String) {

    }

    /**
     * Nothing is released here; the dots and history remain in memory for as long as the view
     * does.
     */
    override fun onDestroy() {

    }
}
