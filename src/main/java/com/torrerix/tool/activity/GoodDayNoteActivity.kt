/*
 * Shows one saved anniversary note at a time, either the pinned note or one picked by an index
 * from the intent. initIntentData reads the intent extras and loads the note list through the view
 * model. It then runs initView to choose currentIndex, initData to apply theme colours and the
 * content, and initClickListeners, in that order, since each later step reads currentIndex and
 * viewData. The click handlers change noteList in place, and onPause writes the whole list back,
 * so pinning and deleting are stored when finish leads to a pause. Saving draws the container view
 * into a bitmap and writes it as a JPEG into the shared pictures collection.
 */
package com.torrerix.tool.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.data.GoodDayNoteData
import com.torrerix.tool.data.GoodDayNoteViewData
import com.torrerix.tool.databinding.ToolActivityGoodDayNoteBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.dialog.GoodDayNoteAddDialog
import com.torrerix.tool.viewmodel.GoodDayNoteViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.CipherUtil2.decrypt as 解密
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

/**
 * 纪念日便签界面。
 * 支持置顶、编辑、删除与截图保存等操作。
 */
class GoodDayNoteActivity : BaseActivity<ToolActivityGoodDayNoteBinding>() {

    /**
     * Created in initIntentData; it loads the note list and saves it again in onPause.
     */
    private lateinit var viewModel: GoodDayNoteViewModel
    /**
     * Comes from the intent; themeColor goes to Color.parseColor, so it must be a colour string
     * that method accepts.
     */
    private lateinit var viewData: GoodDayNoteViewData

    /** 所有已保存的便签笔记列表 */
    private var noteList: MutableList<GoodDayNoteData> = mutableListOf()

    /** 当前显示的便签索引 */
    private var currentIndex: Int = 0

    /** 打开模式，0代表显示置顶，1代表根据index显示 */
    private var openMode = 1

    override fun inflateBinding(): ToolActivityGoodDayNoteBinding {
        return ToolActivityGoodDayNoteBinding.inflate(layoutInflater)
    }

    /**
     * noteList and openMode have to be set before initView picks currentIndex, because initData
     * and refreshContent index into noteList with it.
     */
    override fun initIntentData() {
        // 从Intent中获取GoodDayNoteViewData对象
        viewData = intent.getSerializableExtra(解密("")) as GoodDayNoteViewData

        viewModel = GoodDayNoteViewModel(
            解密(""),
            this,
        )
        // The default of 1 means a missing extra falls back to picking the note by index.
        openMode = intent.getIntExtra(解密(""), 1)

        // Replaces the empty default list; every handler and onPause work on this same list
        // instance.
        noteList = viewModel.loadNotes()
        initView()
        initData()
        initClickListeners()
    }

    /**
     * Saving on each pause stores the edits, pins and deletions made by handlers that change
     * noteList and then call finish.
     */
    override fun onPause() {
        super.onPause()
        viewModel.saveNotes(noteList)
    }

    private fun initView() {
        // Any openMode other than 0 or 1 leaves currentIndex at 0.
        when (openMode) {
            0 -> {
                // indexOfFirst returns the position of the first note flagged isOnTop, or -1 when
                // no note has the flag.
                currentIndex = noteList.indexOfFirst { it.isOnTop }
            }

            1 -> {
                // With no index extra, the first note is shown.
                currentIndex = intent.getIntExtra(解密(""), 0)
            }
        }
    }

    /**
     * 初始化页面内容并根据当前便签更新展示信息。
     */
    private fun initData() {
        // The same theme colour is applied to five views before refreshContent, which may override
        // the name background when the note has an image.
        binding.name.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.toTop.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.delete.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.background.setBackgroundColor(Color.parseColor(viewData.themeColor))

        ImageLoader2.with(this)
            .load(解密(""))
            .into(binding.edit)
        refreshContent()
    }

