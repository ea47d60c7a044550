/*
 * Returns at once when the permission is already held. Otherwise it asks through PermissionUtils
 * and sends the result to one of the three Callback methods. The lambda overloads wrap the
 * function as a Callback whose denial methods keep their empty defaults. The other request names
 * and the two check names just forward to these paths.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils

/**
 * Checks and requests one runtime permission (through utilcode's PermissionUtils). When it is refused, the
 * caller's tip is shown as a toast.
 */
object PermissionHelper2 {
    /**
     * Java callers reach the object through the static getInstance().
     */
    @JvmStatic
    val instance: PermissionHelper2 get() = this

    /**
     * Only onGranted must be implemented; the two denial methods default to doing nothing.
     */
    interface Callback {
        fun onGranted()
        fun onDenied() {}
        fun onForeverDenied() {}
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String) = hasPermission(context, permission)

    @JvmStatic
    fun getBuiltInPermission(context: Context, permission: String) = hasPermission(context, permission)

    @JvmStatic
    fun requestPermission(context: Context, permission: String, deniedTip: String, callback: Callback) {
        if (hasPermission(context, permission)) {
            // No toast or dialog appears, and onGranted runs synchronously before this method
            // returns.
            callback.onGranted()
            return
        }
        // Only allGranted and deniedForever are read; the granted and denied lists are ignored.
        PermissionUtils.permission(permission).callback { allGranted, _, deniedForever, _ ->
            when {
                allGranted -> callback.onGranted()
                else -> {
                    // An empty tip shows no toast. The toast always appears before the denial
                    // callback runs.
                    if (deniedTip.isNotEmpty()) Toast.makeText(context, deniedTip, Toast.LENGTH_SHORT).show()
                    // Only one denial method runs per request: onForeverDenied if the user refused
                    // permanently, otherwise onDenied.
                    if (deniedForever.isNotEmpty()) callback.onForeverDenied() else callback.onDenied()
                }
            }
        }.request()
    }

    @JvmStatic
    fun requestPermission(context: Context, permission: String, deniedTip: String, onGranted: () -> Unit) =
        requestPermission(context, permission, deniedTip, object : Callback {
            // Only onGranted is overridden, so after a refusal nothing runs but the toast.
            override fun onGranted() = onGranted()
        })

    /**
     * This and the two overloads after it behave exactly like the lambda requestPermission.
     */
    @JvmStatic
    fun request(context: Context, permission: String, deniedTip: String, onGranted: () -> Unit) =
        requestPermission(context, permission, deniedTip, onGranted)

    @JvmStatic
    fun requestSinglePermission(context: Context, permission: String, deniedTip: String, onGranted: () -> Unit) =
        requestPermission(context, permission, deniedTip, onGranted)

    @JvmStatic
    fun requestBuiltInPermission(context: Context, permission: String, deniedTip: String, onGranted: () -> Unit) =
        requestPermission(context, permission, deniedTip, onGranted)
}
