/*
 * Adds a click handler that drops clicks while a gate is closed; the action closes it with onStart
 * and reopens it with complete.
 */
package com.torrerix.page_step.utils

import android.view.View
import unnamed.CompletionListener

fun View.setOnClickWithGate(onClickAction: (CompletionListener, View) -> Unit) {
    var clickEnabled = true
    val completionListener = object : CompletionListener {
        override fun onStart() {
            clickEnabled = false
        }

        override fun complete() {
            clickEnabled = true
        }
    }

    this.setOnClickListener {
        // An action that never calls onStart never blocks clicks.
        if (clickEnabled) {
            onClickAction(completionListener, it)
        } else {
            return@setOnClickListener
        }
    }
}
