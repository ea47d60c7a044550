/*
 * Converts between dimension resources, dp, sp and pixels. The Context versions do the arithmetic,
 * and the Fragment and View versions forward to their context. dp uses displayMetrics.density and
 * sp uses scaledDensity, and results in pixels are truncated toward zero by toInt rather than
 * rounded.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

fun Context.dimenResToPx(@DimenRes resource: Int): Int = this.resources.getDimensionPixelSize(resource)

/**
 * Throws a NullPointerException when the fragment has no context, such as before it is attached;
 * every Fragment helper here shares this.
 */
fun Fragment.fragmentDimenToPx(@DimenRes resource: Int): Int = this.context!!.dimenResToPx(resource)

fun View.viewDimenToPx(@DimenRes resource: Int): Int = this.context.dimenResToPx(resource)

/**
 * Example: 10.5 dp at density 2.75 gives 28.875, which toInt truncates to 28.
 */
fun Context.contextDpToPx(value: Float): Int = (value * this.resources.displayMetrics.density).toInt()

fun Context.contextSpToPx(value: Float): Int = (value * this.resources.displayMetrics.scaledDensity).toInt()

fun Fragment.fragmentDpToPx(value: Float): Int = this.context!!.contextDpToPx(value)

fun Fragment.fragmentSpToPx(value: Float): Int = this.context!!.contextSpToPx(value)

fun View.viewDpToPx(value: Float): Int = this.context.contextDpToPx(value)

fun View.viewSpToPx(value: Float): Int = this.context.contextSpToPx(value)

fun Context.contextIntDpToPx(value: Int): Int = (value * this.resources.displayMetrics.density).toInt()

fun Context.contextIntSpToPx(value: Int): Int = (value * this.resources.displayMetrics.scaledDensity).toInt()

fun Fragment.fragmentIntDpToPx(value: Int): Int = this.context!!.contextIntDpToPx(value)

fun Fragment.fragmentIntSpToPx(value: Int): Int = this.context!!.contextIntSpToPx(value)

fun View.viewIntDpToPx(value: Int): Int = this.context.contextIntDpToPx(value)

fun View.viewIntSpToPx(value: Int): Int = this.context.contextIntSpToPx(value)

/**
 * Returns an unrounded Float, so 28 px at density 2.75 gives about 10.18 dp.
 */
fun Context.contextPxToDp(px: Int): Float = px.toFloat() / this.resources.displayMetrics.density

fun Context.contextPxToSp(px: Int): Float = px.toFloat() / this.resources.displayMetrics.scaledDensity

fun Fragment.fragmentPxToDp(px: Int): Float = this.context!!.contextPxToDp(px)

fun Fragment.fragmentPxToSp(px: Int): Float = this.context!!.contextPxToSp(px)

fun View.viewPxToDp(px: Int): Float = this.context.contextPxToDp(px)

fun View.viewPxToSp(px: Int): Float = this.context.contextPxToSp(px)
