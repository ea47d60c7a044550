package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A view the page factory builds from JSON: it hands the view its look ([setViewJson]), its data ([setDataJson]) and
 * its list ([setDataListJson]); once attached the view sets itself up ([initView], [initialize]) and on detach it
 * lets go ([onDetach], [onRelease], [release]).
 */
abstract class JsonBaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    abstract fun setViewJson(viewJson: String)
    abstract fun setDataJson(dataJson: String)
    abstract fun setDataListJson(dataListJson: String)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView(); initialize(); onStart()
    }

    override fun onDetachedFromWindow() {
        onStop(); onDetach(); onRelease(); release()
        super.onDetachedFromWindow()
    }

    open fun initView() {}
    open fun initialize() {}
    open fun onStart() {}
    open fun onStop() {}
    open fun onDetach() {}
    open fun onRelease() {}
    open fun release() {}
}
