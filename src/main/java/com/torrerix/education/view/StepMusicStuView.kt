/*
 * A composite view that shows a horizontal row of nine melody icons and five music-knowledge
 * items, each with a title, a point image and a themed button. init builds the layout in a fixed
 * order: inflate and attach, fill the icon list, bind the knowledge items and their click
 * handlers, then load images and colors. setDataJson parses a StepMusicStudyViewData into
 * viewData. viewData supplies the image URLs and theme color and is passed whole when "more" is
 * tapped. Every click opens either StepMusicIconActivity or StepMusicKnowledgeActivity with an int
 * index in the intent.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicIconActivity
import com.torrerix.education.activity.StepMusicKnowledgeActivity
import com.torrerix.education.adapter.StepMusicIconAdapter
import com.torrerix.education.data.StepMusicStudyViewData
import com.torrerix.education.databinding.EducationItemMusicKnowledegeBinding
import com.torrerix.education.databinding.EducationViewStepMusicStudyBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepMusicStuView : JsonBaseView{
     private val binding = EducationViewStepMusicStudyBinding.inflate(
        LayoutInflater.from(
            context
        )
    )
     private val iconAdapter = StepMusicIconAdapter()
     /**
      * Null until setDataJson parses data. It is read by initLoadImages and by the "more" click
      * handler at the moment of the click.
      */
     private var viewData : StepMusicStudyViewData? = null
     /**
      * Nine entries, one per icon in the horizontal row, handed to iconAdapter in
      * initRecyclerView.
      */
     private val iconList = mutableListOf<String>(
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt("")
    )
     /**
      * Starts empty and is replaced in initKnowledgeList with the five item bindings. The index
      * loops over 0..4 in initLoadImages and initListenerInternal depend on it holding five
      * entries.
      */
     private var knowledgeList = mutableListOf<EducationItemMusicKnowledegeBinding>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The order matters. initKnowledgeList must fill knowledgeList before initLoadImages indexes
     * into it.
     */
    override fun init() {
        addView(binding.root)
        initRecyclerView()
        initKnowledgeList()
        initLoadImages()
    }

    //初始化旋律的图标
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycler.layoutManager = layoutManager
        iconAdapter.setList(iconList)
        binding.recycler.adapter = iconAdapter

    }

    //初始化音乐知识点
    private fun initKnowledgeList() {
        // The position in this list is the index i that each knowledge button later sends to
        // StepMusicKnowledgeActivity.
        knowledgeList = mutableListOf(binding.knowledgeItem1, binding.knowledgeItem2, binding.knowledgeItem3, binding.knowledgeItem4, binding.knowledgeItem5,)

        binding.knowledgeItem1.title.text = StringDecoder.decrypt("")
        binding.knowledgeItem2.title.text = StringDecoder.decrypt("")
        binding.knowledgeItem3.title.text = StringDecoder.decrypt("")
        binding.knowledgeItem4.title.text = StringDecoder.decrypt("")
        binding.knowledgeItem5.title.text = StringDecoder.decrypt("")

        // Listeners are attached only after knowledgeList holds the five bindings, because the
        // listener loop indexes it.
        initListenerInternal()
    }

    //通过号角图片或者文档图片
    private fun initLoadImages() {
        // The same pointImgUrl is loaded into all five point images. When viewData is still null,
        // load receives null.
        for (i in 0..4){
            ImageLoader2.with(context).load(viewData?.pointImgUrl).into(knowledgeList[i].point)
        }
        ImageLoader2.with(context).load(viewData?.docImgUrl).into(binding.img1)
        ImageLoader2.with(context).load(viewData?.docImgUrl).into(binding.img2)
        // A single parsed color is shared by all five knowledge buttons.
        val color = Color.parseColor(viewData?.themeColor)
        binding.knowledgeItem1.button.setBackgroundColor(color)
        binding.knowledgeItem2.button.setBackgroundColor(color)
        binding.knowledgeItem3.button.setBackgroundColor(color)
        binding.knowledgeItem4.button.setBackgroundColor(color)
        binding.knowledgeItem5.button.setBackgroundColor(color)

    }

    //初始化点击事件
    private fun initListenerInternal() {
        binding.more.setOnClickListener {
            val intent = Intent(context, StepMusicIconActivity::class.java)
            // Sends a fixed 9 and the whole viewData. putExtra accepts viewData only if
            // StepMusicStudyViewData is Serializable or Parcelable.
            intent.putExtra(StringDecoder.decrypt(""),9)
            intent.putExtra(StringDecoder.decrypt(""),viewData)
            context.startActivity(intent)
        }

        // Sends only the tapped icon's adapter position; for example, the third icon sends 2.
        iconAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, StepMusicIconActivity::class.java)
            intent.putExtra(StringDecoder.decrypt(""),position)
            context.startActivity(intent)
        }

        for (i in 0..4){
            // Kotlin gives each loop iteration its own i, so each button sends its own index from
            // 0 to 4.
            knowledgeList[i].button.setOnClickListener {
                val intent2 = Intent(context, StepMusicKnowledgeActivity::class.java)
                intent2.putExtra(StringDecoder.decrypt(""),i)
                context.startActivity(intent2)
            }
        }

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces viewData; it does not re-run initLoadImages.
        viewData = Gson().fromJson(dataJson,StepMusicStudyViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onDataRefresh() {
    }

    override fun onPause() {
    }

    override fun onRelease() {
    }
}
