/*
 * Shows a two-column image grid in one of two modes taken from an int intent extra. Mode 0 lists
 * image URLs stored as a JSON string list in MmkvManager, and mode 1 lists DIY items from
 * CreateHappyViewModel, reloaded in onResume. loadIntentData reads the CreateHappyViewData and the
 * mode, then calls initView, initData and initClick in that order, because initClick attaches
 * listeners to adapters that initView creates. Item buttons download a remote image into public
 * Pictures, copy a local file into MediaStore, open a preview dialog or start
 * CreateHappyDIYActivity, and both save paths ask PermissionHelper2 first and report results
 * through toasts.
 */
package com.torrerix.tool.activity

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.CreateHappyReviewAdapter
import com.torrerix.tool.adapter.TipDialog
import com.torrerix.tool.data.CreateHappyDIYData
import com.torrerix.tool.data.CreateHappyViewData
import com.torrerix.tool.data.NewTitleImgUrl
import com.torrerix.tool.databinding.ToolActivityCreateHappyHistoryBinding
import com.torrerix.tool.dialog.GashaponMachineReviewDialog
import com.torrerix.tool.view.HappyCloseManagerAdapter
import com.torrerix.tool.viewmodel.CreateHappyViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PermissionHelper2
import unnamed.TipData
import unnamed.ToastHelper2

class CreateHappyHistoryActivity:BaseActivity<ToolActivityCreateHappyHistoryBinding>() {

    /**
     * Theme and background settings from the intent; passed to both adapters, to the dialogs and
     * on to CreateHappyDIYActivity, so it must be set before any other method runs.
     */
    private lateinit var viewData: CreateHappyViewData
    /**
     * 0 selects the history list and 1 the DIY list; any other value leaves the recycler without
     * an adapter and the title unset.
     */
    private var mode = 0
    private lateinit var historyAdapter: HappyCloseManagerAdapter
    private lateinit var reviewAdapter: CreateHappyReviewAdapter
    /**
     * Only getHistoryList fills this, and only in mode 0.
     */
    private var historyUrls: List<String> = ArrayList()
    private var reviewList: List<CreateHappyDIYData> = ArrayList()
    private val viewModel = CreateHappyViewModel()

    override fun createBinding() = ToolActivityCreateHappyHistoryBinding.inflate(layoutInflater)

    override fun loadIntentData() {
        // The cast throws if the extra is missing or holds another type.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as CreateHappyViewData
        // An absent extra defaults to 0, the history mode.
        mode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        initView()
        initData()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Only mode 1 reloads, so coming back from CreateHappyDIYActivity shows the current DIY
        // list; the history list is loaded once in initView.
        if (mode == 1) {
            reviewList = viewModel.loadDiyItems(this)
            reviewAdapter.setList(reviewList)
            // INVISIBLE rather than GONE keeps the empty view's layout space.
            binding.emptyView.visibility =
                if (reviewList.isEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun initClick() {
        binding.backButton.setOnClickListener {
            finish()
        }
        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            val url = (adapter.getItem(position) as NewTitleImgUrl).url
            when (view.id) {
                R.id.down -> {
                    // Download is a three-step chain: a confirmation TipDialog, then the
                    // permission request, then the download, each step running only from the
                    // previous step's callback.
                    val tipData = TipData(
                        themeColor = viewData.themeColor,
                        title = CipherUtil2.decrypt(""),
                        content = CipherUtil2.decrypt("")
                    )

                    TipDialog(this, tipData) {
                        PermissionHelper2.requestPermission(this, CipherUtil2.decrypt(""),
                            CipherUtil2.decrypt("")){
                            downloadImageToGallery(url)
                        }
                    }.apply {
                        setCancelable(true)
                        setCanceledOnTouchOutside(true)
                        show()
                    }
                }

                R.id.review -> {
                    // The preview dialog's click callback repeats the same confirm, permission and
                    // download chain for the same URL.
                    GashaponMachineReviewDialog(
                        dialogContext = this,
                        viewData = viewData,
                        url = url,
                        click = {
                            val tipData = TipData(
                                themeColor = viewData.themeColor,
                                title = CipherUtil2.decrypt(""),
                                content = CipherUtil2.decrypt("")
                            )

                            TipDialog(this, tipData) {
                                PermissionHelper2.requestPermission(this, CipherUtil2.decrypt(""),
                                    CipherUtil2.decrypt("")){
                                    downloadImageToGallery(url)
                                }
                            }.apply {
                                setCancelable(true)
                                setCanceledOnTouchOutside(true)
                                show()
                            }
                        }
                    ).show()

                }
            }
        }
        reviewAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.down -> {
                    // Unlike the history list there is no confirmation dialog here; the item's
                    // bitUrl is treated as a local file path and copied into MediaStore.
                    PermissionHelper2.requestPermission(this, CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")){
                        // The result callback does nothing, so the outcome is visible only through
                        // the toasts inside saveImageToGallery.
                        saveImageToGallery(reviewAdapter.data[position].bitUrl) { }
                    }
                }

                R.id.review -> {
                    // Read before the next line, because inside that block's scope the name intent
                    // then means the new Intent, not the one that started this activity; the value
                    // may be null and is forwarded as is.
                    val header = intent.getStringExtra(CipherUtil2.decrypt(""))

                    val intent = Intent(this, CreateHappyDIYActivity::class.java).apply {
                        putExtra(CipherUtil2.decrypt(""), viewData)
                        putExtra(CipherUtil2.decrypt(""), header)
                        // The tapped position and the constant 1 are passed to the DIY screen.
                        putExtra(CipherUtil2.decrypt(""), position)
                        putExtra(CipherUtil2.decrypt(""), 1)
                    }
                    startActivity(intent)

                }
            }
        }

    }

