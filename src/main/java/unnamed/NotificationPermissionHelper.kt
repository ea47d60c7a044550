package unnamed

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.Toast

import com.torrerix.component.service.RedPckNotifyManagerService

object NotificationPermissionHelper {

    /**
     * 判断是否打开通知监听
     */
    fun isNotificationListenerEnabled(context: Context): Boolean {
        val isOpen: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val mNotificationManager: NotificationManager =
                context.getSystemService(StringDecoder.decrypt("")) as NotificationManager
            val componentName = ComponentName(context, RedPckNotifyManagerService::class.java)
            isOpen = mNotificationManager.isNotificationListenerAccessGranted(componentName)
        } else {
            val pkgName: String = context.packageName
            val flat: String = DeviceIdHelper.getSecureSetting(
                context.contentResolver,
                StringDecoder.decrypt("")
            )
            if (!TextUtils.isEmpty(flat)) {
                val names: Array<String> = flat.split(
                    StringDecoder.decrypt("").toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                isOpen = names.any {
                    val cn = ComponentName.unflattenFromString(it)
                    cn != null && TextUtils.equals(pkgName, cn.packageName)
                }
            } else {
                isOpen = false
            }
        }
        return isOpen
    }

    /**
     * 打开通知监听设置页面
     */
    fun openNotificationSettings(context: Context): Boolean {
        try {
            val intent = Intent(StringDecoder.decrypt(""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val cn = ComponentName(
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                )
                intent.component = cn
                intent.putExtra(
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                )
                context.startActivity(intent)
                return true
            } catch (exception: Exception) {
                exception.printStackTrace()
                Toast.makeText(
                    context,
                    StringDecoder.decrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }
        }
        return false
    }
}
