/*
 * Shows one entry's title and content and lets the user toggle a lit or unlit icon for it. The lit
 * titles are loaded from selectionSaver when the screen starts and written back in onPause, so the
 * state is kept by title text across entries. isLight records whether the current title is in
 * selectedTitles. initView sets isLight and picks the icon, and each icon tap flips the list, the
 * image and the flag together.
 */
package com.torrerix.tool.activity

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.FuKangLiveAndDietViewData
import com.torrerix.tool.data.FuKangLiveData
import com.torrerix.tool.databinding.ToolActivityFuKangLiveDetailedBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RecordStore

class FuKangLiveDetailedActivity : BaseActivity<ToolActivityFuKangLiveDetailedBinding>() {

    private lateinit var dietData: FuKangLiveAndDietViewData
    private lateinit var liveData: FuKangLiveData

    private val selectionSaver = RecordStore()

    // Titles marked as lit; persisted when the screen pauses
    private var selectedTitles = mutableListOf<String>()
    /**
     * Must match selectedTitles.contains(liveData.title); the click handler flips it only after it
     * has updated the list.
     */
    private var isLight = false

    override fun inflateBinding(): ToolActivityFuKangLiveDetailedBinding {
        return ToolActivityFuKangLiveDetailedBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // Saving on each pause, rather than on each tap, writes the list whether the user leaves
        // by the back button or by switching away.
        selectionSaver.saveStringList(this, selectedTitles)
    }

    override fun onViewInflate() {
        dietData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as FuKangLiveAndDietViewData
        liveData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as FuKangLiveData
        selectedTitles = selectionSaver.loadHistoryList(this)
        initView()
        initData()
        bindListeners()
    }

    private fun initView() {
        getBinding().title.text = liveData.title
        getBinding().content.text = liveData.content
        isLight = selectedTitles.contains(liveData.title)
        if(isLight){
            ImageLoader2
                .with(this)
                .load(dietData.lightImgUrl)
                .into(getBinding().icon)
        }else{
            ImageLoader2
                .with(this)
                .load(dietData.unLightImgUrl)
                .into(getBinding().icon)
        }
    }

    private fun initData() {
        GlideUtils.loadBackground(dietData.bgImgUrl, getBinding().root)
    }

    private fun bindListeners() {
        getBinding().back.setOnClickListener {
            finish()
        }
        getBinding().icon.setOnClickListener {
            if(isLight){
                // Titles act as keys, so two entries with the same title share one lit state.
                selectedTitles.remove(liveData.title)
                ImageLoader2
                    .with(this)
                    .load(dietData.unLightImgUrl)
                    .into(getBinding().icon)
            }else{
                selectedTitles.add(liveData.title)
                ImageLoader2
                    .with(this)
                    .load(dietData.lightImgUrl)
                    .into(getBinding().icon)
            }
            isLight = !isLight
        }
    }
}
