/*
 * Lists music items, each with an image, a name, an explanation and a play/pause button, and
 * forwards button taps to musicClickListener. A row's button shows the pause image when the item's
 * url equals playingUrl. The caller sets playingUrl and rebinds rows to change which rows show it.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ZhiZhiMusicItemAdapter(private val viewData: ZhiZhiMusicViewData) :
    BaseQuickAdapter<Music, ZhiZhiMusicItemAdapter.ViewHolder>(R.layout.education_item_zhizhi_music_item) {

    var playingUrl: String? = null

    var musicClickListener: ((item: Music, adapter: ZhiZhiMusicItemAdapter, position: Int) -> Unit)? = null

    override fun convert(holder: ViewHolder, item: Music) {
        val binding = holder.binding
        ImageLoader2.with(context)
            .load(item.imgUrl)
            .into(binding.image)

        binding.nameText.text = item.name
        binding.explanation.text = item.explain
        // Compares by url, so every row that shares the playing url shows pause.
        val url = if (item.url == playingUrl) {
            viewData.pauseImgUrl
        } else {
            viewData.starImgUrl
        }
        ImageLoader2.with(binding.button.context)
            .load(url)
            .into(binding.button)
        binding.button.setOnClickListener {
            // The position is read at click time, not captured at bind, so a row that has moved
            // still reports its current index. NO_POSITION, for a row being removed, is skipped.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) {
                musicClickListener?.invoke(item, this, index)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiMusicItemBinding.bind(view)
    }
}
