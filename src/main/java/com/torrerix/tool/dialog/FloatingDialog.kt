/*
 * Lets the user pick a background color, a text color and a transparency for a floating window,
 * shows each choice in a live preview, and passes the result to a callback on save. init first
 * wires the listeners and grids, then fills both grids from the view model's list and preselects
 * defaults, then tints fixed elements with the theme color. Each selection changes the shared
 * windowData object and the alpha field in place. The save button passes both to the callback only
 * when textColor and textBgColor are non-blank.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.adapter.FloatColorAdapter
import com.torrerix.tool.data.FloatWindowData
import com.torrerix.tool.databinding.ToolDialogFloatingCustomBinding
import com.torrerix.tool.viewmodel.FloatWindowViewmodel
import unnamed.StringDecoder

class FloatingDialog(
    context: Context,
    private val color: String,
    private val callback: (windowData: FloatWindowData, alpha: Float) -> Unit
) : BaseDialog<ToolDialogFloatingCustomBinding>(context) {

    /**
     * Both grids show the same list, but each needs its own adapter so that it keeps its own
     * selected position.
     */
    private val bgColorAdapter = FloatColorAdapter()
    private val textColorAdapter = FloatColorAdapter()
    /**
     * This one instance is changed by the selection methods and is the object handed to the
     * callback.
     */
    private val windowData = FloatWindowData(
        bgImg = StringDecoder.decode(""),
        textColor = StringDecoder.decode(""),
        textBgColor = StringDecoder.decode("")
    )
    private val viewModel = FloatWindowViewmodel()
    /**
     * Opacity from 0 to 1; it stays fully opaque until the seekbar moves.
     */
    private var alpha: Float = 1.0f

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun inflateBinding(): ToolDialogFloatingCustomBinding {
        return ToolDialogFloatingCustomBinding.inflate(LayoutInflater.from(context))
    }

    override fun init() {
        setupListeners()
        loadColors()
        applyColorTheme()
    }

    private fun setupListeners() {
        binding.dialogFloatClose.setOnClickListener { dismiss() }

        binding.dialogFloatRecyclerBg.apply {
            // Eight color swatches per row.
            layoutManager = GridLayoutManager(this@FloatingDialog.context, 8)
            adapter = bgColorAdapter
        }

        binding.dialogFloatRecyclerTextColor.apply {
            layoutManager = GridLayoutManager(this@FloatingDialog.context, 8)
            adapter = textColorAdapter
        }

        binding.dialogFloatSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is the transparency in percent
                val newAlpha = 1f - (progress.toFloat() / 100)
                // For example, progress 30 gives alpha 0.7, and the label turns alpha back into a
                // percent, truncated by toInt.
                binding.floatingPreview.alpha = newAlpha
                alpha = newAlpha
                binding.dialogFloatTransparent.text = "${((1f - alpha) * 100).toInt()}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        bgColorAdapter.setOnItemClickListener { _, _, position ->
            selectBackgroundColor(position)
        }

        textColorAdapter.setOnItemClickListener { _, _, position ->
            selectTextColor(position)
        }

        binding.dialogFloatSave.setOnClickListener {
            // A blank color blocks saving and shows a toast, which leaves the dialog open.
            if (windowData.textColor.isBlank() || windowData.textBgColor.isBlank()) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                callback(windowData, alpha)
                dismiss()
            }
        }
    }

    private fun loadColors() {
        // The first entry of getTitles is dropped, so adapter position p refers to getTitles()[p +
        // 1].
        val colors = viewModel.getTitles().toMutableList()
        colors.removeAt(0)
        bgColorAdapter.setList(colors)
        textColorAdapter.setList(colors)
        // Defaults are trimmed index 1 for the background and index 0 for the text.
        selectBackgroundColor(1)
        selectTextColor(0)
    }

    private fun selectBackgroundColor(position: Int) {
        // The list is trimmed again in the same way, so position lines up with the adapter index.
        val color = viewModel.getTitles().toMutableList().apply {
            removeAt(0)
        }[position]

        binding.floatingPreview.setBackgroundColor(Color.parseColor(color))
        // Hides floatingBg so that the preview's plain color shows.
        binding.floatingBg.visibility = View.GONE
        windowData.bgImg = color
        bgColorAdapter.setSelectedPosition(position)
    }

    private fun selectTextColor(position: Int) {
        val color = viewModel.getTitles().toMutableList().apply {
            removeAt(0)
        }[position]

        textColorAdapter.setSelectedPosition(position)
        windowData.textColor = color

        // Only the circle2 views of the six number previews take the chosen text color.
        listOf(
            binding.number1.circle2,
            binding.number2.circle2,
            binding.number3.circle2,
            binding.number4.circle2,
            binding.number5.circle2,
            binding.number6.circle2
        ).forEach { it.setTextColor(Color.parseColor(color)) }
    }

    private fun applyColorTheme() {
        // The save button takes the theme color, while the circle1 views get a fixed decoded
        // color.
        binding.dialogFloatSave.setBackgroundColor(Color.parseColor(color))

        listOf(
            binding.number1.circle1,
            binding.number2.circle1,
            binding.number3.circle1,
            binding.number4.circle1,
            binding.number5.circle1,
            binding.number6.circle1
        ).forEach { it.setTextColor(Color.parseColor(StringDecoder.decode(""))) }
    }
}
