/*
 * Shows one red-packet image screen whose mode comes from a type extra given to launch. The modes
 * save a single cover, pick and save a user image, page through covers, or show a grid of covers.
 * launch writes the image list and the theme data as Gson JSON into extras. initView reads the
 * type back, runs one show method, then applies the theme. Covers and user-saved ids live in the
 * viewmodel's remainCovers and remainIds lists, which the modes reload from storage and save back
 * around each change.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.adapter.PedPacketIvAdapter
import com.torrerix.tool.data.RedPackActivityType
import com.torrerix.tool.data.RedPacketData
import com.torrerix.tool.databinding.ToolActivityRedPacketRemainBinding
import com.torrerix.tool.utils.ImageUtils
import com.torrerix.tool.viewmodel.RedPacketRemainViewmodel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ThemeApplier
import unnamed.ToastHelper2

class RedPacketRemainActivity : BaseActivity<ToolActivityRedPacketRemainBinding>() {

    /**
     * Built together with the activity, so each launch starts with fresh lists and reads stored
     * values only through the viewmodel's load calls.
     */
    private val viewmodel = RedPacketRemainViewmodel()

    companion object {
        // The type and optional key go in as Serializable extras, and ivList goes in as JSON.
        // position is written only when ivList is non-null, so a null list leaves the receiver
        // with its default index of 0. data is always serialized so the opened screen can apply
        // the same theme.
        fun launch(
            context: Context,
            type: RedPackActivityType,
            ivList: List<String>?,
            position: Int,
            url: String?,
            data: BaseJsonViewData,
            key: RedPacketData.RedPacketType? = null,
        ) {
            val intent = Intent(context, RedPacketRemainActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""),
                type
            )
            if (ivList != null) {
                intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(ivList))
                intent.putExtra(CipherUtil2.decrypt(""), position)
            }

            if (url != null) {
                intent.putExtra(CipherUtil2.decrypt(""), url)
            }

            if (key != null) {
                intent.putExtra(CipherUtil2.decrypt(""), key)
            }
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(): ToolActivityRedPacketRemainBinding {
        return ToolActivityRedPacketRemainBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * initView runs first so the mode can set visibility. The five decorative image views get
     * fixed images in every mode, and whether each one shows depends on the mode.
     */
    override fun initContent() {
        initView()
        ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(binding.uploadIv)
        ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(binding.upIv)
        ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(binding.backIv)
        ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(binding.bottomIv)
        ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(binding.nullIv)
    }

    /**
     * Replaced in initView when the theme JSON extra is present. The list modes pass it on when
     * they open a DOWNLOAD screen, so the theme carries over.
     */
    private var data = BaseJsonViewData()

    private fun initView() {
        // A missing or unknown type sets up no mode, so only the back button and theme handling
        // remain.
        val type = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? RedPackActivityType
        if (type != null) {
            when (type) {
                RedPackActivityType.SAVE -> {
                    showSaveView()
                }
                RedPackActivityType.UPLOAD -> {
                    showUploadView()
                }
                RedPackActivityType.DOWNLOAD -> {
                    showDownloadView()
                }
                RedPackActivityType.IV_LIST -> {
                    showListView()
                }
                RedPackActivityType.CUSTOM_LIST -> {
                    showCustomListView()
                }
                else -> {}
            }
        }
        binding.back.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Blank or missing JSON keeps the default data and skips the theme. Color.parseColor
        // throws if themeColor is not a color string it can parse.
        val json = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""

        if (json.isNotBlank()) {
            data = Gson().fromJson<BaseJsonViewData>(json, BaseJsonViewData::class.java)
            ThemeApplier.applyTheme(data, binding.root)
            binding.save.setBackgroundColor(Color.parseColor(data.themeColor))
        }
    }

    private fun showSaveView() {
        binding.save.text = CipherUtil2.decrypt("")
        // The callback is empty because this mode only needs the gallery write, not the resulting
        // Uri.
        binding.save.setOnClickListener {
            downLoadIv {

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val coverUrl = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""

        if (coverUrl.isNotBlank()) {
            ImageLoader2.with(applicationContext).load(coverUrl).into(binding.iv)
        }
    }

    /**
     * Renders ivLayout to the gallery and passes the saved image's Uri to callback. If the
     * permission is already granted, the save runs at once; otherwise it runs inside the grant
     * callback. The toast is shown straight after saveViewToGallery returns, not from inside
     * callback.
     */
    private fun downLoadIv(callback: (url: Uri) -> Unit) {
        if (PermissionUtils.isGranted(CipherUtil2.decrypt(""))) {
            ImageUtils.saveViewToGallery(this, binding.ivLayout, callback)
            ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 1000)
        } else {
            PermissionHelper2.requestPermission(
                this, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
            ) {
                ImageUtils.saveViewToGallery(this, binding.ivLayout, callback)
                ToastHelper2.showToast(
                    this, CipherUtil2.decrypt(""), 1000
                )
            }
        }
    }

    /**
     * The save button is bound to image selection with the tips view, and uploadIv saves the
     * chosen image. url and the two counters are locals captured by both listeners, so their state
     * lasts for this screen only.
     */
    private fun showUploadView() {
        var url = ""
        // uploadTime counts selected images, downLoadTime counts saved ones; equal non-zero values mean the current image is already saved
        var uploadTime = 0
        var downLoadTime = 0
        binding.save.text = CipherUtil2.decrypt("")
        binding.uploadIv.isVisible = true
        binding.bgGroup.isVisible = true
        ImageSelectUtil.bindSelectClick(
            this,
            this,
            binding.save,
            CipherUtil2.decrypt(""),
            binding.tips
        ) {
            url = it
            ImageLoader2.withActivity(this).load(url).into(binding.iv)
            // Example: the first pick makes upload 1, down 0. A save makes down 1, so pressing
            // save again only shows the toast. A new pick then makes upload 2. Picking again
            // before saving leaves upload at 2 because the counts differ.
            if (uploadTime == downLoadTime) {
                uploadTime++
            }
        }

        binding.uploadIv.setOnClickListener {
            if (url.isNotBlank()) {
                if (uploadTime != 0 && uploadTime == downLoadTime) {
                    ToastHelper2.showToast(
                        this, CipherUtil2.decrypt(""), 1000
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                // saveUriToFile turns the gallery Uri into a path, and a null result becomes "".
                // Both lists are reloaded before the path is added and saved, so stored entries
                // are written back with the new one rather than replaced by this screen's
                // in-memory copy.
                downLoadIv {
                    val s = ImageUtils.saveUriToFile(this, it)
                    url = s ?: ""
                    Log.d(CipherUtil2.decrypt("IwoD"), url)
                    downLoadTime++
                    viewmodel.loadRemainIds(this)
                    viewmodel.remainIds.add(url)
                    viewmodel.saveRemainIds(this)
                    viewmodel.loadRemainCovers(this)
                    viewmodel.remainCovers.add(url)
                    viewmodel.saveRemainCovers(this)
                }
            } else {
                ToastHelper2.showToast(
                    this, CipherUtil2.decrypt(""), 1000
                )
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Pages through remainCovers with the up and back arrows, and the save button writes the shown
     * image to the gallery.
     */
    private fun showDownloadView() {
        var position = 0
        binding.save.text = CipherUtil2.decrypt("")
        binding.changeGroup.isVisible = true
        binding.save.setOnClickListener {
            downLoadIv {

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        var covers = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        val index = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        // A cover list in the extras replaces the viewmodel list and starts at the passed index.
        // Otherwise stored covers are loaded and shuffled, and paging starts at 0.
        if (covers.isNotBlank()) {
            viewmodel.remainCovers = Gson().fromJson(covers, object : TypeToken<MutableList<String>>() {}.type)
            position = index
        } else {
            loadShuffledList()
        }

        // getOrNull passes null to the loader for an empty list or an out-of-range index instead
        // of throwing.
        ImageLoader2.with(applicationContext)
            .load(viewmodel.remainCovers.getOrNull(position))
            .into(binding.iv)
        binding.upIv.setOnClickListener {
            // Example: with 5 covers, position 4 is the last, so the check 4 < 4 fails and the
            // toast shows instead of moving.
            if (position < viewmodel.remainCovers.size - 1) {
                position++
                ImageLoader2.with(applicationContext).load(viewmodel.remainCovers[position]).into(
                    binding.iv
                )
            } else {
                ToastHelper2.showToast(
                    this, CipherUtil2.decrypt(""), 1000
                )
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.backIv.setOnClickListener {
            if (position > 0) {
                position--
                ImageLoader2.with(applicationContext).load(viewmodel.remainCovers[position]).into(
                    binding.iv
                )
            } else {
                ToastHelper2.showToast(
                    this, CipherUtil2.decrypt(""), 1000
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Only the first 20 stored covers are kept, then their order is randomized. For example, 30
     * stored covers give the first 20 in random order.
     */
    private fun loadShuffledList() {
        viewmodel.loadRemainCovers(this)
        viewmodel.remainCovers =
            viewmodel.remainCovers.take(20).shuffled().toMutableList()
    }

    private fun showListView() {
        // The title is picked from the optional key extra, with its own text when no key was
        // passed.
        val type = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? RedPacketData.RedPacketType
        if (type != null) {
            when (type) {
                RedPacketData.RedPacketType.COMMON -> {
                    binding.title.text = CipherUtil2.decrypt("")
                }
                RedPacketData.RedPacketType.WEDDING -> {
                    binding.title.text = CipherUtil2.decrypt("")
                }
                RedPacketData.RedPacketType.BIRTHDAY -> {
                    binding.title.text = CipherUtil2.decrypt("")
                }
                RedPacketData.RedPacketType.FESTIVAL -> {
                    binding.title.text = CipherUtil2.decrypt("")
                }
                RedPacketData.RedPacketType.FUNNY -> {
                    binding.title.text = CipherUtil2.decrypt("")
                }
                RedPacketData.RedPacketType.ANIMALS -> {
                    binding.title.text = CipherUtil2.decrypt("")
                }
            }
        } else {
            binding.title.text = CipherUtil2.decrypt("")
        }
        // The save button is hidden in grid mode, though a listener is still attached.
        binding.save.isVisible = false
        binding.save.setOnClickListener {
            downLoadIv {

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val adapter = PedPacketIvAdapter()
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = adapter
        val covers = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        // nullIv shows only when the extra is present but holds an empty list. Without the extra,
        // the grid shows whatever remainCovers already holds.
        if (covers.isNotBlank()) {
            viewmodel.remainCovers = Gson().fromJson(covers, object : TypeToken<MutableList<String>>() {}.type)
            if (viewmodel.remainCovers.isEmpty()) {
                binding.nullIv.isVisible = true
            }
        }
        adapter.setNewData(viewmodel.remainCovers)
        // A tap opens another instance in DOWNLOAD mode with the whole list and the tapped
        // position, so paging starts at that cover.
        adapter.setOnItemClickListener { _, _, pos ->
            launch(
                this,
                RedPackActivityType.DOWNLOAD, viewmodel.remainCovers, pos, null, data
            )
        }
    }

    /**
     * Shows user-saved images in a 3-column grid, and the delete button switches between selecting
     * items and removing them.
     */
    private fun showCustomListView() {
        binding.title.text = CipherUtil2.decrypt("")
        binding.save.isVisible = false
        binding.delete.isVisible = true
        binding.save.setOnClickListener {
            downLoadIv {

            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val adapter = PedPacketIvAdapter()
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = adapter
        val covers = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (covers.isNotBlank()) {
            viewmodel.loadRemainIds(this)
            // From here remainCovers and remainIds refer to the same list object until a load call
            // replaces either one.
            viewmodel.remainCovers = viewmodel.remainIds
            if (viewmodel.remainCovers.isEmpty()) {
                binding.nullIv.isVisible = true
            }
        }

        // The first press enters select mode. The second press commits: it reloads both lists from
        // storage and removes the first match of each selected value from each list. It then shows
        // remainIds, clears the selection and saves both lists.
        binding.delete.setOnClickListener {
            adapter.updateSelectMode(!adapter.selectMode)

            if (adapter.selectMode) {
                binding.delete.text = CipherUtil2.decrypt("")
            } else {
                binding.delete.text = CipherUtil2.decrypt("")
                viewmodel.loadRemainIds(this)
                viewmodel.loadRemainCovers(this)
                for (item in adapter.selectedItems) {
                    var index = viewmodel.remainCovers.indexOf(item.value)
                    if (index != -1) {
                        viewmodel.remainCovers.removeAt(index)
                    }
                    index = viewmodel.remainIds.indexOf(item.value)
                    if (index != -1) {
                        viewmodel.remainIds.removeAt(index)
                    }
                }
                adapter.setNewData(viewmodel.remainIds)
                adapter.selectedItems.clear()
                viewmodel.saveRemainIds(this)
                viewmodel.saveRemainCovers(this)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        adapter.setNewData(viewmodel.remainCovers)
        adapter.setOnItemClickListener { _, _, pos ->
            if (adapter.selectMode) {
                // Selection is recorded by grid position, with the value read from remainIds at
                // that position.
                adapter.toggleSelection(pos, viewmodel.remainIds[pos])
                Log.d(CipherUtil2.decrypt(""), "${viewmodel.remainIds}")
                Log.d(CipherUtil2.decrypt(""), "${adapter.selectedItems}")
            } else {
                // The list handed to the DOWNLOAD screen is chosen by whether the cover extra was
                // present, the same test that decided what the grid loaded.
                launch(
                    this,
                    RedPackActivityType.DOWNLOAD, if (covers.isNotBlank()) viewmodel.remainIds else viewmodel.remainCovers, pos, null, data
                )
            }
        }
    }

}
