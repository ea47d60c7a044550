/*
 * Shows a preview of an image whose URL arrives in the launching intent, styles the screen with a
 * background, theme color and two extra images, and lets the user save the image to the public
 * Pictures folder. parseIntent fills imageUrl and viewData first and only then runs initView,
 * initData and initClick, because the latter two read viewData and the download handler reads
 * imageUrl. Saving goes through a permission request, then a confirmation dialog, then
 * downloadImageToGallery on an IO coroutine, which writes the file, calls sendFileBroadcast and
 * reports the outcome by toast on the main thread.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolActivityRedBagLoadAndPreviewBinding
import com.torrerix.tool.dialog.DeleteDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

class RedBagLoadAndPreviewActivity : BaseActivity<ToolActivityRedBagLoadAndPreviewBinding>() {

    /**
     * Falls back to an empty string when the intent has no such extra, so the loaders and the
     * download always receive a non-null value.
     */
    private var imageUrl: String = ""
    private lateinit var viewData: BaseJsonViewData

    override fun parseIntent() {
        @Suppress("DEPRECATION")
        val serializableExtra = intent.getSerializableExtra(CipherUtil2.decode(""))
        // The cast throws ClassCastException if the extra is missing or of another type, so the
        // activity cannot start without a BaseJsonViewData extra.
        viewData = serializableExtra as BaseJsonViewData

        imageUrl = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        
        initView()
        initData()
        initClick()
    }

    override fun createBinding(): ToolActivityRedBagLoadAndPreviewBinding {
        return ToolActivityRedBagLoadAndPreviewBinding.inflate(layoutInflater)
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.downLoad.setOnClickListener {
            // The dialog, and therefore the download, is reached only through this helper's
            // callback.
            PermissionHelper2.requestPermission(
                this,
                CipherUtil2.decode(""),
                CipherUtil2.decode("")
            ) {
                // Ask for confirmation before saving the image
                DeleteDialog(this, viewData.themeColor, CipherUtil2.decode("")) {
                    this.downloadImageToGallery(imageUrl)
                }.show()
            }
        }

        // The toggle listener is only installed by the first click
        binding.check.setOnClickListener {
            binding.check.setOnClickListener {
                onToggleVisibility()
            }
        }
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        // Color.parseColor throws IllegalArgumentException for a themeColor string it cannot
        // parse.
        binding.check.setBackgroundColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(this)
            .load(CipherUtil2.decode(""))
            .into(binding.downLoad)

        ImageLoader2.with(this)
            .load(CipherUtil2.decode(""))
            .into(binding.redBag)
    }

    private fun initView() {
        ImageLoader2.with(this)
            .load(imageUrl)
            .into(binding.img)
    }

    private fun downloadImageToGallery(imageUrl: String) {
        // The whole download runs off the main thread, and each toast is switched back to it with
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                // With 5000 ms for both connect and read, a stalled server ends in the catch block
                // after about five seconds per phase.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.decode("")
                // Any status other than 200, including other 2xx codes and unfollowed redirects,
                // shows a failure toast and leaves the coroutine; the finally block still runs.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(
                            this@RedBagLoadAndPreviewActivity,
                            CipherUtil2.decode(""),
                            600L
                        )
                    }
                    return@launch
                }
                inputStream = connection.inputStream

                val picturesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
                val appDir = File(picturesDir.absolutePath + File.separator + CipherUtil2.decode(""))
                if (!appDir.exists()) {
                    // The mkdirs result is not checked; if the folder cannot be created, the
                    // FileOutputStream below throws and the catch block reports it.
                    appDir.mkdirs()
                }

                // The millisecond timestamp gives each save its own file name.
                val fileName = CipherUtil2.decode("") + System.currentTimeMillis() + CipherUtil2.decode("")
                val outFile = File(appDir, fileName)
                outputStream = FileOutputStream(outFile)
                val buffer = ByteArray(1024)
                var len: Int
                // Copies in 1024-byte chunks: read returns -1 at end of stream, and only the len
                // bytes actually read are written, e.g. 300 of a final 1024-byte buffer.
                while ((inputStream.read(buffer).also { len = it }) != -1) {
                    outputStream.write(buffer, 0, len)
                }
                outputStream.flush()

                val filePath = outFile.absolutePath
                // Runs after flush, so the file is fully written when receivers get its Uri.
                sendFileBroadcast(filePath)

                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(
                        this@RedBagLoadAndPreviewActivity,
                        CipherUtil2.decode(""),
                        600L
                    )
                }
            } catch (e: Exception) {
                // Catches any failure, such as a malformed URL or an IO error; the message is
                // appended to the toast text, and a null message shows as the word null.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(
                        this@RedBagLoadAndPreviewActivity,
                        CipherUtil2.decode("") + e.message,
                        600L
                    )
                }
            } finally {
                try {
                    // Runs after success, failure or the early return; a stream that was never
                    // opened is still null and is skipped.
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends a broadcast carrying the Uri of the saved file.
     * @param filePath path of the saved image file
     */
    private fun sendFileBroadcast(filePath: String) {
        try {
            sendBroadcast(Intent(CipherUtil2.decode(""), Uri.fromFile(File(filePath))))
        } catch (e: Exception) {
            // A broadcast failure is only logged, so the success toast still follows a saved file.
            e.printStackTrace()
        }
    }

    private fun onToggleVisibility() {
        // Switches between VISIBLE and INVISIBLE so the layout keeps the view's space; a GONE view
        // counts as hidden and becomes visible.
        if (binding.redBag.visibility == View.VISIBLE) {
            binding.redBag.visibility = View.INVISIBLE
            binding.check.text = CipherUtil2.decode("")
        } else {
            binding.redBag.visibility = View.VISIBLE
            binding.check.text = CipherUtil2.decode("")
        }
    }
}
