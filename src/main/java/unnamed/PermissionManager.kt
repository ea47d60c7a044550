/*
 * Keeps one global permission list and listener, which the builder fills. request drops
 * permissions that are already granted, then either calls onGranted at once or shows
 * PermissionAsKDialog for the rest. Because this state is shared, a new request replaces the list
 * and listener of an earlier one.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.relax.game.business.permission.PermissionAsKDialog

/**
 * 通用的弹窗权限请求管理器
 */
object PermissionManager {
    var pendingPermissions: MutableList<String> = mutableListOf()

    // 回调
    var listener: PermissionListener? = null

    interface PermissionListener {
        // 授权 返回；默认实现转交 onDenied
        fun onGranted() {
            onDenied()
        }

        fun onDenied()

        fun onDismissed()
    }

    object PermissionRequestBuilder {
        fun withPermissions(permissions: MutableList<String>): PermissionRequestBuilder {
            // The list is cleared first, so it holds only this call's permissions, copied out of
            // the caller's list.
            pendingPermissions.clear()
            pendingPermissions.addAll(permissions)
            return this
        }

        fun withListener(event: PermissionListener?): PermissionRequestBuilder {
            listener = event
            return this
        }

        /**
         * request itself calls only onGranted, never onDenied or onDismissed.
         */
        fun request(activity: FragmentActivity) {
            // 过滤已授予权限
            val ungranted = pendingPermissions.filterNot { permission ->
                PermissionUtils.isGranted(permission)
            }

            // An empty permission list also lands here and calls onGranted; with no listener set,
            // the method just returns.
            if (ungranted.isEmpty()) {
                //全部已授权直接授权回调
                listener?.onGranted()
                return
            }
            // 权限更新
            pendingPermissions = ungranted.toMutableList()

            //将剩余的权限弹窗给到用户
            //显示权限说明弹窗

            PermissionAsKDialog(
            ).showDialog(activity)

        }
    }
}
