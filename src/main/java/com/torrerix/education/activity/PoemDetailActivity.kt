/*
 * Shows one poem's title, author and text over a themed background, using values the caller packed
 * into the launching intent. onViewInflate copies every extra into fields before initView reads
 * them, so that order must be kept. Tapping the analysis button opens PoemAnalysisActivity with
 * the same poem and the analysis background, posts two events on the app event bus, and then
 * records the poem's title in a JSON list of strings kept in MMKV storage.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.databinding.EducationActivityPoemDetailBinding
import unnamed.AppEventBus
import unnamed.CipherUtil2
import unnamed.MmkvManager

/**
 * 诗歌详情
 */
class PoemDetailActivity : BaseActivity<EducationActivityPoemDetailBinding>() {

    /** 详情数据 */
    private var poem: PoemsDataItem? = null
    /** 主题色 */
    private var themeColor: String = CipherUtil2.decrypt("")
    /** 背景图 */
    private var bgImgUrl: String = ""
    /** 赏析页面背景图 */
    private var analysisBgImgUrl: String = ""
    /** 返回提示文案 */
    private var subtitle: String = ""
    /** 标题提示文案 */
    private var intro: String = ""

    override fun inflateBinding(): EducationActivityPoemDetailBinding {
        return EducationActivityPoemDetailBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        // The non-null cast means this screen needs the poem extra; every other extra falls back
        // to a default when it is absent.
        poem = intent.getSerializableExtra(CipherUtil2.decrypt("")) as PoemsDataItem
        // The fallback keeps themeColor a preset string, which Color.parseColor in initView must
        // be able to parse.
        themeColor = intent.getStringExtra(CipherUtil2.decrypt("")) ?: CipherUtil2.decrypt("")
        bgImgUrl = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        analysisBgImgUrl = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        subtitle = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        intro = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        initView()
    }

    /**
     * Text, images and all click listeners are set only when a poem was received; without one the
     * layout stays as inflated.
     */
    private fun initView() {
        binding.run {
            if (poem != null) {
                // 返回提示文案
                tvBack.text = subtitle
                // 标题提示文案
                tvTitle.text = intro
                // 主题色
                btnAnalysis.setBackgroundColor(Color.parseColor(themeColor))
                // 背景图
                GlideUtils.loadBackground(bgImgUrl, root)
                // The !! is needed because poem is a mutable property, so the null check above
                // does not smart-cast it.
                poemTitle.text = poem!!.title
                poemAuthor.text = poem!!.author
                poemContent.text = poem!!.content

                // The back arrow and the subtitle text both just close this screen.
                backImage.setOnClickListener {
                    finish()
                }
                tvBack.setOnClickListener {
                    finish()
                }
                // On tap, the steps run in order: start the analysis screen, post the events, then
                // update the saved title list.
                btnAnalysis.setOnClickListener {
                    val intent = Intent(this@PoemDetailActivity, PoemAnalysisActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), poem)
                    intent.putExtra(CipherUtil2.decrypt(""), analysisBgImgUrl)
                    startActivity(intent)

                    // Two events are posted back to back; a subscriber such as
                    // PoemsListActivity.onMessageEvent compares the event string to decide whether
                    // to react.
                    AppEventBus.getDefault().post(BaseEventData(event = CipherUtil2.decrypt("")))
                    AppEventBus.getDefault().post(BaseEventData(event = CipherUtil2.decrypt("")))

                    // 将标题加入已保存的标题列表
                    val myBottles = MmkvManager.getInstance(this@PoemDetailActivity)
                        .getString(CipherUtil2.decrypt(""), "")
                    // With nothing stored yet, a new one-element list holding this title is
                    // written, so an empty store becomes a JSON array with just this title.
                    if (myBottles.isNullOrEmpty()) {
                        val bottles = arrayListOf(poem!!.title)
                        MmkvManager.getInstance(this@PoemDetailActivity).putString(
                            CipherUtil2.decrypt(""), Gson().toJson(bottles)
                        )
                    } else {
                        // Otherwise the stored JSON is parsed back into a mutable list of titles.
                        val bottles: MutableList<String> = Gson().fromJson(
                            myBottles, object : TypeToken<List<String>>() {}.type
                        )
                        // A title already in the list is not added again and storage is not
                        // rewritten, so this code never saves a duplicate title.
                        if (!bottles.contains(poem!!.title)) {
                            bottles.add(poem!!.title)
                            MmkvManager.getInstance(this@PoemDetailActivity).putString(
                                CipherUtil2.decrypt(""), Gson().toJson(bottles)
                            )
                        }
                    }
                }
            }
        }
    }
}
