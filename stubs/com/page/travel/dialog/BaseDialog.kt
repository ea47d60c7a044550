// Stand-in for com.page.travel.dialog.BaseDialog of the maker's travel SDK (not served): the app's own
// com.torrerix.component.dialog.BaseDialog, plus the two set-up hook names the travel dialogs use.
package com.page.travel.dialog

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB : ViewBinding>(context: Context) : com.torrerix.component.dialog.BaseDialog<VB>(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView(); bindContent()
    }

    open fun bindView() {}
    open fun bindContent() {}
}
