/*
 * Reacts to a delivered image Uri by showing the view's controls again, handing the Uri to
 * handleImageUri, then showing a toast.
 */
package com.torrerix.tool.view

import android.net.Uri
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class DownLoadUriCallback(private val customGreetingView: CustomGreetingView) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        customGreetingView.showControls()
        customGreetingView.handleImageUri(uri)
        ToastHelper2.showToast(customGreetingView.context, CipherUtil2.decode(""), 1000L)
    }
}
