/*
 * A dialog that collects one drug record: a photo plus the name, much and extra fields. Tapping
 * the photo area opens ImageSelectProxyActivity. The picked URI comes back as a local broadcast,
 * and imageSelectReceiver passes it to loadImage, which shows it and stores it in imageUri. The
 * submit button checks the fields, builds a FuKangDrugRecordData, hands it to click and then
 * dismisses. The receiver is registered in onViewInflate and removed in setOnDismissListener, so
 * picks are delivered only between those calls.
 */
package com.torrerix.tool.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.activity.ImageSelectProxyActivity
import com.torrerix.tool.data.FuKangDrugRecordData
import com.torrerix.tool.databinding.ToolDialogFuKangDrugRecordAddBinding

import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.ToastHelper

/**
 * The caller supplies the theme through viewData and gets the finished record through click; the
 * only state the dialog keeps is imageUri.
 */
class FuKangDrugRecordAddDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val click: (data: FuKangDrugRecordData) -> Unit
) : BaseDialog<ToolDialogFuKangDrugRecordAddBinding>(dialogContext) {
    /**
     * This stays blank until a picked image arrives, and onSubmitClick treats blank as "no photo".
     * Each new pick overwrites it, so only the last image is submitted.
     */
    private var imageUri = ""
    /**
     * The action and the extra key must match what the sending side broadcasts; otherwise
     * onReceive ignores the intent.
     */
    private val imageSelectAction = CipherUtil.decrypt("")

    private val imageSelectExtraKey = CipherUtil.decrypt("")

    // Receives the image URI picked through ImageSelectProxyActivity
    private val imageSelectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents with another action, or with no extra string, return early, so loadImage
            // only ever gets a non-null URI string.
            if (intent?.action != imageSelectAction) return
            val cutImageUri = intent?.getStringExtra(imageSelectExtraKey) ?: return
            loadImage(cutImageUri)
        }
    }

    override fun inflateBinding(): ToolDialogFuKangDrugRecordAddBinding {
        return ToolDialogFuKangDrugRecordAddBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        LocalBroadcastManager.getInstance(dialogContext).unregisterReceiver(imageSelectReceiver)
    }

    override fun onViewInflate() {
        // Registering here happens before the photo click listener is set, so the receiver is
        // already listening before any pick can be launched.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            imageSelectReceiver, IntentFilter(imageSelectAction)
        )

        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable colour
        // string.
        binding.yesButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.iconText.setTextColor(Color.parseColor(viewData.themeColor))
        binding.photoLayout.setOnClickListener {
            launchImageSelect()
        }
        binding.yesButton.setOnClickListener {
            onSubmitClick()
        }
    }

    private fun launchImageSelect() {
        val intent = Intent(dialogContext, ImageSelectProxyActivity::class.java)
        // No result is awaited here; the chosen URI arrives later through imageSelectReceiver.
        context.startActivity(intent)
    }

    private fun onSubmitClick() {
        // The checks run in a fixed order: image, name, much, extra. The first failure shows a 600
        // ms toast and stops, so each tap gives at most one message.
        if (imageUri.isBlank()) {
            ToastHelper.showToast(dialogContext, CipherUtil.decrypt(""), 600L)
            return
        }

        // Trimming makes input that is only whitespace count as blank in the checks below.
        val name = binding.nameEdit.text.toString().trim()
        val much = binding.muchEdit.text.toString().trim()
        val extra = binding.extraEdit.text.toString().trim()

        if (name.isBlank()) {
            ToastHelper.showToast(dialogContext, CipherUtil.decrypt(""), 600L)
            return
        }
        if (much.isBlank()) {
            ToastHelper.showToast(dialogContext, CipherUtil.decrypt(""), 600L)
            return
        }
        if (extra.isBlank()) {
            ToastHelper.showToast(dialogContext, CipherUtil.decrypt(""), 600L)
            return
        }

        val data = FuKangDrugRecordData(
            name = name,
            much = much,
            extra = extra,
            img = imageUri
        )
        // The callback runs before dismiss, while the dialog is still showing.
        click(data)
        dismiss()
    }

    private fun loadImage(imageUri: String) {
        // Hides the placeholder text so it does not overlay the loaded image.
        binding.iconText.visibility = View.INVISIBLE
        val uri = Uri.parse(imageUri)
        val contentResolver = dialogContext.contentResolver
        ImageLoader.with(dialogContext.applicationContext).load(imageUri).into(binding.image)
        // The URI is stored even if the permission request below fails, so that record can still
        // be submitted.
        this.imageUri = imageUri
        // takePersistableUriPermission throws SecurityException when the provider offers no
        // persistable grant. The catch keeps the loaded image and only shows a toast.
        try {
            // Keep read access to the picked image across restarts
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            e.printStackTrace()
            Toast.makeText(
                dialogContext, CipherUtil.decrypt(""), Toast.LENGTH_SHORT
            ).show()
        }
        // This toast shows on both paths, so a failed grant produces two toasts in a row.
        Toast.makeText(context, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
    }
}
