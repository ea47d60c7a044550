/*
 * Shows a two-column grid of gashapon machine images in one of two modes and lets the user save
 * any image to the public Pictures folder. initParams reads the view data and mode from the
 * intent, then runs initView, initData and initListeners in that order. initView fills
 * machineImages, and the click listeners later index that list by adapter position, so it must
 * stay the list handed to the adapter. Saving goes through a confirm dialog and a permission
 * request, then downloads on an IO coroutine and reports each outcome with a toast on the main
 * thread.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.GashaponMachineHistoryAdapter
import com.torrerix.tool.data.GashaponMachineViewData
import com.torrerix.tool.data.MachineImgData
import com.torrerix.tool.databinding.ToolActivityGashaponMachineHistoryBinding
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
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

class GashaponMachineHistoryActivity : BaseActivity<ToolActivityGashaponMachineHistoryBinding>() {
    private lateinit var viewData: GashaponMachineViewData
    /**
     * 0 loads images from the view model and 1 reads them from the intent; any other value leaves
     * the list empty, since the when has no else branch.
     */
    private var historyMode: Int = 0
    private lateinit var adapter: GashaponMachineHistoryAdapter
    private val viewModel: GashaponMachineViewModel = GashaponMachineViewModel()
    private var machineImages: MutableList<MachineImgData> = ArrayList()


    override fun createBinding(): ToolActivityGashaponMachineHistoryBinding {
        return ToolActivityGashaponMachineHistoryBinding.inflate(layoutInflater)
    }
    override fun initParams() {
        // The nullable cast turns a missing extra into null, which the elvis turns into a
        // NullPointerException, so the screen cannot start without view data.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as GashaponMachineViewData? ?: throw NullPointerException(CipherUtil2.decrypt(""))
        // Defaults to 0 when the extra is absent.
        historyMode = intent.getIntExtra(CipherUtil2.decrypt(""),0)
        // Order matters: initView creates the adapter that initListeners attaches to, and both
        // need viewData set first.
        initView()
        initData()
        initListeners()
    }
    private fun initView(){
        adapter = GashaponMachineHistoryAdapter(viewData)
        binding.recycler.layoutManager = GridLayoutManager(this,2)
        binding.recycler.adapter = adapter
        when (historyMode) {
            0 -> {
                machineImages = viewModel.loadMachineImgs(this)
                binding.title.text = CipherUtil2.decrypt("")
                // The empty placeholder is toggled only in this mode; INVISIBLE keeps its layout
                // space.
                binding.emp.visibility = if(machineImages.isEmpty()) View.VISIBLE else View.INVISIBLE
            }
            1 -> {

                // orEmpty turns a missing extra into an empty string, so the title and the filter
                // below need no null checks.
                val type = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
                val urls = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
                binding.title.text = type
                // A blank string skips Gson and gives an empty list; malformed JSON throws from
                // fromJson and is not caught here.
                val list = if (urls.isBlank()) emptyList<MachineImgData>() else {
                    // The anonymous TypeToken keeps the generic element type, so Gson builds
                    // MachineImgData objects.
                    val t = object : TypeToken<List<MachineImgData>>() {}.type
                    Gson().fromJson<List<MachineImgData>>(urls, t)
                }
                // Keeps only entries whose type equals the title, e.g. entries typed A, B, A with
                // type A give two items.
                machineImages = list.filter { it.type == type }.toMutableList()
            }
        }
        adapter.setNewData(machineImages)
    }
    private fun initData(){
        GlideUtils.loadBackground(viewData.bgImgUrl,binding.root)
        ImageLoader2.with(this)
            .load(viewData.empImgUrl)
            .into(binding.emp)
    }
    private fun initListeners(){
        binding.back.setOnClickListener {
            finish()
        }
        adapter.setOnItemChildClickListener{ _, view, position ->
            when(view.id){
                R.id.review -> {
                    // The review dialog's callback opens the same confirm-then-permission chain as
                    // the down button, so saving from the preview and from the tile behave alike.
                    GashaponMachineReviewDialog(
                        this,
                        viewData,
                        machineImages[position].url
                    ){
                        DeleteDialog(
                            this,
                            viewData.themeColor,
                            CipherUtil2.decrypt(""))
                        {
                            PermissionHelper2.requestPermission(
                                this,
                                CipherUtil2.decrypt(""),
                                CipherUtil2.decrypt(""))
                            {
                                // Runs only when the permission helper invokes its callback.
                                downloadImageToGallery(machineImages[position].url)
                            }
                        }.show()
                    }.show()
                }
                R.id.down -> {
                    DeleteDialog(
                    this,
                    viewData.themeColor,
                    CipherUtil2.decrypt("")
                ) {
                    PermissionHelper2.requestPermission(
                        this,
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")
                    ) {
                        downloadImageToGallery(machineImages[position].url)
                    }
                }.show()
                }
            }
        }

    }
    private fun downloadImageToGallery(imageUrl: String) {
        // Network and file work run on Dispatchers.IO; every UI call switches back through
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                // Both timeouts are 5000 ms; a slow connect or a stalled read throws, and the
                // catch block reports it.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.decrypt("")

                // Any status other than 200, redirects included, ends the coroutine after a toast
                // without creating a file; finally still runs with both streams null.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(
                            this@GashaponMachineHistoryActivity,
                            CipherUtil2.decrypt(""),
                            600
                        )
                    }
                    return@launch
                }

                inputStream = connection.inputStream
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + CipherUtil2.decrypt("")
                val storageDir = File(directory)
                // mkdirs creates missing parents; its result is unchecked, so a failure surfaces
                // as an exception from FileOutputStream.
                if (!storageDir.exists()) storageDir.mkdirs()

                // The millisecond timestamp keeps names distinct for saves made in different
                // milliseconds.
                val filename = CipherUtil2.decrypt("") + System.currentTimeMillis() + CipherUtil2.decrypt("")
                val imageFile = File(storageDir, filename)
                outputStream = FileOutputStream(imageFile)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // read returns -1 at end of stream; only bytesRead bytes are written because the
                // last chunk may be partly filled.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()

                // 通知系统刷新相册
                notifyMediaScan(imageFile.absolutePath)

                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(
                        this@GashaponMachineHistoryActivity,
                        CipherUtil2.decrypt(""),
                        600
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // The exception message is appended to the text; a null message appends the
                    // text null.
                    ToastHelper2.showToast(
                        this@GashaponMachineHistoryActivity,
                        CipherUtil2.decrypt("") + e.message,
                        600
                    )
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

    // 通知媒体库刷新，以便相册可以显示新下载的图片
    private fun notifyMediaScan(filePath: String) {
        try {
            // Any exception from sendBroadcast is printed and swallowed, so the success toast
            // still follows.
            sendBroadcast(Intent(CipherUtil2.decrypt(""), Uri.fromFile(File(filePath))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
