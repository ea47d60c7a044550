/*
 * Shows an editable checklist of TravelManifestData entries in a RecyclerView and keeps it stored
 * as one JSON string in MMKV. The host first passes theme data through setDataJson, then calls
 * setui, which wires the recycler and click handlers and then loads the list and applies the theme
 * color. Each edit (add, rename, mark, delete one, clear all) changes travelList in place, updates
 * the adapter and rewrites the whole list through saveTravelList. updateEmptyView shows the
 * placeholder icon only while the list is empty.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.TravelManifestAdapter
import com.torrerix.tool.data.TravelManifestData
import com.torrerix.tool.databinding.ToolViewTravelMainfestBinding
import com.torrerix.tool.dialog.CertainCancelDialog
import com.torrerix.tool.dialog.TravelManifestAddDialog
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class TravelManifestView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    val binding = ToolViewTravelMainfestBinding.inflate(LayoutInflater.from(context))
    val adapter = TravelManifestAdapter()
    /**
     * The one list that the adapter displays and that saveTravelList serializes, so edits must go
     * through it.
     */
    private var travelList: MutableList<TravelManifestData> = mutableListOf()
    /**
     * Replaced only by setDataJson with non-blank input; otherwise the default BaseJsonViewData
     * supplies themeColor.
     */
    private var viewData = BaseJsonViewData()
    /**
     * Nine starter entries, all with isPlan false, used when no JSON is stored.
     */
    private val defaultList = mutableListOf(
        TravelManifestData(StringDecoder.decode(""), false),
        TravelManifestData(StringDecoder.decode(""), false),
        TravelManifestData(StringDecoder.decode(""), false),
        TravelManifestData(StringDecoder.decode(""), false),
        TravelManifestData(StringDecoder.decode(""), false),
        TravelManifestData(StringDecoder.decode(""), false),
        TravelManifestData(StringDecoder.decode(""), false),
        TravelManifestData(StringDecoder.decode(""), false),
        TravelManifestData(StringDecoder.decode(""), false),
    )

    init {
        addView(binding.root)
    }

    /**
     * getTravelList must run before adapter.setList so the adapter receives the loaded list rather
     * than the initial empty one.
     */
    private fun bindData() {
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.nullIcon)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.deleteIcon)
        // The theme color is read once here, so setDataJson has to be called before setui for it
        // to apply.
        binding.addButton.setBgColor(Color.parseColor(viewData.themeColor))
        getTravelList()
        adapter.setList(travelList)
        updateEmptyView()
    }

    private fun updateEmptyView() {
        if (travelList.isNotEmpty()) {
            binding.nullIcon.visibility = GONE
        } else {
            binding.nullIcon.visibility = VISIBLE
        }
    }

    // Loads the saved list, or falls back to the built-in defaults when nothing is stored
    private fun getTravelList() {
        val mmkv = MmkvManager.getInstance(context)
        // A missing key gives "", which selects the defaults; after a clear-all the stored "[]" is
        // not blank, so an empty list loads instead of the defaults.
        val json = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        travelList = if (json.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TravelManifestData items.
            val type = object : TypeToken<MutableList<TravelManifestData>>() {}.type
            Gson().fromJson(json, type)
        } else {
            defaultList
        }
    }

    private fun initViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        binding.deleteIcon.setOnClickListener {
            // The first callback does nothing; the second empties the list, shows the placeholder
            // and saves "[]".
            CertainCancelDialog(
                context,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                viewData.themeColor,
                {
                },
                {
                    travelList.clear()
                    adapter.setList(travelList)
                    updateEmptyView()
                    saveTravelList()
                }
            ).show()
        }

        binding.addButton.setOnClickListener {
            val dialog = TravelManifestAddDialog(
                context,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                editText = "",
                viewData.themeColor,
                0,
                {
                    // Inserting at index 0 puts the newest entry at the top, and each new entry
                    // starts with isPlan false.
                    travelList.add(0, TravelManifestData(it, false))
                    adapter.setList(travelList)
                    saveTravelList()
                    updateEmptyView()
                }, {
                }
            )
            dialog.show()
            // Makes the back key and taps outside the dialog dismiss it.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }

        adapter.addChildClickViewIds(R.id.select_iv)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.select_iv) {
                // This only sets isPlan to true, so tapping the icon again leaves it true;
                // notifyItemChanged rebinds just that row.
                travelList[position].isPlan = true
                adapter.notifyItemChanged(position)
                saveTravelList()
            }
        }
        // Opens the add dialog prefilled with the tapped row's name; the first callback renames
        // that row in place, the second deletes it.
        adapter.setOnItemClickListener { _, _, position ->
            val dialog = TravelManifestAddDialog(
                context,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                editText = travelList[position].name,
                viewData.themeColor,
                0,
                {
                    travelList[position].name = it
                    saveTravelList()
                    adapter.notifyItemChanged(position)
                }, {
                    travelList.removeAt(position)
                    saveTravelList()
                    // Removing a row shifts the later indices, so the full list is reset instead
                    // of notifying a single row.
                    adapter.setList(travelList)
                    updateEmptyView()
                }
            )
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Overwrites the previous JSON under the same key that getTravelList reads.
     */
    private fun saveTravelList() {
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""), Gson().toJson(travelList))
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current viewData.
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * initViews runs before bindData, so the recycler has its layout manager and adapter before
     * the list is loaded.
     */
    override fun setui() {
        initViews()
        bindData()
    }

    override fun onResumeView() {
    }

    override fun onPauseView() {
    }

    override fun onDestroyView() {
    }
}
