/*
 * Writes a new mood diary or edits a stored one, keeping the whole list through
 * PregnantRecordViewModel. readExtras reads the view data, a mode and a list position, loads every
 * stored diary, then sets up the heading and fields, the theme, and the buttons in that order.
 * Saving requires a non-blank title and content after trimming, builds a new entry, puts it first
 * when mode is 0 or over the entry at position otherwise, and writes the full list back.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.MoodDiaryData
import com.torrerix.tool.databinding.ToolActivityMoodDiaryBinding
import com.torrerix.tool.viewmodel.PregnantRecordViewModel
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class MoodDiaryActivity : BaseActivity<ToolActivityMoodDiaryBinding>() {


    override fun inflateBinding(): ToolActivityMoodDiaryBinding =
        ToolActivityMoodDiaryBinding.inflate(layoutInflater)

    private val viewModel = PregnantRecordViewModel()
    private var mode: Int = 0
    /**
     * Only used when mode is not 0, as an index into diaries as loaded in readExtras.
     */
    private var position: Int = 0
    private lateinit var viewData: BaseJsonViewData
    /**
     * Holds every stored diary, so a save rewrites the whole list, not just the one entry.
     */
    private var diaries: MutableList<MoodDiaryData> = mutableListOf()

    override fun readExtras() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        mode = intent.getIntExtra(CipherUtil2.decrypt(""),0)
        position = intent.getIntExtra(CipherUtil2.decrypt(""),0)
        diaries = viewModel.loadMoodDiaries(this)
        initView()
        initData()
        initClick()
    }

    private fun initView() {
        // mode 1 edits the diary at position, otherwise a new one is written
        if (mode == 1) {
            binding.title.text = CipherUtil2.decrypt("")
            // position has to lie inside the loaded list, for example 0 to 2 when three diaries
            // are stored.
            val diaryData = diaries[position]
            binding.titleEdit.setText(diaryData.title)
            binding.contentEdit.setText(diaryData.content)
        } else {
            binding.title.text = CipherUtil2.decrypt("")
        }
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.save.setOnClickListener {
            val title = binding.titleEdit.text.toString().trim()
            val content = binding.contentEdit.text.toString().trim()
            // Trimming first means input of only spaces counts as blank and stops the save here.
            if (title.isBlank()){
                ToastHelper2.showToast ( this,CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }

            if (content.isBlank()){
                ToastHelper2.showToast ( this,CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }

            val moodDiaryData = MoodDiaryData(title, content)
            if (mode == 0){
                // Index 0 keeps the newest diary first: with two stored, the new one becomes entry
                // 0 and the older ones move to 1 and 2.
                diaries.add(0,moodDiaryData)
            }else{
                // The entry is replaced, not changed in place, so only title and content carry
                // over into the new object.
                diaries[position] = moodDiaryData
            }

            viewModel.saveMoodDiaries(this,diaries)
            finish()
        }
    }

    private fun initData() {
        val bgImgUrl = viewData.bgImgUrl
        GlideUtils.loadImage(bgImgUrl, binding.root)
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))

    }
}
