package unnamed

import android.util.Log
import com.relax.game.utils.net.GameNetSdk
import unnamed.CipherUtil2.decrypt

object DebugLogger {
  private val defaultTag: String? = null

  fun logError(message: String, tag: String? = "") {
    if (GameNetSdk.Companion.isDebug()) {
      Log.e(decrypt("") + tag, message)
    }
  }
}
