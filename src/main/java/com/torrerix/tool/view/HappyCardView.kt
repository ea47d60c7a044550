/*
 * Shows a card image and a button image from parsed JSON, and opens a dialog with the card data
 * when the button is tapped. setDataJson parses the card data and setDataListJson parses an image
 * list, and each hands its result to a new view model to save. initView attaches the layout and
 * loads the images, so the card data must be set before it runs.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.HappyCardViewData
import com.torrerix.tool.data.ImgUrl
import com.torrerix.tool.databinding.ToolViewHappyCardBinding
import com.torrerix.tool.dialog.HappyCardDialog
import com.torrerix.tool.viewmodel.HappyCardViewModel
import unnamed.ImageLoader2

class HappyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; it joins this view only when initView adds its root.
     */
    private val binding = ToolViewHappyCardBinding.inflate(LayoutInflater.from(context))
    /**
     * load() reads this, so calling initView before setDataJson throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardData: HappyCardViewData
    var imgList: List<ImgUrl> = ArrayList()

    override fun initView() {
        addView(binding.root)

        load()
    }

    override fun onRecycle() {


    }

    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        cardData = gson.fromJson(dataJson, HappyCardViewData::class.java)

        // A fresh view model is made on each call and is not kept after saving.
        val viewModel = HappyCardViewModel()
        viewModel.saveViewData(context, cardData)
    }

    override fun setViewJson(viewJson: String) {


    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input skips parsing and saving, so imgList keeps its previous value.
        if (dataListJson.isNotBlank()) {
            val gson = Gson()
            // The anonymous TypeToken keeps the generic element type, so Gson builds ImgUrl
            // objects rather than untyped maps.
            imgList = gson.fromJson(dataListJson, object : TypeToken<List<ImgUrl>>() {}.type)

            val viewModel = HappyCardViewModel()
            viewModel.saveImgUrls(context, imgList)

        }

    }

    override fun onDetach() {
    }

    override fun onPause() {


    }

    private fun load() {
        //卡牌
        ImageLoader2.with(context)
            .load(cardData.cardImgUrl)
            .into(binding.img1)

        //按钮
        ImageLoader2.with(context)
            .load(cardData.btnImgUrl)
            .into(binding.btn)


        binding.btn.setOnClickListener {
            // The dialog receives whatever cardData holds at the moment of the tap.
            val dialog = HappyCardDialog(context, cardData)
            dialog.show()
        }

    }


}
