/*
 * Shows a scratch card over a randomly chosen red bag image, with collect and history buttons, all
 * configured from JSON. setDataJson must run before setupContent, because the scratch card, the
 * image loads and the click extras all read data. Fully scratching the card marks the current red
 * bag as viewed and opens its detail screen. refreshData reloads the list from the view model, and
 * after a scratch it also resets the card and picks a new bag. saveData writes the list back,
 * including the viewed flags.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.ScratchRedBagCollectAndHistoryActivity
import com.torrerix.tool.activity.ScratchRedBagDetailedActivity
import com.torrerix.tool.data.ScratchRedBagData
import com.torrerix.tool.data.ScratchRedBagViewData
import com.torrerix.tool.databinding.ToolViewScratchRedBagBinding
import com.torrerix.tool.viewmodel.ScratchRedBagViewModel
import unnamed.CipherUtil
import unnamed.ImageLoader

class ScratchRedBagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = ToolViewScratchRedBagBinding.inflate(
        LayoutInflater.from(
            context
        )
    )
    private val viewModel = ScratchRedBagViewModel()
    /**
     * lateinit: reading it before setDataJson throws UninitializedPropertyAccessException.
     */
    private lateinit var data: ScratchRedBagViewData
    private var redBagList = mutableListOf<ScratchRedBagData>()

    /**
     * Position in redBagList of the bag shown under the card; it is also sent to the detail
     * screen.
     */
    private var currentIndex = 0

    /**
     * Set on a full scratch and never cleared here, so after the first scratch every refreshData
     * resets the card and draws a new bag.
     */
    private var isScratched = false


    private fun setupClickListeners() {
        // Both buttons open the same screen with the view data and differ only in the int extra: 0
        // from collect, 1 from history.
        binding.collect.setOnClickListener {
            val intent = Intent(context, ScratchRedBagCollectAndHistoryActivity::class.java)
            intent.putExtra(CipherUtil.decrypt(""), data)
            intent.putExtra(CipherUtil.decrypt(""), 0)
            context.startActivity(intent)
        }

        binding.history.setOnClickListener {
            val intent = Intent(context, ScratchRedBagCollectAndHistoryActivity::class.java)
            intent.putExtra(CipherUtil.decrypt(""), data)
            intent.putExtra(CipherUtil.decrypt(""), 1)
            context.startActivity(intent)
        }


    }

    private fun initScratchCard() {
        val scratchCard = binding.scratch
        scratchCard.setTopImage(data.scratchImgUrl, 0)
        scratchCard.setScratchWidth(60f)
        scratchCard.setClearThreshold(0.5f)
        scratchCard.onScratchListener = { percentage ->
            if (percentage == 1f) {
                isScratched = true
                redBagList[currentIndex].isViewed = true
                val intent =
                    Intent(scratchCard.context, ScratchRedBagDetailedActivity::class.java)
                intent.putExtra(CipherUtil.decrypt(""), data)
                intent.putExtra(CipherUtil.decrypt(""), currentIndex)
                scratchCard.context.startActivity(intent)
            }
        }
    }

    private fun initRandomItem() {
        // Setting up the card before loading the list works because the listener reads redBagList
        // and currentIndex only when it fires.
        initScratchCard()
        redBagList = viewModel.getRedBags(context)

        // random() on an empty range throws NoSuchElementException if getRedBags returns no bags.
        currentIndex = redBagList.indices.random()

        ImageLoader.with(this).load(redBagList[currentIndex].imgUrl).into(binding.cover)

    }


    private fun loadImages() {
        ImageLoader.get(context).load(data.collectImgUrl).into(binding.collect)
        ImageLoader.get(context).load(data.tigerImgUrl).into(binding.tiger)
        ImageLoader.get(context).load(data.historyImgUrl).into(binding.history)

    }

    override fun refreshData() {
        redBagList.clear()
        redBagList = viewModel.getRedBags(context)
        // after a card has been scratched, reset it and show a new random red bag
        if (isScratched) {
            binding.scratch.reset()
            currentIndex = redBagList.indices.random()
            ImageLoader.with(this).load(redBagList[currentIndex].imgUrl).into(binding.cover)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setupContent() {
        addView(binding.root)
        initRandomItem()
        setupClickListeners()
        loadImages()


    }

    override fun release() {

    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, ScratchRedBagViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun saveData() {
        // Persists the current list, including isViewed flags set by scratching.
        viewModel.saveRedBags(context, redBagList)
    }


}
