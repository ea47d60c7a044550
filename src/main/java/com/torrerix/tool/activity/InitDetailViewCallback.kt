/*
 * Ignores the Uri it receives and shows a decrypted message as a toast for 1000 ms.
 */
package com.torrerix.tool.activity

import android.net.Uri
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class InitDetailViewCallback(
    private val activity: RedPacketWorkShopActivity
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        ToastHelper2.showToast(activity, CipherUtil2.decrypt(""), 1000L)
    }
}
