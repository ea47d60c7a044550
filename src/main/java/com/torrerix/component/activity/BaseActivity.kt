/*
 * onCreate obtains the binding through a chain of overridable factories, stores it, and sets its
 * root as the content view. It then calls a fixed series of empty hooks in order. A subclass may
 * override any one of the factories, since each default hands on to the next, and the chain ends
 * in getViewBinding, which throws unless a binding is already held. Every binding accessor reads
 * the same stored value and throws if read before onCreate has set it.
 */
package com.torrerix.component.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Screen base: inflates the subclass's ViewBinding, shows its root, then runs the subclass's set-up hook.
 * Subclasses name the binding factory and the set-up hook in several ways; each name is declared here once.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private var vb: VB? = null

    /**
     * JvmName gives these property getters Java names that do not clash with the explicit
     * getBinding and getViewBinding functions.
     */
    @get:JvmName("requireBinding")
    val binding: VB get() = vb ?: throw IllegalStateException("binding read before onCreate")

    @get:JvmName("requireViewBinding")
    val viewBinding: VB get() = binding

    val mViewBinding: VB get() = binding

    fun getBinding(): VB = binding

    fun viewBinding(): VB = binding

    open fun inflateBinding(): VB = createBinding()
    open fun createBinding(): VB = createViewBinding()
    open fun createViewBinding(): VB = getViewBinding()
    /**
     * End of the chain: on first creation vb is still null here, so unless a subclass overrides
     * one of the four factories, onCreate throws.
     */
    open fun getViewBinding(): VB = vb ?: throw IllegalStateException("${javaClass.name} creates no ViewBinding")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before setContentView and every hook, because each of them may read binding.
        vb = inflateBinding()
        setContentView(binding.root)
        // intent readers first, then view set-up
        parseIntent(); readIntentExtras(); readExtras(); readIntent(); loadIntentData(); initIntentData(); handleIntent()
        // The order is fixed: a subclass that overrides several hooks gets them called in exactly
        // this sequence, each once per onCreate.
        initParams(); initArgs(); initArguments(); loadArguments(); readData()
        onViewInflate(); initViews(); setupViews(); initComponents(); initBindings(); bindEvents(); initActivity()
        initPage(); setupPage(); setup(); init(); initialize(); onInit(); initOnCreate(); onCreateContent()
        // observeAndLoad runs last, after every view and content hook has run.
        initContent(); setupContent(); onViewReady(); observeAndLoad()
    }

    open fun parseIntent() {}
    open fun readIntentExtras() {}
    open fun readExtras() {}
    open fun readIntent() {}
    open fun loadIntentData() {}
    open fun initIntentData() {}
    open fun handleIntent() {}
    open fun initParams() {}
    open fun initArgs() {}
    open fun initArguments() {}
    open fun loadArguments() {}
    open fun readData() {}
    open fun onViewInflate() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun initComponents() {}
    open fun initBindings() {}
    open fun bindEvents() {}
    open fun initActivity() {}
    open fun initPage() {}
    open fun setupPage() {}
    open fun setup() {}
    open fun init() {}
    open fun initialize() {}
    open fun onInit() {}
    open fun initOnCreate() {}
    open fun onCreateContent() {}
    open fun initContent() {}
    open fun setupContent() {}
    open fun onViewReady() {}
    open fun observeAndLoad() {}
}