    /**
     * 设置各按钮的点击事件逻辑。
     */
    private fun initClickListeners() {
        binding.back.setOnClickListener { finish() }
        // The callback swaps in the note returned by the dialog, but copies back the old imgUrl
        // and isOnTop, so editing never changes a note's background or pin state.
        binding.edit.setOnClickListener {
            //修改与添加
            val dialog = GoodDayNoteAddDialog(
                dialogContext = this,
                viewData = viewData,
                data = noteList[currentIndex],
                callBack = {
                    val imgUrl = noteList[currentIndex].imgUrl // 保留当前图片
                    val onTop = noteList[currentIndex].isOnTop // 保留当前置顶状态
                    noteList[currentIndex] = it
                    noteList[currentIndex].imgUrl = imgUrl
                    noteList[currentIndex].isOnTop = onTop
                    refreshContent()
                },
            )
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
        // All flags are cleared first, so after this click exactly one note is pinned; finish then
        // triggers onPause, which saves the list.
        binding.toTop.setOnClickListener {
            noteList.forEach { it.isOnTop = false }
            noteList[currentIndex].isOnTop = true
            ToastHelper2.showToast(this, 解密(""), 600L)
            finish()
        }
        binding.save.setOnClickListener {
            // scheduleSaveScreenshot is passed as the callback to the permission helper and is not
            // called directly here.
            PermissionHelper2.requestPermission(
                this,
                解密(""),
                解密(""),
                { scheduleSaveScreenshot() })
        }
        // Removing the pinned note moves the pin to whatever is now first, so a pinned note
        // remains while the list is not empty; for example, deleting pinned C from [A,B,C,D]
        // leaves [A,B,D] with A pinned.
        binding.delete.setOnClickListener {
            DeleteDialog(this, viewData.themeColor, 解密(""), callback = {
                if (noteList[currentIndex].isOnTop) {
                    noteList.removeAt(currentIndex)
                    if (!noteList.isEmpty()) {
                        noteList[0].isOnTop = true
                    }
                } else {
                    noteList.removeAt(currentIndex)
                }
                finish()

            }).show()
        }
        // A picked image key is stored in the current note's imgUrl, so refreshContent reloads it
        // next time, and the text colours change the same way refreshContent changes them for
        // notes with an image.
        ImageSelectUtil.bindSelectClick(
            this,
            this,
            binding.background,
            解密(""),
            binding.permission,
            { key: String ->
                GlideUtils.loadImage(key, binding.container)
                noteList[currentIndex].imgUrl = key
                //修改字体颜色
                binding.days.setTextColor(Color.parseColor(解密("")))
                binding.name.setBackgroundColor(Color.parseColor(解密("")))
                binding.date.setTextColor(Color.parseColor(解密("")))
            },
        )
    }

    /**
     * 将目标日期与今天的都转为Calendar，用于计算日期差。
     */
    private fun parseCalendar(dateStr: String): Calendar {
        // Starts from the current instant, then overwrites the date and zeroes the time, so two
        // results made this way differ only by the calendar date.
        val calendar = Calendar.getInstance()
        // The string must split into at least three integer parts in year, month, day order;
        // otherwise toInt or the index access throws.
        val parts = dateStr.split(解密(""), 解密(""), 解密(""))
        val year = parts[0].toInt()
        // Calendar months are zero-based, so a month part of 3 becomes 2.
        val month = parts[1].toInt() - 1
        val day = parts[2].toInt()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /**
     * 计算两个日期之间相差的天数。
     */
    private fun daysBetween(targetCalendar: Calendar, todayCalendar: Calendar): Int {
        // Both calendars are at midnight, so the difference is normally a whole number of days;
        // for example, 864000000 ms divided by 86400000 gives 10, and the integer division
        // truncates toward zero.
        val millisDiff = targetCalendar.timeInMillis - todayCalendar.timeInMillis
        return (millisDiff / (24 * 60 * 60 * 1000)).toInt()
    }

    /**
     * 根据index刷新界面显示
     */
    private fun refreshContent() {
        binding.name.text = noteList[currentIndex].name
        // 日期格式化显示
        binding.date.text = if (noteList[currentIndex].isFuture) {
            解密("") + noteList[currentIndex].date
        } else {
            解密("") + noteList[currentIndex].date
        }

        // 计算距离今天几天
        val todayCal = parseCalendar(DateUtils2.getTodayDigits())
        val targetCal = parseCalendar(noteList[currentIndex].date)

        // Today is passed as the first argument, so future dates give a negative difference; abs
        // drops the sign, and a date 10 days ahead and one 10 days back both show 10.
        binding.days.text = Math.abs(daysBetween(todayCal, targetCal)).toString()
        // A blank imgUrl keeps the theme colours set in initData.
        if (noteList[currentIndex].imgUrl.isNotBlank()) {
            //替换背景
            GlideUtils.loadImage(noteList[currentIndex].imgUrl, binding.container)
            //修改字体颜色：
            binding.days.setTextColor(Color.parseColor(解密("")))
            binding.name.setBackgroundColor(Color.parseColor(解密("")))
            binding.date.setTextColor(Color.parseColor(解密("")))

        }
    }

    /**
     * 调度截图保存流程，确保界面完成布局后再截图。
     */
    private fun scheduleSaveScreenshot() {
        // post runs the capture after the pending layout pass, so the container has its measured
        // width and height when it is drawn.
        binding.container.post {
            captureAndSave()
        }
    }

    /**
     * 按当前布局生成截图并写入系统相册。
     */
    private fun captureAndSave() {
        val bitmap = createViewBitmap(binding.container)
        if (bitmap != null) {
            val isSuccess = saveBitmap(bitmap)
            if (isSuccess) {
                Toast.makeText(this, 解密(""), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, 解密(""), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, 解密(""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 将指定视图转换为Bitmap以便保存。
     */
    private fun createViewBitmap(view: View): Bitmap {
        // The bitmap matches the view's current size, and draw renders the view and its children
        // onto it.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 优先写入MediaStore，兼容旧系统路径的写入策略。
     */
    private fun saveBitmap(bitmap: Bitmap): Boolean {
        return try {
            // The timestamp gives each save its own file name; an underscore is appended after it.
            val nowTime = SimpleDateFormat(解密(""), Locale.getDefault()).format(Date())
            val fileString = 解密("") + nowTime + "_"
            // From Android 10 on, the image is inserted through MediaStore with a relative path;
            // older versions write a file into the public Pictures directory and then register it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(解密(""), fileString + 解密(""))
                    put(解密(""), 解密(""))
                    put(解密(""), Environment.DIRECTORY_PICTURES + 解密(""))
                }
                val resolver = contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // A null uri or a null stream makes the method return false.
                uri?.let {
                    val stream: OutputStream? = resolver.openOutputStream(it)
                    stream?.let { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                        out.close()
                        true
                    } ?: false
                } ?: false
            } else {
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val appDir = File(picturesDir, 解密(""))
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }
                val file = File(appDir, "$fileString" + 解密(""))
                val stream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
                stream.close()
                // insertImage adds the written file to the media store so that galleries list it.
                MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, file.name, null)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // The bitmap is recycled on every path, so callers must not use it after saveBitmap
            // returns.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }
}
