/*
 * Shows a preview of a card image passed in by intent, themed with the card's colour, and lets the
 * user save that image to the shared pictures folder. initContent reads the card data and image
 * URL from the intent, loads the images, then wires the buttons through initView. Tapping download
 * opens a confirmation dialog whose callback asks for a permission and then starts
 * downloadImageToGallery. That method streams the image on an IO coroutine, asks the system to
 * scan the saved file, and reports the outcome with a toast on the main thread.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.databinding.ToolActivitySurpriseCardPreviewBinding
import com.torrerix.tool.dialog.AccountBooksDeleteDialog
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
import unnamed.ThemeApplier
import unnamed.ToastHelper2

class SurpriseCardPreviewActivity : BaseActivity<ToolActivitySurpriseCardPreviewBinding>() {

    /**
     * Starts false, so the first tap on checkButton makes redBagImage visible; toggleDetails flips
     * it after each tap.
     */
    private var detailsVisible = false
    /**
     * Set once in initContent from the intent; stays empty when the extra is absent.
     */
    private var imageUrl : String = ""
    private lateinit var cardData : BaseJsonViewData


    override fun initContent() {
        // A missing extra throws NullPointerException and a value of another type throws
        // ClassCastException, so the screen cannot open without card data.
        cardData = (intent.getSerializableExtra(CipherUtil2.decrypt("")) ?: throw NullPointerException(CipherUtil2.decrypt(""))) as BaseJsonViewData
        imageUrl = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // understands.
        binding.checkButton.setBackgroundColor(Color.parseColor(cardData.themeColor))
        ThemeApplier.applyTheme(cardData, binding.root)
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.redBagImage)

        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.downLoadButton)
        binding.downLoadButton.setColorFilter(Color.parseColor(cardData.themeColor))

        ImageLoader2.with(this)
            .load(imageUrl)
            .into(binding.image)
        initView()
        // Both paging buttons stay hidden because the preview shows a single image.
        binding.lastButton.visibility = View.INVISIBLE
        binding.nextButton.visibility = View.INVISIBLE
    }

    override fun inflateBinding(): ToolActivitySurpriseCardPreviewBinding {
        return ToolActivitySurpriseCardPreviewBinding.inflate(layoutInflater)
    }


    private fun initView() {
        binding.backButton.setOnClickListener {
            onCloseClick(it)
        }

        binding.checkButton.setOnClickListener {
            toggleDetails(it)
        }

        binding.downLoadButton.setOnClickListener {
            showDeleteDialog(it)
        }
    }

    /**
     * 显示删除弹窗
     */
    private fun showDeleteDialog(view:View) {
        // The callback given to the dialog requests a permission, and only the callback handed to
        // PermissionHelper2 starts the download, so saving depends on both steps.
        AccountBooksDeleteDialog(
            this,
            0,
            CipherUtil2.decrypt(""),
            cardData.themeColor,
            CipherUtil2.decrypt("")
        ) {
            PermissionHelper2.requestPermission(
                this,
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ) {
                downloadImageToGallery(imageUrl)
            }
        }.show()
    }

    /**
     * 通知系统扫描文件
     */
    private fun broadcastFileUpdate(filePath: String) {
        // Any failure is printed and swallowed, so the download still reports success even if the
        // scan request fails.
        try {
            val intent = Intent(CipherUtil2.decrypt(""), Uri.fromFile(File(filePath)))
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun downloadImageToGallery(imageUrl: String) {
        // Network and file work run on Dispatchers.IO in a new scope, not one owned by the
        // activity; UI feedback hops back to Dispatchers.Main.
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                // Connect and read each give up after 5000 ms, which lands in the catch block and
                // shows an error toast with the exception message.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.decrypt("")

                val responseCode = connection.responseCode
                // Any status other than 200 shows a toast and writes no file; the folder is
                // created only after a 200.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.inputStream

                    val dir = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                                File.separator + CipherUtil2.decrypt("")
                    )
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }

                    // The current time in milliseconds sits between a fixed prefix and suffix, so
                    // downloads made at different milliseconds get distinct names.
                    val fileName = "${CipherUtil2.decrypt("")}${System.currentTimeMillis()}${CipherUtil2.decrypt("")}"
                    val file = File(dir, fileName)
                    outputStream = FileOutputStream(file)

                    // Copies in 1024-byte chunks: a 2500-byte image takes reads of 1024, 1024 and
                    // 452 bytes before read returns -1.
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()

                    // 通知系统扫描
                    broadcastFileUpdate(file.absolutePath)

                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@SurpriseCardPreviewActivity, CipherUtil2.decrypt(""), duration = 600)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@SurpriseCardPreviewActivity, CipherUtil2.decrypt(""), duration = 600)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@SurpriseCardPreviewActivity, CipherUtil2.decrypt("") + "${e.message}", duration = 600)
                }
            } finally {
                // Streams are closed here whether the copy succeeded, failed, or never opened them
                // (null).
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }




    private fun onCloseClick(view: View) {
        finish()
    }

    private fun toggleDetails(view:View) {
        if (detailsVisible) {
            binding.redBagImage.visibility = View.INVISIBLE
            binding.checkButton.text = CipherUtil2.decrypt("")
        } else {
            binding.redBagImage.visibility = View.VISIBLE
            binding.checkButton.text = CipherUtil2.decrypt("")
        }
        // Flipped after the branch, so the branch tests the state before this tap.
        detailsVisible = !detailsVisible
    }
}
