/*
 * Exposes methods to WebView JavaScript through @JavascriptInterface. Four of them only forward to
 * a HostBridge.hostApi callback and do nothing when hostApi is null. One saves a Base64 image
 * through ImageSaver and shows a toast with the result. One returns device information as a JSON
 * string.
 */
package unnamed

import android.webkit.JavascriptInterface
import android.widget.Toast
import com.torrerix.audit.TorreRixAuditSdk
import org.json.JSONObject

/**
 * WebView 桥接对象
 *
 */
class JsBridge {

    @JavascriptInterface
    fun deactivatingAccount(jsonObject: JSONObject) {
        val configList = HostBridge.hostApi
        configList?.logout()
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject) {

        val imgSaver = ImageSaver

        // Decoding and saving happen only when requestStoragePermission returns true. Otherwise
        // the call returns with no toast.
        if (imgSaver.requestStoragePermission()) {
            val bitmap = imgSaver.decodeBase64(jsonObject.getString(StringDecoder.decode("")))
            val context = TorreRixAuditSdk.getInstance().getContext()
            val success = imgSaver.saveBitmap(context, bitmap)
            val message = StringDecoder.decode(if (success) "" else "")
            context?.let {
                Toast.makeText(it, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    @JavascriptInterface
    fun getPheadString(jsonObject: JSONObject?): String {
        val information = DeviceInfoHelper.instance.getSystemJson()
        // Adds the host version name to the device JSON. With a null hostApi the value is null,
        // and org.json then leaves that key absent.
        information.put(StringDecoder.decode(""), HostBridge.hostApi?.getVersionName())
        return information.toString()
    }

    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject) {
        val configList = HostBridge.hostApi
        configList?.onPageLoaded()
    }

    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject) {
        val configList = HostBridge.hostApi
        configList?.onHostFail()
    }

    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        val configList = HostBridge.hostApi
        configList?.onVideoClosed()
    }
}
