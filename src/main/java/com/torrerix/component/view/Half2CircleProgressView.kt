/*
 * Fixes the inherited ring's start and sweep angles at 180° each, so the view needs no angle setup
 * from its caller.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet

/** The ring of [CircleProgressView] drawn as its upper half (from 180° over 180°). */
class Half2CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CircleProgressView(context, attrs) {
    /**
     * Runs after the CircleProgressView constructor has finished, so these two angles replace any
     * it set.
     */
    init {
        setStartAngle(180f)
        setSweepAngle(180f)
    }
}
