/*
 * Edits a list of strings, one per editable row, keeping the adapter data in step with typing.
 * convert fills each row's label and hint according to code, sets the text, writes later edits
 * back into data, and installs an input filter. getAllTexts then reads the current values,
 * preferring the text on screen and falling back to data for rows that have no bound holder.
 */
package com.torrerix.education.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemJianLiSkillAndHobbyBinding
import unnamed.CipherUtil2

class JianLiSkillAndHobbyAdapter(val code: Int) :
    BaseQuickAdapter<String, JianLiSkillAndHobbyAdapter.ViewHolder>(R.layout.education_item_jian_li_skill_and_hobby) {

    /**
     * For each position, a holder bound to that position supplies its edit text. Otherwise data[i]
     * is used, which the text watcher keeps updated, so the result has exactly itemCount entries
     * in position order.
     */
    fun getAllTexts(): List<String> =
        (0 until itemCount).fold(mutableListOf<String>()) { acc, i ->
            recyclerView.findViewHolderForAdapterPosition(i)
                .let { it as ViewHolder? }
                .let { acc.add(it?.binding?.edit?.text?.toString() ?: data[i]) }
            acc
        }

    public override fun convert(holder: ViewHolder, item: String) {
        val binding = holder.binding
        // Only codes 1 and 2 set the label and hint. The label gets layoutPosition + 1, so the row
        // at position 0 shows 1, and any other code leaves both unchanged.
        when (code) {
            1 -> {
                binding.container.text = CipherUtil2.decrypt("") + (holder.layoutPosition + 1)
                binding.edit.hint = CipherUtil2.decrypt("")
            }

            2 -> {
                binding.container.text = CipherUtil2.decrypt("") + (holder.layoutPosition + 1)
                binding.edit.hint = CipherUtil2.decrypt("")
            }
        }
        // The text is set before this binding's watcher is added, so loading the item does not
        // trigger this watcher's write-back.
        binding.edit.setText(item)
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // adapterPosition is -1 once the holder no longer has a position, and that case is
                // skipped so data is never indexed with -1.
                holder.adapterPosition.takeIf { it != -1 }
                    ?.also {
                        data[it] = s?.toString() ?: ""
                    }
            }
        })
        // Assigning the filters array replaces any filters the view had, including those set in
        // the layout.
        binding.edit.filters = arrayOf()
        binding.edit.filters = arrayOf(object : InputFilter {

            // The pattern is compiled once per filter instance, and every character is tested on
            // its own, so it must match a single character.
            private val regex =
                CipherUtil2.decrypt("").toRegex()

            // Keeps only the characters that match the pattern; returns null when nothing was removed.
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                if (source == null) return null
                // For example, if a three-character insertion has one rejected character, the
                // builder holds 2 characters, 2 differs from 3, and those 2 replace the insertion.
                StringBuilder().also { sb ->
                    (start until end).forEach {
                        source[it].takeIf { c -> regex.matches(c.toString()) }
                            ?.also { c -> sb.append(c) }
                    }
                }.takeIf { it.length != (end - start) }
                    ?.apply {
                        return toString()
                    }
                return null
            }
        })
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemJianLiSkillAndHobbyBinding =
            EducationItemJianLiSkillAndHobbyBinding.bind(view)
    }
}
