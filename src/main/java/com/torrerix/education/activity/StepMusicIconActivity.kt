/*
 * Shows either a three-column grid of icon names or one icon's image and title, depending on an
 * integer intent extra. With the value 9 it builds the grid and loads the background from the
 * passed StepMusicStudyViewData. Tapping a grid cell opens this same activity again with the cell
 * position as an extra. Any other value is used as an index into a list parsed from an asset JSON
 * file.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StepMusicIconAdapter
import com.torrerix.education.data.StepMusicIconList
import com.torrerix.education.data.StepMusicStudyViewData
import com.torrerix.education.databinding.EducationActivityStepMusicIconBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TextUtil

class StepMusicIconActivity : BaseActivity<EducationActivityStepMusicIconBinding>() {

    /**
     * Nine labels for the grid; their order sets the positions passed to openIconDetail, which run
     * 0 to 8 and never reach 9.
     */
    private val iconNames: MutableList<String> = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    private val adapter = StepMusicIconAdapter()

    override fun createBinding(): EducationActivityStepMusicIconBinding {
        return EducationActivityStepMusicIconBinding.inflate(layoutInflater)
    }

    override fun setup() {
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.back)

        val index = intent.getIntExtra(StringDecoder.decode(""), -1)
        if (index == 9) {
            val data = intent.getSerializableExtra(StringDecoder.decode(""))
                ?: throw NullPointerException(StringDecoder.decode(""))
            val stepData = data as StepMusicStudyViewData
            binding.title.text = StringDecoder.decode("")
            binding.container.visibility = View.VISIBLE
            binding.recycler.visibility = View.VISIBLE
            // INVISIBLE hides the image but keeps its layout space, unlike GONE.
            binding.img.visibility = View.INVISIBLE
            adapter.setList(iconNames)
            adapter.setOnItemClickListener { adapter, view, position -> openIconDetail(position) }
            // Three columns lay the nine names out as three rows.
            binding.recycler.layoutManager = GridLayoutManager(this, 3)
            binding.recycler.adapter = adapter

            GlideUtils.loadBackground(stepData.actBackImgUrl, binding.root)
        } else {
            binding.container.visibility = View.INVISIBLE
            binding.recycler.visibility = View.INVISIBLE
            binding.img.visibility = View.VISIBLE
            // The integer read at the start picks the entry, so it must be a valid position in the
            // parsed list.
            val data = TextUtil.parseAssetJson(this, StringDecoder.decode(""), StepMusicIconList::class.java) as StepMusicIconList

            ImageLoader2.with(this).load(data[index].image).into(binding.img)
            binding.title.text = data[index].title
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Starts a new instance rather than reusing this one, so Back returns to the grid.
     */
    private fun openIconDetail(position: Int) {
        val intent = Intent(this, StepMusicIconActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), position)
        startActivity(intent)
    }
}
