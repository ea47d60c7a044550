/*
 * An effects panel that shows the provider's effects list in a six-column grid and reports the
 * tapped item through a callback. The layout is inflated and added in init, while images, grid and
 * adapter data are set up in setupViews each time the view is attached. themeColor is passed to
 * the adapter as its highlight colour, and setMThemeColor updates both the field and the adapter
 * so that a later attach applies it.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.tool.adapter.RedPacketStickerAdapter
import com.torrerix.tool.data.RedPacketWorkShopDataProvider
import com.torrerix.tool.databinding.ToolDialogRedPacketWorkshopEffectsBinding

import unnamed.ImageLoader2
import unnamed.CipherUtil2

class RedPacketMoveTextView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    val binding =
        ToolDialogRedPacketWorkshopEffectsBinding.inflate(LayoutInflater.from(context))
    val adapter = RedPacketStickerAdapter()
    var themeColor: String = CipherUtil2.decode("")

    init {
        addView(binding.root)
    }

    private fun setupViews() {
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.close)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.click)

        // Six items per row, so for example twelve effects fill two rows.
        binding.recycler.layoutManager = GridLayoutManager(context, 6)
        binding.recycler.adapter = adapter
        adapter.setNewInstance(RedPacketWorkShopDataProvider.effectsList)
        adapter.setSelectedColor(themeColor)
    }

    fun setOnCloseListener(onClose: () -> Unit) {
        binding.close.setOnClickListener {
            onClose()
        }
    }

    /**
     * The tapped item's string is reported before the selection highlight moves to that position.
     */
    fun setOnItemClickListener(onStickerSelect: (item: String) -> Unit) {
        adapter.setOnItemClickListener { _, _, position ->
            val text = adapter.getItem(position)
            onStickerSelect(text)
            adapter.setSelectedPosition(position)
        }
    }

    fun setMThemeColor(mThemeColor: String) {
        themeColor = mThemeColor
        adapter.setSelectedColor(mThemeColor)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupViews()
    }

    /**
     * Takes a no-argument lambda and binds it only to the click image, not to the view itself.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        binding.click.setOnClickListener {
            onClick()
        }
    }
}
