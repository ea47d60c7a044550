/*
 * Shows three game entry images plus a themed title colour and background colour, all taken from
 * JSON data, and each image opens a game screen when clicked. setDataJson should run before
 * addRootView, because addRootView wires the click listeners and loads the images and colours from
 * gameData immediately. The remember and in10 images both open TopGeniusTwoGamesActivity and
 * differ only in the int extra they send (1 or 2). The count image opens TopGeniusCountActivity.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.TopGeniusCountActivity
import com.torrerix.education.activity.TopGeniusTwoGamesActivity
import com.torrerix.component.data.TopGeniusGameViewData
import com.torrerix.education.databinding.EducationTopGeniusGameViewBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TopGeniusGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Stays null until setDataJson runs; the click listeners read it at click time, so each launch
     * passes whatever value is current then.
     */
    private var gameData: TopGeniusGameViewData ?= null
    private val binding = EducationTopGeniusGameViewBinding.inflate(LayoutInflater.from(context))

    private fun initViewInternal() {
        addView(binding.root)
        binding.remember.setOnClickListener {
            val intent = Intent(context, TopGeniusTwoGamesActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), gameData)
            // The int extra 1 tells this entry apart from in10, which opens the same activity with
            // 2.
            intent.putExtra(CipherUtil2.decrypt(""), 1)
            context.startActivity(intent)
        }

        binding.count.setOnClickListener {
            val intent = Intent(context, TopGeniusCountActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), gameData)
            context.startActivity(intent)
        }

        binding.in10.setOnClickListener {
            val intent = Intent(context, TopGeniusTwoGamesActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), gameData)
            intent.putExtra(CipherUtil2.decrypt(""), 2)
            context.startActivity(intent)
        }
    }

    private fun loadImages() {
        ImageLoader2.with(context).load(gameData?.rememberImgUrl).into(binding.remember)
        ImageLoader2.with(context).load(gameData?.countImgUrl).into(binding.count)
        ImageLoader2.with(context).load(gameData?.in10ImgUrl).into(binding.in10)
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, plus a set of colour names;
        // any other string makes it throw IllegalArgumentException.
        binding.title.setTextColor(Color.parseColor(gameData?.themeColor))
        binding.container.setBackgroundColor(Color.parseColor(gameData?.container))
    }


    override fun setDataJson(dataJson: String) {
        gameData = Gson().fromJson(dataJson, TopGeniusGameViewData::class.java)
    }

    override fun addRootView() {
        // Attaches the root and wires the listeners first, then applies the images and colours.
        initViewInternal()
        loadImages()
    }

    override fun onLoad() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun reset() {
    }

    override fun release() {
    }

}
