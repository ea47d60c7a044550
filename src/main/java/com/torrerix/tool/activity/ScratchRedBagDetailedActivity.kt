/*
 * Shows one scratch red bag entry from a stored list, lets the user toggle its collected state,
 * and saves its image to the public pictures folder. loadArguments reads the view data and an
 * index from the intent, sets the background, loads the list from the view model, and only then
 * fills the views and wires the clicks, because both index dataList by position. The collect
 * button flips the flag on the shared list element and hands the whole list to saveRedBags.
 * Download runs on an IO coroutine that streams the image into a timestamped file, broadcasts its
 * Uri and reports by toast on the main thread.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.ScratchRedBagData
import com.torrerix.tool.data.ScratchRedBagViewData
import com.torrerix.tool.databinding.ToolActivityScratchRedBagDetailedBinding
import com.torrerix.tool.viewmodel.ScratchRedBagViewModel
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

class ScratchRedBagDetailedActivity : BaseActivity<ToolActivityScratchRedBagDetailedBinding>() {
    /**
     * Index into dataList taken from the intent, 0 when absent; an index past the list end makes
     * every dataList[position] access throw.
     */
    private var position = 0
    private lateinit var viewData: ScratchRedBagViewData
    private val viewModel = ScratchRedBagViewModel()
    private var dataList: List<ScratchRedBagData> = ArrayList()
    override fun loadArguments() {
        // The cast throws if the extra is missing or of another type.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as ScratchRedBagViewData
        position = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
        dataList = viewModel.getRedBags(this@ScratchRedBagDetailedActivity)
        initView()
        initClick()
    }

    //赋值
    private fun initView() {
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + dataList[position])
        ImageLoader2.with(this)
            .load(dataList[position].imgUrl)
            .into(getBinding().cover)
        if (dataList[position].isCollect) {
            getBinding().collect.text = CipherUtil2.decrypt("")
        } else {
            getBinding().collect.text = CipherUtil2.decrypt("")
        }
    }

    private fun initClick() {
        getBinding().back.setOnClickListener { finish() }
        getBinding().downLoad.setOnClickListener {
            // The download starts only from the callback passed last, not right after the request.
            PermissionHelper2.requestPermission(this, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), {
                downloadImageToGallery(dataList[position].imgUrl)
            })
        }
        getBinding().collect.setOnClickListener {
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + dataList[position])
            // The element is changed in place, so the list passed to saveRedBags below already
            // holds the new flag.
            dataList[position].isCollect = !dataList[position].isCollect
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + dataList[position])
            if (dataList[position].isCollect) {
                getBinding().collect.text = CipherUtil2.decrypt("")
            } else {
                getBinding().collect.text = CipherUtil2.decrypt("")
            }
            viewModel.saveRedBags(this, dataList)
            // Reads the list back after saving and logs the same index to show the stored value.
            Log.d(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("") + viewModel.getRedBags(
                    this
                )[position]
            )
        }
    }

    // 下载图片的核心方法
    private fun downloadImageToGallery(imageUrl: String) {

        // A new scope on the IO dispatcher keeps network and file work off the main thread; each
        // toast switches back with withContext(Main).
        CoroutineScope(Dispatchers.IO).launch {
            // Declared outside try so finally can close whatever was opened; each stays null if an
            // earlier step failed.
            var connection: HttpURLConnection? = null
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            val outputFile: File

            try {
                // 创建URL和HttpURLConnection
                val url = URL(imageUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.apply {
                    // Both timeouts are 5000 ms; a stall past that throws, and the catch below
                    // shows it by toast.
                    connectTimeout = 5000
                    readTimeout = 5000
                    requestMethod = CipherUtil2.decrypt("")
                }

                // 检查响应码
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@ScratchRedBagDetailedActivity, CipherUtil2.decrypt(""), 600)
                    }
                    return@launch
                }

                // 获取输入流
                inputStream = connection.inputStream

                // 创建目标文件
                val picturesDir = File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).absolutePath + File.separator + CipherUtil2.decrypt(""))
                // If the directory can't be made, the FileOutputStream constructor throws and the
                // catch reports it.
                if (!picturesDir.exists()) {
                    picturesDir.mkdirs()
                }

                // The current millisecond count between two fixed parts gives each download its
                // own name.
                val filename = CipherUtil2.decrypt("") + System.currentTimeMillis() + CipherUtil2.decrypt("")
                outputFile = File(picturesDir, filename)

                // 写入文件
                outputStream = FileOutputStream(outputFile)
                inputStream.run {
                    val buffer = ByteArray(1024)
                    var count: Int
                    // read returns up to 1024 bytes or -1 at end; writing only count bytes means a
                    // final 300-byte chunk writes exactly 300.
                    while (inputStream.read(buffer).also { count = it } != -1) {
                        outputStream.write(buffer, 0, count)
                    }
                }
                outputStream.flush()

                // 以文件 Uri 发送广播
                sendFileBroadcast(outputFile.absolutePath)

                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@ScratchRedBagDetailedActivity, CipherUtil2.decrypt(""), 600)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // A null message is appended as the text "null".
                    ToastHelper2.showToast(this@ScratchRedBagDetailedActivity, CipherUtil2.decrypt("") + e.message, 600)
                }
            } finally {
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    // 以文件 Uri 发送广播
    private fun sendFileBroadcast(filePath: String) {
        try {
            // Uri.fromFile turns the absolute path into a file Uri; any failure is only printed,
            // so the success toast still follows.
            sendBroadcast(Intent(CipherUtil2.decrypt(""), Uri.fromFile(File(filePath))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createBinding(): ToolActivityScratchRedBagDetailedBinding {
        return ToolActivityScratchRedBagDetailedBinding.inflate(layoutInflater)
    }

}
