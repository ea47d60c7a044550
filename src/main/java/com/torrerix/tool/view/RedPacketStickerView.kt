/*
 * Shows a six-column grid of stickers, plus close and action buttons, inside a FrameLayout, and
 * fills the grid each time the view is attached to a window. The adapter is created in init, but
 * its layout manager, its binding to the RecyclerView and the list contents are set only in
 * loadStickers, so a list given to setStickerList before attach is replaced on attach. Item taps
 * mark the tapped position as selected in the adapter before passing the item's string to the
 * caller. setMThemeColor hands the color to the adapter for drawing the selection.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.tool.adapter.RedPacketStickerAdapter
import com.torrerix.tool.data.RedPacketWorkShopDataProvider
import com.torrerix.tool.databinding.ToolDialogRedpacketWorkshopStickerBinding
import com.torrerix.tool.viewmodel.LuckyDrawViewModel

import unnamed.CipherUtil
import unnamed.ImageLoader

class RedPacketStickerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {
    val binding = ToolDialogRedpacketWorkshopStickerBinding.inflate(LayoutInflater.from(context))

    private var mThemeColor: String = ""

    val adapter: RedPacketStickerAdapter

    init {
        adapter = RedPacketStickerAdapter()
        addView(binding.root)
    }

    /**
     * Builds the list with the built-in RedPacketWorkShopDataProvider.stickerList entries first,
     * followed by the URLs of image records whose title equals a decrypted value and whose state
     * is 2. For example, 3 built-in stickers and 2 matching records give five items, with the
     * records at positions 3 and 4.
     */
    private fun loadStickers() {
        ImageLoader.with(context.applicationContext).load(CipherUtil.decrypt("")).into(binding.close)
        ImageLoader.with(context.applicationContext).load(CipherUtil.decrypt("")).into(binding.click)
        binding.recycler.layoutManager = GridLayoutManager(context, 6)
        binding.recycler.adapter = adapter

        val imgDataList = LuckyDrawViewModel().getImgList(context).filter {
            it.title == CipherUtil.decrypt("") && it.state == 2
        }.toMutableList()
        val newImgList = imgDataList.map { it.url }.toMutableList()
        newImgList.addAll(0, RedPacketWorkShopDataProvider.stickerList)
        adapter.setList(newImgList)
    }

    fun setStickerList(mList: List<String>) {
        adapter.setList(mList)
    }

    fun setOnItemClickListener(onItemClick: (String) -> Unit) {
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            adapter.setSelectedPosition(i)
            onItemClick.invoke(adapter.getItem(i))
        }
    }

    fun getThemeColor(): String {
        return mThemeColor
    }

    /**
     * Only stores the value; it does not pass the color to the adapter or redraw, as
     * setMThemeColor does.
     */
    fun setThemeColor(value: String) {
        mThemeColor = value
    }

    fun setOnClickListener(onClick: () -> Unit) {
        binding.click.setOnClickListener {
            onClick.invoke()
        }
    }

    fun setOnCloseListener(onClose: () -> Unit) {
        binding.close.setOnClickListener {
            onClose.invoke()
        }
    }

    fun setMThemeColor(themeColor: String) {
        mThemeColor = themeColor
        adapter.setSelectedColor(mThemeColor)
        invalidate()
    }

    /**
     * Selects position 0, which is the first built-in sticker when stickerList is not empty.
     */
    fun resetSelection() {
        adapter.setSelectedPosition(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadStickers()

    }
}
