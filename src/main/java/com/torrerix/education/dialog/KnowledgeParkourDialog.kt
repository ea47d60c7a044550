/*
 * Defines a confirm/cancel dialog showing an avatar, a title, optional body text and up to two
 * buttons, built through a nested Builder. Each public setter stores its value in a field and then
 * calls updateViews, which applies every field to the binding, so setters can be called in any
 * order. onBindView runs the same refresh. A null text or button label hides that view. An
 * optional theme color from the view data tints the button outline, cancel text and confirm
 * background.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationDialogKnowledgeParkourAnswerBinding
import unnamed.CipherUtil2

/**
 * The constructor is private, so instances come only from Builder.build, which passes every
 * setting in this parameter order.
 */
class KnowledgeParkourDialog private constructor(
  private val context: Context,
  private var avatar: Any? = null,
  private var title: String = "",
  private var text: String? = CipherUtil2.decrypt(""),
  private var confirmText: String? = CipherUtil2.decrypt(""),
  private var cancelText: String? = CipherUtil2.decrypt(""),
  private var confirmCallback: (() -> Unit)? = null,
  private var cancelCallback: (() -> Unit)? = null,
  private var viewData: BaseJsonViewData? = null
) : BaseDialog<EducationDialogKnowledgeParkourAnswerBinding>(context) {

    init {
        createViewBinding()
    }

    /**
     * Rewrites the avatar, labels, listeners, visibility and colors from the current fields on
     * every call. Each click listener runs its callback, if one is set, and then dismisses, so a
     * button closes the dialog even without a callback.
     */
    private fun updateViews() {
        GlideUtils.load(context, binding.avatar, avatar)
        binding.confirmButton.text = confirmText
        binding.cancelButton.text = cancelText
        binding.confirmButton.setOnClickListener { v ->
            confirmCallback?.let { it() }
            dismiss()
        }

        binding.cancelButton.setOnClickListener { v ->
            cancelCallback?.let { it() }
            dismiss()
        }

        binding.titleView.text = title
        binding.textView.text = text

        // Only null hides a view; an empty string keeps it visible. For example,
        // setCancelText(null) leaves a one-button dialog with only confirm.
        binding.cancelButton.visibility = if (cancelText == null) View.GONE else View.VISIBLE
        binding.confirmButton.visibility = if (confirmText == null) View.GONE else View.VISIBLE
        binding.textView.visibility = if (text == null) View.GONE else View.VISIBLE

        viewData?.let {
            // Color.parseColor accepts forms like "#FF6600" and throws IllegalArgumentException
            // for an unknown color string, which would abort this refresh.
            val color = Color.parseColor(it.themeColor)
            binding.cancelContainer.strokeColor = color
            binding.cancelButton.setTextColor(color)
            binding.confirmButton.setBackgroundColor(color)
        }
    }

    override fun createViewBinding(): EducationDialogKnowledgeParkourAnswerBinding {
        return EducationDialogKnowledgeParkourAnswerBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * A null argument skips the color block, so colors from an earlier theme remain on the views.
     */
    fun setViewData(data: KnowledgeParkourViewData?) {
        viewData = data
        updateViews()
    }

    /**
     * Clears the body text, both labels, both callbacks and the avatar, which hides the text view
     * and both buttons; the title and view data are kept. Each setter refreshes the views, so this
     * runs updateViews six times.
     */
    fun reset() {
        setText(null)
        setCancelText(null)
        setConfirmText(null)
        setCancelCallback(null)
        setConfirmCallback(null)
        setAvatar(null)
    }

    fun setText(text: String?) {
        this.text = text
        binding.textView.text = text
        updateViews()
    }

    fun setTitle(title: String) {
        this.title = title
        binding.titleView.text = title
        updateViews()
    }

    fun setConfirmCallback(action: (() -> Unit)?) {
        this.confirmCallback = action
        updateViews()
    }

    fun setConfirmText(text: String?) {
        this.confirmText = text
        binding.confirmButton.text = text
        updateViews()
    }

    fun setAvatar(url: Any?) {
        this.avatar = url
        GlideUtils.load(context, binding.avatar, url)
        updateViews()
    }

    fun setCancelText(text: String?) {
        this.cancelText = text
        binding.cancelButton.text = text
        updateViews()
    }

    fun setCancelCallback(action: (() -> Unit)?) {
        this.cancelCallback = action
        updateViews()
    }

    /**
     * Applies all current fields whenever the base dialog binds its view.
     */
    override fun onBindView() {
        updateViews()
    }

    /**
     * Collects settings for chaining. The defaults match the constructor's defaults, and the
     * dialog is cancelable unless setCancelable(false) is called.
     */
    class Builder(private val context: Context) {
        private var confirmCallback: (() -> Unit)? = null
        private var cancelCallback: (() -> Unit)? = null
        private var avatar: Any? = null
        private var title: String = ""
        private var text: String? = CipherUtil2.decrypt("")
        private var confirmText: String? = CipherUtil2.decrypt("")
        private var cancelText: String? = CipherUtil2.decrypt("")
        private var cancelable = true
        private var viewData: BaseJsonViewData? = null

        fun setViewData(data: BaseJsonViewData?): Builder {
            this.viewData = data
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setText(text: String?): Builder {
            this.text = text
            return this
        }

        fun setConfirmText(text: String?): Builder {
            this.confirmText = text
            return this
        }

        fun setCancelText(text: String?): Builder {
            this.cancelText = text
            return this
        }

        fun setConfirmCallback(action: () -> Unit): Builder {
            this.confirmCallback = action
            return this
        }

        fun setCancelCallback(action: () -> Unit): Builder {
            this.cancelCallback = action
            return this
        }

        /**
         * The value goes unchanged to GlideUtils.load, so it can be any source that loader
         * accepts.
         */
        fun setAvatar(url: Any): Builder {
            this.avatar = url
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun build(): KnowledgeParkourDialog {
            val dialog = KnowledgeParkourDialog(
                context,
                avatar,
                title,
                text,
                confirmText,
                cancelText,
                confirmCallback,
                cancelCallback,
                viewData
            )
            // Cancelability is not a constructor parameter, so it is applied to the new dialog
            // here.
            dialog.setCancelable(cancelable)
            return dialog
        }
    }
}
