/*
 * Shows one chosen image large with up to four thumbnails tinted by a theme color. Users can
 * shuffle the thumbnails, open one as the new main image, preview the main image, or save it to
 * the public Pictures folder. onViewInflate reads the view data, the main image and the full list
 * JSON from the intent, then runs initView, initData and initClick. pickedImgUrls is shared:
 * initView and the shuffle button fill it, and thumbnail clicks read it by position.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.RoundImageView
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolActivityBlessingRedBagActivityBinding
import com.torrerix.tool.dialog.BlessingRedBagDialog
import com.torrerix.tool.viewmodel.HappyCloseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

class BlessingRedBagActivity : BaseActivity<ToolActivityBlessingRedBagActivityBinding>() {

    /**
     * Supplies themeColor and is passed unchanged to the next instance when a thumbnail is opened.
     */
    private lateinit var viewData : BaseJsonViewData

    private lateinit var mainImgUrl : TitleImgUrl

    private val viewModel = HappyCloseViewModel()

    /**
     * Four fixed slots; slot i shows pickedImgUrls[i].
     */
    private var imageViews = mutableListOf<RoundImageView>()

    /**
     * Thumbnail candidates parsed from imageListJson, with the main image removed.
     */
    private var allImgUrls = mutableListOf<TitleImgUrl>()

    /**
     * The raw list is kept so a reopened instance parses the full list again, which makes the
     * current main image a candidate there.
     */
    private var imageListJson = ""

    private var pickedImgUrls = mutableListOf<TitleImgUrl>()

    override fun inflateBinding(): ToolActivityBlessingRedBagActivityBinding {
        return ToolActivityBlessingRedBagActivityBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewInflate() {
        // All three extras must be present; initView reads the parsed values immediately.
        viewData = intent.getSerializableExtra(CipherUtil.decrypt("")) as BaseJsonViewData
        mainImgUrl = Gson().fromJson(intent.getStringExtra(
            CipherUtil.decrypt(""))?: "", TitleImgUrl::class.java)
        imageListJson = intent.getStringExtra(CipherUtil.decrypt(""))?: ""
        allImgUrls = Gson().fromJson<MutableList<TitleImgUrl>>(imageListJson, object : TypeToken<MutableList<TitleImgUrl>>() {}.type)
        // Must be set before initClick, which attaches listeners only to views in this list.
        imageViews = mutableListOf(binding.img1, binding.img2, binding.img3, binding.img4)
        initView()
        initData()
        initClick()
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.downLoad.setOnClickListener {
            PermissionHelper2.requestPermission(this, CipherUtil.decrypt(""), CipherUtil.decrypt("")) {
                downloadImageToGallery(mainImgUrl.url)
            }
        }

        binding.review.setOnClickListener {
            BlessingRedBagDialog(this, mainImgUrl.url).show()
        }

        // Reshuffles every remaining candidate without initView's type filter. With 10 candidates,
        // 4 random ones replace the thumbnails. With 2, only slots 0 and 1 reload and slots 2 and
        // 3 keep their old images.
        binding.text2.setOnClickListener {
            pickedImgUrls.clear()
            pickedImgUrls = allImgUrls.shuffled().take(4).toMutableList()
            pickedImgUrls.forEachIndexed { i, titleImgUrl ->
                ImageLoader.with(this).load(titleImgUrl.url).into(imageViews[i])
            }
        }

        imageViews.forEachIndexed { i, imageView ->
            imageView.setOnClickListener {
                // A new instance gets the same view data, the tapped image as main and the
                // unchanged list JSON. This one then finishes, so the back stack does not grow.
                startActivity(Intent(this, BlessingRedBagActivity::class.java).apply {
                    putExtra(CipherUtil.decrypt(""), viewData)
                    putExtra(CipherUtil.decrypt(""), Gson().toJson(pickedImgUrls[i]))
                    putExtra(CipherUtil.decrypt(""), imageListJson)
                })
                finish()
            }
        }
    }

    private fun initData() {
        // Color.parseColor throws IllegalArgumentException for unrecognised strings, so themeColor
        // must be a valid color such as "#FF0000".
        binding.title.setTextColor(Color.parseColor(viewData.themeColor))
        binding.text1.setTextColor(Color.parseColor(viewData.themeColor))
        binding.text2.setTextColor(Color.parseColor(viewData.themeColor))
        binding.downLoad.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }



    private fun initView() {
        ImageLoader.with(this).load(mainImgUrl.url).into(binding.img)
        // Removal relies on TitleImgUrl equality, so it only takes effect when an equal entry
        // exists.
        allImgUrls.remove(mainImgUrl)
        // Initial thumbnails share the main image's type; take(4) yields at most four, and fewer
        // if fewer match.
        pickedImgUrls = allImgUrls.filter { it.type == mainImgUrl.type }.shuffled().take(4).toMutableList()
        pickedImgUrls.forEachIndexed { i, titleImgUrl ->
            ImageLoader.with(this).load(titleImgUrl.url).into(imageViews[i])
        }
    }


    private fun scanMediaFile(filePath: String) {
        try {
            // Failures here are only logged; the saved file stays in place.
            val intent = Intent(CipherUtil.decrypt(""), Uri.fromFile(File(filePath)))
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 下载图片保存到相册的函数
    private fun downloadImageToGallery(imageUrl: String) {
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: java.io.InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = java.net.URL(imageUrl)
                val connection = url.openConnection() as java.net.HttpURLConnection
                // A stalled connect or read fails after 5000 ms into the catch branch, which shows
                // the error toast.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil.decrypt("")
                val responseCode = connection.responseCode
                // Only status 200 saves; any other code shows the failure toast.
                if (responseCode == 200) {
                    inputStream = connection.inputStream
                    // 自定义文件夹名
                    val folderName = CipherUtil.decrypt("")
                    val storePath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).absolutePath + File.separator + folderName
                    val appDir = File(storePath)
                    if (!appDir.exists()) {
                        appDir.mkdirs()
                    }
                    val extension = CipherUtil.decrypt("")
                    // The millisecond timestamp keeps names distinct unless two saves land in the
                    // same millisecond.
                    val fileName = CipherUtil.decrypt("") + System.currentTimeMillis() + extension
                    val file = File(appDir, fileName)
                    outputStream = FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                    scanMediaFile(file.absolutePath)
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@BlessingRedBagActivity, CipherUtil.decrypt(""), 600)
                    }
                    // Reached only after a complete write, still on the IO thread.
                    viewModel.addTitleImgUrl(this@BlessingRedBagActivity, mainImgUrl)
                } else {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@BlessingRedBagActivity, CipherUtil.decrypt(""), 600)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // e.message may be null, which string concatenation renders as "null".
                    ToastHelper2.showToast(this@BlessingRedBagActivity, CipherUtil.decrypt("") + e.message, 600)
                }
            } finally {
                // Runs whether the copy succeeded or threw.
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


}
