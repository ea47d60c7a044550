/*
 * Builds Android view trees at runtime from WidgetBean descriptions, each of which names a widget
 * class, a list of PropertyBean settings and optional child beans. createView and
 * createViewForFragment create each class by reflection, attach wrap-content layout params that
 * match the parent type, run every property through applyProperty and then recurse into the
 * children; createViewFromJson first parses a JSON string with Gson. applyProperty sends each
 * property through a layout stage, a parent-rule stage, a widget-specific stage and an extras
 * stage, and each stage acts only on the property names it knows. Two pieces of state live in the
 * object and persist across calls: viewIds, which lets RelativeLayout rules refer to views by the
 * value of their ID property, and deferredChildren, the queue that createViewForFragment fills and
 * returns.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.const_.JsonListType
import com.torrerix.component.jsonview.bean.PropertyBean
import com.torrerix.component.jsonview.bean.WidgetBean
import com.torrerix.component.jsonview.consts.Property
import com.torrerix.component.jsonview.consts.PropertyValue
import com.torrerix.component.jsonview.consts.PropertyValueType
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.JsonListView
import com.torrerix.component.view.RoundConstraintLayout
import com.torrerix.component.view.RoundEditText
import com.torrerix.component.view.RoundFrameLayout
import com.torrerix.component.view.RoundImageView
import com.torrerix.component.view.RoundLinearLayout
import com.torrerix.component.view.RoundRelativeLayout
import com.torrerix.component.view.RoundTextView
import com.torrerix.component.view.ScrollTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 描述：解析 WidgetBean 构造 View
 *
 */
object WidgetViewFactory {
    private val TAG = StringDecoder.decrypt("")

    /**
     * Maps the value of each ID property to the id given to that view, and the RelativeLayout
     * anchor rules read from it. An anchor must therefore have had its ID property applied before
     * the view that refers to it. Nothing in this object removes entries, so ids from earlier
     * trees stay present, and a repeated value is overwritten by the latest view.
     */
    private val viewIds = mutableMapOf<String, Int>()  // id 映射表

    /**
     * Holds views built by createViewForFragment whose widget WidgetRegistry knows, each paired
     * with its property list; these views are queued instead of being added to their parent.
     * Nothing here clears the queue, so it also holds entries from every earlier call.
     */
    private val deferredChildren =
        mutableListOf<Pair<View, List<PropertyBean>>>()  // 延迟属性队列

    /**
     * Layout params are attached before properties because applyLayoutProperty writes width,
     * height and margins into the existing params. Children are built only after the parent's own
     * properties, and the parent is passed along so that each child gets params of the parent's
     * type. Children are added in list order, which also decides which ID values are already in
     * viewIds when a later sibling's RelativeLayout rule is applied.
     */
    fun createView(context: Context, widgetBean: WidgetBean, parent: ViewGroup? = null): View? {
        val widget = widgetBean.widget
        // A registered class name takes priority; otherwise the widget string is used, and the
        // decoded prefix is added only when the name lacks the decoded marker, so a name that
        // already contains the marker is used unchanged.
        val registeredName = WidgetClassRegistry.getClassName(widget)
        val className = registeredName ?: widget
        // 未注册的控件名在需要时补全前缀
        val widgetClass =
            if (registeredName == null && !className.contains(StringDecoder.decrypt(""))) StringDecoder.decrypt(
                ""
            ) + className else className
        // The class must have a constructor that takes a Context. If the class cannot be found or
        // constructed, the reflection call throws, which createViewFromJson catches but this
        // method does not.
        val view = ReflectUtils.reflect(widgetClass)
            .newInstance(context)
            .get<View>()
        view?.run {
            // 设置默认 LayoutParams
            attachDefaultLayoutParams(this, parent)

            // 应用属性
            val properties = widgetBean.properties
            // A null or empty property list leaves the view with only its default wrap-content
            // params.
            if (!properties.isNullOrEmpty()) {
                applyProperties(this, parent, properties)
            }

            // 添加子 View
            val children = widgetBean.children
            if (!children.isNullOrEmpty()) {
                children.forEach { childBean ->
                    val childView = createView(context, childBean, this as ViewGroup)
                    childView?.let {
                        (this as ViewGroup).addView(it)
                    }
                }
            }
        }
        return view
    }

