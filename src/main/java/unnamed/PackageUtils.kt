/*
 * Helpers that check for, launch and install apps. installApkFromPath turns a file path into a Uri
 * and passes it to openUri. On API 24 and later that Uri is a FileProvider content Uri; on earlier
 * versions it is a file Uri. openUri builds a new-task intent whose action and MIME type come from
 * CipherUtil2.decrypt. startActivitySafely sends every launch and turns any exception into a false
 * result.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object PackageUtils {
    
    /**
     * 安全地启动Activity，包含异常处理
     */
    private fun startActivitySafely(context: Context, intent: Intent?): Boolean {
        // A null intent or an intent that no activity can handle throws inside the try, and the
        // method returns false.
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun openUri(intent: Uri?, context: Context?) {
            val intent1 = Intent()
            intent1.setAction(CipherUtil2.decrypt(""))
            intent1.setDataAndType(intent, CipherUtil2.decrypt(""))
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an Activity.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        //判断是否是AndroidN以及更高的版本
    if (Build.VERSION.SDK_INT >= 24) {
      // The read grant lets the receiving app open a FileProvider content Uri, which it could not
      // read otherwise.
      intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
        
        // The context must be non-null, because the !! throws before the guarded start is reached.
        startActivitySafely(context!!, intent1)
    }
    fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
        // A null context or a blank name returns false without querying PackageManager.
        if (context == null || packageName.isNullOrBlank()) return false
        val packageInfo: PackageInfo? = try {
            // An absent package throws NameNotFoundException, which the catch turns into null and
            // so into false.
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return packageInfo != null
    }
    fun installApkFromPath(apkPath: String?, context: Context?) {
        // apkPath must be non-null, because File rejects a null path with an exception.
        val file = File(apkPath)
        val uri: Uri
        //判断是否是AndroidN以及更高的版本
    if (Build.VERSION.SDK_INT >= 24) {
      // The authority is the package name plus a suffix from CipherUtil2.decrypt, and it must
      // match a FileProvider declared in the manifest or getUriForFile throws.
      uri = FileProvider.getUriForFile(
                context!!, context.packageName + CipherUtil2.decrypt(""),
                file
            )
        } else {
      uri = Uri.fromFile(file)
        }
        openUri(uri,context)
    }




    /**
     * 启动app
     */
    fun launchApp(
        context: Context,
        packageName: String?,
    ): Boolean {
        if (packageName.isNullOrBlank()) return false
    // A package with no launcher activity gives a null intent, and startActivitySafely then
    // returns false.
    val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        
        // 使用安全启动方法
        return startActivitySafely(context, launchIntent)
    }


}
