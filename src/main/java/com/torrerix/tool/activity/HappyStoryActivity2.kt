/*
 * Shows the stories of one group, picked by an index passed in the intent, and keeps the whole set
 * of groups in step with HappyStoryViewModel by loading it in onResume and saving it in onPause.
 * readIntentExtras reads the view data and index, then sets up the list, theme colours and
 * listeners. onResume sorts the group's stories newest first, hands them to HappyStoryAdapter2 and
 * fills the header texts. Tapping a row opens the detail screen at that position, and the delete
 * dialog removes the row from the in-memory list, which is written back on the next onPause.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.HappyStoryAdapter2
import com.torrerix.tool.data.HappyStoryData
import com.torrerix.tool.data.HappyStoryViewData
import com.torrerix.tool.data.StoryData
import com.torrerix.tool.databinding.ToolActivityHappyStory2Binding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.HappyStoryViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyStoryActivity2 : BaseActivity<ToolActivityHappyStory2Binding>() {

    private lateinit var viewData: HappyStoryViewData
    private var storyIndex = 0
    private val viewModel: HappyStoryViewModel = HappyStoryViewModel()
    private var happyStoryList: List<HappyStoryData> = arrayListOf()
    private val adapter = HappyStoryAdapter2()
    override fun readIntentExtras() {
        // The extra must be a Serializable HappyStoryViewData, as start puts it, or the cast
        // throws; a missing index defaults to group 0.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as HappyStoryViewData
        storyIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        // These run only after the extras are read because initData and the listeners use viewData
        // and storyIndex.
        initView()
        initData()
        setListeners()
    }
    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // recognises.
        binding.firstContainer.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.addButton.setTextColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(this).load(viewData.empImgUrl).into(binding.emptyImage)
    }

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }
    private fun setListeners() {
        binding.backImage.setOnClickListener {
            finish()
        }
        binding.addButton.setOnClickListener {
            HappyStoryEditActivity.start(this, viewData, storyIndex, 0, 0)
        }
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val item = baseAdapter.getItem(position)
            when (view.id) {
                R.id.container -> {
                    // The row position is passed as the story index within group storyIndex,
                    // matching the order the adapter was given in onResume.
                    HappyStoryDetailedActivity.start(this, viewData, storyIndex, position)
                }
                R.id.cancel -> {
                    DeleteDialog(this, viewData.themeColor, CipherUtil2.decrypt("")) {
                        (happyStoryList[storyIndex].storyList as MutableCollection<Any?>).remove(item)
                        // The adapter is handed the same group list again so the removed row
                        // disappears.
                        adapter.setList(happyStoryList[storyIndex].storyList)
                    }.show()
                }
            }
        }
    }
    override fun createBinding(): ToolActivityHappyStory2Binding =
        ToolActivityHappyStory2Binding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        // Saving here writes back deletions before the next screen reloads the stories in its own
        // onResume, since this onPause runs before that onResume.
        viewModel.saveStories(this, happyStoryList)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up changes saved by the edit or detail screens;
        // storyIndex must be within the loaded list or the lookup throws.
        happyStoryList = viewModel.loadStories(this)
        happyStoryList[storyIndex].storyList.sortWith { a, b -> com.torrerix.tool.activity.compareByDate2(a, b) }
        // INVISIBLE hides the empty image but keeps its layout space.
        binding.emptyImage.setVisibility(if (happyStoryList[storyIndex].storyList.isEmpty()) View.VISIBLE else View.INVISIBLE)
        adapter.setList(happyStoryList[storyIndex].storyList)
        binding.secondContainer.text = happyStoryList[storyIndex].name
        binding.dateText.text = happyStoryList[storyIndex].date
        binding.peopleText.text = happyStoryList[storyIndex].peaple
    }
    companion object {

        fun start(context: Context, viewData: HappyStoryViewData, index: Int) {
            Intent(context,
                HappyStoryActivity2::class.java
            ).apply {
                // Each key must match the one readIntentExtras uses for the same value.
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), index)
                context.startActivity(this)
            }

        }
    }
}

// Orders stories newest date first; if a date can't be parsed the pair counts as equal.
private fun compareByDate2(a: StoryData, b: StoryData): Int {
    val dateFormat = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.CHINA)
    var result = 0
    try {
        // Compares b to a so later dates come first: if a is the earlier date and b the later one,
        // the result is positive and a sorts after b.
        result = dateFormat.parse(b.date).compareTo(dateFormat.parse(a.date))
    } catch (e: ParseException) {
    }
    return result
}
