/*
 * Shows and edits one photo collection: either one album's images grouped by day (mode 0, vertical
 * list) or the images of one day in the timeline (mode 1, three-column grid). The index and mode
 * come from the launching intent. Two stored lists in the view model back the screen: photoList
 * holds albums and dateList holds days. Each edit reloads the list it touches from storage,
 * changes it and saves it, so an added or deleted image updates both lists. setupViews calls
 * initView before initData, so the adapters and handlers exist before data is bound.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.R
import com.torrerix.tool.adapter.HappyPhotoDateAdapter
import com.torrerix.tool.adapter.HappyPhotoGridAdapter
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolActivityHappyPhotoDetailBinding
import com.torrerix.tool.viewmodel.HappyPhotoViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier
import unnamed.TimeUtils2

class HappyPhotoDetailActivity : BaseActivity<ToolActivityHappyPhotoDetailBinding>() {
    private val viewModel = HappyPhotoViewmodel()
    private lateinit var gridAdapter: HappyPhotoGridAdapter
    /**
     * Index into photoList in mode 0 or into dateList in mode 1; -1 means the intent gave no
     * index, and the init methods then show only the placeholder image.
     */
    private var selectedIndex = -1
    private var dateAdapter = HappyPhotoDateAdapter()
    /**
     * 0 opens the album view and any other value opens the day view in initData, while
     * refreshEmptyView and the back handlers act only on 0 and 1.
     */
    private var mode = 0

    override fun inflateBinding(): ToolActivityHappyPhotoDetailBinding {
        val inflate = ToolActivityHappyPhotoDetailBinding.inflate(LayoutInflater.from(this))
        return inflate
    }

    override fun setupViews() {
        initView()
        initData()
    }

    /**
     * Both lists are reloaded before they are changed, so the new image is added to what is stored
     * rather than to older in-memory copies.
     */
    private fun addImageToAlbum(img: String) {
        viewModel.loadPhotoList(this)
        // Days are matched by CalendarUtil.startOfDay, so an image picked at any time today lands
        // in a bucket created earlier today.
        val niuid = viewModel.photoList[selectedIndex].photoList.indexOfFirst { it.date == CalendarUtil.startOfDay(System.currentTimeMillis()) }
        if (niuid != -1) {
            viewModel.photoList[selectedIndex].photoList[niuid].photoList.add(img)
        } else {
            // With no bucket for today, a new one is inserted at index 0, keeping the newest day
            // first; buckets formerly at 0 and 1 move to 1 and 2.
            viewModel.photoList[selectedIndex].photoList.add(
                0, HappyPhotoDateData(
                    CalendarUtil.startOfDay(System.currentTimeMillis()), mutableListOf(img)
                )
            )
        }
        viewModel.savePhotoList(this)

        viewModel.loadDateList(this)

        if (viewModel.dateList.isEmpty()) {
            viewModel.dateList.add(
                HappyPhotoDateData(
                    CalendarUtil.startOfDay(System.currentTimeMillis()),
                    mutableListOf(img)
                )
            )
        } else {
            // Only the first entry is checked for today, which relies on dateList staying
            // newest-first through the inserts at index 0.
            val date = viewModel.dateList.first().date

            if (date == CalendarUtil.startOfDay(System.currentTimeMillis())) {
                viewModel.dateList.first().photoList.add(img)
            } else {
                viewModel.dateList.add(
                    0,
                    HappyPhotoDateData(
                        CalendarUtil.startOfDay(System.currentTimeMillis()),
                        mutableListOf(img)
                    )
                )
            }
        }
        viewModel.saveDateList(this)
    }

    /**
     * In the day view the image goes into the shown day entry, whatever its date, and is also
     * filed under today's bucket of the last album.
     */
    private fun addImageToLatest(img: String) {
        viewModel.loadDateList(this)
        viewModel.dateList[selectedIndex].photoList.add(img)
        viewModel.saveDateList(this)

        viewModel.loadPhotoList(this)
        // last() requires photoList to hold at least one album.
        val niuid = viewModel.photoList.last().photoList.indexOfFirst { it.date == CalendarUtil.startOfDay(System.currentTimeMillis()) }
        if (niuid != -1) {
            viewModel.photoList.last().photoList[niuid].photoList.add(img)
        } else {
            viewModel.photoList.last().photoList.add(
                0, HappyPhotoDateData(
                    CalendarUtil.startOfDay(System.currentTimeMillis()), mutableListOf(img)
                )
            )
        }
        viewModel.savePhotoList(this)
    }

    private fun initView() {
        // The callback receives p, a day bucket's index in the album, and c, the image's index
        // inside that bucket; p of -1 is ignored. The path and date are read before anything is
        // removed.
        gridAdapter = HappyPhotoGridAdapter { p, c ->
            if (p != -1) {
                val currentImg = viewModel.photoList[selectedIndex].photoList[p].photoList[c]
                val date = viewModel.photoList[selectedIndex].photoList[p].date

                // Every day entry with this date loses the image, and an entry left empty is
                // dropped through the iterator so the list is not changed mid-loop.
                viewModel.loadDateList(this)
                val iterator = viewModel.dateList.iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    if (data.date == date) {
                        data.photoList.remove(currentImg)
                        if (data.photoList.isEmpty()) {
                            iterator.remove()
                        }
                    }
                }
                viewModel.saveDateList(this)


                // The album list is reloaded after the day list is saved, then the image is
                // removed by position, and a bucket left empty is removed as well.
                viewModel.loadPhotoList(this)
                viewModel.photoList[selectedIndex].photoList[p].photoList.removeAt(c)

                if (viewModel.photoList[selectedIndex].photoList[p].photoList.isEmpty()) {
                    viewModel.photoList[selectedIndex].photoList.removeAt(p)
                }
                viewModel.savePhotoList(this)
                gridAdapter.setList(viewModel.photoList[selectedIndex].photoList)
                refreshEmptyView()
            }
        }
        // The delete handler in initDateView empties a day entry but never removes it, so leaving
        // the day view removes the shown entry if it has no images left.
        binding.backImage.setOnClickListener {
            if (mode == 1) { //时间线
                if (viewModel.dateList[selectedIndex].photoList.isEmpty()) {
                    viewModel.dateList.removeAt(selectedIndex)
                    viewModel.saveDateList(this)
                }
            }
            finish()
        }

        // The picked path is routed by mode, then the adapter gets the list the add method just
        // saved, so no further load is needed before display.
        ImageSelectUtil.bindSelectClick(
            this,
            this,
            binding.addButton,
            CipherUtil2.decrypt(""),
            binding.permissionText
        ) { resultPath ->
            if (mode == 0) {
                addImageToAlbum(resultPath)
            } else {
                addImageToLatest(resultPath)
            }
            // 刷新显示
            if (mode == 0) {
                gridAdapter.setList(viewModel.photoList[selectedIndex].photoList)
            } else {
                dateAdapter.setList(viewModel.dateList[selectedIndex].photoList)
            }
            binding.nullImage.setVisibility(View.GONE)
        }
    }

    /**
     * Runs the same empty-day cleanup as the back image when the system back action is used.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (mode == 1) { //时间线
            if (viewModel.dateList[selectedIndex].photoList.isEmpty()) {
                viewModel.dateList.removeAt(selectedIndex)
                viewModel.saveDateList(this)
            }
        }
    }

    private fun initData() {

        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.nullImage)

        // Index and mode are both read before the view is chosen; photoList is loaded here for the
        // album view's title and rows.
        selectedIndex = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        viewModel.loadPhotoList(this)
        mode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)

        if (mode == 0) {
            initAlbumView()
        } else {
            initDateView()
        }

        // An optional JSON extra carries theme settings; when it is present, its themeColor tints
        // the add button and ThemeApplier styles the root view.
        val jsonMain = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (jsonMain.isNotBlank()) {
            val config = Gson().fromJson(jsonMain, BaseJsonViewData::class.java)
            binding.addButton.setBgColor(Color.parseColor(config.themeColor))
            ThemeApplier.applyTheme(config, binding.root)
        }
    }

    /**
     * Binds the selected album: its name as the title and its day buckets in gridAdapter.
     */
    private fun initAlbumView() {
        if (selectedIndex != -1) {
            binding.recycler.layoutManager = LinearLayoutManager(this)
            binding.recycler.adapter = gridAdapter
            binding.title.text = viewModel.photoList[selectedIndex].name

            gridAdapter.setList(viewModel.photoList[selectedIndex].photoList)
            // Each press flips gridAdapter.visible and swaps the label; while visible is true the
            // add button is disabled.
            binding.editButton.setOnClickListener {
                if (gridAdapter.visible) {
                    binding.editButton.text = CipherUtil2.decrypt("")
                    gridAdapter.visible = !gridAdapter.visible
                    binding.addButton.isEnabled = true
                } else {
                    binding.editButton.text = CipherUtil2.decrypt("")
                    gridAdapter.visible = !gridAdapter.visible
                    binding.addButton.isEnabled = false
                }
            }

            refreshEmptyView()
        } else {
            binding.nullImage.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads the list for the current mode from storage and shows the placeholder only when the
     * selected entry has no images.
     */
    private fun refreshEmptyView() {
        when (mode) {
            0 -> {
                viewModel.loadPhotoList(this)
                if (viewModel.photoList[selectedIndex].photoList.isEmpty()) {
                    binding.nullImage.visibility = View.VISIBLE
                } else {
                    binding.nullImage.visibility = View.GONE
                }
            }

            1 -> {
                viewModel.loadDateList(this)
                if (viewModel.dateList[selectedIndex].photoList.isEmpty()) {
                    binding.nullImage.visibility = View.VISIBLE
                } else {
                    binding.nullImage.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Binds one day entry from dateList, titled with its date formatted by TimeUtils2.
     */
    private fun initDateView() {
        if (selectedIndex != -1) {
            viewModel.loadDateList(this)
            binding.recycler.layoutManager = GridLayoutManager(this, 3)
            binding.recycler.adapter = dateAdapter
            dateAdapter.addChildClickViewIds(R.id.delete)
            // Deleting from the day view also deletes the image from album buckets with the same
            // date, so both lists are reloaded and changed here.
            dateAdapter.setOnItemChildClickListener { adapter, view, position ->
                viewModel.loadDateList(this)
                viewModel.loadPhotoList(this)
                val date = viewModel.dateList[selectedIndex].date
                val img = viewModel.dateList[selectedIndex].photoList[position]
                val toDelete = mutableListOf<Pair<Int, Int>>()

                var i1 = 0
                // In each album, remove drops the first equal path from every bucket with that
                // date. A bucket left empty is queued as an (album, bucket) pair, except in album
                // 0, whose empty buckets are kept.
                viewModel.photoList.forEach {
                    var i2 = 0
                    it.photoList.forEach {
                        if (it.date == date) {
                            it.photoList.remove(img)
                            if (it.photoList.isEmpty() && i1 != 0) {
                                toDelete.add(i1 to i2)
                            }
                        }
                        i2++
                    }
                    i1++
                }
                //p,c
                val deleteByAlbum = mutableListOf<Pair<Int, Int>>()
                // This pass reorders toDelete by album index, so [(3,0),(1,2)] becomes
                // [(1,2),(3,0)]. The grouped removal then deletes buckets 4 and 1 of one album in
                // that order, because removing 1 first would shift 4 to 3.
                viewModel.photoList.forEachIndexed { index, _ ->
                    toDelete.forEach { pair ->
                        if (pair.first == index) {
                            deleteByAlbum.add(index to pair.second)
                        }
                    }
                }

                // Remove from the highest child index down so earlier indices stay valid
                deleteByAlbum
                    .groupBy { it.first }
                    .forEach { (albumIndex, pairs) ->
                        pairs.sortedByDescending { it.second }.forEach { pair ->
                            viewModel.photoList[albumIndex].photoList.removeAt(pair.second)
                        }
                    }
                viewModel.savePhotoList(this)

                // The image is removed from the day entry by its grid position, and the entry
                // stays even when empty until the back handlers drop it.
                viewModel.dateList[selectedIndex].photoList.removeAt(position)
                viewModel.saveDateList(this)
                dateAdapter.setList(viewModel.dateList[selectedIndex].photoList)
                refreshEmptyView()
            }
            binding.title.text = TimeUtils2.formatTimestampCompact(viewModel.dateList[selectedIndex].date)
            dateAdapter.setList(viewModel.dateList[selectedIndex].photoList)
            refreshEmptyView()
            // Flips dateAdapter.visible through setVisibleAndRefresh, which also redraws the grid,
            // and swaps the button label.
            binding.editButton.setOnClickListener {
                if (dateAdapter.visible) {
                    binding.editButton.text = CipherUtil2.decrypt("")
                    dateAdapter.setVisibleAndRefresh(!dateAdapter.visible)
                } else {
                    binding.editButton.text = CipherUtil2.decrypt("")
                    dateAdapter.setVisibleAndRefresh(!dateAdapter.visible)
                }
            }
        } else {
            binding.nullImage.visibility = View.VISIBLE
        }
    }
}
