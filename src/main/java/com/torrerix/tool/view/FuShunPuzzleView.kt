/*
 * Shows a JSON-fed puzzle: setDataListJson parses icon entries, and at creation one random icon
 * becomes the puzzle image while up to three of the rest fill the image row. Finishing the puzzle
 * opens a tip dialog with a random message, tinted with the theme color from setDataJson. Icons
 * are read only during onCreateView, so the list must be set before then, and viewData must be set
 * before the puzzle is finished.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundImageView
import com.torrerix.tool.adapter.TipDialog
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.databinding.ToolViewFuShunPuzzleBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TipData

class FuShunPuzzleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    private val binding = ToolViewFuShunPuzzleBinding.inflate(LayoutInflater.from(context))
    private var iconUrls: MutableList<IconUrlData> = ArrayList()

    /**
     * Only setDataJson assigns this, so reading it earlier through getViewData throws.
     */
    private lateinit var viewData: BaseJsonViewData

    override fun onCreateView() {
        addView(binding.root)
        initViewInternal()
    }

    private fun initViewInternal() {
        binding.puzzle.setFinishCallBack {
            TipDialog(
                context,
                mutableListOf(
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                ).run {
                    // The title is fixed, and the content is one of the fifteen decoded strings,
                    // picked again each time the puzzle finishes.
                    TipData(
                        themeColor = getViewData().themeColor,
                        title = StringDecoder.decrypt(""),
                        content = this[indices.random()],
                    )
                },
                callBack = {},
            ).show()
        }
        // This runs only at creation, not in onBind or onRefresh, so icons parsed later are not
        // shown.
        setGhost()
    }


    override fun onBind() {
    }


    // Shows one random icon as the puzzle image and the remaining icons, shuffled, in the three image views
    private fun setGhost() {
        val list = mutableListOf<RoundImageView>(binding.img1, binding.img2, binding.img3)
        if (iconUrls.isEmpty()) return
        val first = iconUrls[iconUrls.indices.random()]
        // Removing the entry keeps it out of the thumbnails, and it also shrinks iconUrls itself.
        iconUrls.remove(first)
        binding.puzzle.setImgUrl(first.url)
        val shuffled = iconUrls.shuffled().toMutableList()
        // With five icons, four remain and only the first three shuffled ones load; with two
        // icons, only img1 gets an image.
        list.forEachIndexed { index, view ->
            shuffled.getOrNull(index)?.let { ImageLoader2.with(context).load(it.url).into(view) }
        }
    }

    override fun onRefresh() {
    }

    override fun onRelease() {
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // A blank string keeps the list parsed before.
        if (dataListJson.isBlank()) return
        iconUrls = Gson().fromJson(dataListJson, object : TypeToken<List<IconUrlData>>() {}.type)
    }

    override fun setViewJson(viewJson: String) {
    }


    private fun getViewData() = viewData
}
