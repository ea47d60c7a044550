/*
 * Shows up to three template thumbnails, one per distinct template type, picked from a shuffled
 * template list. Tapping a thumbnail opens ShowRedBagTypeActivity with the view data and a JSON
 * array of every template of that type. setDataListJson fills and shuffles the templates, and
 * setDataJson sets the lateinit data. The templates must be loaded before createView, which adds
 * the layout and builds the thumbnails from them; data must be set before any thumbnail is tapped.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundImageView
import com.torrerix.tool.activity.ShowRedBagTypeActivity
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolViewRecommendedTemplateBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class RecommendedTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding = ToolViewRecommendedTemplateBinding.inflate(LayoutInflater.from(context))
    private var templates = mutableListOf<TitleImgUrl>()
    private var imageViews = mutableListOf<RoundImageView>()
    private var topTypeTemplates = mutableListOf<TitleImgUrl>()
    private lateinit var data: BaseJsonViewData
    private fun setupViewsInternal() {
        val manager=LinearLayoutManager(context)
        manager.orientation=LinearLayoutManager.HORIZONTAL
        imageViews = mutableListOf(
            binding.firstImage,
            binding.secondImage,
            binding.thirdImage
        )
        // keep the first template of each type
        val seenTypes = HashSet<String>()
        val list = ArrayList<TitleImgUrl>()
        for(tem in templates){
            // HashSet.add returns false for a type already seen, so only the first template of
            // each type is kept, in shuffled order; for example, types A, B, A, C give A, B, C.
            if(seenTypes.add(tem.type)){
                list.add(tem)
            }
        }
        // The loop below indexes this list at positions 0 to 2, one per image, so it expects at
        // least three distinct types.
        topTypeTemplates=list.take(3).toMutableList()
        for((index,image) in imageViews.withIndex()){
            ImageLoader2.with(context).load(topTypeTemplates[index].url).into(image)
            image.setOnClickListener {
                // The type is read when the thumbnail is tapped, through the captured index.
                val type = topTypeTemplates[index].type
                val list = mutableListOf<TitleImgUrl>()
                // The search runs over all templates, not just the deduplicated ones, so the shown
                // template is included, in shuffled order.
                for(item in templates){
                    if(item.type==type){
                        list.add(item)
                    }
                }
                val sendList = Gson().toJson(list)
                val intent = Intent(context, ShowRedBagTypeActivity::class.java)
                intent.putExtra(StringDecoder.decrypt(""),data)
                intent.putExtra(StringDecoder.decrypt(""),sendList)
                context.startActivity(intent)
            }
        }
    }

    override fun createView() {
        addView(binding.root)
        setupViewsInternal()

    }

    override fun onDestroy() {
    }

    override fun setDataJson(dataJson: String) {
        data=Gson().fromJson(dataJson,BaseJsonViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // Blank input keeps the previous list; a non-blank one replaces it and is shuffled, so
            // the thumbnails picked can change from one load to the next.
            templates = Gson().fromJson(dataListJson, object : TypeToken<MutableList<TitleImgUrl>>() {}.type)
            templates.shuffle()
        }
    }

    override fun onPause() {
    }
}
