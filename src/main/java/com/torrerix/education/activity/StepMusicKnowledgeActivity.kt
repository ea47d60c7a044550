/*
 * Shows one music knowledge category as a vertical list. It first parses the whole category list
 * from a bundled JSON asset, then selects one category using the index passed in the launching
 * intent. The click listener captures that same category. A tap on row childPosition reads that
 * category's homeList entry and forwards its jsonFlag and title to StepMusicKnowledgeNextActivity.
 */
package com.torrerix.education.activity

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.StepMusicKnowledgeAdapter
import com.torrerix.education.data.StepMusicKnowledgeList
import com.torrerix.education.databinding.EducationActivityStepMusicKnowledgeBinding

import unnamed.CipherUtil2
import unnamed.TextUtil
import unnamed.ImageLoader2

/**
 * Lists the entries of one music knowledge category; tapping an entry opens
 * [StepMusicKnowledgeNextActivity] with that entry's data key and title.
 */
class StepMusicKnowledgeActivity : BaseActivity<EducationActivityStepMusicKnowledgeBinding>() {
    override fun createViewBinding(): EducationActivityStepMusicKnowledgeBinding {
        return EducationActivityStepMusicKnowledgeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(getBinding().back)
        val data = TextUtil.parseAssetJson(
            this,
            CipherUtil2.decrypt(""), StepMusicKnowledgeList::class.java
        )
        // Index of the category chosen on the previous screen
        val position = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        // The index must lie within data's range; the default of -1 used when the extra is absent
        // is not a valid index.
        getBinding().title.text = data[position].title
        getBinding().title2.text = data[position].title

        getBinding().recycler.layoutManager = LinearLayoutManager(this)
        val adapter = StepMusicKnowledgeAdapter()
        // The listener's childPosition indexes the same homeList that is handed to setList below,
        // so each row maps directly to its entry.
        adapter
            .setOnItemClickListener { adapter, view, childPosition ->
                val intent = Intent(this, StepMusicKnowledgeNextActivity::class.java)
                // The jsonFlag travels as the data key that the detail screen uses to build its
                // asset path.
                intent.putExtra(CipherUtil2.decrypt(""), data[position].homeList[childPosition].jsonFlag)
                intent.putExtra(
                    CipherUtil2.decrypt(""),
                    data[position].homeList[childPosition].title
                )
                startActivity(intent)
            }
        adapter.setList(data[position].homeList)
        getBinding().recycler.adapter = adapter

        // Finishing returns to the screen that launched this one.
        getBinding().back.setOnClickListener {
            finish()
        }
    }
}
