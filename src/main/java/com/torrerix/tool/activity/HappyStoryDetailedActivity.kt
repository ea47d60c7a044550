/*
 * Shows one story, picked by a group index and a story index from the intent, reloading all groups
 * from HappyStoryViewModel on every resume and saving them on every pause. readIntentExtras reads
 * the view data and both indexes, then loads the background and edit images and binds the buttons.
 * The edit button passes the same two indexes to HappyStoryEditActivity, with 1 as the last
 * argument.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.HappyStoryData
import com.torrerix.tool.data.HappyStoryViewData
import com.torrerix.tool.databinding.ToolActivityHappyStoryDetailedBinding
import com.torrerix.tool.viewmodel.HappyStoryViewModel
import java.util.ArrayList
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyStoryDetailedActivity : BaseActivity<ToolActivityHappyStoryDetailedBinding>() {
    private lateinit var viewData: HappyStoryViewData
    private var groupIndex = 0
    private var storyIndex = 0
    private val viewModel: HappyStoryViewModel = HappyStoryViewModel()
    private var storyGroups: List<HappyStoryData> = ArrayList()
    override fun readIntentExtras() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as HappyStoryViewData
        groupIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        // Both indexes default to 0 when the extra is missing.
        storyIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        initData()
        bindListeners()
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(viewData.editImgUrl).into(binding.editImage)
    }

    private fun bindListeners() {
        binding.backImage.setOnClickListener {
            finish()
        }
        binding.editImage.setOnClickListener {
            HappyStoryEditActivity.start(this, viewData, groupIndex, storyIndex, 1)
        }
    }

    override fun createBinding(): ToolActivityHappyStoryDetailedBinding =
        ToolActivityHappyStoryDetailedBinding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        // This writes back the groups loaded in onResume; this screen itself changes none of them.
        viewModel.saveStories(this, storyGroups)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume shows edits saved by the edit screen when returning; groupIndex and
        // storyIndex must both be in range or the lookups throw.
        storyGroups = viewModel.loadStories(this)
        binding.container.text = storyGroups[groupIndex].storyList[storyIndex].title
        binding.storyText.text = storyGroups[groupIndex].storyList[storyIndex].story
        binding.dateText.text = storyGroups[groupIndex].storyList[storyIndex].date
    }
    companion object {

        fun start(context: Context, viewData: HappyStoryViewData, index: Int, storyIndex: Int) {
            Intent(
                context,
                HappyStoryDetailedActivity::class.java
            ).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                // The keys must match those readIntentExtras uses, so index lands in groupIndex
                // and storyIndex in storyIndex.
                putExtra(CipherUtil2.decrypt(""), index)
                putExtra(CipherUtil2.decrypt(""), storyIndex)
                context.startActivity(this)
            }

        }
    }
}
