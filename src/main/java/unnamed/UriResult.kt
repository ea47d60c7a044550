package unnamed

import android.net.Uri

/**
 * Uri path + result state
 */
data class UriResult(val uri: Uri?, val isSuccess: Boolean)
