/*
 * Shows nine chart names in a three-column grid and opens StepMusicIconActivity with the tapped
 * item's position. setupViews attaches the inflated layout, fills the adapter, sets the click
 * handler and gives the recycler its grid layout.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicIconActivity
import com.torrerix.education.adapter.StepMusicIconAdapter
import com.torrerix.education.databinding.EducationViewMusicChartsBinding
import unnamed.CipherUtil2

class MusicChartsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent, so the root joins this view only when setupViews calls addView.
     */
    private val binding = EducationViewMusicChartsBinding.inflate(LayoutInflater.from(context))

    /**
     * List order sets grid order and the position sent on tap.
     */
    private val chartNames = mutableListOf(
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt("")
    )

    private val iconAdapter = StepMusicIconAdapter()

    override fun setupViews() {
        addView(binding.root)

        iconAdapter.setList(chartNames)
        // Opens the chart screen for the tapped position
        iconAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@MusicChartsView.context, StepMusicIconActivity::class.java)
            // Position is the zero-based grid index: the first item of the second row sends 3,
            // since each row holds three.
            intent.putExtra(CipherUtil2.decrypt(""), position)
            this@MusicChartsView.context.startActivity(intent)
        }
        // Nine items with span 3 fill exactly three rows.
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = iconAdapter
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun setDataJson(dataJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRelease() {

    }
}
