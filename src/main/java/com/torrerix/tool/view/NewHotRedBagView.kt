/*
 * Shows a two-column grid of icon URLs picked at random from a JSON list, and lets the user save a
 * picked image. The host passes data through setDataJson, which fills viewData whose count caps
 * the grid, and through setDataListJson, which fills the icon list. initView then attaches the
 * layout, fills the grid and wires the clicks, so viewData must be set before initView runs.
 * Tapping an item opens a review dialog and records the URL in a recent list. That dialog can
 * lead, through a tip dialog and a permission request, to downloadImageToGallery, which copies the
 * image into the public Pictures folder on the IO dispatcher and shows each result as a toast on
 * the main thread.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.adapter.TipDialog
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.databinding.ToolViewNewHotRedBagBinding
import com.torrerix.tool.dialog.GashaponMachineReviewDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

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
import unnamed.MmkvManager
import unnamed.PermissionHelper2
import unnamed.TipData
import unnamed.ToastHelper2

class NewHotRedBagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private lateinit var viewData: HotRedBagViewData
    private val binding = ToolViewNewHotRedBagBinding.inflate(LayoutInflater.from(context))
    /**
     * Starts empty, so the grid shows no items when no list JSON arrives; it is replaced only when
     * setDataListJson gets non-blank text.
     */
    private var iconUrls: List<IconUrlData> = ArrayList()
    private val adapter = HotRedBagAdapter()
    override fun onRelease() {

    }


    private fun downloadImageToGallery(imageUrl: String) {
        // Runs in a new scope that is not tied to the view's lifecycle, so a download keeps going
        // after the view is gone; each toast switches back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream:InputStream? = null
            var outputStream:FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.decrypt("")

                // Any status other than 200, redirects included, ends the download with a toast,
                // and no file is created.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.instance.showToast(context, CipherUtil2.decrypt(""), 600)
                    }
                    return@launch
                }

                inputStream = connection.inputStream

                val picturesDir = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).absolutePath + File.separator +CipherUtil2.decrypt("")
                )

                // If the folder cannot be made, the FileOutputStream below throws and the catch
                // block reports the error.
                if (!picturesDir.exists()) picturesDir.mkdirs()

                // The millisecond timestamp keeps file names apart between downloads, so two saves
                // made a second apart get different names.
                val file = File(
                    picturesDir,
                    CipherUtil2.decrypt("") + System.currentTimeMillis() + CipherUtil2.decrypt("")
                )

                outputStream = FileOutputStream(file)

                val buffer = ByteArray(1024)
                var len: Int
                // apply stores the byte count in len and returns it, so each pass writes exactly
                // the bytes that were read, and the loop stops at end of stream (-1).
                while (inputStream.read(buffer).apply { len = this } != -1) {
                    outputStream.write(buffer, 0, len)
                }

                outputStream.flush()

                // 通知媒体库刷新，保证相册可见
                notifyGallery(file.absolutePath)

                withContext(Dispatchers.Main) {
                    ToastHelper2.instance.showToast(context, CipherUtil2.decrypt(""), 600)
                }

            } catch (e: Exception) {
                // Any failure, from parsing the URL to writing the file, lands here, and the
                // exception message is added to the toast text.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper2.instance.showToast(context, CipherUtil2.decrypt("") + e.message, 600)
                }
            } finally {
                try {
                    // Runs on every path, including the early non-200 return, where outputStream
                    // is still null.
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun notifyGallery(filePath: String) {
        try {
            // Broadcasts the saved file's URI so the media store picks it up; an error here is
            // only logged, and the saved file stays in place.
            val intent = Intent(CipherUtil2.decrypt(""))
            val file = File(filePath)
            intent.data = Uri.fromFile(file)
            getHostContext().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Sets the lateinit viewData, which loadRandomIcons, both dialogs and item clicks all
        // read.
        viewData = Gson().fromJson(dataJson, HotRedBagViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input keeps the previous list.
        if(dataListJson.isNotBlank()) {
            iconUrls = Gson().fromJson(dataListJson, object : TypeToken<List<IconUrlData>>() {}.type)
        }
    }

    private fun OnItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items are the URL strings set by loadRandomIcons or onRandomClick, hence the cast.
        val url = adapter.getItem(position) as String
        GashaponMachineReviewDialog(context,viewData, url, {
            val tip = TipData(
                themeColor = viewData.themeColor,
                title = CipherUtil2.decrypt(""),
                content = CipherUtil2.decrypt("")
            )
            val dialog = TipDialog(context, tip, {
                PermissionHelper2.instance.requestPermission(
                    getHostContext(),
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""),
                ){
                    // Reached only from the permission helper's callback, which the tip dialog's
                    // callback starts.
                    downloadImageToGallery(url)
                }
            })
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }).show()
        // Runs as soon as the review dialog opens, whether or not the user downloads anything.
        saveRecentUrl(url)
    }

    private fun saveRecentUrl(url: String) {
        val storeKey = CipherUtil2.decrypt("")
        val jsonOld = MmkvManager.getInstance4(context).getString(storeKey, "") ?: ""
        val list = if (jsonOld.isNotBlank()) {
            Gson().fromJson<MutableList<String>>(jsonOld, object : TypeToken<MutableList<String>>() {}.type)
        } else {
            mutableListOf<String>()
        }
        // New URLs go to the front, and a URL already stored keeps its place, so the list has no
        // duplicates. For example, stored [b, a] plus c gives [c, b, a], while adding a again
        // leaves [b, a].
        if (!list.contains(url)) list.add(0, url)
        MmkvManager.getInstance4(context).putString(
            CipherUtil2.decrypt(""),
            Gson().toJson(list))
    }

    private fun loadRandomIcons() {
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = adapter
        // take(count) gives at most count distinct URLs. With 10 icons and count 4, you get four
        // random ones; with 3 icons you get all 3 in random order; a count of 0 leaves the grid
        // empty.
        val list = iconUrls.shuffled().take(viewData.count).map { it.url }.toMutableList()
        adapter.setNewData(list)
    }

    @SensorsDataInstrumented
    private fun onRandomClick(view: View) {
        // Makes the same pick as loadRandomIcons but keeps the existing layout manager and
        // adapter.
        val list = iconUrls.shuffled().take(viewData.count).map { it.url }.toMutableList()
        adapter.setNewData(list)
    }


    private fun initClick() {
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*,*>, view: View, position: Int ->
            OnItemClick(adapter, view, position)
        }
        binding.fresh.setOnClickListener {
            onRandomClick(it)
            // The tracking call runs after the reshuffle.
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    override fun initView() {
        // The layout is attached here rather than in the constructor, so the grid is filled only
        // once initView is called.
        addView(binding.root)
        loadRandomIcons()
        initClick()
    }
}
