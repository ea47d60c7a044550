/*
 * Runs a picture puzzle inside a JSON-configured view. The host feeds it data through setDataJson
 * and setDataListJson, then calls initView, which attaches the layout, picks a random image and
 * wires the buttons. Start hides the preview image so the puzzle can be solved. The puzzle's
 * finish callback shows a win dialog, records the URL and reveals the again button for a new
 * image. From the pack dialog, a URL can be downloaded after permission is granted, saved to the
 * public pictures folder on an IO coroutine and passed to the media scanner.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.databinding.ToolViewHappyReadPuzzleBinding
import com.torrerix.tool.dialog.HappyReadPuzzlePackDialog
import com.torrerix.tool.dialog.HappyReadPuzzleWinDialog
import com.torrerix.tool.dialog.RulesTipDialog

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
import unnamed.UrlHistoryStore

class HappyReadPuzzleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Set only by setDataJson; the tip, pack and win dialogs read it, so it must be assigned
     * before any of them opens.
     */
    private lateinit var viewData: BaseJsonViewData

    private fun downloadImageToGallery(imageUrl: String) {
        // Network and disk work run on IO; each toast switches back to Main with withContext
        // because it touches the UI.
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.decrypt("")
                // Only status 200 writes a file; any other status shows a toast and creates
                // nothing.
                if (connection.responseCode == 200) {
                    inputStream = connection.inputStream
                    val savePath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .absolutePath + File.separator + CipherUtil2.decrypt("")
                    val dir = File(savePath)
                    if (!dir.exists()) dir.mkdirs()
                    // The millisecond timestamp in the name keeps repeated saves of one URL from
                    // overwriting each other.
                    val filename =
                        CipherUtil2.decrypt("") + System.currentTimeMillis() + CipherUtil2.decrypt("")
                    val file = File(dir, filename)
                    outputStream = FileOutputStream(file)

                    val buffer = ByteArray(1024)
                    var len: Int
                    // Copies until read returns -1 and writes only the len bytes read, so a final
                    // read of 300 bytes writes 300, not 1024.
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        outputStream.write(buffer, 0, len)
                    }
                    outputStream.flush()
                    // The scan follows the flush so the scanner sees the complete file.
                    scanSavedImage(file.absolutePath)
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 600L)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 600L)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, such as a malformed URL or a timeout after 5000 ms, lands here,
                // and the toast appends its message.
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(context, CipherUtil2.decrypt("") + e.message, 600L)
                }
            } finally {
                // This runs on every path, and either stream may still be null when the failure
                // came early.
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Inflated without a parent; initView adds its root to this view.
     */
    private val binding = ToolViewHappyReadPuzzleBinding.inflate(LayoutInflater.from(context))
    /**
     * setDataListJson replaces this list, and it needs at least one entry before initView because
     * random() on an empty index range throws.
     */
    private var iconUrls = mutableListOf<IconUrlData>()
    private var optionViews: MutableList<RoundTextView> = mutableListOf()
    private var imageUrl = ""
    private val urlHistoryStore = UrlHistoryStore()

    // true once the preview image is hidden and the puzzle is in play
    private var revealed = false

    private fun initPuzzle() {
        optionViews = mutableListOf(binding.startButton, binding.tipButton, binding.packButton, binding.restartButton)
        imageUrl = iconUrls[iconUrls.indices.random()].url
        ImageLoader2.with(context).load(imageUrl).into(binding.image)
        binding.puzzleView.setImgUrl(imageUrl)
        binding.puzzleView.setFinishCallBack {
            ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 600L)
            binding.againButton.visibility = View.VISIBLE
            HappyReadPuzzleWinDialog(context, imageUrl, viewData).show()
            urlHistoryStore.addHistory(context, imageUrl)
        }
    }

    private fun initClick() {
        // Returns to preview: a new random image, which may repeat the last one, is shown and
        // revealed is cleared so start works again.
        binding.againButton.setOnClickListener {
            imageUrl = iconUrls[iconUrls.indices.random()].url
            ImageLoader2.with(context).load(imageUrl).into(binding.image)
            binding.puzzleView.setImgUrl(imageUrl)
            binding.againButton.visibility = View.INVISIBLE
            binding.image.visibility = View.VISIBLE
            revealed = false
        }
        binding.startButton.setOnClickListener {
            if (revealed) return@setOnClickListener
            binding.image.visibility = View.INVISIBLE
            revealed = true
        }
        binding.tipButton.setOnClickListener {
            RulesTipDialog(context, viewData).show()
        }
        binding.packButton.setOnClickListener {
            // The dialog hands back a URL, and the download starts only from the permission
            // callback.
            val dialog = HappyReadPuzzlePackDialog(context, viewData) { url: String ->
                PermissionHelper2.request(
                    getActivity(),
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                ) {
                    downloadImageToGallery(url)
                }
            }
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
        binding.restartButton.setOnClickListener {
            // Reloading the image restarts the puzzle only while it is in play and not yet won.
            if (!revealed) return@setOnClickListener
            if (binding.againButton.visibility == View.VISIBLE) return@setOnClickListener
            binding.puzzleView.setImgUrl(imageUrl)
        }
    }

    // asks the media scanner to pick up the saved file
    private fun scanSavedImage(filePath: String) {
        try {
            // Failures are only printed, so the saved file remains even if the broadcast fails.
            getActivity().sendBroadcast(Intent(CipherUtil2.decrypt(""), Uri.fromFile(File(filePath))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        addView(binding.root)
        initPuzzle()
        initClick()
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // A blank string keeps the previous list.
        if (!dataListJson.isBlank()) {
            iconUrls = Gson().fromJson(dataListJson, object : TypeToken<MutableList<IconUrlData>>() {}.type)
        }
    }

    /**
     * The lifecycle hooks and setViewJson are empty, so these events change nothing here.
     */
    override fun onViewResume() {}

    override fun onViewPause() {}

    override fun setViewJson(viewJson: String) {}

    override fun onViewDestroy() {}

}
