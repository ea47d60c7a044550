/*
 * Shows the detail items of one entry in a single pass through initViews. It reads a data key and
 * a title from the launching intent and shows the title. It then builds an asset path by placing
 * the key between two decrypted path pieces, parses that asset as NextList and hands the result to
 * a list adapter. The back button only finishes the activity.
 */
package com.torrerix.education.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.StepMusicKnowledgeNextAdapter
import com.torrerix.education.data.NextList
import com.torrerix.education.databinding.EducationActivityMusciKnowledgeNextBinding

import unnamed.CipherUtil2
import unnamed.TextUtil
import unnamed.ImageLoader2

/**
 * Shows the detail items of one music knowledge entry, loaded from the asset
 * named by the data key passed in the intent.
 */
class StepMusicKnowledgeNextActivity :
    BaseActivity<EducationActivityMusciKnowledgeNextBinding>() {
    override fun createViewBinding(): EducationActivityMusciKnowledgeNextBinding {
        return EducationActivityMusciKnowledgeNextBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(getBinding().backButton)
        // Either extra is null if the sender left it out; a null id would be joined into the path
        // below as the text "null".
        val id = intent.getStringExtra(CipherUtil2.decrypt(""))
        val sound = intent.getStringExtra(CipherUtil2.decrypt(""))
        getBinding().titleText.text = sound
        getBinding().backButton.setOnClickListener {
            finish()
        }

        // The path is prefix + id + suffix, so a key such as "a1" sits between the two decrypted
        // pieces.
        val path = CipherUtil2.decrypt("") + id + CipherUtil2.decrypt("")
        val data = TextUtil.parseAssetJson(this, path, NextList::class.java)
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this@StepMusicKnowledgeNextActivity)
        val adapter = StepMusicKnowledgeNextAdapter()
        // The data is set before the adapter is attached, so the list appears already filled.
        adapter.setList(data)
        getBinding().recyclerView.adapter = adapter
    }

}
