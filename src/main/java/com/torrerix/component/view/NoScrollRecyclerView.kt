/*
 * Replaces the height measure spec so the list lays out every item at full height and leaves any
 * scrolling to an enclosing container.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that does not scroll itself: it measures tall enough for all its items. */
class NoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // This is the largest size a spec can hold, since the top two bits hold the mode; the
        // incoming height spec is ignored.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
