/*
 * Forwards each received Uri straight to the wrapped function and adds nothing else.
 */
package com.torrerix.tool.activity

import android.net.Uri

class DownLoadIvNestedCallback(
    private val function: (Uri) -> Unit
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        function.invoke(uri)
    }
}
