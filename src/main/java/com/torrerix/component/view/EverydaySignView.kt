/*
 * Fills itself with one image stretched to the card. Only the data JSON counts; view JSON and data
 * lists are accepted and ignored.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.Gson
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils

/** The every-day sign card: shows the sign picture of its data (from its JSON or set by the page that holds it). */
class EverydaySignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private var data: ChouQianBaseData? = null

    init {
        addView(image, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: ChouQianBaseData) {
        this.data = data
        // A blank URL leaves the current picture showing; the data is kept either way.
        if (data.bgImgUrl.isNotBlank()) GlideUtils.loadImage(data.bgImgUrl, image)
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        // Gson returns null for empty JSON, so nothing changes then; malformed JSON makes Gson
        // throw.
        Gson().fromJson(dataJson, ChouQianBaseData::class.java)?.let { setData(it) }
    }

    override fun setDataListJson(dataListJson: String) {}
}
