/*
 * Shows a yes/no confirmation dialog from a caller-supplied layout, finding views with the ids
 * yes, no, title, layout and close, any of which may be absent because each is used through a null
 * check. onCreate inflates the layout and makes the window full-width, content-height and centred
 * on a transparent background. It then wires the buttons: yes runs yesCallback, and no or close
 * run noCallback, each followed by dismiss. The chainable setters style the found views, so they
 * only take effect after onCreate has run; before that the view fields are null and each call does
 * nothing.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundConstraintLayout
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.R
import unnamed.ImageLoader

class BaseYesNoDialog(
    context: Context,
    private val layoutId: Int,
    private val yesCallback: () -> Unit,
    private val noCallback: () -> Unit
) : AppCompatDialog(context) {
    /**
     * These view fields stay null until onCreate looks them up, and also if the layout has no view
     * with the matching id.
     */
    private var layout: RoundConstraintLayout? = null
    private var noButton: RoundTextView? = null
    private var yesButton: RoundTextView? = null
    private var closeButton: ImageView? = null
    private var title: TextView? = null

    /**
     * The transparent background means only the inflated layout's own background shows, not the
     * window's default one.
     */
    private fun setWindowSettings() {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                width = matchParentWidth
                height = wrapContentHeight
                gravity = centerGravity
            }
        }
    }

    private val centerGravity: Int
        get() = Gravity.CENTER

    private val matchParentWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    private val wrapContentHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setWindowSettings()
        // The lookups must follow setContentView, since findViewById searches only the content
        // already set.
        yesButton = findViewById(R.id.yes)
        noButton = findViewById(R.id.no)
        title = findViewById(R.id.title)
        layout = findViewById(R.id.layout)
        closeButton = findViewById(R.id.close)

        // Closing the dialog counts as choosing "no"
        closeButton?.setOnClickListener {
            noCallback()
            dismiss()
        }

        // The callback runs before dismiss, so it runs while the dialog is still showing.
        yesButton?.setOnClickListener {
            yesCallback()
            dismiss()
        }

        noButton?.setOnClickListener {
            noCallback()
            dismiss()
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" (for example, "#FF0000"
     * gives opaque red) and throws IllegalArgumentException for a malformed string; the same holds
     * for every colour setter here.
     */
    fun setLayoutBackgroundColor(color: String): BaseYesNoDialog =
        apply {
            layout?.setBackgroundColor(Color.parseColor(color))
        }

    fun setNoBackgroundColor(color: String): BaseYesNoDialog =
        apply {
            noButton?.setBackgroundColor(Color.parseColor(color))
        }

    fun setNoTextColor(color: String): BaseYesNoDialog =
        apply {
            noButton?.setTextColor(Color.parseColor(color))
        }

    fun setNoText(text: String): BaseYesNoDialog =
        apply {
            noButton?.text = text
        }

    fun setYesBackgroundColor(color: String): BaseYesNoDialog =
        apply {
            yesButton?.setBackgroundColor(Color.parseColor(color))
        }

    fun setYesText(text: String): BaseYesNoDialog =
        apply {
            yesButton?.text = text
        }

    fun setYesTextColor(color: String): BaseYesNoDialog =
        apply {
            yesButton?.setTextColor(Color.parseColor(color))
        }


    fun loadLayoutBackground(url: String): BaseYesNoDialog =
        apply {
            // GlideUtils does the background image loading with the layout as the target; nothing
            // is loaded if no layout view was found.
            layout?.run { GlideUtils.loadBackground(url, this) }
        }

    fun setTitleText(title: String): BaseYesNoDialog =
        apply {
            this.title?.text = title
        }

    fun loadCloseIcon(url: String): BaseYesNoDialog =
        apply {
            // The request is built from applicationContext even when closeButton is null, but it
            // is only sent into a view when one exists.
            val request = ImageLoader.with(context.applicationContext)
                .load(url)
            closeButton?.let { request.into(it) }
        }
}
