/*
 * Builds one page per ZhiZhiMusicData, each with a header image, a type label and a nested
 * ZhiZhiMusicItemAdapter list. Taps inside any page reach onMusicPlay with the music item, the
 * position and that page's inner adapter.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicData
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicBinding

class ZhiZhiMusicViewPagerAdapter(
    private val viewData: ZhiZhiMusicViewData,
    private val onMusicPlay: (item: Music, adapter: ZhiZhiMusicItemAdapter, position: Int) -> Unit,
) : BaseQuickAdapter<ZhiZhiMusicData, ZhiZhiMusicViewPagerAdapter.ViewHolder>(R.layout.education_item_zhizhi_music) {

    override fun convert(holder: ViewHolder, item: ZhiZhiMusicData) {
        // Tags the page view with its position, for example page_2 for position 2.
        holder.itemView.tag = "page_${holder.adapterPosition}"
        // Each bind creates a new inner adapter, so a playingUrl set on the old adapter is lost
        // when the page is rebound.
        val itemAdapter = ZhiZhiMusicItemAdapter(viewData)
        val binding = holder.binding
        ImageLoader2.with(context)
            .load(viewData.docImgUrl)
            .into(binding.image)
        binding.container.text = item.type
        binding.recyclerView.adapter = itemAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        itemAdapter.setList(item.items)
        itemAdapter.musicClickListener = { music, adapter, position ->
            onMusicPlay.invoke(music, adapter, position)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiMusicBinding.bind(view)
    }
}
