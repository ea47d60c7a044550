/*
 * Shows a list of strings in a RecyclerView, one text row per item. onCreateViewHolder inflates a
 * row binding. onBindViewHolder then passes the string at that position to the holder, which sets
 * its text view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.databinding.StringlistitemBinding

class StringListAdapter(private val items: List<String>) :
    RecyclerView.Adapter<StringListAdapter.ViewHolder>() {

    // ViewHolder 类，使用 ViewBinding
    class ViewHolder(private val binding: StringlistitemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: String) {
            // 直接通过 binding 访问控件
            binding.textView.text = item
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 调用 ViewHolder 的 bindItem 方法
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val binding = StringlistitemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
}
