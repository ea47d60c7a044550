/*
 * Shows any layout as a dialog, inflated without attaching it to the container, since
 * DialogFragment itself places the view in its window.
 */
package com.torrerix.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog built from a layout: [initView] fills the inflated view (and may dismiss the dialog), [initListener] follows. */
class CustomDialogFragment(
    private val layoutId: Int,
    private val initView: (View, DialogFragment) -> Unit,
    private val initListener: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initListener, so listeners can rely on the views it filled; it is
        // given this fragment so it can dismiss it.
        initView(view, this)
        initListener()
    }
}
