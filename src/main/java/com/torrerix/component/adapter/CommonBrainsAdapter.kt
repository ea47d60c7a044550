/*
 * Binds each row's question text, the typed answer, and a tick or a cross from the item's fields.
 * The adapter never changes an item itself, so a confirmed answer shows as checked only after the
 * caller passes updated items to setItems. The edit listener and the theme colour apply to every
 * row.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.data.CommonBrains
import com.torrerix.component.databinding.ComponentItemCommonBrainsBinding

/**
 * Lists quick-arithmetic questions; an answer typed and confirmed goes to [onAnswer] with its position, and the item then
 * shows whether it matches the question's answer.
 */
class CommonBrainsAdapter(
    private var items: List<CommonBrains>,
    private val onAnswer: (String, Int) -> Unit,
) : RecyclerView.Adapter<CommonBrainsAdapter.ViewHolder>() {

    interface OnEditListener {
        fun onEdit()
    }

    private var editListener: OnEditListener? = null
    private var themeColor: Int? = null

    fun setOnEditListener(listener: OnEditListener) {
        editListener = listener
    }

    /**
     * Replaces the list and rebinds every row.
     */
    fun setItems(list: List<CommonBrains>) {
        items = list
        notifyDataSetChanged()
    }

    fun setThemeColor(color: String) {
        // parseColor throws IllegalArgumentException for a string it does not recognise, so pass a
        // form such as #RRGGBB.
        themeColor = Color.parseColor(color)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ComponentItemCommonBrainsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val b = holder.binding
        b.question.text = "${item.checking1} ${item.sign} ${item.checking2} ="
        b.answer.setText(item.myAns)
        // An answered item locks its field, so each question takes only one answer.
        b.answer.isEnabled = item.myAns.isBlank()
        b.result.text = when {
            item.myAns.isBlank() -> ""
            // The trimmed text is compared with ans as strings, so 05 against 5 shows a cross.
            item.myAns.trim() == item.ans -> "✓"
            else -> "✗ ${item.ans}"
        }
        // The colour applies only after setThemeColor has been called; until then the rows keep
        // their layout colours.
        themeColor?.let { b.question.setTextColor(it); b.result.setTextColor(it) }
        b.answer.setOnEditorActionListener { v, actionId, _ ->
            val text = v.text.toString().trim()
            // Only the Done action with non-empty text counts; returning false leaves every other
            // action to the default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE || text.isEmpty()) return@setOnEditorActionListener false
            editListener?.onEdit()
            // The position is read when Done is pressed, so it follows any moves since binding; it
            // can be NO_POSITION (-1) if the row has been removed.
            onAnswer(text, holder.bindingAdapterPosition)
            true
        }
    }

    class ViewHolder(val binding: ComponentItemCommonBrainsBinding) : RecyclerView.ViewHolder(binding.root)
}
