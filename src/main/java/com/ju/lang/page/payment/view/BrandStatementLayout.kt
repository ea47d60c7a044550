/*
 * Lays out two text children side by side: child 0, a brand statement, and child 1, a product
 * allowance placed to its right. onMeasure sizes the allowance first at its natural width, then
 * gives the statement the width left over, capped at two ellipsized lines. onLayout puts the
 * statement at the top-left padding corner and bottom-aligns the allowance with it. Both children
 * must exist in that order, because the getters cast by index.
 */
package com.ju.lang.page.payment.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.torrerix.component.view.RoundTextView
import kotlin.math.max

class BrandStatementLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ViewGroup(context, attrs, defStyleAttr) {

    // gap kept between the brand statement and the product allowance
    private val spacing =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()

    /**
     * Resolved by index on every access, so it throws if the child is missing or is of another
     * type.
     */
    private val brandStatement get() = getChildAt(0) as TextView
    private val productAllowance: TextView get() = getChildAt(1) as RoundTextView

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var l: Int = paddingLeft
        var t: Int = paddingTop
        var r: Int = t + brandStatement.measuredHeight
        var b: Int = l + brandStatement.measuredWidth
        brandStatement.layout(l, t, b, r)

        l = b
        // Top is the statement's bottom minus the allowance height, so a shorter allowance sits
        // level with the statement's last line.
        t = r - productAllowance.measuredHeight
        b = l + productAllowance.measuredWidth
        r = t + productAllowance.measuredHeight
        productAllowance.layout(l, t, b, r)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // width
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // The allowance is measured first so its width can be taken out of the statement's share.
        // Example: width 400, allowance 120, spacing 30 px at density 3 and no padding give remain
        // 250.
        measureChild(productAllowance, widthMeasureSpec, heightMeasureSpec)
        val remain = width - productAllowance.measuredWidth - spacing - paddingLeft - paddingRight

        brandStatement.maxLines = 2
        brandStatement.ellipsize = TextUtils.TruncateAt.END
        measureChild(
            brandStatement,
            MeasureSpec.makeMeasureSpec(remain, MeasureSpec.AT_MOST),
            heightMeasureSpec
        )

        // height
        val maxHeight =
            max(brandStatement.measuredHeight, productAllowance.measuredHeight) + paddingTop + paddingBottom

        // The width is the spec size in every measure mode, while the height follows the taller
        // child plus padding.
        setMeasuredDimension(width, maxHeight)
    }
}
