package com.ju.lang.web.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ju.lang.web.page.dialog.TorreRixPacketLuckDrawDialog
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel

/**
 * The red-packet page's content: it loads the page's data and opens the luck draw, whose result the view model
 * pays as points or as cash (binding WeChat first). Closing the draw without a result leaves the page.
 */
class TorreRixPacketFragment : Fragment() {
    private val viewModel = TorreRixPacketViewModel()
    private var exitCallback: (() -> Unit)? = null

    fun setExitCallback(callback: () -> Unit) {
        exitCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadHomeData {}
        var drawn = false
        TorreRixPacketLuckDrawDialog(requireActivity()) { result ->
            drawn = true
            viewModel.handleLuckResult(requireActivity(), result)
        }.apply {
            setOnDismissListener { if (!drawn) exitCallback?.invoke() }
            show()
        }
    }
}
