/*
 * Shows a dialog listing bottle entries the user can add or remove. After inflation, it filters a
 * fixed catalogue against the caller's dataList and hands the result to the adapter. It then wires
 * each item's button to open a DeleteOrAddDialog, whose confirm callback passes the chosen string
 * to click. This dialog closes itself as soon as that confirmation dialog appears.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.adapter.LeaningBottleDialogAdapter
import com.torrerix.education.data.LeaningBottleViewData
import com.torrerix.education.databinding.EducationDialogLeaningBottleAddOrDelBinding

import unnamed.CipherUtil2

class LeaningBottleAddOrDelDialog(
    val dialogContext: Context,
    val type: Int,//1-添加学习瓶子；2-删除学习瓶子
    val dataList: List<String>,
    val viewData: LeaningBottleViewData,
    val click: (String) -> Unit
) : BaseDialog<EducationDialogLeaningBottleAddOrDelBinding>(dialogContext) {

    /**
     * A fixed catalogue of nine candidate entries. They are matched against dataList by plain
     * string equality, so stored strings must equal these exactly.
     */
    private val allItems = mutableListOf(
        CipherUtil2.encrypt(""),
        CipherUtil2.encrypt(""),
        CipherUtil2.encrypt(""),
        CipherUtil2.encrypt(""),
        CipherUtil2.encrypt(""),
        CipherUtil2.encrypt(""),
        CipherUtil2.encrypt(""),
        CipherUtil2.encrypt(""),
        CipherUtil2.encrypt("")
    )

    override fun inflateBinding(): EducationDialogLeaningBottleAddOrDelBinding {
        return EducationDialogLeaningBottleAddOrDelBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        val adapter = LeaningBottleDialogAdapter(type, viewData)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // For any type other than 1 or 2, the title stays unset and the adapter gets no list.
        when (type) {
            1 -> {
                binding.container.text = CipherUtil2.encrypt("")
                // Keeps catalogue entries not yet in dataList, in catalogue order; for example, if
                // two of the nine are already present, seven are offered.
                val newAddList = mutableListOf<String>()
                allItems.forEach {
                    if (!dataList.contains(it)) newAddList.add(it)
                }
                adapter.setNewInstance(newAddList)
            }
            2 -> {
                binding.container.text = CipherUtil2.encrypt("")
                // The complement of the add case: only entries already present are offered, so
                // strings in dataList outside the catalogue never appear.
                val newDelList = mutableListOf<String>()
                allItems.forEach {
                    if (dataList.contains(it)) newDelList.add(it)
                }
                adapter.setNewInstance(newDelList)
            }
        }
        // Only taps on the child view with id btn react. The item string is read later, inside the
        // confirm callback.
        adapter.setOnItemChildClickListener { itemAdapter, view, position ->
            if (view.id == R.id.btn) {
                DeleteOrAddDialog(context, type) {
                    click(itemAdapter.getItem(position) as String)
                }.show()
                // Dismissed right after the confirmation is shown, so cancelling the confirmation
                // does not reopen this list.
                dismiss()
            }
        }
    }

}
