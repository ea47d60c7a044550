/*
 * Implements a card editing canvas: a fixed-ratio frame that shows an optional background image
 * under a dashed, optionally rounded border, with text elements from a WeddingCardTemplate laid
 * over it. renderTemplate is the entry point. It rebuilds one TextView per element and positions
 * each after layout, and while editable is true it lets the user drag a view or tap it to open
 * WeddingCardTextEditorDialog. Drags, dialog edits and additions replace the private template and
 * report the new copy through onUpdateTemplate. Stored offsets are relative to each element's
 * alignment, so positionTextView and the drag-release code convert in opposite directions.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.MainThread

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.torrerix.tool.R
import com.torrerix.tool.data.TextAlignment as CardTextAlignment
import com.torrerix.tool.data.WeddingCardTemplate
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.data.WeddingTextElement
import com.torrerix.tool.data.updatedElement
import com.torrerix.tool.dialog.WeddingCardTextEditorDialog

import kotlin.math.abs

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RequestListener
import unnamed.RequestTarget

/**
 * 喜帖编辑画布，支持背景图展示、文字拖拽与点击编辑。
 */
class WeddingCardEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    
    // 是否可编辑
    var editable: Boolean = false
    
    // 更新模板回调
    var onUpdateTemplate: ((WeddingCardTemplate) -> Unit)? = null
    
    // 边框绘制相关
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for both the corner clip and the border outline in draw; it is reset before each use.
     */
    private val path = Path()
    /**
     * Each dash setter rebuilds the path effect from both current values, so the order in which
     * they are set does not matter.
     */
    var dashWidth: Float = 10f
        set(value) {
            field = value
            paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
            invalidate()
        }
    var dashGap: Float = 10f
        set(value) {
            field = value
            paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
            invalidate()
        }

    /**
     * True while there is no background image or its load failed; cleared only once the image is
     * ready, so the dashed outline acts as a placeholder frame.
     */
    private var showBorder = true

    // 文字编辑弹窗所需数据
    private var viewData: WeddingCardViewData = WeddingCardViewData()
    
    // 公开的属性
    var borderColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    /**
     * Like borderColor, this has no backing field and reads and writes the shared paint directly.
     */
    var borderWidth: Float
        get() = paint.strokeWidth
        set(value) {
            paint.strokeWidth = value
            invalidate()
        }
        
    // 圆角
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundImage: ImageView

    /**
     * The init block runs after paint, dashWidth and dashGap are initialised, so the property
     * setters called here already have a valid paint to update.
     */
    init {
        // 初始化自定义属性
        context.obtainStyledAttributes(attrs, R.styleable.WeddingCardEditView).apply {
            borderColor = getColor(R.styleable.WeddingCardEditView_wcv_border_color, Color.BLACK)
            borderWidth = getDimension(R.styleable.WeddingCardEditView_wcv_border_width, 2f)
            dashWidth = getDimension(R.styleable.WeddingCardEditView_wcv_border_dash_width, 10f)
            dashGap = getDimension(R.styleable.WeddingCardEditView_wcv_border_dash_gap, 10f)
            cornerRadius = getDimension(R.styleable.WeddingCardEditView_wcv_corner_radius, 0f)
            recycle()
        }
        
        // 设置边框画笔
        paint.apply {
            // Applied after the styled attributes so the stroke style and the dash effect from the
            // final dash values are set.
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
        }

        // 初始化背景图ImageView
        backgroundImage = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Index 0 keeps the image below every text view; renderTemplate depends on this when it
        // removes only children from index 1 onwards.
        addView(backgroundImage, 0) // 添加到最底层

        // 允许重绘
        setWillNotDraw(false)
    }

    /**
     * Replaced wholesale by renderTemplate, addTextElement, a drag release and a dialog edit;
     * outside callers can only read it.
     */
    var template: WeddingCardTemplate = WeddingCardTemplate("", emptyList())
        private set

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * The clip covers the children and background only, because the canvas is restored before the
     * border is stroked; the border therefore stays visible at the rounded corners.
     */
    override fun draw(canvas: Canvas) {
        // 创建带圆角的裁剪路径
        val save = canvas.save()
        try {
            if (cornerRadius > 0) {
                path.reset()
                val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
                canvas.clipPath(path)
            }
            // 绘制内容（包括背景）
            super.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }

        // 在内容之上绘制边框
        if (showBorder) {
            // The stroke is centred on the path, so insetting the rectangle by half the stroke
            // keeps the whole line inside the view.
            val strokeWidth = paint.strokeWidth / 2
            val rect = RectF(
                strokeWidth,
                strokeWidth,
                width - strokeWidth,
                height - strokeWidth,
            )
            // Shrinks the radius so the border follows the clipped curve; a 2px border with a 12px
            // corner gives a radius of 11, and a stroke wider than the radius gives square
            // corners.
            val radius = (cornerRadius - strokeWidth).coerceAtLeast(0f)
            path.reset()
            path.addRoundRect(rect, radius, radius, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }

    /**
     * 重写测量方法，确保保持固定宽高比
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val (desiredWidth, desiredHeight) = when {
            widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY -> {
                val width = widthSize
                val height = (width / ASPECT_RATIO).toInt()
                // When both sizes are fixed the width is tried first and the height is used only
                // if it overflows; with 1080 x 1500, 1080 / 0.6051661 gives 1784, which is over
                // 1500, so the result is 907 x 1500.
                if (height > heightSize) {
                    heightSize.toFloat().times(ASPECT_RATIO).toInt() to heightSize
                } else {
                    width to height
                }
            }

            widthMode == MeasureSpec.EXACTLY -> {
                val width = widthSize
                val height = (width / ASPECT_RATIO).toInt()
                // A height limit is honoured only in AT_MOST mode; with UNSPECIFIED height the
                // ratio height is used however large it is.
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    heightSize.toFloat().times(ASPECT_RATIO).toInt() to heightSize
                } else {
                    width to height
                }
            }

            heightMode == MeasureSpec.EXACTLY -> {
                val height = heightSize
                val width = (height * ASPECT_RATIO).toInt()
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    widthSize to widthSize.div(ASPECT_RATIO).toInt()
                } else {
                    width to height
                }
            }

            // Fills the available width unless the matching height would exceed the height limit,
            // in which case the height becomes the limit.
            widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST -> {
                val maxWidth = widthSize
                val maxHeight = (maxWidth / ASPECT_RATIO).toInt()
                if (maxHeight <= heightSize) {
                    maxWidth to maxHeight
                } else {
                    heightSize.toFloat().times(ASPECT_RATIO).toInt() to heightSize
                }
            }

            widthMode == MeasureSpec.AT_MOST -> {
                val width = widthSize
                width to (width / ASPECT_RATIO).toInt()
            }

            heightMode == MeasureSpec.AT_MOST -> {
                val height = heightSize
                height.toFloat().times(ASPECT_RATIO).toInt() to height
            }

            else -> {
                // With no size constraint at all, the suggested minimum width wins over the
                // height; if both are zero the view measures 0 x 0.
                when {
                    suggestedMinimumWidth > 0 -> {
                        val width = suggestedMinimumWidth
                        width to (width / ASPECT_RATIO).toInt()
                    }

                    suggestedMinimumHeight > 0 -> {
                        val height = suggestedMinimumHeight
                        height.toFloat().times(ASPECT_RATIO).toInt() to height
                    }

                    else -> 0 to 0
                }
            }
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY),
        )
        // Set again after super.onMeasure so the ratio-based size is the final measured size.
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    fun setOnUpdateTemplateListener(listener: (WeddingCardTemplate) -> Unit) {
        onUpdateTemplate = listener
    }

    fun setViewData(viewData: WeddingCardViewData) {
        this.viewData = viewData
    }

    /**
     * Appends the element, reports the new template and then rebuilds every text view, so the new
     * element appears at its stored position.
     */
    fun addTextElement(element: WeddingTextElement) {
        template = template.copy(textElements = template.textElements + element)
        onUpdateTemplate?.invoke(template)
        renderTemplate(template)
    }

    /**
     * Only the label and centre alignment are given here, and the label appears as the view's hint
     * until the element has content.
     */
    fun addLabelElement(label: String) {
        addTextElement(
            WeddingTextElement(
                label = label,
                alignment = CardTextAlignment.CENTER,
            ),
        )
    }

    /**
     * Must run after layout, since the bitmap has the view's current size; it throws when the
     * width or height is zero.
     */
    @MainThread
    fun toBitmap(): Bitmap {
        if (width <= 0 || height <= 0) {
            throw IllegalStateException(CipherUtil2.decrypt(""))
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Paints the background drawable first when there is one; drawing Color.TRANSPARENT in the
        // default blend mode leaves the blank bitmap as it is.
        background?.draw(canvas) ?: canvas.drawColor(Color.TRANSPARENT)
        draw(canvas)
        return bitmap
    }

    @SuppressLint("ClickableViewAccessibility")
    fun renderTemplate(template: WeddingCardTemplate) {
        this.template = template

        // 只移除当前 children[1..]，保留最底层的背景图
        if (childCount > 1) {
            // Keeps child 0, the background image added in init.
            removeViews(1, childCount - 1)
        }

        if (template.backgroundImageUrl.isNotEmpty()) {
            backgroundImage.visibility = VISIBLE
            showBorder = true
            invalidate()
            // The border is shown while the image loads and stays if the load fails; it is hidden
            // only when the image is ready.
            ImageLoader2.with(context)
                .load(template.backgroundImageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: RequestTarget<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        showBorder = true
                        invalidate()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: RequestTarget<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        showBorder = false
                        invalidate()
                        return false
                    }
                })
                .into(backgroundImage)
        } else {
            // Clearing the drawable prevents an image from an earlier template remaining behind a
            // template that has no image.
            backgroundImage.visibility = GONE
            backgroundImage.setImageDrawable(null)
            showBorder = true
        }

        template.textElements.forEach { element ->
            val textView = TextView(context).apply {
                // The element id is kept as the view tag.
                tag = element.id
                text = element.content
                hint = element.label
                textSize = element.style.fontSize.toFloat()
                // Color.parseColor throws for strings it cannot parse, and this falls back to
                // black for both the text and the hint.
                try {
                    val color = Color.parseColor(element.style.color)
                    setTextColor(color)
                    setHintTextColor(color)
                } catch (e: Exception) {
                    setTextColor(Color.BLACK)
                    setHintTextColor(Color.BLACK)
                }
                letterSpacing = element.style.letterSpacing
                setTypeface(
                    typeface,
                    when {
                        element.style.isBold && element.style.isItalic -> Typeface.BOLD_ITALIC
                        element.style.isBold -> Typeface.BOLD
                        element.style.isItalic -> Typeface.ITALIC
                        else -> Typeface.NORMAL
                    },
                )

                if (element.style.hasUnderline) {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                gravity = when (element.alignment) {
                    CardTextAlignment.LEFT -> Gravity.START or Gravity.TOP
                    CardTextAlignment.CENTER -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    CardTextAlignment.RIGHT -> Gravity.END or Gravity.TOP
                }
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // Hidden until positionTextView runs, because the view has no measured size until
                // then and would first appear at 0,0.
                alpha = 0f
            }
            addView(textView)
            // Posting defers positioning until after the next layout pass, so both this view's and
            // the child's width and height are known.
            textView.post {
                positionTextView(textView, this, element)
            }

            // Each element has its own set of these variables, captured by its touch listener and
            // shared by one gesture from DOWN to UP.
            var downRawX = 0f
            var downRawY = 0f
            var startX = 0f
            var startY = 0f
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            var isDragging = false
            var hasPerformedClick = false

            textView.setOnTouchListener { view, event ->
                if (!editable) return@setOnTouchListener false
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawX = event.rawX
                        downRawY = event.rawY
                        startX = view.x
                        startY = view.y
                        isDragging = false
                        hasPerformedClick = false
                        // Asks this canvas's ancestors, such as a scrolling container, not to take
                        // over the gesture while a text view is being moved.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Raw screen coordinates are used, so the delta does not change as the
                        // view moves under the finger.
                        val deltaX = event.rawX - downRawX
                        val deltaY = event.rawY - downRawY
                        if (!isDragging && (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop)) {
                            isDragging = true
                        }
                        // The view follows the finger even within the touch slop; isDragging
                        // decides only whether release saves a position or counts as a tap.
                        val newX = startX + deltaX
                        val newY = startY + deltaY
                        val maxX = width - view.width
                        val maxY = height - view.height
                        // Clamping keeps the text view fully inside the canvas.
                        view.x = newX.coerceIn(0f, maxX.toFloat())
                        view.y = newY.coerceIn(0f, maxY.toFloat())
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        val finalX = view.x
                        val finalY = view.y
                        if (isDragging) {
                            val parentWidth = width.toFloat()
                            val textWidth = view.width.toFloat()
                            // Inverts the conversion in positionTextView; with a canvas 600 wide
                            // and text 200 wide, a centred view at x 250 is stored as 250 - 200 =
                            // 50, and a right-aligned view at x 350 is stored as 600 - 200 - 350 =
                            // 50.
                            val normalizedX = when (element.alignment) {
                                CardTextAlignment.LEFT -> finalX
                                CardTextAlignment.CENTER -> finalX - (parentWidth - textWidth) / 2f
                                CardTextAlignment.RIGHT -> parentWidth - textWidth - finalX
                            }
                            val normalizedY = finalY

                            val updated =
                                element.updatedElement(
                                    x = normalizedX.toInt(),
                                    y = normalizedY.toInt(),
                                )
                            // Matching by id replaces only the dragged element in the current
                            // template; the view itself is not rebuilt.
                            val updatedElements =
                                template.textElements.map { existing ->
                                    if (existing.id == element.id) updated else existing
                                }
                            this.template = template.copy(textElements = updatedElements)
                            onUpdateTemplate?.invoke(this.template)
                        }
                        // A gesture that stayed within the slop becomes a click, which runs the
                        // click listener below and opens the editor dialog.
                        if (!isDragging && !hasPerformedClick) {
                            hasPerformedClick = true
                            view.performClick()
                        }
                        parent?.requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    // A cancelled gesture is not saved and is not treated as a tap; the view stays
                    // where it was moved.
                    MotionEvent.ACTION_CANCEL -> {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    else -> false
                }
            }

            // 仅在未拖动时才触发编辑弹窗，避免滑动误触
            textView.setOnClickListener {
                if (!editable) return@setOnClickListener
                val dialog =
                    WeddingCardTextEditorDialog(
                        context,
                        viewData,
                        element,
                    ) { updatedElement ->
                        val updatedElements =
                            template.textElements.map { existing ->
                                if (existing.id == element.id) updatedElement else existing
                            }
                        this.template = template.copy(textElements = updatedElements)
                        onUpdateTemplate?.invoke(this.template)
                    }
                dialog.show()

            }
        }

        // Requested once after all text views have been added.
        requestLayout()
        invalidate()
    }

    /**
     * Converts the element's stored offset into view coordinates: LEFT measures from the left
     * edge, CENTER adds the offset to the centred x, and RIGHT measures from the right edge; in
     * each case the result is clamped to the canvas.
     */
    private fun positionTextView(
        textView: TextView,
        parent: WeddingCardEditView,
        element: WeddingTextElement,
    ) {
        // Runs only from the post in renderTemplate, when the measured sizes are available, and
        // makes the view visible at the same moment it is placed.
        textView.alpha = 1f
        val parentWidth = parent.width
        val parentHeight = parent.height
        val childWidth = textView.width
        val childHeight = textView.height

        // Caps later measurements at the canvas width; the width read above is still the one from
        // the earlier layout.
        textView.maxWidth = parentWidth

        val originalX =
            when (element.alignment) {
                CardTextAlignment.LEFT -> element.position.x.toFloat()
                CardTextAlignment.CENTER ->
                    (
                        parentWidth - childWidth
                    ) / 2f + element.position.x

                // For a canvas 600 wide and text 200 wide, a stored x of 50 gives 600 - 200 - 50 =
                // 350.
                CardTextAlignment.RIGHT ->
                    parentWidth - childWidth - element.position.x
                        .toFloat()
            }
        val originalY = element.position.y.toFloat()

        textView.x = originalX.coerceIn(0f, (parentWidth - textView.width).toFloat())
        // Y is the same for every alignment, measured from the top and kept so the whole view
        // stays inside the canvas.
        textView.y = originalY.coerceIn(0f, (parentHeight - childHeight).toFloat())
    }

    private companion object {
        // 宽 / 高
        const val ASPECT_RATIO = 0.6051661f
    }
}