    private fun initView() {
        // Both modes use the same two-column grid.
        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        // Both adapters are built whatever the mode, so initClick can attach listeners to each
        // without checking mode.
        historyAdapter = HappyCloseManagerAdapter(viewData)
        reviewAdapter = CreateHappyReviewAdapter(viewData)
        if (mode == 0) {
            // Must run before setList, which reads historyUrls.
            getHistoryList()
            binding.recycler.adapter = historyAdapter
            historyAdapter.setList(historyUrls.map { NewTitleImgUrl(url = it) })
            // The empty view shows when no URLs were stored.
            binding.emptyView.visibility =
                if (historyUrls.isNotEmpty()) View.INVISIBLE else View.VISIBLE
            binding.titleText.text = CipherUtil2.decrypt("")
        } else if (mode == 1) {
            binding.recycler.adapter = reviewAdapter
            binding.titleText.text = CipherUtil2.decrypt("")
        }
    }


    private fun initData() {
        // The background comes from viewData.bgImgUrl and is drawn on the root view; the empty
        // view gets a fixed image.
        GlideUtils.loadBackground(viewData.bgImgUrl,binding.root)
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.emptyView)


    }

    // ✅ 加载历史
    private fun getHistoryList() {
        // A missing key yields an empty string, and a null return is also turned into one.
        val json = MmkvManager.getInstance(this).getString(CipherUtil2.decrypt(""), "") ?: ""
        // Blank text skips parsing and gives an empty list; non-blank text that is not a JSON
        // array of strings makes Gson throw, and nothing here catches it.
        val list = if (json.isNotBlank()) {
            Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
        } else {
            mutableListOf()
        }
        historyUrls = list
    }

    private fun downloadImageToGallery(imageUrl: String) {
        // Network and file work run on Dispatchers.IO, and every toast switches back to
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Declared outside the try so the finally block can close whichever stream was opened.
            var input: InputStream? = null
            var out: FileOutputStream? = null
            try {
                // 建立网络连接
                val url = URL(imageUrl)
                val conn = url.openConnection() as HttpURLConnection
                // Connect and read each wait at most 5000 ms; a timeout throws and lands in the
                // catch below.
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.requestMethod = CipherUtil2.decrypt("")
                // Any status other than 200 shows a toast and ends the coroutine; finally still
                // runs with both streams still null.
                if (conn.responseCode != 200) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.instance.showToast(
                            this@CreateHappyHistoryActivity,
                            CipherUtil2.decrypt(""),
                            600
                        )
                    }
                    return@launch
                }
                input = conn.inputStream
                // 目标文件夹
                val pictureDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val saveDir = File(pictureDir.absolutePath + File.separator + CipherUtil2.decrypt(""))
                // If the folder cannot be created, opening the output file throws and the catch
                // reports it.
                if (!saveDir.exists()) saveDir.mkdirs()
                // 文件名
                val fileName =
                    CipherUtil2.decrypt("") + System.currentTimeMillis() + CipherUtil2.decrypt("")
                // The name puts the current millisecond time between two fixed strings, so each
                // download gets a new file unless two start in the same millisecond.
                val file = File(saveDir, fileName)
                // 写入文件
                out = FileOutputStream(file)
                // Copies in 1024-byte chunks; for example a 2500-byte body may arrive as reads of
                // 1024, 1024 and 452 bytes, then -1 ends the loop.
                val buffer = ByteArray(1024)
                var len: Int
                while (input.read(buffer).also { len = it } != -1) {
                    out.write(buffer, 0, len)
                }
                out.flush()
                // The broadcast is sent after the bytes are flushed and before the success toast.
                sendFileBroadcast(file.absolutePath)
                withContext(Dispatchers.Main) {

                    ToastHelper2.instance.showToast(
                        this@CreateHappyHistoryActivity,
                        CipherUtil2.decrypt(""),
                        600
                    )
                }
            } catch (e: Exception) {
                // Any failure, including a malformed URL or an I/O error, shows a toast with the
                // message appended; a null message is appended as the text null.
                e.printStackTrace()
                withContext(Dispatchers.Main) {

                    ToastHelper2.instance.showToast(
                        this@CreateHappyHistoryActivity,
                        CipherUtil2.decrypt("") + e.message,
                        600
                    )
                }
            } finally {
                try {
                    input?.close()
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs on the calling thread, copying an existing local file into a new MediaStore image row
     * and reporting through toasts and onResult.
     */
    private fun saveImageToGallery(
        absoluteFilePath: String,
        onResult: (Boolean) -> Unit
    ) {
        val sourceFile = File(absoluteFilePath)

        // A blank path, a missing file or a directory is rejected before any MediaStore row is
        // created.
        if (absoluteFilePath.isBlank() || !sourceFile.exists() || !sourceFile.isFile) {
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            onResult(false)
            return
        }

        // 自动生成文件名
        val sdf = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault())
        // The timestamp uses the default locale and is placed between two fixed strings to form
        // the file name.
        val timestamp = sdf.format(Date())
        val fileName = CipherUtil2.decrypt("") + timestamp + CipherUtil2.decrypt("")

        // 构造 ContentValues 描述新图片（插入到 MediaStore）
        val values = ContentValues().apply {
            put(CipherUtil2.decrypt(""), fileName)
            put(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            )
            put(CipherUtil2.decrypt(""), 1)

            // From Q on only the DCIM directory name is stored; below Q an absolute path under the
            // public DCIM directory is stored instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(CipherUtil2.decrypt(""), Environment.DIRECTORY_DCIM)
            } else {
                // Android 9 及以下写入 DCIM 下的绝对路径
                @Suppress("DEPRECATION") val dcimDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val destFileLegacy = File(dcimDir, fileName)
                put(CipherUtil2.decrypt(""), destFileLegacy.absolutePath)
            }
        }

        val resolver = contentResolver
        var newImageUri: Uri? = null
        var success = false

        try {
            // 1. 插入一行，获取 Uri（此时文件还未写入内容）
            newImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            // insert returns null when no row could be created; the return still passes through
            // finally, where the Q update is skipped because the Uri is null.
            if (newImageUri == null) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                onResult.invoke(false)
                return
            }

            // 2. 将源文件内容写入到 newImageUri 对应的 OutputStream
            FileInputStream(sourceFile).use { inputStream ->
                resolver.openOutputStream(newImageUri).use { outputStream ->
                    if (outputStream == null) {
                        // openOutputStream may return null, which is reported here instead of
                        // throwing.
                        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        success = false
                    } else {
                        // Copies in 4096-byte chunks; a 10000-byte file is written as 4096, 4096
                        // and 1808 bytes.
                        val buffer = ByteArray(4 * 1024)
                        var length: Int
                        while (inputStream.read(buffer).also { length = it } != -1) {
                            outputStream.write(buffer, 0, length)
                        }
                        outputStream.flush()
                        success = true
                    }
                }
            }

        } catch (e: Exception) {
            // Exceptions from opening either stream or copying end up here and mark the save as
            // failed.
            e.printStackTrace()
            Toast.makeText(this, CipherUtil2.decrypt("") + e.message, Toast.LENGTH_SHORT).show()
            success = false
        } finally {
            // From Q on, the inserted row is updated with one column set to 0 whenever a Uri
            // exists, even after a failed copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && newImageUri != null) {
                values.clear()
                values.put(CipherUtil2.decrypt(""), 0)
                resolver.update(newImageUri, values, null, null)
            }

            if (success) {
                // The scan broadcast carries the new content Uri; the older branch sends a
                // broadcast built from the external storage directory instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    val mediaScanIntent =
                        Intent(CipherUtil2.decrypt(""))
                    mediaScanIntent.data = newImageUri
                    sendBroadcast(mediaScanIntent)
                } else {
                    // 旧版通过广播通知
                    sendBroadcast(
                        Intent(
                            CipherUtil2.decrypt(""),
                            Uri.parse(CipherUtil2.decrypt("") + Environment.getExternalStorageDirectory())
                        )
                    )
                }

                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
            // onResult receives the final success flag after the broadcast and toast.
            onResult.invoke(success)
        }
    }

    /**
     * 以文件 Uri 发送广播
     */
    private fun sendFileBroadcast(filePath: String) {
        // Wraps the saved file path in a file Uri and broadcasts it; any exception is printed and
        // swallowed, so the download still shows its success toast.
        try {
            val intent =
                Intent(CipherUtil2.decrypt(""))
            intent.data = Uri.fromFile(File(filePath))
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
