/*
 * Provides lazy delegates that inflate a view binding on first access, either from an activity's
 * inflater (optionally making its root the content view) or from any context's inflater.
 */
@file:JvmName("ViewBindingsKt")

package com.torrerix.education.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

fun <VB: ViewBinding> Activity.activityViewBinding(setContent: Boolean = true, inflate:(LayoutInflater)->VB) = lazy {
    val layoutInflater = this.layoutInflater
    inflate.invoke(layoutInflater).also {
        if (setContent) {
            // Runs inside the lazy block, so the content view is set only when the binding is
            // first read.
            setContentView(it.root)
        }
    }
}

fun <VB: ViewBinding> Context.contextViewBinding(inflate:(LayoutInflater)->VB) = lazy {
    val layoutInflater = LayoutInflater.from(this)
    inflate.invoke(layoutInflater)
}
