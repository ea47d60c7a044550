/*
 * Shows one idiom entry per day, with its image, name, explanation and allusion, styled from JSON
 * config and filled from a remote list. setDataJson parses the config, and buildView then adds the
 * layout, starts the request, wires the buttons and applies colors and images. When the list
 * arrives through LiveData, showCurrentItem restores the saved index, moves it on according to
 * today's flag from InkIdiomViewModel, and binds that entry. saveState writes the index back to
 * MMKV so the next load continues from it.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.InkBindBoxBindQueData
import com.torrerix.education.data.InkBindBoxViewData
import com.torrerix.education.databinding.EducationInkBindBoxViewBinding
import com.torrerix.education.viewmodel.InkIdiomViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel

import kotlinx.coroutines.launch

import unnamed.CipherUtil
import unnamed.DateUtils
import unnamed.ImageLoader
import unnamed.MmkvManager

class InkBindBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private var data: InkBindBoxViewData? = null
    private val binding = EducationInkBindBoxViewBinding.inflate(LayoutInflater.from(context))
    private var bindQueList: List<InkBindBoxBindQueData> = mutableListOf()
    /**
     * Position in bindQueList, read from and written to MMKV under the same decrypted key in
     * showCurrentItem and saveState.
     */
    private var index = 0
    /**
     * Tracks which of the two button images is showing, and so whether the answer layout is
     * visible.
     */
    private var showFirstImage = true
    private var isPending = false

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, InkBindBoxViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    /**
     * setDataJson must run first, because applyStyles reads every color and the first button image
     * from data.
     */
    override fun buildView() {
        initViews()
        applyStyles()
    }

    override fun onViewRefresh() {}

    override fun saveState() {
        MmkvManager.getInstance(context).putInt(CipherUtil.decrypt(""), index)
    }

    override fun onViewResume() {

    }

    private fun initViews() {
        addView(binding.root)
        getHttpData()


        binding.backImage.setOnClickListener{
            val activity = context as Activity
            activity.finish()
        }
        binding.randomImage.setOnClickListener {
            val loadBox = InkIdiomViewModel().loadMap(context)
            val result = loadBox[DateUtils.instance.getTodayDigits()]
            // The answer can only be toggled once today's flag is 2
            if (result != 2){
                Toast.makeText(context,CipherUtil.decrypt(""),Toast.LENGTH_SHORT).show()
            }else{
                // Each tap flips between buttonImgUrl2 with ffffLayout visible and buttonImgUrl1
                // with it hidden.
                if (showFirstImage){
                    showFirstImage = false
                    binding.ffffLayout.visibility = VISIBLE
                    ImageLoader.with(context).load(data?.buttonImgUrl2).into(binding.randomImage)
                    binding.tipText.text = CipherUtil.decrypt("")
                }else{
                    showFirstImage = true
                    binding.ffffLayout.visibility = INVISIBLE
                    ImageLoader.with(context).load(data?.buttonImgUrl1).into(binding.randomImage)
                    binding.tipText.text = CipherUtil.decrypt("")
                }
            }
        }

        binding.tipText.text = CipherUtil.decrypt("")

    }


    private fun getHttpData() {
        // Takes the view as a parameter and swaps in a fresh copy of the delivered list before
        // binding the current entry.
        fun applyList(viewData: InkBindBoxView, list: List<InkBindBoxBindQueData>) {
            viewData.bindQueList = list.toMutableList()
            viewData.showCurrentItem()
        }

        val viewModel = JsonEducationViewModel()
        // The view serves as the lifecycle owner, so list updates reach it only while it is
        // active.
        viewModel.inkBindBoxBinds.observe(this) { inkBindBoxBinds ->
            applyList(this, inkBindBoxBinds)
        }

        lifecycleScope.launch {
            // The fetched entries are posted into inkBindBoxBinds, which fires the observer above.
            viewModel.requestSplitData(
                CipherUtil.decrypt(""),
                1,
                100,
                InkBindBoxBindQueData::class.java,
                viewModel.inkBindBoxBinds)
        }

    }

    private fun applyStyles() {
        ImageLoader.with(context).load(CipherUtil.decrypt("")).into(binding.backImage)
        binding.titleText.setTextColor(android.graphics.Color.parseColor(data?.titleColor))
        val themeColor = android.graphics.Color.parseColor(data?.themeColor)
        binding.tipText.setTextColor(themeColor)
        binding.exeText.setTextColor(themeColor)
        binding.outText.setTextColor(themeColor)
        binding.containerButton.setBackgroundColor(android.graphics.Color.parseColor(data?.container1Color))
        binding.idiomText.setTextColor(themeColor)

        ImageLoader.with(context).load(data?.buttonImgUrl1).into(binding.randomImage)


    }

    private fun showCurrentItem(){
        // Starts from the persisted index. Today's flag can move it forward and also rewrites the
        // flag.
        index = MmkvManager.getInstance(context).getInt(CipherUtil.decrypt(""),0)
        val todayDigits = DateUtils.instance.getTodayDigits()
        val hashMap = InkIdiomViewModel().loadMap(context)
        // Move on to the next entry when today has no record yet or its flag is 1
        if (!hashMap.containsKey(todayDigits)){
            index ++
            InkIdiomViewModel().saveFlag(context,0)
        }
        // A missing key gives null here, so a first visit today advances only once, in the block
        // above.
        if (hashMap.get(todayDigits) == 1){
            index ++
            InkIdiomViewModel().saveFlag(context,2)
        }
        // Flag 3 keeps the same entry and only resets the flag to 2.
        if (hashMap.get(todayDigits) == 3){
            InkIdiomViewModel().saveFlag(context,2)
        }
        // Wraps after the last entry. For example, a stored 4 with 5 entries and no record today
        // becomes 5, then 0.
        if (index == bindQueList.size){
            index = 0
        }

        ImageLoader.with(context).load(bindQueList.get(index).img).into(binding.imageView)
        binding.exeText.text = bindQueList.get(index).explain
        binding.outText.text = bindQueList.get(index).allusion
        binding.idiomText.text = bindQueList.get(index).name

    }
}
