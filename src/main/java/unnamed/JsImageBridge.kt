/*
 * Exposes a method to WebView JavaScript that decodes a Base64 image taken from a JSON object and
 * saves it with ImageSaver. The outcome is shown as a toast on the audit SDK's current activity.
 */
package unnamed

import android.app.Activity
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.torrerix.audit.TorreRixAuditSdk
import org.json.JSONObject

open class JsImageBridge {


    /**
     * 将 JSON 中的 Base64 图片解码并保存，结果以 Toast 提示
     */
    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject) {
        val imageSaver = ImageSaver
        // When requestStoragePermission returns false, nothing is decoded and no toast appears.
        if (imageSaver.requestStoragePermission()) {
            val bitmap = imageSaver.decodeBase64(jsonObject.getString(CipherUtil.decrypt("")))
            val sourceActivity: Activity? = TorreRixAuditSdk.getInstance().getActivity()
            // The message depends on the result of saveBitmap, which receives the activity even
            // when it is null.
            val msg: String = if (imageSaver.saveBitmap(sourceActivity, bitmap)) {
                CipherUtil.decrypt("")
            } else {
                CipherUtil.decrypt("")
            }
            // With no activity the toast is skipped, although the save has already been attempted.
            sourceActivity?.let { Toast.makeText(it, msg, Toast.LENGTH_LONG).show() }
        }
    }
}
