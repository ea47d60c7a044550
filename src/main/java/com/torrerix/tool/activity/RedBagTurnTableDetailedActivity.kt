/*
 * Shows one red-bag card image over a background and lets the user toggle it in a saved list of
 * collected URLs or download it to a pictures folder. initContent reads the view data and image
 * URL from the launching Intent, then initView draws both images and loads the collected list from
 * the view model, and initClick wires the back, download and collect buttons. The collected list
 * lives in memory, is changed by the collect button and is written back through the view model
 * after every toggle. Downloading runs in an IO coroutine and reports each outcome with a toast on
 * the main thread.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.RedBagTurnTableViewData
import com.torrerix.tool.databinding.ToolActivityScratchRedBagDetailedBinding
import com.torrerix.tool.viewmodel.RedBagTurnTableViewModel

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

class RedBagTurnTableDetailedActivity : BaseActivity<ToolActivityScratchRedBagDetailedBinding>() {

    private val viewModel: RedBagTurnTableViewModel = RedBagTurnTableViewModel()
    private lateinit var viewData: RedBagTurnTableViewData
    /**
     * Stays empty until initContent reads the Intent, and stays empty if that extra is missing.
     */
    private var imageUrl = ""
    /**
     * initView replaces this with a mutable copy of the view model's list, so toggles edit the
     * copy and last only once saveTurnTable is called.
     */
    private var collectedUrls: MutableList<String> = mutableListOf()


    private fun onDownloadClick(view: View) {
        //保存图片
        PermissionHelper2.request(this, CipherUtil2.decrypt(""), CipherUtil2.decrypt("")) {
            // Runs only from the PermissionHelper2 callback and reads the imageUrl field as
            // initContent set it.
            downloadImageToGallery(imageUrl)
        }
    }


    private fun scanFile(filePath: String) {
        try {
            // Announces the new file's Uri so it can appear in the gallery; any failure is only
            // logged, so the download still reports success.
            sendBroadcast(Intent(CipherUtil2.decrypt(""), Uri.fromFile(File(filePath))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initView() {
        //加载背景图
        val bgImgUrl = viewData.bgImgUrl
        GlideUtils.loadBackground(bgImgUrl, binding.root)

        // 加载红包卡详情
        ImageLoader2.with(this).load(imageUrl).into(binding.cover)

        // 更新收藏按钮状态
        collectedUrls = viewModel.loadTurnTable(this).toMutableList()
        // The label depends only on whether the current URL is in the collected list, the same
        // check onCollectClick repeats after each toggle.
        binding.collect.text = CipherUtil2.decrypt(
            if (collectedUrls.contains(imageUrl)) ""
            else ""
        )
    }

    private fun initClick() {
        // 返回按钮点击事件
        binding.back.setOnClickListener {
            onBackClick(it)
        }

        // 下载按钮点击事件
        binding.downLoad.setOnClickListener {
            onDownloadClick(it)
        }

        // 收藏切换按钮点击事件
        binding.collect.setOnClickListener {
            onCollectClick(it)
        }
    }

    private fun onCollectClick(view: View) {
        // Toggles membership: with the list [a] and imageUrl a, one click gives [] and the next
        // gives [a] again, so the URL never appears twice through this path.
        if (collectedUrls.contains(imageUrl)) {
            collectedUrls.remove(imageUrl)
        } else {
            collectedUrls.add(imageUrl)
        }
        binding.collect.text = CipherUtil2.decrypt(
            if (collectedUrls.contains(imageUrl)) ""
            else ""
        )
        // 保存更新后的收藏状态
        viewModel.saveTurnTable(this, collectedUrls)
    }

    private fun downloadImageToGallery(imageUrl: String) {
        // 开启协程
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.decrypt("")

                // Any status other than 200, such as 404, shows a toast and returns before a file
                // is created; the finally block still runs with both streams null.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.instance.showToast(this@RedBagTurnTableDetailedActivity, CipherUtil2.decrypt(""), 600L)
                    }
                    return@launch
                }

                inputStream = connection.inputStream
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val dir = File(path.absolutePath + File.separator + CipherUtil2.decrypt(""))
                if (!dir.exists()) dir.mkdirs()
                // The current time in milliseconds goes between the two decrypted parts, so each
                // download made at a different millisecond gets its own file name.
                val fileName = CipherUtil2.decrypt("") + "${System.currentTimeMillis()}" + CipherUtil2.decrypt("")
                val file = File(dir, fileName)
                outputStream = FileOutputStream(file)

                val buffer = ByteArray(1024)
                var length: Int
                // Copies up to 1024 bytes per pass and writes only the count read, so a short
                // final read adds no stale bytes; read returns -1 at end of stream.
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
                outputStream.flush()

                // 通知相册更新
                scanFile(file.absolutePath)
                withContext(Dispatchers.Main) {
                    ToastHelper2.instance.showToast(this@RedBagTurnTableDetailedActivity, CipherUtil2.decrypt(""), 600L)
                }

            } catch (e: Exception) {
                // Covers bad URLs, connection failures and write errors alike; the toast appends
                // e.message, which prints as "null" when absent.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper2.instance.showToast(
                        this@RedBagTurnTableDetailedActivity,
                        CipherUtil2.decrypt("") + "${e.message}",
                        600L)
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


    override fun initContent() {
        // The cast throws if this extra is absent or of another type, so every caller must supply
        // it.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as RedBagTurnTableViewData

        imageUrl = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""

        // Must follow both reads, because initView uses viewData, which is lateinit, and imageUrl.
        initView()
        initClick()
    }

    override fun inflateBinding(): ToolActivityScratchRedBagDetailedBinding {
        return ToolActivityScratchRedBagDetailedBinding.inflate(layoutInflater)
    }

}
