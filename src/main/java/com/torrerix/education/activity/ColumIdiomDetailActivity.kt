/*
 * Shows one idiom in detail, built from the idiom object, a background image address and text
 * strings passed in the launching intent. onViewInflate must copy every extra into the fields
 * before calling initView, because initView reads only those fields. Each of the four characters
 * gets an image slot, a character label and a pinyin label, followed by the explanation, origin,
 * usage, example and further notes.
 */
package com.torrerix.education.activity

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.databinding.EducationActivityColumIdiomDetailBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class ColumIdiomDetailActivity : BaseActivity<EducationActivityColumIdiomDetailBinding>() {
    private var imageUrl: String = ""

    private var columnItem: ColumnIdiomItem? = null

    private var source: String = CipherUtil2.decode("")

    private var columnName: String = ""

    private var columnDesc: String = ""

    override fun inflateBinding(): EducationActivityColumIdiomDetailBinding {
        return EducationActivityColumIdiomDetailBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        imageUrl = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        // The cast has no null check, so the caller must always supply the idiom object; this also
        // means the null-safe run in initView always finds an item.
        columnItem = intent.getSerializableExtra(CipherUtil2.decode("")) as ColumnIdiomItem
        source = intent.getStringExtra(CipherUtil2.decode("")) ?: CipherUtil2.decode("")
        columnName = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        columnDesc = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        initView()
    }

    private fun initView() {
        val binding = getBinding()
        // The idiom item is the receiver here, so name, pinyin, explanation and the other bare
        // names below read its properties.
        columnItem?.run {
            binding.tvBack.text = columnName
            binding.tvTitle.text = columnDesc
            GlideUtils.loadBackground(
                imageUrl,
                getBinding().root
            )
            binding.ivBack.setOnClickListener {
                finish()
            }
            binding.tvBack.setOnClickListener {
                finish()
            }
            ImageLoader2.with(this@ColumIdiomDetailActivity)
                .load(CipherUtil2.decode(""))
                .into(binding.idiom1.imageView)
            ImageLoader2.with(this@ColumIdiomDetailActivity)
                .load(CipherUtil2.decode(""))
                .into(binding.idiom2.imageView)
            ImageLoader2.with(this@ColumIdiomDetailActivity)
                .load(CipherUtil2.decode(""))
                .into(binding.idiom3.imageView)
            ImageLoader2.with(this@ColumIdiomDetailActivity)
                .load(CipherUtil2.decode(""))
                .into(binding.idiom4.imageView)
            // Indexes 0 to 3 need name to hold at least four characters; a four-character name
            // puts one character in each slot.
            binding.idiom1.textView.text = name[0].toString()
            binding.idiom2.textView.text = name[1].toString()
            binding.idiom3.textView.text = name[2].toString()
            getBinding().idiom4.textView.text = name[3].toString()
            // Splitting on single spaces needs at least four syllables: "a b c d" gives one per
            // label, but a double space yields an empty entry that shifts the rest.
            val pinyinList = pinyin.split(" ")
            binding.pinyin1.text = pinyinList[0]
            binding.pinyin2.text = pinyinList[1]
            binding.pinyin3.text = pinyinList[2]
            binding.pinyin4.text = pinyinList[3]
            binding.tvExplain.text = explanation
            binding.tvFrom.text = from
            binding.tvUse.text = use
            binding.tvExample.text = example
            binding.tvCorrect.text = correctPro
            binding.tvDiscriminate.text = discriminate
            binding.tvRiddle.text = riddle
        }
    }
}
