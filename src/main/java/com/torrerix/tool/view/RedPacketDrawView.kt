/*
 * A drawing-tool panel that adds its inflated layout to itself, shows colours in a horizontal list
 * and switches between paint and eraser. Callers register lambdas through the setter methods,
 * which attach listeners to the bound views and pass on a colour string, a paint/eraser flag or a
 * progress value. The colour list, images and theme colours are applied only when the view is
 * attached to a window. themeColor is shared by the adapter highlight, the selected-tool
 * background and the progress bar, so it must be a string that Color.parseColor accepts.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.tool.adapter.RedPacketColorAdapter
import com.torrerix.tool.data.RedPacketWorkShopDataProvider
import com.torrerix.tool.databinding.ToolDialogRedPacketWorkShopDrawBinding

import unnamed.ImageLoader2
import unnamed.CipherUtil2

class RedPacketDrawView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    val adapter = RedPacketColorAdapter()
    val binding = ToolDialogRedPacketWorkShopDrawBinding.inflate(LayoutInflater.from(context))
    var themeColor: String = CipherUtil2.decode("")

    init {
        addView(binding.root)
    }

    private fun initColorList() {
        binding.recycler.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        binding.recycler.adapter = adapter
        // The item click handler in setOnItemSelectListener indexes this same provider list, so an
        // adapter position maps directly to a colour.
        adapter.setNewInstance(RedPacketWorkShopDataProvider.colorList)
    }

    /**
     * Runs on every attach, so reattaching reloads the images and reapplies themeColor;
     * Color.parseColor throws IllegalArgumentException if themeColor is not a valid colour string.
     */
    private fun applyTheme() {
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.close)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.click)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.paintIv)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.eraserIv)

        adapter.setSelectedColor(themeColor)
        binding.selectPaintBg.setBackgroundColor(Color.parseColor(themeColor))
        binding.progress.setProgressColor(Color.parseColor(themeColor))
        binding.progress.setThumbColor(Color.parseColor(themeColor))
        binding.progress.setMBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
    }

    fun setOnCloseListener(onClose: () -> Unit) {
        binding.close.setOnClickListener {
            onClose()
        }
    }

    /**
     * Sets only the field and the adapter highlight; the tool background and progress colours pick
     * up the new value on the next attach or the next tool button click.
     */
    fun setMThemeColor(mThemeColor: String) {
        themeColor = mThemeColor
        adapter.setSelectedColor(mThemeColor)
        invalidate()
    }

    fun setOnItemSelectListener(onColorSelect: (String) -> Unit) {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            onColorSelect(RedPacketWorkShopDataProvider.colorList[position])
        }
    }

    // The callback receives false when the paint is chosen and true for the eraser.
    fun setPaintChangeListener(onPaintSelect: (Boolean) -> Unit) {
        // Fills the paint background with themeColor and resets the eraser background; the eraser
        // handler below does the reverse.
        binding.paint.setOnClickListener {
            binding.selectPaintBg.setBackgroundColor(Color.parseColor(themeColor))
            binding.selectEraserBg.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            onPaintSelect(false)
        }
        binding.eraser.setOnClickListener {
            binding.selectPaintBg.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            binding.selectEraserBg.setBackgroundColor(Color.parseColor(themeColor))
            onPaintSelect(true)
        }
    }

    fun setProgressCallback(progress: (Int) -> Unit) {
        // Only the first progress value reported by the seek bar is passed to the callback; the
        // second is dropped.
        binding.progress.setOnProgressChangeListener(object : CustomSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress1: Int, progress2: Int) {
                progress(progress1)
            }
        })
    }

    /**
     * Deferring setup to attach lets a setMThemeColor call made after construction take effect in
     * the first theming.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initColorList()
        applyTheme()
    }

    /**
     * Takes a no-argument lambda and binds it only to the click image, leaving the click listener
     * of the view itself untouched.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        binding.click.setOnClickListener {
            onClick()
        }
    }
}
