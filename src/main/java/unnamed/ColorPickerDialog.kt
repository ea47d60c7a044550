package unnamed

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.github.dhaval2404.colorpicker.model.ColorShape

/** A colour picker: a hue bar over a preview; OK hands the colour and its #RRGGBB text to the listener. */
class ColorPickerDialog private constructor(private val builder: Builder) {
    open class Builder(val context: Context) {
        internal var title: String = ""
        internal var defaultColor: String = ""
        internal var listener: ((Int, String) -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setColorShape(shape: ColorShape) = this
        fun setDefaultColor(color: String) = apply { defaultColor = color }
        fun setColorListener(listener: (color: Int, colorHex: String) -> Unit) = apply { this.listener = listener }
        fun build() = ColorPickerDialog(this)
        fun show() = build().show()
    }

    fun show() {
        val context = builder.context
        val hsv = FloatArray(3).also { Color.colorToHSV(runCatching { Color.parseColor(builder.defaultColor) }.getOrDefault(Color.RED), it) }
        hsv[1] = 1f; hsv[2] = 1f
        val preview = View(context).apply { minimumHeight = 120; setBackgroundColor(Color.HSVToColor(hsv)) }
        val hue = SeekBar(context).apply {
            max = 359; progress = hsv[0].toInt()
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, value: Int, fromUser: Boolean) {
                    hsv[0] = value.toFloat(); preview.setBackgroundColor(Color.HSVToColor(hsv))
                }
                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        }
        AlertDialog.Builder(context)
            .setTitle(builder.title)
            .setView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(preview); addView(hue) })
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val color = Color.HSVToColor(hsv)
                builder.listener?.invoke(color, String.format("#%06X", color and 0xFFFFFF))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

/** The palette dialog the wedding-card text editor opens is the same picker. */
class ColorPaletteDialog {
    class Builder(context: Context) : ColorPickerDialog.Builder(context)
}
