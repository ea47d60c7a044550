/*
 * Shows one image, passed in through the launching intent, over a themed background, and lets the
 * user save it to the public Pictures folder. initParams reads a serializable BaseJsonViewData and
 * the image URL from the intent extras. It then calls initView, initData and initClick, so
 * viewData and imageUrl are set before any of them run. The download button asks for permission,
 * then shows a DeleteDialog whose confirm callback starts downloadImageToGallery on an IO
 * coroutine, and the outcome is shown as toasts posted back on the main thread.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolActivityOpenHappyDetailedBinding
import com.torrerix.tool.dialog.DeleteDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

class OpenHappyDetailedActivity : BaseActivity<ToolActivityOpenHappyDetailedBinding>() {
    /**
     * Assigned only in initParams; reading it earlier throws because it is lateinit.
     */
    private lateinit var viewData: BaseJsonViewData
    /**
     * Stays empty if the extra is missing, so a download then fails when the URL is parsed and
     * ends in the catch toast.
     */
    private var imageUrl=""
    private fun initClick(){
        getBinding().back.setOnClickListener {
            finish()
        }
        getBinding().downLoad.setOnClickListener {
            var p: PermissionHelper2 = PermissionHelper2
            var e:String =  CipherUtil2.decrypt("")
            var e12:String =  CipherUtil2.decrypt("")
            // The dialog is created and shown only inside the callback given to requestPermission.
            p.requestPermission(this, e, e12) {
                val deleteDialog = DeleteDialog(this,viewData.themeColor,CipherUtil2.decrypt("")) {
                    downloadImageToGallery(imageUrl)
                }
                deleteDialog.show()
            }
        }
    }
    private fun initData(){
        GlideUtils.loadBackground(viewData.bgImgUrl,getBinding().root)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable colour
        // string.
        getBinding().downLoad.setBackgroundColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(getBinding().icon)
    }
    private fun initView(){
        ImageLoader2.with(this).load(imageUrl).into(getBinding().img)
    }
    private fun sendScanBroadcast(filePath: String) {
        try {
            // Builds an intent from an action string from CipherUtil2 and the saved file's URI; an
            // exception is only printed, so a failed broadcast does not undo or report the save.
            val intent = Intent(CipherUtil2.decrypt(""), Uri.fromFile(File(filePath)))
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun downloadImageToGallery(imageUrl: String) {
        // Network and file work run off the main thread, and each toast switches back with
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: java.io.InputStream? = null
            var outputStream: java.io.FileOutputStream? = null
            try {
                val url = java.net.URL(imageUrl)
                val connection = url.openConnection() as java.net.HttpURLConnection
                connection.apply {
                    // Both values are in milliseconds, so connecting and each read give up after 5
                    // seconds.
                    connectTimeout = 5000
                    readTimeout = 5000
                    requestMethod = CipherUtil2.decrypt("")
                }

                // Any status other than 200 shows a toast and returns before a file is created;
                // finally still runs with both streams null.
                if (connection.responseCode != java.net.HttpURLConnection.HTTP_OK) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@OpenHappyDetailedActivity, CipherUtil2.decrypt(""), 600L)
                    }
                    return@launch
                }

                inputStream = connection.inputStream

                val picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
                val appDir = File(picturesPath + File.separator + CipherUtil2.decrypt(""))
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }

                // The clock reading keeps names distinct, e.g. 12345 gives prefix + "12345" +
                // suffix.
                val fileName = CipherUtil2.decrypt("") + System.currentTimeMillis() + CipherUtil2.decrypt("")
                val file = File(appDir, fileName)
                outputStream = java.io.FileOutputStream(file)

                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Reads up to 1024 bytes per pass until read returns -1; only bytesRead bytes are
                // written, so a short last chunk is not padded.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()

                // Runs after flush, so the file is complete when the broadcast goes out.
                sendScanBroadcast(file.absolutePath)

                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@OpenHappyDetailedActivity, CipherUtil2.decrypt(""), 600L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@OpenHappyDetailedActivity, CipherUtil2.decrypt("") + e.message, 600L)
                }
            } finally {
                try {
                    // Either stream may still be null if the failure came before it was opened.
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: java.io.IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun inflateBinding(): ToolActivityOpenHappyDetailedBinding {
       return ToolActivityOpenHappyDetailedBinding.inflate(layoutInflater)
    }
    override fun initParams() {
        // The cast throws if the extra is absent or is not a BaseJsonViewData.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        imageUrl = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        initView()
        initData()
        initClick()
    }
}
