/*
 * Looks up icons, labels and version details of installed packages through PackageManager. The
 * icon and name lookups catch any exception and return null or an empty string. getVersionCode
 * lets NameNotFoundException reach the caller, and getVersionName catches only that exception.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

object AppInfoUtils {

    /**
     * 获取已安装应用的图标
     */
    fun getAppIcon(context: Context?, packageName: String?): Drawable? {
        return try {
            // A null context or package name returns null without querying PackageManager.
            if (context != null && packageName != null) {
                val packageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                applicationInfo.loadIcon(packageManager)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取版本号
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(context: Context): Int {
      // Reads the int versionCode of the calling app's own package, which Android has deprecated
      // in favour of a long version code.
      return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    /**
     * 获取应用名称
     */
    fun getAppName(context: Context, packageName: String): String {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getApplicationInfo(packageName, 0)
            val applicationInfo = packageManager.getApplicationLabel(packageInfo)
            // A label that is a CharSequence but not a String makes this cast throw, and the catch
            // then returns an empty string.
            applicationInfo as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取版本名称
     */

    fun getVersionName(context: Context): String {
        return try {

            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            // versionName can be null, and it is mapped to an empty string.
            if (packageInfo != null) packageInfo.versionName ?: "" else ""


        } catch (e: PackageManager.NameNotFoundException) {

            e.printStackTrace()

            ""

        }

    }

}
