/*
 * Builds a gashapon machine screen from intent extras: serialized view data, a JSON list of
 * machine images and a source index. One random image goes in the main view, and up to four others
 * of the same type fill the result slots. The screen is tinted with the theme colour. Tapping the
 * review button or a slot chains a review dialog, a confirm dialog and a permission request, then
 * downloads that image on an IO coroutine into the public Pictures directory and sends a
 * media-scan broadcast. onViewInflate must fill viewData, machineImgList and imageViews before
 * initView, initData and initClick read them.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundImageView
import com.torrerix.tool.data.GashaponMachineViewData
import com.torrerix.tool.data.MachineImgData
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolActivityGashaponMachineEarnBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.dialog.GashaponMachineReviewDialog
import com.torrerix.tool.viewmodel.GashaponMachineViewModel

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

import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.StringDecoder
import unnamed.ToastHelper2

class GashaponMachineEarnActivity : BaseActivity<ToolActivityGashaponMachineEarnBinding>() {

    private lateinit var viewData: GashaponMachineViewData
    /**
     * Set by initView, so the review button only reads it after onViewInflate has run.
     */
    private lateinit var selectedImg: MachineImgData
    /**
     * Stays empty unless the JSON extra is non-blank.
     */
    private var machineImgList: List<MachineImgData> = ArrayList()
    private val viewModel = GashaponMachineViewModel()
    /**
     * Result slot i shows resultImgs[i], so the order of this list fixes the slot-to-result
     * mapping.
     */
    private var imageViews = mutableListOf<RoundImageView>()
    private var resultImgs :MutableList<MachineImgData> = mutableListOf();
    /**
     * Defaults to 0; only at 0 does initView record the selected image through
     * viewModel.addMachineImg.
     */
    private var sourceIndex:Int = 0;

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.review.setOnClickListener {
            // Each callback opens the next step, so the download starts only after review, confirm
            // and permission all succeed.
            GashaponMachineReviewDialog(this, viewData, selectedImg.url) {
                DeleteDialog(this, viewData.themeColor, StringDecoder.decrypt("")) {
                    PermissionHelper2.requestPermission(this, StringDecoder.decrypt(""), StringDecoder.decrypt("")) {
                        downloadImageToGallery(selectedImg.url)
                    }
                }.show()
            }.show()
        }

        // This reshuffle draws from the whole list, while initView limits results to the selected
        // image's type.
        binding.text2.setOnClickListener {
            resultImgs.clear()
            // A list of 10 images yields 4 distinct random ones here.
            resultImgs = machineImgList.shuffled().take(4).toMutableList()
            resultImgs.forEachIndexed { i, imgData ->
                ImageLoader2.with(this).load(imgData.url).into(imageViews[i])
            }
        }

        // Each listener reads resultImgs[index] at tap time, not at binding time, so it follows
        // later reshuffles.
        imageViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                GashaponMachineReviewDialog(this, viewData, resultImgs[index].url) {
                    DeleteDialog(this, viewData.themeColor, StringDecoder.decrypt("")) {
                        PermissionHelper2.requestPermission(this, StringDecoder.decrypt(""), StringDecoder.decrypt("")) {
                            downloadImageToGallery(resultImgs[index].url)
                        }
                    }.show()
                }.show()
            }
        }
    }

    private fun initData() {
        // themeColor must be a string Color.parseColor accepts, such as #RRGGBB, or these calls
        // throw IllegalArgumentException.
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.text1.setTextColor(Color.parseColor(viewData.themeColor))
        binding.text2.setTextColor(Color.parseColor(viewData.themeColor))
        binding.review.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun initView() {
        selectedImg = machineImgList.random() // Random select 1 for review
        if(sourceIndex == 0){
            viewModel.addMachineImg(this, selectedImg)
        }

        ImageLoader2.with(this).load(selectedImg.url).into(binding.img)

        // Random select 4 for the result
        val filteredList = machineImgList.filter { it.type == selectedImg.type && it.url != selectedImg.url }
        resultImgs = filteredList.shuffled().take(4).toMutableList()

        resultImgs.forEachIndexed { i, imgData ->
            ImageLoader2.with(this).load(imgData.url).into(imageViews[i])
        }
    }

    private fun downloadImageToGallery(imageUrl: String) {
        // Network and file work run on Dispatchers.IO, and each toast switches back with
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                // 创建URL对象
                val url = URL(imageUrl)
                // 打开连接
                val conn = url.openConnection() as HttpURLConnection
                // Connect and read each fail after 5000 ms, and the failure lands in the catch
                // block below.
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.requestMethod = StringDecoder.decrypt("")

                // 判断请求是否成功
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    // 获取输入流
                    inputStream = conn.inputStream

                    // 获取公共图片目录
                    val externalDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    )
                    // Creates an app folder under the public Pictures directory if it is missing.
                    val appDir = File(externalDir.absolutePath + File.separator + StringDecoder.decrypt(""))
                    if (!appDir.exists()) {
                        appDir.mkdirs()
                    }

                    // 创建文件
                    val fileName = StringDecoder.decrypt("") + System.currentTimeMillis() + StringDecoder.decrypt("")
                    val imageFile = File(appDir, fileName)

                    // 将输入流写入文件
                    fileOutputStream = FileOutputStream(imageFile)
                    // Copies 1024 bytes at a time until read returns -1 at end of stream.
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        fileOutputStream.write(buffer, 0, len)
                    }
                    fileOutputStream.flush()

                    // 通知媒体库更新
                    notifyMediaScan(imageFile.absolutePath)

                    // 回到主线程提示用户
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@GashaponMachineEarnActivity, StringDecoder.decrypt(""), 600L)
                    }
                } else {
                    // Any non-200 response skips writing and shows a separate toast.
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@GashaponMachineEarnActivity, StringDecoder.decrypt(""), 600L)
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a malformed URL or an IO error, ends here, and the toast
                // shows its message.
                e.printStackTrace()
                // 回到主线程提示错误
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@GashaponMachineEarnActivity, StringDecoder.decrypt("") + e.message, 600L)
                }
            } finally {
                // 关闭流
                try {
                    // Either stream may still be null if the failure came before it was opened.
                    inputStream?.close()
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Broadcasts the file's Uri so media apps can pick up the new image; any exception is only
     * printed.
     */
    private fun notifyMediaScan(filePath: String) {
        try {
            val scanIntent = Intent(StringDecoder.decrypt(""))
            val contentUri = Uri.fromFile(File(filePath))
            scanIntent.data = contentUri
            sendBroadcast(scanIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewInflate() {
        viewData = intent.getSerializableExtra(StringDecoder.decrypt("")) as GashaponMachineViewData // Receive view data
        val gashaponMachineSrc = intent.getStringExtra(StringDecoder.decrypt("")) ?: "" // Machine image list as JSON
        // Falls back to 0 when the extra is absent, which turns on recording in initView.
        sourceIndex = intent.getIntExtra(StringDecoder.decrypt(""), 0)
        if (gashaponMachineSrc.isNotBlank()) {
            machineImgList = Gson().fromJson(gashaponMachineSrc, object : TypeToken<List<MachineImgData>>() {}.type) // Fill gachapon machine image list
        }

        imageViews = mutableListOf(binding.img1, binding.img2, binding.img3, binding.img4)

        // initView sets selectedImg and resultImgs before initClick binds the listeners that read
        // them.
        initView()
        initData()
        initClick()
    }

    /**
     * The base class calls this hook to obtain the view binding.
     */
    override fun inflateBinding(): ToolActivityGashaponMachineEarnBinding {
        return ToolActivityGashaponMachineEarnBinding.inflate(layoutInflater)
    }
}
