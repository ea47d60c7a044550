/*
 * Gives every fragment the same binding life: created in onCreateView through a chain of
 * overridable factories, read through binding, and dropped in onDestroyView. Once the view exists,
 * a fixed run of empty hooks follows, and subclasses override whichever they use.
 */
package com.torrerix.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment base: inflates the subclass's ViewBinding as its view, then runs the subclass's set-up hook once the
 * view is created. Subclasses name the binding factory and the hook in several ways; each name is declared here once.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var vb: VB? = null

    /**
     * The JvmName keeps this property's Java getter from clashing with the explicit getBinding
     * below; reading it before onCreateView or after onDestroyView throws.
     */
    @get:JvmName("requireBinding")
    val binding: VB get() = vb ?: throw IllegalStateException("binding read before onCreateView")

    fun getBinding(): VB = binding

    /**
     * Each factory falls through to the next, so a subclass that overrides any one link supplies
     * the binding; overriding none ends in getViewBinding's exception.
     */
    open fun inflateBinding(): VB = createBinding()
    open fun createBinding(): VB = createViewBinding()
    open fun createViewBinding(): VB = getViewBinding()
    open fun getViewBinding(): VB = throw IllegalStateException("${javaClass.name} creates no ViewBinding")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = inflateBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, kept alive on the back stack, does not hold on to the destroyed
        // view hierarchy.
        vb = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflate(); initViews(); setupViews(); setupBindings(); setupFragment(); initFragment(); initPage()
        setup(); onInit(); setupContent(); updateProgress()
    }

    open fun onViewInflate() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun setupBindings() {}
    open fun setupFragment() {}
    open fun initFragment() {}
    open fun initPage() {}
    open fun setup() {}
    open fun onInit() {}
    open fun setupContent() {}
    open fun updateProgress() {}
}
