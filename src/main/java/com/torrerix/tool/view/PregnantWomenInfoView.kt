/*
 * Shows a pregnant woman's profile card (name, age, hospital and photo) inside the JSON-driven
 * base view. The user can edit the text through a dialog or pick a new photo. Display settings
 * come from setDataJson and stored values come from the view model through loadData, and bindData
 * draws both. A photo pick goes through a permission request to ImageSelectProxyActivity and
 * returns as a local broadcast carrying the new URL. setDataJson must run before initView and
 * loadData, because both read viewData.
 */
package com.torrerix.tool.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.ImageSelectProxyActivity
import com.torrerix.tool.data.PregnantWomenInfoData
import com.torrerix.tool.data.PregnantWomenInfoViewData
import com.torrerix.tool.databinding.ToolViewPregnantWomenInfoBinding
import com.torrerix.tool.dialog.PregnantWomenInfoEditDialog
import com.torrerix.tool.viewmodel.PregnantRecordViewModel

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2

class PregnantWomenInfoView : JsonBaseView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding = ToolViewPregnantWomenInfoBinding.inflate(
        LayoutInflater.from(context)
    )

    private val viewModel = PregnantRecordViewModel()

    /**
     * Set only by setDataJson, so applyThemeColor, bindData and the edit dialog throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var viewData: PregnantWomenInfoViewData
    private var pregnantData: PregnantWomenInfoData =
        PregnantWomenInfoData()

    /**
     * The action is used both to register the receiver and to check incoming intents in onReceive,
     * and extraKey names the string extra that holds the picked image's URL.
     */
    private val broadcastAction = CipherUtil2.decrypt("")
    private val extraKey = CipherUtil2.decrypt("")

    override fun loadData() {
        pregnantData = viewModel.loadPregnantWomenInfo(context)
        bindData()
    }

    override fun initView() {
        addView(binding.root)

        // This registration is released only in unregisterReceiver, so the host has to call that
        // once for each initView.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            imageSelectReceiver,
            IntentFilter(broadcastAction)
        )

        binding.editView.setOnClickListener {
            // The callback swaps in the edited copy and redraws the card, but nothing is persisted
            // until saveData or a later photo update.
            val dialog = PregnantWomenInfoEditDialog(context, viewData, pregnantData) {
                pregnantData = it
                bindData()
            }
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }

        binding.photoView.setOnClickListener {
            PermissionHelper2.requestPermission(
                getHostActivity(),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ) {
                openImageSelect()
            }
        }

        applyThemeColor()
    }

    override fun saveData() {
        viewModel.savePregnantWomenInfo(context, pregnantData)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, PregnantWomenInfoViewData::class.java)
    }

    override fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(imageSelectReceiver)
    }

    private fun applyThemeColor() {
        // Color.parseColor throws IllegalArgumentException for an unparseable string, such as an
        // empty themeColor.
        binding.editView.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun bindData() {
        binding.nameView.text = pregnantData.name
        binding.ageView.text = pregnantData.age
        binding.hospitalView.text = pregnantData.hospital

        // A blank stored URL, such as "" or "  ", falls back to the configured cover image.
        if (pregnantData.url.isBlank()) {
            ImageLoader2.with(context).load(viewData.coverImgUrl)
                .into(binding.photoView)
        } else {
            ImageLoader2.with(context).load(pregnantData.url)
                .into(binding.photoView)
        }
    }

    private val imageSelectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == broadcastAction) {
                val url = intent.getStringExtra(extraKey)
                url?.let { updateCoverUrl(it) }
            }
        }
    }

    /**
     * Saves right away rather than waiting for saveData, and the current name, age and hospital
     * are written along with the URL.
     */
    private fun updateCoverUrl(uri: String) {
        pregnantData.url = uri
        viewModel.savePregnantWomenInfo(context, pregnantData)
        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
    }

    private fun openImageSelect() {
        val intent = Intent(context, ImageSelectProxyActivity::class.java)
        context.startActivity(intent)
    }
}
