/*
 * Runs a red-packet card game challenge. Twelve items, six types each appearing twice, are
 * shuffled and handed to RedBagPickAdapter, which shows them in a three-column grid. The exit
 * image simply dismisses the dialog. When the adapter fires its callback, this dialog closes and
 * RedBagPickEndDialog opens, and that dialog can in turn start a new round.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.adapter.RedBagPickAdapter
import com.torrerix.page_step.databinding.RedBagPickDialogBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * 抢红包游戏挑战页面
 */
class RedBagPickDialog(context: Context) : BaseDialog<RedBagPickDialogBinding>(context) {
    private val items = ArrayList<PickItem>()
    private lateinit var adapter: RedBagPickAdapter

    // Six pairs of items with types 1..6, in random order
    private fun initItems() {
        // Clearing first keeps the list at exactly twelve items if initItems runs again on the
        // same dialog.
        items.clear()
        for (i in 0 until 6) {
            items.add(PickItem(0, i + 1))
            items.add(PickItem(0, i + 1))
        }
        items.shuffle()
    }

    override fun createBinding(): RedBagPickDialogBinding {
        return RedBagPickDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewInflate() {
        ImageLoader2.load(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.pickTitle)
        ImageLoader2.load(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.pickExi)
        binding.pickExi.setOnClickListener {
            dismiss()
        }
        initItems()
        adapter = RedBagPickAdapter(items, context) {
            dismiss()
            RedBagPickEndDialog(context).show()
        }
        // Three columns lay the twelve items out as four rows of three.
        binding.pickRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.pickRecycler.adapter = adapter
    }

    inner class PickItem(var state: Int, val type: Int)
}
