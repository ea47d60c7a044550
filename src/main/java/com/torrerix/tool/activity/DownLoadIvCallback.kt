/*
 * Wraps a Uri callback as a function object, passing each Uri on unchanged.
 */
package com.torrerix.tool.activity

import android.net.Uri

class DownLoadIvCallback(
    private val callback: (Uri) -> Unit
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        callback.invoke(uri)
    }
}
