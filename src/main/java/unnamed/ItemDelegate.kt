/*
 * Contract for one row type in a delegating list: matches picks the delegate for an item, then
 * createViewHolder and bind render it.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface ItemDelegate<D, VH : RecyclerView.ViewHolder> {
    fun getLayoutId(): Int
    fun matches(item: Any): Boolean
    fun createViewHolder(parent: ViewGroup): VH
    fun bind(holder: VH, item: D, position: Int, context: Context)
}
