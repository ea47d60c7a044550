/*
 * Load-more footer for the adapter library: it inflates the library's load-more layout and returns
 * its four state views (loading, complete, failed and ended) by id.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import android.view.LayoutInflater
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuickLoadMoreView : BaseLoadMoreView() {
    /**
     * attachToRoot is false so that the adapter, not the inflater, adds the root to parent.
     */
    override fun getRootView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.brvah_quick_view_load_more, parent, false)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        // Each getter looks its view up in the holder of the inflated root, so every id must exist
        // in that layout.
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }
}