    /**
     * Any exception during parsing or building, such as malformed JSON or an unknown widget class,
     * is printed and turned into a null result.
     */
    fun createViewFromJson(context: Context, jsonStr: String, parent: ViewGroup? = null): View? {
        return try {
            val widgetBean = Gson().fromJson(jsonStr, WidgetBean::class.java)
            createView(context, widgetBean, parent)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 在 Fragment 中构造 View，已注册的子控件延迟添加
    fun createViewForFragment(
        fragment: Fragment,
        widgetBean: WidgetBean,
        parent: ViewGroup? = null
    ): Pair<View?, List<Pair<View, List<PropertyBean>>>> {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // method must run after the fragment has an activity.
        val context = fragment.requireActivity()
        val widget = widgetBean.widget
        val registeredName = WidgetClassRegistry.getClassName(widget)
        val className = registeredName ?: widget
        // 未注册的控件名在需要时补全前缀
        val widgetClass =
            if (registeredName == null && !className.contains(StringDecoder.decrypt(""))) StringDecoder.decrypt(
                ""
            ) + className else className
        val view = ReflectUtils.reflect(widgetClass)
            .newInstance(context)
            .get<View>()
        view?.run {
            // 设置Fragment引用
            if (this is JsonBaseView) {
                // The fragment is set before properties are applied, so the JSON strings handed to
                // a JsonBaseView through setViewJson, setDataJson or setDataListJson are applied
                // with baseFragment already present.
                this.baseFragment = fragment // 注入Fragment
            }

            // 设置默认 LayoutParams
            attachDefaultLayoutParams(this, parent)

            // 应用属性
            val properties = widgetBean.properties
            if (!properties.isNullOrEmpty()) {
                applyProperties(this, parent, properties)
            }

            // 添加子 View
            val children = widgetBean.children
            if (!children.isNullOrEmpty()) {
                children.forEach { childBean ->
                    val childView =
                        createViewForFragment(fragment, childBean, this as ViewGroup).first
                    childView?.let {
                        // 已注册的子控件放入延迟队列，不直接添加
                        val isFragmentPlaceholder =
                            WidgetRegistry.getWidgetClassName(childBean.widget)
                                .isNullOrBlank().not()
                        if (isFragmentPlaceholder) {
                            deferredChildren.add(Pair(it, childBean.properties ?: mutableListOf()))
                        } else {
                            (this as ViewGroup).addView(it)
                        }
                    }
                }
            }
        }
        // The second element is deferredChildren itself, not a copy made here, so it reflects
        // later calls as well.
        return Pair(view, deferredChildren)
    }

    /**
     * Properties are applied in list order, so a later property overwrites an earlier one that
     * touches the same setting.
     */
    fun applyProperties(view: View, parent: ViewGroup?, properties: List<PropertyBean>) {
        properties.forEach { prop ->
            applyProperty(view, parent, prop)
        }
    }

    /**
     * Every property passes through all four stages. Each stage ignores the names it does not
     * handle, so most properties take effect in only one of them.
     */
    private fun applyProperty(view: View, parent: ViewGroup?, prop: PropertyBean) {

        applyLayoutProperty(view, parent, prop)

        // The params are read after applyLayoutProperty, whose branches change only fields and
        // never replace the params object. Their type was fixed by attachDefaultLayoutParams from
        // the parent, so weight applies only under a LinearLayout parent and relative rules apply
        // only under a RelativeLayout parent.
        val layoutParams = view.layoutParams

        // 父容器为LinearLayout时应用权重，为RelativeLayout时应用相对规则
        if (layoutParams is LinearLayout.LayoutParams) {
            applyWeight(layoutParams, prop)
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            applyRelativeRule(layoutParams, prop)
        }

        // 应用 View 特有属性
        when (view) {
            is LinearLayout -> applyLinearProperty(view, parent, prop)
            is EditText -> applyEditTextProperty(view, prop)
            is TextView -> applyTextProperty(view, prop)
            is ImageView -> applyImageProperty(view, prop)
            is ScrollTextView -> applyTextProperty(view.textView, prop)
        }

        applyViewExtras(view, prop)
    }

    private fun applyLayoutProperty(view: View, parent: ViewGroup?, prop: PropertyBean) {
        // The params are read once before the when and must be non-null, which
        // attachDefaultLayoutParams ensures for every view built here.
        val params = view.layoutParams
        when (prop.name) {
            Property.ID.value -> {
                // 引用类型：通过资源名获取 ID
                if (prop.type == PropertyValueType.REFERENCE.value && !prop.value.isBlank()) {
                    val id =
                        view.resources.getIdentifier(
                            prop.value,
                            StringDecoder.decrypt(""), // 资源类型
                            view.context.packageName      // 包名
                        )
                    view.id = if (id != 0) id else View.generateViewId()
                } else {
                    // 非引用类型或值为空：生成新 ID
                    view.id = View.generateViewId()
                }

                // The key is the raw property value even when the id was generated, so a blank
                // value is stored as a key too.
                viewIds[prop.value] = view.id
            }

            Property.LAYOUT_WIDTH.value -> params.width = resolveSize(view, prop)
            Property.LAYOUT_HEIGHT.value -> params.height = resolveSize(view, prop)
            Property.BACKGROUND.value -> applyBackground(view, prop)
            // Each side-specific padding branch reads the current padding for the other sides, so
            // a later property changes only its own sides. For example, PADDING resolving to 8
            // followed by PADDING_TOP resolving to 4 gives a top of 4 and 8 on the other three
            // sides.
            Property.PADDING.value -> {
                val padding = resolveDimensionPixels(view, prop)
                view.setPadding(padding, padding, padding, padding)
            }

            Property.PADDING_VERTICAL.value -> {
                val padding = resolveDimensionPixels(view, prop)
                view.setPadding(view.paddingStart, padding, view.paddingEnd, padding)
            }

            Property.PADDING_HORIZONTAL.value -> {
                val padding = resolveDimensionPixels(view, prop)
                view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
            }

            Property.PADDING_START.value, Property.PADDING_LEFT.value -> {
                val padding = resolveDimensionPixels(view, prop)
                view.setPadding(padding, view.paddingTop, view.paddingEnd, view.paddingBottom)
            }

            Property.PADDING_END.value, Property.PADDING_RIGHT.value -> {
                val padding = resolveDimensionPixels(view, prop)
                view.setPadding(view.paddingStart, view.paddingTop, padding, view.paddingBottom)
            }

            Property.PADDING_TOP.value -> {
                val padding = resolveDimensionPixels(view, prop)
                view.setPadding(view.paddingStart, padding, view.paddingEnd, view.paddingBottom)
            }

            Property.PADDING_BOTTOM.value -> {
                val padding = resolveDimensionPixels(view, prop)
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
            }

            // Margins need MarginLayoutParams. A root built with a null parent gets plain
            // ViewGroup.LayoutParams, so every margin property is ignored for it.
            Property.LAYOUT_MARGIN.value -> {
                if (params is ViewGroup.MarginLayoutParams) {
                    val margin = resolveDimensionPixels(view, prop)
                    // setMargins sets all four sides, while the side branches below change only
                    // their own fields. A later LAYOUT_MARGIN_TOP therefore replaces just the top
                    // set here.
                    params.setMargins(margin, margin, margin, margin)
                }
            }

            Property.LAYOUT_MARGIN_VERTICAL.value -> {
                if (params is ViewGroup.MarginLayoutParams) {
                    val margin = resolveDimensionPixels(view, prop)
                    params.topMargin = margin
                    params.bottomMargin = margin
                }
            }

            Property.LAYOUT_MARGIN_HORIZONTAL.value -> {
                if (params is ViewGroup.MarginLayoutParams) {
                    val margin = resolveDimensionPixels(view, prop)
                    params.leftMargin = margin
                    params.rightMargin = margin
                }
            }

            // The start and left names both write leftMargin, and the end and right names below
            // both write rightMargin.
            Property.LAYOUT_MARGIN_START.value, Property.LAYOUT_MARGIN_LEFT.value -> {
                if (params is ViewGroup.MarginLayoutParams) {
                    params.leftMargin = resolveDimensionPixels(view, prop)
                }
            }

            Property.LAYOUT_MARGIN_END.value, Property.LAYOUT_MARGIN_RIGHT.value -> {
                if (params is ViewGroup.MarginLayoutParams) {
                    params.rightMargin = resolveDimensionPixels(view, prop)
                }
            }

            Property.LAYOUT_MARGIN_TOP.value -> {
                if (params is ViewGroup.MarginLayoutParams) {
                    params.topMargin = resolveDimensionPixels(view, prop)
                }
            }

            Property.LAYOUT_MARGIN_BOTTOM.value -> {
                if (params is ViewGroup.MarginLayoutParams) {
                    params.bottomMargin = resolveDimensionPixels(view, prop)
                }
            }

            // Layout gravity is applied only under a LinearLayout parent; under any other parent
            // the property has no effect.
            Property.LAYOUT_GRAVITY.value -> {
                if (params is LinearLayout.LayoutParams) {
                    params.gravity = resolveGravity(view, prop)
                }
            }
        }
    }

    /**
     * A boolean rule is added only when the value parses as true, compared case-insensitively. Any
     * other value, including false, adds nothing and does not remove a rule that was set earlier.
     */
    private fun applyRelativeRule(params: RelativeLayout.LayoutParams, prop: PropertyBean) {
        //布尔类型
        when (prop.name) {
            Property.LAYOUT_CENTER_IN_PARENT.value -> {
                // 父容器中居中
                if (prop.value.toBoolean()) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                }
            }

            Property.LAYOUT_CENTER_VERTICAL.value -> {
                // 父容器垂直居中
                if (prop.value.toBoolean()) {
                    params.addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }

            Property.LAYOUT_CENTER_HORIZONTAL.value -> {
                // 父容器水平居中
                if (prop.value.toBoolean()) {
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_START.value -> {
                // 父容器起始边缘对齐
                if (prop.value.toBoolean()) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_START)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_END.value -> {
                // 父容器结束边缘对齐
                if (prop.value.toBoolean()) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_LEFT.value -> {
                // 父容器左边缘对齐
                if (prop.value.toBoolean()) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

                }
            }

            Property.LAYOUT_ALIGN_PARENT_RIGHT.value -> {
                // 父容器右边缘对齐
                if (prop.value.toBoolean()) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_TOP.value -> {
                // 父容器顶部对齐
                if (prop.value.toBoolean()) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_BOTTOM.value -> {
                // 父容器底部对齐
                if (prop.value.toBoolean()) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }

            // Each anchor rule looks up the view id by the referenced ID value. If that value was
            // never recorded, for example because the anchor appears later in the children list,
            // the rule is skipped without error.
            Property.LAYOUT_ABOVE.value -> {
                // 在指定视图上方
                val centerRule = prop.value
                val topId = viewIds[centerRule]
                if (null != topId) {
                    params.addRule(RelativeLayout.ABOVE, topId)
                }
            }

            Property.LAYOUT_BELOW.value -> {
                // 在指定视图下方
                val centerRule = prop.value
                val bottomId = viewIds[centerRule]
                if (null != bottomId) {
                    params.addRule(RelativeLayout.BELOW, bottomId)
                }
            }

            Property.LAYOUT_TO_LEFT_OF.value -> {
                // 在指定视图左方
                val centerRule = prop.value
                val leftId = viewIds[centerRule]
                if (null != leftId) {
                    params.addRule(RelativeLayout.LEFT_OF, leftId)
                }
            }

            Property.LAYOUT_TO_RIGHT_OF.value -> {
                // 在指定视图右方
                val centerRule = prop.value
                val rightId = viewIds[centerRule]
                if (null != rightId) {
                    params.addRule(RelativeLayout.RIGHT_OF, rightId)
                }
            }

            Property.LAYOUT_TO_START_OF.value -> {
                // 在指定视图起始边缘对齐
                val centerRule = prop.value
                val startId = viewIds[centerRule]
                if (null != startId) {
                    params.addRule(RelativeLayout.START_OF, startId)
                }
            }

            Property.LAYOUT_TO_END_OF.value -> {
                // 在指定视图结束边缘对齐
                val centerRule = prop.value
                val endId = viewIds[centerRule]
                if (null != endId) {
                    params.addRule(RelativeLayout.END_OF, endId)
                }
            }

        }
    }



    private fun applyTextProperty(textView: TextView, prop: PropertyBean) {
        when (prop.name) {
            Property.TEXT_COLOR.value -> textView.setTextColor(resolveColor(textView, prop))
            Property.TEXT_SIZE.value -> {
                // setTextSize with a Float interprets the number in scaled pixels. A value that is
                // neither a reference nor numeric after trimming throws a NumberFormatException.
                val fontSize = parseFloatValue(textView, prop)
                textView.setTextSize(fontSize)
            }

            Property.TEXT_STYLE.value -> {
                when (prop.value) {
                    // With a null typeface and a style, TextView picks the default typeface in
                    // that style. An unknown style value leaves the typeface unchanged.
                    PropertyValue.BOLD.value -> textView.setTypeface(null, Typeface.BOLD)
                    PropertyValue.ITALIC.value -> textView.setTypeface(null, Typeface.ITALIC)
                    PropertyValue.NORMAL.value -> textView.setTypeface(null, Typeface.NORMAL)
                }
            }

            Property.INCLUDE_FONT_PADDING.value -> {
                textView.includeFontPadding = prop.value.toBoolean()
            }

            Property.MAX_LINES.value -> {
                // toInt throws a NumberFormatException for a value that is not an integer.
                textView.maxLines = prop.value.toInt()
            }

            // 处理maxlength属性
            Property.MAX_LENGTH.value -> {
                // Replaces every existing input filter with a single length filter of the given
                // size.
                textView.filters = arrayOf(InputFilter.LengthFilter(prop.value.toInt()))
            }

            // 处理ellipsize属性（文本省略样式）
            Property.ELLIPSIZE.value -> {
                // Any value outside these three leaves the current ellipsize unchanged.
                when (prop.value) {
                    PropertyValue.START.value -> textView.ellipsize = TextUtils.TruncateAt.START
                    PropertyValue.END.value -> textView.ellipsize = TextUtils.TruncateAt.END
                    PropertyValue.MIDDLE.value -> textView.ellipsize = TextUtils.TruncateAt.MIDDLE
                }
            }

            // 处理gravity属性（文本对齐方式）
            Property.GRAVITY.value -> {
                textView.gravity = resolveGravity(textView, prop)
            }

            // 处理文本内容
            Property.TEXT.value -> {
                textView.setText(resolveText(textView, prop), TextView.BufferType.NORMAL)
            }
        }
    }

    /**
     * Mirrors applyTextProperty for an EditText and also handles hint text, hint color and input
     * type.
     */
    private fun applyEditTextProperty(editText: EditText, prop: PropertyBean) {
        when (prop.name) {
            // 处理文本颜色
            Property.TEXT_COLOR.value -> editText.setTextColor(resolveColor(editText, prop))

            // 处理文本大小
            Property.TEXT_SIZE.value -> {
                val fontSize = parseFloatValue(editText, prop)
                editText.setTextSize(fontSize)
            }

            // 处理文本样式
            Property.TEXT_STYLE.value -> {
                when (prop.value) {
                    // defaultFromStyle replaces any typeface already set on the field with the
                    // system default in the chosen style.
                    PropertyValue.BOLD.value -> editText.setTypeface(
                        Typeface.defaultFromStyle(
                            Typeface.BOLD
                        )
                    )

                    PropertyValue.ITALIC.value -> editText.setTypeface(
                        Typeface.defaultFromStyle(
                            Typeface.ITALIC
                        )
                    )

                    PropertyValue.NORMAL.value -> editText.setTypeface(
                        Typeface.defaultFromStyle(
                            Typeface.NORMAL
                        )
                    )
                }
            }

            Property.INCLUDE_FONT_PADDING.value -> {
                // 处理 includeFontPadding（字体内边距）
                editText.includeFontPadding = prop.value.toBoolean()
            }

            Property.MAX_LINES.value -> {
                // 处理 maxLines
                editText.maxLines = prop.value.toInt()
            }

            // 处理maxlength属性
            Property.MAX_LENGTH.value -> {
                editText.filters = arrayOf(InputFilter.LengthFilter(prop.value.toInt()))
            }

            // 处理ellipsize属性（文本省略样式）
            Property.ELLIPSIZE.value -> {
                when (prop.value) {
                    PropertyValue.START.value -> editText.ellipsize = TextUtils.TruncateAt.START
                    PropertyValue.END.value -> editText.ellipsize = TextUtils.TruncateAt.END
                    PropertyValue.MIDDLE.value -> editText.ellipsize = TextUtils.TruncateAt.MIDDLE
                }
            }

            // 处理gravity属性（文本对齐方式）
            Property.GRAVITY.value -> {
                editText.gravity = resolveGravity(editText, prop)
            }

            // 特有：处理 hint 颜色
            Property.TEXT_COLOR_HINT.value -> {
                editText.setHintTextColor(resolveColor(editText, prop))
            }

            // 处理hint
            Property.HINT.value -> {
                // The hint is resolved like TEXT, so a reference is read as a string resource by
                // name.
                editText.hint = resolveText(editText, prop)
            }

            // 特有：处理 inputType
            Property.INPUT_TYPE.value -> {
                editText.inputType = resolveInputType(prop)
            }
        }
    }


    private fun applyImageProperty(imageView: ImageView, prop: PropertyBean) {
        when (prop.name) {
            Property.SRC.value -> loadImageSource(imageView, prop)
            Property.SCALE_TYPE.value -> {
                // Any value outside these five leaves the current scale type unchanged.
                when (prop.value) {
                    PropertyValue.CENTER_CROP.value -> imageView.scaleType =
                        ImageView.ScaleType.CENTER_CROP

                    PropertyValue.CENTER_INSIDE.value -> imageView.scaleType =
                        ImageView.ScaleType.CENTER_INSIDE

                    PropertyValue.FIT_CENTER.value -> imageView.scaleType =
                        ImageView.ScaleType.FIT_CENTER

                    PropertyValue.FIT_START.value -> imageView.scaleType =
                        ImageView.ScaleType.FIT_START

                    PropertyValue.FIT_XY.value -> imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
            }
        }
    }

    /**
     * The branch is chosen first by type and then by the shape of the value. A reference uses the
     * unmodified value as a resource name, a value beginning with the decoded marker is a color or
     * gradient, and any other non-blank value is loaded as an image. A blank value changes
     * nothing.
     */
    private fun applyBackground(view: View, prop: PropertyBean) {
        // The stripped value is used only by the color and image branches; the reference branch
        // reads prop.value directly.
        val value = prop.value.removePrefix(StringDecoder.decrypt(""))
        when {
            prop.type == PropertyValueType.REFERENCE.value -> {
                view.setBackgroundResource(
                    view.resources.getIdentifier(
                        prop.value,
                        StringDecoder.decrypt(""),
                        view.context.packageName
                    )
                )
            }

            value.startsWith(StringDecoder.decrypt("")) -> {
                // The value is split on the decoded separator. With three or more parts, the last
                // part names the orientation and only the first two become gradient colors; with
                // two parts, the gradient runs left to right; with one part, the background is a
                // solid color. For parts [c0, c1, o], the result is a c0-to-c1 gradient in the
                // orientation that o maps to. Color.parseColor throws IllegalArgumentException for
                // any part it cannot parse.
                val colors = value.split(StringDecoder.decrypt(""))
                when {
                    colors.size >= 3 -> {
                        val orientation = parseOrientation(colors[colors.size - 1])
                        view.background = GradientDrawable(
                            orientation,
                            intArrayOf(
                                Color.parseColor(colors[0]),
                                Color.parseColor(colors[1])
                            )
                        )
                    }

                    colors.size >= 2 -> {
                        view.background = GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            intArrayOf(
                                Color.parseColor(colors[0]),
                                Color.parseColor(colors[1])
                            )
                        )
                    }

                    else -> {
                        view.setBackgroundColor(Color.parseColor(colors[0]))
                    }
                }
            }

            value.isNotBlank() -> {
                // Only the part before the first separator is used as the image source.
                val rawUrl = value.split(StringDecoder.decrypt(""))[0]

                ImageLoader2.with(view)
                    .asDrawable()
                    .load(rawUrl)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            drawable: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            view.background = drawable
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }


    private fun applyLinearProperty(
        view: LinearLayout,
        parent: ViewGroup?,
        property: PropertyBean
    ) {
        when (property.name) {
            // 处理 orientation 属性（横向/纵向）
            Property.ORIENTATION.value -> {
                // Any value other than VERTICAL, including an unknown one, gives a horizontal
                // orientation.
                view.orientation =
                    if (property.value == PropertyValue.VERTICAL.value) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            }

            // 处理 gravity 属性（对齐方式）
            Property.GRAVITY.value -> {
                view.gravity = resolveGravity(view, property)
            }

            // 处理 weightSum 属性（权重总和）
            Property.WEIGHT_SUM.value -> {
                // toFloat throws a NumberFormatException for text that is not numeric.
                view.weightSum = property.value.toFloat()
            }
        }
    }

    /**
     * Combined values OR a vertical flag with a horizontal flag. For example, CENTER_START is
     * CENTER_VERTICAL (16) or START (8388611), giving 8388627. Unknown values fall back to CENTER,
     * and the view argument is not used.
     */
    private fun resolveGravity(view: View, prop: PropertyBean): Int {
        return when (prop.value) {
            PropertyValue.CENTER.value -> Gravity.CENTER
            PropertyValue.START.value -> Gravity.START
            PropertyValue.END.value -> Gravity.END
            PropertyValue.LEFT.value -> Gravity.LEFT
            PropertyValue.RIGHT.value -> Gravity.RIGHT
            PropertyValue.TOP.value -> Gravity.TOP
            PropertyValue.BOTTOM.value -> Gravity.BOTTOM
            PropertyValue.CENTER_HORIZONTAL.value -> Gravity.CENTER_HORIZONTAL
            PropertyValue.CENTER_VERTICAL.value -> Gravity.CENTER_VERTICAL
            PropertyValue.CENTER_START.value -> Gravity.CENTER_VERTICAL or Gravity.START
            PropertyValue.CENTER_END.value -> Gravity.CENTER_VERTICAL or Gravity.END
            PropertyValue.CENTER_LEFT.value -> Gravity.CENTER_VERTICAL or Gravity.LEFT
            PropertyValue.CENTER_RIGHT.value -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
            PropertyValue.CENTER_TOP.value -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
            PropertyValue.CENTER_BOTTOM.value -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            PropertyValue.START_TOP.value -> Gravity.START or Gravity.TOP
            PropertyValue.START_BOTTOM.value -> Gravity.START or Gravity.BOTTOM
            PropertyValue.LEFT_TOP.value -> Gravity.LEFT or Gravity.TOP
            PropertyValue.LEFT_BOTTOM.value -> Gravity.LEFT or Gravity.BOTTOM
            PropertyValue.END_TOP.value -> Gravity.END or Gravity.TOP
            PropertyValue.END_BOTTOM.value -> Gravity.END or Gravity.BOTTOM
            PropertyValue.RIGHT_TOP.value -> Gravity.RIGHT or Gravity.TOP
            PropertyValue.RIGHT_BOTTOM.value -> Gravity.RIGHT or Gravity.BOTTOM

            else -> Gravity.CENTER
        }
    }

    /**
     * 解析 inputType 属性字段(value值和android:inputType的值设置)
     */
    private fun resolveInputType(prop: PropertyBean): Int {
        // Each listed value maps to one InputType constant. Anything unlisted gives TYPE_NULL (0),
        // which offers no keyboard text input.
        return when (prop.value) {
            PropertyValue.TEXT.value -> InputType.TYPE_CLASS_TEXT // 普通文本
            PropertyValue.NUMBER.value -> InputType.TYPE_CLASS_NUMBER // 纯数字
            PropertyValue.PHONE.value -> InputType.TYPE_CLASS_PHONE // 电话
            PropertyValue.DATETIME.value -> InputType.TYPE_CLASS_DATETIME // 日期时间
            PropertyValue.DATE.value -> InputType.TYPE_DATETIME_VARIATION_DATE // 日期
            PropertyValue.TIME.value -> InputType.TYPE_DATETIME_VARIATION_TIME // 时间
            PropertyValue.NUMBER_DECIMAL.value -> InputType.TYPE_NUMBER_FLAG_DECIMAL // 带小数点数字
            PropertyValue.TEXT_PASSWORD.value -> InputType.TYPE_TEXT_VARIATION_PASSWORD // 文本类型密码
            PropertyValue.NUMBER_PASSWORD.value -> InputType.TYPE_NUMBER_VARIATION_PASSWORD // 数字类型密码
            else -> InputType.TYPE_NULL // 非输入类型
        }
    }

    /**
     * A reference is looked up by name in the decoded resource type. If no resource matches,
     * getIdentifier returns 0 and getString throws Resources.NotFoundException; a plain value is
     * returned as is.
     */
    private fun resolveText(view: View, prop: PropertyBean): String {
        return if (prop.type == PropertyValueType.REFERENCE.value) {
            val textId =
                view.resources.getIdentifier(
                    prop.value,
                    StringDecoder.decrypt(""), // 资源类型
                    view.context.packageName // 包名
                )
            view.resources.getString(textId)
        } else {
            prop.value
        }
    }

    /**
     * Returns a raw float. A reference gives the dimension in pixels from getDimension, a value
     * ending in the decoded suffix has its last two characters cut off before parsing, and any
     * other value is parsed directly. Text that is not numeric throws a NumberFormatException.
     */
    private fun parseFloatValue(view: View, prop: PropertyBean): Float {
        if (prop.type == PropertyValueType.REFERENCE.value) {
            val textSizeId =
                view.resources.getIdentifier(
                    prop.value,
                    StringDecoder.decrypt(""), // 资源类型
                    view.context.packageName // 包名
                )
            return view.resources.getDimension(textSizeId)
        } else if (prop.value.endsWith(StringDecoder.decrypt(""))) {
            val fontSize =
                prop.value.substring(0, prop.value.length - 2).toFloat()
            return fontSize
        } else {
            return prop.value.toFloat()
        }
    }

    /**
     * The annotation marks the method for the analytics SDK's click instrumentation. The property
     * value is passed as the target to UrlRouter.startPage with the built view's context, and then
     * the clicked view v is reported to the auto-track helper.
     */
    @SensorsDataInstrumented
    private fun handleClick(prop: PropertyBean, view: View, v: View) {
        UrlRouter
            .startPage(view.context, prop.value)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun applyViewExtras(view: View, prop: PropertyBean) {
        when (prop.name) {
            Property.ONCLICK.value -> {
                // A blank value returns early, so no listener is set and any listener set earlier
                // stays.
                if (prop.value.isBlank()) {
                    return
                }
                // The listener captures prop, so each click routes to the value the property had
                // when it was applied.
                view.setOnClickListener { v ->
                    handleClick(
                        prop,
                        view,
                        v
                    )
                }
            }

            // Each rounded view type has its own radius setter, with RoundImageView using
            // setCornerRadius. Any other view type ignores the radius.
            Property.RADIUS.value -> {
                if (view is RoundLinearLayout) {
                    view.setRadius(resolveDimensionPixels(view, prop))
                } else if (view is RoundRelativeLayout) {
                    view.setRadius(resolveDimensionPixels(view, prop))
                } else if (view is RoundConstraintLayout) {
                    view.setRadius(resolveDimensionPixels(view, prop))
                } else if (view is RoundFrameLayout) {
                    view.setRadius(resolveDimensionPixels(view, prop))
                } else if (view is RoundImageView) {
                    view.setCornerRadius(resolveDimensionPixels(view, prop))
                } else if (view is RoundTextView) {
                    view.setRadius(resolveDimensionPixels(view, prop))
                } else if (view is ScrollTextView) {
                    view.setRadius(resolveDimensionPixels(view, prop))
                } else if (view is RoundEditText) {
                    view.setRadius(resolveDimensionPixels(view, prop))
                }
            }

            Property.IS_CIRCLE.value -> {
                // 处理 isCircle 属性
                if (view is RoundImageView) {
                    // Only a value that parses as true makes the image circular; any other value
                    // sets isCircle to false.
                    view.isCircle = prop.value.toBoolean()
                }
            }

            Property.LIST_TYPE.value -> {
                if (view is JsonListView) {
                    view.setListType(parseListType(prop))
                }
            }

            Property.ITEM_SPACING.value -> {
                if (view is JsonListView) {
                    view.setItemSpacing(resolveDimensionPixels(view, prop))
                }
            }

            // These three JSON properties are passed unchanged, as raw strings, to the
            // JsonBaseView.
            Property.VIEW_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setViewJson(prop.value)
                }
            }

            Property.DATA_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setDataJson(prop.value)
                }
            }

            Property.DATA_LIST_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setDataListJson(prop.value)
                }
            }
        }
    }

    // 辅助方法：解析列表类型
    private fun parseListType(prop: PropertyBean): JsonListType {
        // Unknown values fall back to VERTICAL.
        return when (prop.value) {
            PropertyValue.VERTICAL.value -> JsonListType.VERTICAL
            PropertyValue.HORIZONTAL.value -> JsonListType.HORIZONTAL
            PropertyValue.GRID.value -> JsonListType.GRID
            PropertyValue.GRID_FOUR_COLUMN.value -> JsonListType.GRID_FOUR_COLUMN
            PropertyValue.GRID_THREE_COLUMN.value -> JsonListType.GRID_THREE_COLUMN
            else -> JsonListType.VERTICAL
        }
    }

    private fun parseOrientation(orientationStr: String?): GradientDrawable.Orientation {
        // Accepts null, and anything other than TOP_BOTTOM, including null, gives LEFT_RIGHT.
        return when (orientationStr) {
            PropertyValue.LEFT_RIGHT.value -> GradientDrawable.Orientation.LEFT_RIGHT
            PropertyValue.TOP_BOTTOM.value -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.LEFT_RIGHT // 默认方向
        }
    }

    /**
     * A reference is fetched with getColor by resource name, which throws
     * Resources.NotFoundException when the name is unknown. A value starting with the decoded
     * marker goes to Color.parseColor. Anything else is parsed as a decimal int, so -1 gives
     * 0xFFFFFFFF, which is opaque white.
     */
    private fun resolveColor(view: View, property: PropertyBean): Int {
        return when {
            property.type == PropertyValueType.REFERENCE.value -> {
                val colorId = view.resources.getIdentifier(
                    property.value,
                    StringDecoder.decrypt(""), // 资源类型
                    view.context.packageName      // 包名
                )
                view.resources.getColor(colorId)
            }

            property.value.startsWith(StringDecoder.decrypt("")) -> Color.parseColor(property.value)
            else -> property.value.toInt()
        }
    }

    /**
     * For a reference, the named resource is set directly; any other value is passed to
     * ImageLoader2 as the source to load into the view.
     */
    private fun loadImageSource(imageView: ImageView, prop: PropertyBean) {
        when {
            prop.type == PropertyValueType.REFERENCE.value -> {
                val imageResId = imageView.resources.getIdentifier(
                    prop.value,
                    StringDecoder.decrypt(""), // 资源类型
                    imageView.context.packageName           // 包名
                )
                imageView.setImageResource(imageResId)
            }

            else -> {
                ImageLoader2.with(imageView).load(prop.value).into(imageView)
            }
        }
    }

    /**
     * match_parent and wrap_content map to the framework constants -1 and -2, and every other
     * value goes through resolveDimensionPixels.
     */
    private fun resolveSize(view: View, prop: PropertyBean): Int {
        return when (prop.value) {
            PropertyValue.MATCH_PARENT.value -> ViewGroup.LayoutParams.MATCH_PARENT
            PropertyValue.WRAP_CONTENT.value -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> resolveDimensionPixels(view, prop) // 处理数值/dp
        }
    }

    /**
     * The suffix checks run in order and the first match wins. Each one strips the last two
     * characters and parses the rest as an integer, so 16 followed by the first suffix passes 16
     * to DisplayUtils.dpToPx, the second suffix passes 16 to spToPx, and the third returns 16
     * unchanged. A value with none of the suffixes returns 0, and a non-integer number before the
     * suffix throws a NumberFormatException.
     */
    private fun resolveDimensionPixels(view: View, property: PropertyBean): Int {
        return when {
            property.type == PropertyValueType.REFERENCE.value -> {
                val dimenId = view.resources.getIdentifier(
                    property.value,
                    StringDecoder.decrypt(""), // 资源类型
                    view.context.packageName      // 包名
                )
                view.resources.getDimensionPixelSize(dimenId)
            }

            property.value.endsWith(StringDecoder.decrypt("")) -> {
                val value = property.value.substring(0, property.value.length - 2)
                DisplayUtils.dpToPx(value.toInt())
            }

            property.value.endsWith(StringDecoder.decrypt("")) -> {
                val value =
                    property.value.substring(0, property.value.length - 2).toInt()
                DisplayUtils.spToPx(view.context, value)
            }


            property.value.endsWith(StringDecoder.decrypt("")) -> {
                property.value.substring(0, property.value.length - 2).toInt()
            }

            else -> 0 // 默认值处理
        }
    }

    /**
     * 为 View 设置默认的 LayoutParams
     * @param view 要设置 LayoutParams 的 View
     * @param parent 父容器（可为 null）
     */
    private fun attachDefaultLayoutParams(view: View, parent: ViewGroup?) {
        // Replaces any params the view already has with wrap_content in both directions, typed for
        // the parent so that weight, relative rules and margins have fields to write to. A null
        // parent, or any parent other than a LinearLayout or RelativeLayout, gets plain
        // ViewGroup.LayoutParams.
        view.layoutParams = when (parent) {
            is LinearLayout -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            is RelativeLayout -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            else -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Only LAYOUT_WEIGHT is handled, and toFloat throws a NumberFormatException for text that is
     * not numeric.
     */
    private fun applyWeight(params: LinearLayout.LayoutParams, prop: PropertyBean) {
        if (prop.name == Property.LAYOUT_WEIGHT.value) {
            params.weight = prop.value.toFloat()
        }

    }
}
