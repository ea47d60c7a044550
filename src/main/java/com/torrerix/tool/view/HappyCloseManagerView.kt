/*
 * Shows a list of image records from a view model and lets the user filter them by type and by a
 * start and end date, then download or preview each image. `initView` attaches the layout, builds
 * both grid adapters, wires the listeners and applies the theme color. All of these read the
 * lateinit `creationData`, so `setDataJson` must run before `initView`. `refreshData` reloads
 * `allImages`, shows the full list and clears every filter input. The search button rebuilds
 * `filteredImages` from `allImages` and gives it to the image adapter. A download streams the
 * image over HTTP into a folder under the public Pictures directory on an IO coroutine, then
 * reports the result on the main thread.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.CreationCenterTypeAdapter
import com.torrerix.tool.data.CreationCenterViewData
import com.torrerix.tool.data.NewTitleImgUrl
import com.torrerix.tool.databinding.ToolViewHappyCloseManagerBinding
import com.torrerix.tool.dialog.HappyCloseCollectDialog
import com.torrerix.tool.dialog.HappyReadPuzzleReviewDialog
import com.torrerix.tool.viewmodel.HappyCloseViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.StringDecoder
import unnamed.ToastHelper2

class HappyCloseManagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; the root is attached to this view only in `initView` through
     * `addView`.
     */
    private val binding =
        ToolViewHappyCloseManagerBinding.inflate(LayoutInflater.from(context))

    /**
     * Built directly rather than through a provider; it is the only source of the image records,
     * read in `refreshData`.
     */
    private val viewModel = HappyCloseViewModel()

    /**
     * Full, unfiltered list; replaced on every `refreshData` and used as the input of each search.
     */
    private var allImages: List<NewTitleImgUrl> = emptyList()

    /**
     * Parsed from JSON in `setDataJson`. Its theme color paints the buttons and the open panel
     * header, and the object is passed to both adapters and all dialogs.
     */
    private lateinit var creationData: CreationCenterViewData

    /**
     * A blank value means no type filter. It is set when a type is tapped and cleared in
     * `refreshData`.
     */
    private var selectedType: String = ""

    /**
     * Reused across searches: it is cleared at the start of each search, and this same list
     * instance is handed to the image adapter.
     */
    private val filteredImages = mutableListOf<NewTitleImgUrl>()
    /**
     * Becomes true once a search adds at least one match; `refreshData` sets it back to false.
     */
    private var hasFilteredResults = false

    private lateinit var typeAdapter: CreationCenterTypeAdapter

    /**
     * Collapses both drop-down panels. It resets the header colors, hides the containers with
     * INVISIBLE so their layout space is kept, and turns both arrows back to 270 degrees; 90
     * degrees marks an open panel.
     */
    private fun resetPanelStates() {
        binding.apply {
            type.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            time.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            container1.visibility = INVISIBLE
            container2.visibility = INVISIBLE

            img1.rotation = 270f
            img2.rotation = 270f
        }
    }

    private fun bindListeners() {
        binding.apply {
            type.setOnClickListener {
                // Tapping the header of an open panel closes it; otherwise everything is reset
                // first, so at most one panel is open at a time.
                val isVisible = container1.visibility != INVISIBLE
                if (isVisible) {
                    resetPanelStates()
                } else {
                    resetPanelStates()
                    container1.visibility = VISIBLE
                    img1.rotation = 90f
                    type.setBackgroundColor(Color.parseColor(creationData.themeColor))
                }
            }

            time.setOnClickListener {
                // Same toggle as the type panel, for the date panel and its arrow.
                val isVisible = container2.visibility != INVISIBLE
                if (isVisible) {
                    resetPanelStates()
                } else {
                    resetPanelStates()
                    container2.visibility = VISIBLE
                    img2.rotation = 90f
                    time.setBackgroundColor(Color.parseColor(creationData.themeColor))
                }
            }
            search.setOnClickListener {
                val startStr = start.text.toString().trim()
                val endStr = end.text.toString().trim()
                // One format parses both the typed dates and each record's date field, so both
                // must follow the same pattern.
                val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
                // Cleared before validation, so any early return below still leaves this list
                // empty.
                filteredImages.clear()

                // Validate date range if both dates are provided
                if (startStr.isNotBlank() && endStr.isNotBlank()) {
                    try {
                        // A null result, or a ParseException caught below, ends the search with a
                        // toast, and the panels stay open.
                        val startDate = dateFormat.parse(startStr)
                            ?: return@setOnClickListener Toast.makeText(
                                context,
                                StringDecoder.decode(""),
                                Toast.LENGTH_SHORT
                            ).show()
                        val endDate = dateFormat.parse(endStr)
                            ?: return@setOnClickListener Toast.makeText(
                                context,
                                StringDecoder.decode(""),
                                Toast.LENGTH_SHORT
                            ).show()
                        // Today's date comes from DateUtils2 as a string and is parsed with the
                        // same format, so it compares on equal terms with the typed dates.
                        val today = dateFormat.parse(DateUtils2.instance.getTodayDigits())
                            ?: return@setOnClickListener Toast.makeText(
                                context,
                                StringDecoder.decode(""),
                                Toast.LENGTH_SHORT
                            ).show()
                        // 结束时间晚于开始时间
                        // 结束时间必须在今天或更早
                        if (startDate.after(endDate)) {
                            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // A start or end later than today is rejected, even when the other date is
                        // valid.
                        if (startDate.after(today) || endDate.after(today)) {
                            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }

                // A record is kept only if it passes every active test: its type matches, its date
                // is not before the start, and its date is not after the end. A blank input skips
                // its test, so with only a start date every record dated on or after that day
                // passes.
                allImages.forEach { url ->
                    var matches = true

                    // Type filter
                    if (selectedType.isNotBlank() && url.type != selectedType) {
                        matches = false
                    }

                    // Start date filter
                    if (startStr.isNotBlank()) {
                        try {
                            val startDate = dateFormat.parse(startStr)
                                ?: return@setOnClickListener Toast.makeText(
                                    context,
                                    StringDecoder.decode(""),
                                    Toast.LENGTH_SHORT
                                ).show()
                            // A record date that cannot be parsed stops the whole search, not just
                            // that record. Later records are never checked and the adapter is not
                            // updated.
                            val imgDate = dateFormat.parse(url.date)
                                ?: return@setOnClickListener Toast.makeText(
                                    context,
                                    StringDecoder.decode(""),
                                    Toast.LENGTH_SHORT
                                ).show()
                            // Inclusive bound: a record dated exactly on the start date is kept.
                            if (startDate.after(imgDate)) matches = false
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }

                    // End date filter
                    if (endStr.isNotBlank()) {
                        try {
                            val endDate = dateFormat.parse(endStr)
                                ?: return@setOnClickListener Toast.makeText(
                                    context,
                                    StringDecoder.decode(""),
                                    Toast.LENGTH_SHORT
                                ).show()
                            val imgDate = dateFormat.parse(url.date)
                                ?: return@setOnClickListener Toast.makeText(
                                    context,
                                    StringDecoder.decode(""),
                                    Toast.LENGTH_SHORT
                                ).show()
                            // Inclusive bound: a record dated exactly on the end date is kept.
                            if (imgDate.after(endDate)) matches = false
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }

                    if (matches) {
                        filteredImages.add(url)
                        hasFilteredResults = true
                    }
                }
                // Shows the matches and shows the empty placeholder only when nothing matched.
                imageAdapter.setList(filteredImages)
                emp.visibility = if (filteredImages.isNotEmpty()) INVISIBLE else VISIBLE

                // Panels collapse only after a completed search; validation failures return
                // earlier.
                resetPanelStates()
            }

            // The picked year, month plus one and day are joined without separators. The result
            // must parse with the search's date format.
            start.setOnClickListener {
                DatePickerDialog(context) { info ->
                    val dateStr = "${info.year}${info.monthOfYear + 1}${info.dayOfMonth}"
                    start.setText(dateStr)
                }.show()
            }

            end.setOnClickListener {
                DatePickerDialog(context) { info ->
                    val dateStr = "${info.year}${info.monthOfYear + 1}${info.dayOfMonth}"
                    end.setText(dateStr)
                }.show()
            }

            // Opens the collect dialog with the current view data; nothing here depends on the
            // filter state.
            collect.setOnClickListener {
                HappyCloseCollectDialog(
                    context,
                    creationData
                ).show()
            }
        }

        // Handles taps on buttons inside a list item. `down` asks for permission first and
        // downloads in the callback; `review` opens the preview dialog with the item's URL.
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NewTitleImgUrl
            when (view.id) {
                R.id.down -> {
                    PermissionHelper2.instance.requestPermission(
                        学习页面(),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    ) {
                        // The download starts only from the callback given to PermissionHelper2.
                        downloadImageToGallery(item.url)
                    }
                }

                R.id.review -> {
                    HappyReadPuzzleReviewDialog(
                        context,
                        creationData,
                        item.url
                    ).show()
                }
            }
        }

        // Choosing a type only records and highlights it; the list is filtered when search is
        // pressed.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val str = adapter.getItem(position) as String
            binding.type.text = str
            selectedType = str
            typeAdapter.setSelectedPosition(position)
        }
    }

    /**
     * Loads the empty-state image and paints both buttons. Color.parseColor throws
     * IllegalArgumentException if `themeColor` is not a valid color string.
     */
    private fun initThemeColors() {
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.emp)
        binding.search.setBackgroundColor(Color.parseColor(creationData.themeColor))
        binding.collect.setBackgroundColor(Color.parseColor(creationData.themeColor))
    }

    /**
     * Both lists use two-column grids. The type list gets a fixed set of five labels, which are
     * compared with each record's `type` during search.
     */
    private fun initRecyclerViews() {
        imageAdapter = HappyCloseManagerAdapter(creationData)
        binding.recycler1.layoutManager = GridLayoutManager(context, 2)
        binding.recycler1.adapter = imageAdapter
        typeAdapter = CreationCenterTypeAdapter(creationData)
        binding.recycler2.layoutManager = GridLayoutManager(context, 2)
        binding.recycler2.adapter = typeAdapter
        typeAdapter.setList(
            mutableListOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }

    /**
     * Assigned in `initRecyclerViews` and used by `bindListeners`, so `initView` must call them in
     * that order.
     */
    private lateinit var imageAdapter: HappyCloseManagerAdapter

    private fun downloadImageToGallery(imageUrl: String) {
        // The scope is created per download and is not tied to the view; `onDetach` and `release`
        // do not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.apply {
                    // Connect and read each time out after 5000 ms; a timeout throws and ends in
                    // the catch block with a toast.
                    connectTimeout = 5000
                    readTimeout = 5000
                    requestMethod = StringDecoder.decode("")
                }
                // Any status other than 200 shows a toast and returns; the finally block still
                // runs and closes nothing, because both streams are still null.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.instance.showToast(context, StringDecoder.decode(""), 600)
                    }
                    return@launch
                }
                input = connection.inputStream
                val picturesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absolutePath + File.separator + StringDecoder.decode("")
                val dir = File(picturesDir)
                if (!dir.exists()) dir.mkdirs()
                // The current time in milliseconds in the file name keeps each download from
                // overwriting an earlier one.
                val filename = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
                val file = File(dir, filename)
                output = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Copies in 1024-byte chunks until `read` returns -1 at the end of the stream.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
                // Runs after the flush so the scanned file is complete. It still runs on the IO
                // thread.
                sendMediaScanBroadcast(file.absolutePath)
                withContext(Dispatchers.Main) {
                    ToastHelper2.instance.showToast(context, StringDecoder.decode(""), 600)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper2.instance.showToast(context, StringDecoder.decode("") + e.message, 600)
                }
            } finally {
                try {
                    input?.close()
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends a broadcast that carries the file URI; any failure is only logged, and the download
     * toast still reports success.
     */
    private fun sendMediaScanBroadcast(filePath: String) {
        try {
            val uri = Uri.fromFile(File(filePath))
            val intent = Intent(StringDecoder.decode(""), uri)
            学习页面().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads every record and resets all filter state, so a search after a refresh starts from
     * the full list.
     */
    override fun refreshData() {
        allImages = viewModel.loadTitleImgUrls(context)
        // The placeholder depends on the full list here, not on a filter result.
        binding.emp.visibility = if (allImages.isEmpty()) VISIBLE else INVISIBLE
        imageAdapter.setList(allImages)
        resetPanelStates()
        selectedType = ""
        binding.type.text = StringDecoder.decode("")
        binding.time.text = StringDecoder.decode("")
        binding.start.setText("")
        binding.end.setText("")
        // -1 clears the highlighted type in the type adapter.
        typeAdapter.setSelectedPosition(-1)
        hasFilteredResults = false
    }

    /**
     * `addView` attaches the inflated layout first. The adapters must exist before `bindListeners`
     * registers click handlers on them, and `creationData` must already be set.
     */
    override fun initView() {
        addView(binding.root)
        initRecyclerViews()
        bindListeners()
        initThemeColors()
    }

    /**
     * No teardown happens here; running downloads continue.
     */
    override fun onDetach() {

    }

    override fun release() {
    }

    /**
     * Gson fills `creationData` from the JSON; it must run before `initView`, which reads the
     * lateinit field.
     */
    override fun setDataJson(dataJson: String) {
        creationData = Gson().fromJson(dataJson, CreationCenterViewData::class.java)
    }

    /**
     * List JSON and view JSON are ignored; only `setDataJson` configures this view.
     */
    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

}
