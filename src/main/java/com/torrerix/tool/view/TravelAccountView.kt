/*
 * Displays a list of travel expense records with their total, configured by JSON. setDataJson
 * parses the configuration into data. init then wires the buttons and list and fills the list from
 * the view model. refreshData reloads it later. The add button opens TravelAccountActivity with
 * data serialized as JSON. The delete icon asks for confirmation, then empties and saves the list.
 * setDataJson must run before init for its theme colour to take effect, because init reads
 * data.themeColor once.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.TravelAccountActivity
import com.torrerix.tool.adapter.TravelAccountAdapter
import com.torrerix.tool.databinding.ToolViewTravelAccountBinding
import com.torrerix.tool.dialog.CertainCancelDialog
import com.torrerix.tool.viewmodel.TravelAccountViewmodel
import okhttp3.internal.format
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TravelAccountView : JsonBaseView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // binding is already set here because property initializers run after the super call and
        // before this body.
        addView(binding.root)
    }

    /**
     * Holds defaults until setDataJson replaces it; the click handlers read it at click time, so
     * they see the latest value.
     */
    var data: BaseJsonViewData = BaseJsonViewData()
    val binding = ToolViewTravelAccountBinding.inflate(LayoutInflater.from(context))
    private val viewmodel: TravelAccountViewmodel = TravelAccountViewmodel()
    private val adapter: TravelAccountAdapter = TravelAccountAdapter()

    private fun setupListeners() {
        binding.addButton.setOnClickListener {
            val intent = Intent(context, TravelAccountActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            context.startActivity(intent)
        }

        binding.deleteIcon.setOnClickListener {
            CertainCancelDialog(
                context,
                CipherUtil2.decrypt(""),
                "",
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                data.themeColor,
                {}
            ) {
                // Clears all records, saves the empty list and refreshes the view
                viewmodel.accountList.clear()
                // Saved before updateContent, which calls loadAccountList again, so the list it
                // reloads stays empty.
                viewmodel.saveAccountList(context)
                updateContent()
            }.show()
        }

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    private fun updateContent() {
        viewmodel.loadAccountList(context)
        adapter.setList(viewmodel.accountList)
        // The empty-state group shows only when there are no records and hides otherwise.
        if (viewmodel.accountList.isEmpty()) {
            binding.group.visibility = VISIBLE
        } else {
            binding.group.visibility = GONE
        }
        // Float total, for example 12.5 and 7.5 give 20.0; an empty list gives 0.
        var sum = 0F
        viewmodel.accountList.forEach {
            sum += it.money
        }
        binding.money.text = format(CipherUtil2.decrypt(""), sum)
    }

    private fun loadImagesAndTheme() {
        GlideUtils.loadBackground(CipherUtil2.decrypt(""), binding.topLayout)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.nullIcon)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.deleteIcon)
        updateContent()
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable colour
        // string.
        binding.addButton.setBgColor(Color.parseColor(data.themeColor))
    }

    override fun refreshData() {
        updateContent()
    }

    override fun onRecycle() {
    }

    override fun onRelease() {
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data instead of replacing it.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * The recycler gets its adapter before loadImagesAndTheme fills it through updateContent.
     */
    override fun init() {
        setupListeners()
        loadImagesAndTheme()
    }
}
