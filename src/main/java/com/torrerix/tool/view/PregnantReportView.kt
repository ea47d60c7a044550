/*
 * Shows a pregnancy report header and a three-column grid of image URIs, configured from a JSON
 * string parsed in setDataJson. initView inflates the layout, registers a local broadcast receiver
 * and wires the clicks. The first grid cell requests a permission and then opens
 * ImageSelectProxyActivity. A matching local broadcast that carries a URI inserts it into
 * imageList and persists the list through PregnantRecordViewModel. imageList is shared by the
 * adapter, the delete dialog, the receiver and the save calls. setDataJson must run before
 * initView and loadImageList, and unregisterImageReceiver undoes the registration made in
 * initView.
 */
package com.torrerix.tool.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.ImageSelectProxyActivity
import com.torrerix.tool.adapter.PregnantReportAdapter
import com.torrerix.tool.data.PregnantReportViewData
import com.torrerix.tool.databinding.ToolViewPregnantReportBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.PregnantRecordViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2

class PregnantReportView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Assigned only in setDataJson; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reportData: PregnantReportViewData

    private val binding = ToolViewPregnantReportBinding.inflate(LayoutInflater.from(context))

    private val adapter = PregnantReportAdapter()

    private val viewModel = PregnantRecordViewModel()

    /**
     * Position 0 is the cell that opens the picker and new images go in at index 1, so a size of 1
     * is treated as empty by showing empView.
     */
    private var imageList: MutableList<String> = mutableListOf()


    private val imageSelectAction = CipherUtil2.decrypt("")
    private val imageUriExtraKey = CipherUtil2.decrypt("")

    /**
     * Runs for each local broadcast; intents with another action or without the URI extra are
     * ignored.
     */
    private val imageSelectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == imageSelectAction) {
                val uri = intent.getStringExtra(imageUriExtraKey)
                if (uri != null) {
                    addImage(uri)
                }
            }
        }
    }

    private fun startImageSelectActivity() {
        val intent = Intent(context, ImageSelectProxyActivity::class.java)
        context.startActivity(intent)
    }

    private fun initClick() {
        // Switches the label between two texts, and each switch also recolours the button (theme
        // colour in delete mode) and flips the adapter's delete mode; a label matching neither
        // text leaves everything unchanged.
        binding.editView.setOnClickListener {
            if (binding.editView.text == CipherUtil2.decrypt("")) {
                binding.editView.setBackgroundColor(Color.parseColor(reportData.themeColor))
                binding.editView.text = CipherUtil2.decrypt("")
                adapter.setDeleteMode(true)
            } else if (binding.editView.text == CipherUtil2.decrypt("")) {
                binding.editView.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                binding.editView.text = CipherUtil2.decrypt("")
                adapter.setDeleteMode(false)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.del -> {
                    DeleteDialog(context, reportData.themeColor, CipherUtil2.decrypt(""),
                        {
                            // The row is removed from the same list the adapter shows, then
                            // empView is re-evaluated and the list is handed back to the adapter;
                            // nothing is saved until saveImages runs.
                            imageList.removeAt(position)
                            binding.empView.visibility = if (imageList.size == 1) View.VISIBLE else View.INVISIBLE
                            adapter.setList(imageList)
                        }
                    ).show()
                }

                R.id.img -> {
                    // The first cell opens the image picker once the permission is granted
                    if (position == 0) {
                        PermissionHelper2.requestPermission(
                            getActivity(),
                            CipherUtil2.decrypt(""),
                            CipherUtil2.decrypt("")
                        ) { startImageSelectActivity() }
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        // Three columns, so the picker cell plus five images, six items in all, fill two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
    }

    private fun loadHeader() {
        ImageLoader2.with(context)
            .load(reportData.empImgUrl)
            .into(binding.empView)
        binding.titleView.text = reportData.titleStr
    }


    override fun initView() {
        addView(binding.root)
        // Each registration here needs a later unregisterImageReceiver call, or
        // LocalBroadcastManager keeps holding this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(imageSelectReceiver, IntentFilter(imageSelectAction))
        initRecyclerView()
        initClick()
        // loadHeader reads reportData, so setDataJson must already have been called.
        loadHeader()
    }

    private fun addImage(uri: String) {
        // Inserting at 1 keeps the picker cell at 0 and puts the newest image right after it, e.g.
        // [add, a] becomes [add, b, a].
        imageList.add(1, uri)
        // The whole list, including the entry at position 0, is persisted immediately.
        viewModel.saveUrls(context, imageList)

        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
    }

    override fun setViewJson(viewJson: String) {
        // 孕期报告不使用此方法
    }

    override fun setDataListJson(dataListJson: String) {
        // 孕期报告不使用此方法
    }

    override fun setDataJson(dataJson: String) {
        // themeColor must be a string that Color.parseColor accepts, or the edit and delete clicks
        // throw.
        reportData = Gson().fromJson(dataJson, PregnantReportViewData::class.java)
    }

    override fun loadImageList() {
        // Replaces the list reference rather than refilling it, so later edits apply to the list
        // returned by the view model.
        imageList = viewModel.loadUrls(context, reportData.coverImgUrl)
        binding.empView.visibility = if (imageList.size == 1) View.VISIBLE else View.INVISIBLE
        adapter.setList(imageList)
    }

    override fun saveImages() {
        // Persists the current list, including deletions made since the last save, because the
        // delete dialog does not save on its own.
        viewModel.saveUrls(context, imageList)
    }

    override fun unregisterImageReceiver() {
        // Pairs with the registration in initView; no images arrive after this call.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(imageSelectReceiver)
    }

}
