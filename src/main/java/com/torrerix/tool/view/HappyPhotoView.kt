/*
 * Shows a horizontal strip of photos and a day-grouped photo list, lets the user add a photo
 * through a temporary fragment, and opens list or detail screens carrying the serialized view
 * data. Both lists live in the view model and are persisted through the context. Every change goes
 * the same way: addPhoto reloads the lists, changes them and saves them, then refreshViewInternal
 * reloads them and hands them to the adapters. setDataJson must run before init, since
 * initBackground reads the theme color from viewData.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.HappyPhotoDetailActivity
import com.torrerix.tool.activity.HappyPhotosActivity
import com.torrerix.tool.adapter.HappyPhotoListAdapter
import com.torrerix.tool.adapter.PhotoItemAdapter
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolViewHappyPhotoBinding
import com.torrerix.tool.fragment.PhotoTempeFragment
import com.torrerix.tool.viewmodel.HappyPhotoViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyPhotoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, so the binding must exist before it is added.
     */
    val binding = ToolViewHappyPhotoBinding.inflate(LayoutInflater.from(context))

    init {
        // The generated id lets the add button use this view as the container for
        // PhotoTempeFragment.
        id = FrameLayout.generateViewId()
        addView(binding.root)
    }

    private val photoAdapter = PhotoItemAdapter()
    val adapter : PhotoItemAdapter get() = photoAdapter
    private val viewModel = HappyPhotoViewmodel()
    private val listAdapter = HappyPhotoListAdapter()

    private fun addPhoto(s: String) {
        // Add the photo to today's group of the date list, or start a new group for today at the top
        viewModel.loadDateList(context)
        // dateList is kept newest first. If its head group is today's, the photo joins it;
        // otherwise a new group goes in at index 0. For example, a photo added on a new day, ahead
        // of yesterday's group, becomes the new first element.
        if (viewModel.dateList.isEmpty()) {
            viewModel.dateList.add(
                HappyPhotoDateData(
                    CalendarUtil.getDayStartTime(System.currentTimeMillis()),
                    mutableListOf(s)
                )
            )
        } else if (viewModel.dateList.first().date == CalendarUtil.getDayStartTime(System.currentTimeMillis())) {
            viewModel.dateList.first().photoList.add(s)
        } else {
            viewModel.dateList.add(
                0,
                HappyPhotoDateData(
                    CalendarUtil.getDayStartTime(System.currentTimeMillis()),
                    mutableListOf(s)
                )
            )
        }
        // Saving right away matters because refreshViewInternal reloads from storage rather than
        // reading these in-memory lists.
        viewModel.saveDateList(context)

        // Do the same for the groups held by the last entry of the photo list
        viewModel.loadPhotoList(context)
        // indexOfFirst gives -1 when no group in the last entry matches today's day start, which
        // leads to the insert branch.
        val todayIndex = viewModel.photoList.last().photoList.indexOfFirst {
            it.date == CalendarUtil.getDayStartTime(System.currentTimeMillis())
        }
        if (todayIndex != -1) {
            viewModel.photoList.last().photoList[todayIndex].photoList.add(s)
        } else {
            viewModel.photoList.last().photoList.add(
                0,
                HappyPhotoDateData(
                    CalendarUtil.getDayStartTime(System.currentTimeMillis()),
                    mutableListOf(s)
                )
            )
        }
        viewModel.savePhotoList(context)
    }

    private fun initRecyclers() {
        binding.recycler.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = photoAdapter
        binding.recyclerTime.layoutManager = LinearLayoutManager(context)
        binding.recyclerTime.adapter = listAdapter
        binding.more.setOnClickListener {
            context.startActivity(
                Intent(context, HappyPhotosActivity::class.java).apply {
                    // The activity gets the same view data, theme color included, as JSON.
                    putExtra(CipherUtil2.decode(""), Gson().toJson(viewData))
                }
            )
        }
        // Child clicks reach the listener below only for ids registered here.
        listAdapter.addChildClickViewIds(R.id.more)

        listAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.more) {
                context.startActivity(
                    Intent(context, HappyPhotoDetailActivity::class.java).apply {
                        putExtra(CipherUtil2.decode(""), Gson().toJson(viewData))
                        // i is the adapter position of the clicked group.
                        putExtra(CipherUtil2.decode(""), i)
                        putExtra(CipherUtil2.decode(""), 1)
                    }
                )
            }
        }

        binding.addBt.setOnClickListener {
            PhotoTempeFragment().apply {
                // Once the fragment returns a photo string, the photo is stored, the lists are
                // redrawn and the fragment removes itself from the same manager that added it.
                callback = {
                    addPhoto(it)
                    refreshViewInternal()
                    getHostFragment().childFragmentManager
                        .beginTransaction()
                        .remove(this)
                        .commitAllowingStateLoss()
                }
                // commitAllowingStateLoss does not throw if the host's state has already been
                // saved, but the transaction may be lost on restore.
                getHostFragment().childFragmentManager
                    .beginTransaction()
                    .add(this@HappyPhotoView.id, this)
                    .commitAllowingStateLoss()
            }

        }
    }

    private fun refreshViewInternal() {
        viewModel.loadPhotoList(context)
        viewModel.loadDateList(context)
        // The first photoList entry is skipped, so with three entries the strip shows the second
        // and third.
        photoAdapter.setNewData(viewModel.photoList.drop(1).toMutableList())
        listAdapter.setNewData(viewModel.dateList)
        // nullIv serves as the empty-state image and is shown only when no date groups exist.
        if (viewModel.dateList.isNotEmpty()) {
            binding.nullIv.visibility = View.GONE
        } else {
            binding.nullIv.visibility = View.VISIBLE
        }
    }

    private fun initBackground() {
        ImageLoader2
            .with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.nullIv)
        // Color.parseColor throws IllegalArgumentException on a malformed color string, so
        // viewData needs a valid themeColor by now.
        binding.addBt.setBgColor(Color.parseColor(viewData.themeColor))
        refreshViewInternal()
    }

    /**
     * Listeners and layout managers are set before the first refresh, so its data goes to adapters
     * that are already attached.
     */
    override fun `init`() {
        initRecyclers()
        initBackground()
    }

    override fun refresh() {
       refreshViewInternal()
    }

    /**
     * Holds default values until setDataJson parses real data.
     */
    private var viewData = BaseJsonViewData()

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous viewData instead of resetting it.
        if(dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onDetachFromWindow() {

    }

    override fun onAttachToWindow() {

    }
}
