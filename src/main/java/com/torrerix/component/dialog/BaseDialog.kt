/*
 * Subclasses supply the binding by overriding any link of the inflateBinding → createBinding →
 * createViewBinding → getViewBinding chain. They set the height the same way through any link of
 * the getLayoutHeight → getDialogHeightPercent → getHeightPercent → getDialogHeight chain.
 * onCreate sets the binding's root as content, makes the window transparent and sizes and places
 * it. It then calls every set-up hook in one fixed order, so a subclass may override whichever
 * hook name it prefers. dialogListener can be set through the property or setOnDialogListener.
 */
package com.torrerix.component.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Dialog base: shows the subclass's ViewBinding in a transparent window (width [getLayoutWidth], height a percent of
 * the screen from [getDialogHeight] or wrap content, at [getGravity]), then runs the subclass's set-up hook.
 * The binding is made on first use, so a subclass may fill it before the dialog is shown.
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context) : Dialog(context) {
    /**
     * Cache for the binding; it is null until binding is first read and then reused for the life
     * of the dialog.
     */
    private var vb: VB? = null
    var dialogListener: OnDialogListener? = null

    /**
     * The JvmName renames the property's JVM getter, which would otherwise be getBinding() and
     * clash with the getBinding() function below.
     */
    @get:JvmName("requireBinding")
    val binding: VB get() = vb ?: inflateBinding().also { vb = it }

    /**
     * Renamed for the same reason: a plain getter getViewBinding() would clash with the open
     * getViewBinding() at the end of the binding chain.
     */
    @get:JvmName("requireViewBinding")
    val viewBinding: VB get() = binding

    val mViewBinding: VB get() = binding

    fun getBinding(): VB = binding

    fun viewBinding(): VB = binding

    fun setOnDialogListener(listener: OnDialogListener?) {
        dialogListener = listener
    }

    /**
     * Each link delegates to the next, so overriding any one of them supplies the binding. If none
     * is overridden, the first read of binding throws IllegalStateException naming the subclass.
     */
    open fun inflateBinding(): VB = createBinding()
    open fun createBinding(): VB = createViewBinding()
    open fun createViewBinding(): VB = getViewBinding()
    open fun getViewBinding(): VB = throw IllegalStateException("${javaClass.name} creates no ViewBinding")

    open fun getGravity(): Int = Gravity.CENTER
    open fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /** Height in percent of the screen height; 0 wraps the content. */
    open fun getLayoutHeight(): Int = getDialogHeightPercent()
    /**
     * Overriding any link of this chain sets the percent. The default 0 reaches onCreate and
     * becomes WRAP_CONTENT.
     */
    open fun getDialogHeightPercent(): Int = getHeightPercent()
    open fun getHeightPercent(): Int = getDialogHeight()
    open fun getDialogHeight(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here creates it if no earlier call did, so the hooks below always find
        // it built.
        setContentView(binding.root)
        // The window settings come after setContentView and are skipped if the dialog has no
        // window.
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val percent = getLayoutHeight()
            // The percent is applied with integer arithmetic: 60 on a 2000 px screen gives 1200
            // px, and 33 on 1999 px gives 659, since 65967 / 100 is truncated. Zero or a negative
            // value falls back to WRAP_CONTENT.
            val height = if (percent > 0) context.resources.displayMetrics.heightPixels * percent / 100
            else ViewGroup.LayoutParams.WRAP_CONTENT
            w.setLayout(getLayoutWidth(), height)
            w.setGravity(getGravity())
        }
        // The hooks run after the content and window are set, each once per onCreate and always in
        // this order. A subclass overriding several can rely on, for example, initView running
        // before initViews.
        onViewInflate(); initView(); initViews(); setupViews(); onInitView(); initDialogView(); onBindView()
        init(); initDialog(); onInitialize(); setup(); initialize(); setupContent(); initData(); observeReward()
    }

    open fun onViewInflate() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun onInitView() {}
    open fun initDialogView() {}
    open fun onBindView() {}
    open fun init() {}
    open fun initDialog() {}
    open fun onInitialize() {}
    open fun setup() {}
    open fun initialize() {}
    open fun setupContent() {}
    open fun initData() {}
    open fun observeReward() {}

    /** Confirm/cancel callback a caller hands to a dialog. */
    abstract class OnDialogListener {
        /**
         * Both callbacks default to no-ops, so a listener overrides only the one it needs.
         */
        open fun onConfirm() {}
        open fun onCancel() {}
    }

    /**
     * Adds nothing to OnDialogListener; an instance of either type can be set as dialogListener.
     */
    abstract class DialogCallback : OnDialogListener()
}
