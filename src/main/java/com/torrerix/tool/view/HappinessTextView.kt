/*
 * Shows a block of text over a background image, with a copy button. setContent and setTextColor
 * return the view, so calls can be chained. When the view is attached, it loads the background and
 * sets a copy handler that puts the text on the clipboard and shows a short toast.
 */
package com.torrerix.tool.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import com.torrerix.tool.databinding.ToolItemHappinesTextBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappinessTextView (context: Context,attributeSet: AttributeSet?):FrameLayout(context,attributeSet){

    constructor(context: Context):this(context,null)

    val binding: ToolItemHappinesTextBinding =
        ToolItemHappinesTextBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Runs on every attach, so the image is reloaded and the click listener is replaced each time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        ImageLoader2.with(context.applicationContext)
                .load(CipherUtil2.decode(""))
                .into(binding.bg)

        binding.copy.setOnClickListener {

            // Reads the text when the button is clicked, so it copies the latest value from
            // setContent.
            val clipData = ClipData.newPlainText("", binding.content.text.toString())

            (context.getSystemService(CipherUtil2.decode("")) as ClipboardManager).setPrimaryClip(clipData)
            Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()

        }

    }

    fun setContent(content:String):HappinessTextView{

        binding.content.text = content

        return this
    }

    fun setTextColor(color:String):HappinessTextView{

        // Changes only the copy button's color, not the content text. Color.parseColor throws for
        // a string it cannot parse.
        binding.copy.setTextColor(Color.parseColor(color))

        return this
    }

}
