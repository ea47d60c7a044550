/*
 * Cancel action for the greeting dialog, which finishes the host only when the view's context is
 * an Activity and otherwise does nothing.
 */
package com.torrerix.tool.view

import android.app.Activity

class GreetingDialogCancelAction(private val customGreetingView: CustomGreetingView) : () -> Unit {

    override fun invoke() {
        finishActivityIfPossible()
    }

    private fun finishActivityIfPossible() {
        if (customGreetingView.context is Activity) {
            (customGreetingView.context as Activity?)!!.finish()
        }
    }
}
