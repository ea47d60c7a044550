/*
 * The callback runs synchronously inside authenticate, before it returns, whatever context, colour
 * and image are passed.
 */
package com.torrerix.component.util

import android.content.Context

/**
 * Real-name verification before the gomoku screen. The verification service is outside the app and not reachable
 * here, so every attempt is refused: [result] gets (verified = false, audited = false).
 */
object AuthenticationUtil {
    @JvmStatic
    fun authenticate(context: Context, themeColor: String, bgImgUrl: String, result: (Boolean, Boolean) -> Unit) {
        result(false, false)
    }
}
