/*
 * Shows one poem's title, author, text and analysis over a background image. Both the poem and the
 * image URL come from the starting intent, and tapping either the back image or the title closes
 * the screen.
 */
package com.torrerix.education.activity

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.databinding.EducationActivityPoemAnalysisBinding
import unnamed.CipherUtil2

/**
 * 诗词解析界面
 */
class PoemAnalysisActivity : BaseActivity<EducationActivityPoemAnalysisBinding>() {
    
    /**
     * Set once in initContent from the intent; initView fills the views only when it is non-null.
     */
    private var poem: PoemsDataItem? = null
    private var imageUrl: String = ""
    
    override fun createBinding(): EducationActivityPoemAnalysisBinding {
        return EducationActivityPoemAnalysisBinding.inflate(layoutInflater)
    }
    
    override fun initContent() {
        // The non-null cast throws if the intent has no poem extra, so the poem field is never
        // null once initView runs.
        val poemData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as PoemsDataItem
        poem = poemData
        
        // 获取背景图
        imageUrl = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        
        // 初始化UI
        initView()
    }
    
    /**
     * Everything, including the close listeners, sits inside the null check on poem, so without a
     * poem nothing would be filled in or made clickable.
     */
    private fun initView() {
        val binding = getBinding()
        
        // 加载背景图
        poem?.let { poemData ->
            GlideUtils.loadBackground(imageUrl, getBinding().root)
            
            // 填充数据
            binding.poemTitle.text = poemData.title
            binding.poemAuthor.text = poemData.author
            binding.poemContent.text = poemData.content
            binding.tvAnalysisContent.text = poemData.analysis
            
            // 设置关闭按钮点击事件
            binding.backImage.setOnClickListener {
                finish()
            }

            // The title also closes the screen, just like the back image.
            binding.tvTitle.setOnClickListener {
                finish()
            }
        }
    }
}
