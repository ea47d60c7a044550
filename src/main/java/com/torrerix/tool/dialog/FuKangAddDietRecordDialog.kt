/*
 * A dialog that collects a meal type and an image and passes them as a record to the click
 * callback. initView registers a local broadcast receiver, wires the three meal circles and opens
 * ImageSelectProxyActivity from the photo button. When a broadcast with the expected action
 * carries a URI string, showImage displays it, stores it and tries to keep read access to it. The
 * confirm button requires both choices, builds the record with the current date, calls click and
 * dismisses.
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

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.view.RoundCircleView
import com.torrerix.tool.activity.ImageSelectProxyActivity
import com.torrerix.tool.data.FuKangDiewtRecordData
import com.torrerix.tool.data.FuKangLiveAndDietViewData
import com.torrerix.tool.databinding.ToolDialogFuKangDietRecordAddBinding

import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.ToastHelper2

class FuKangAddDietRecordDialog(
    val dialogContext: Context,
    val viewData: FuKangLiveAndDietViewData,
    val click: (FuKangDiewtRecordData) -> Unit
) : BaseDialog<ToolDialogFuKangDietRecordAddBinding>(dialogContext) {

    /**
     * Empty until a circle is tapped, and the confirm button rejects a blank value.
     */
    private var selectedMealType: String = ""
    /**
     * Index-aligned with typeViews: tapping circle1 selects entry 0 and circle3 selects entry 2.
     */
    private var mealTypes: MutableList<String> = mutableListOf(
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt("")
    )

    /**
     * Set only by showImage, so it stays empty until a broadcast delivers a URI, which blocks
     * confirmation.
     */
    private var imageUri: String = ""

    private val broadcastAction = CipherUtil2.decrypt("")
    private val extraUriKey = CipherUtil2.decrypt("")



    /**
     * Ignores intents whose action differs or that carry no string under extraUriKey.
     */
    private val imageSelectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == broadcastAction) {
                intent.getStringExtra(extraUriKey)?.let { uri ->
                    showImage(uri)
                }
            }
        }
    }

    override fun createBinding(): ToolDialogFuKangDietRecordAddBinding {
        return ToolDialogFuKangDietRecordAddBinding.inflate(LayoutInflater.from(dialogContext))
    }

    /**
     * Besides setting the listener, unregisters the image receiver, so later broadcasts no longer
     * reach showImage.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        val localBroadcastManager = LocalBroadcastManager.getInstance(dialogContext)
        localBroadcastManager.unregisterReceiver(imageSelectReceiver)
    }

    private var typeViews: List<RoundCircleView> = listOf()
    override fun initView() {

        val localBroadcastManager = LocalBroadcastManager.getInstance(context)

        // Registered before the photo button can be tapped, so the picker's result broadcast can
        // arrive while the dialog is open.
        localBroadcastManager.registerReceiver(imageSelectReceiver, IntentFilter(broadcastAction))

        // The order must match mealTypes because the click listener reuses the same index.
        typeViews = mutableListOf(
            binding.circle1,
            binding.circle2,
            binding.circle3
        )

        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.icon.setTextColor(Color.parseColor(viewData.themeColor))

        // Selection is exclusive: each tap resets every circle first, then highlights only the
        // tapped one with the theme colour.
        typeViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                resetTypeViews()
                view.setStrokeColor(Color.parseColor(CipherUtil2.decrypt("")))
                view.setBackgroundColor(Color.parseColor(viewData.themeColor))
                selectedMealType = mealTypes[index]
            }
        }

        binding.photo.setOnClickListener {
            val intent = Intent(dialogContext, ImageSelectProxyActivity::class.java)
            context.startActivity(intent)
        }

        binding.yes.setOnClickListener {
            // The meal type is checked before the image, so with neither chosen only the first
            // toast appears.
            if (selectedMealType.isBlank()) {
                ToastHelper2.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600
                )
                return@setOnClickListener
            }
            if (imageUri.isBlank()) {
                ToastHelper2.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600
                )
                return@setOnClickListener
            }
            // The record's date comes from the current time at confirmation, not from when the
            // image was picked.
            val date = DateUtils2.formatTimestampDate(System.currentTimeMillis())
            click(FuKangDiewtRecordData(imageUri, selectedMealType, date))
            dismiss()
        }
    }

    private fun resetTypeViews() {
        typeViews.forEach {
            it.setStrokeColor(Color.parseColor(CipherUtil2.decrypt("")))
            it.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    private fun showImage(uri: String) {
        // Hides the placeholder icon so the loaded image is visible.
        binding.icon.visibility = View.INVISIBLE
        val parsedUri = Uri.parse(uri)
        val contentResolver = dialogContext.contentResolver
        ImageLoader2.with(dialogContext.applicationContext).load(uri).into(binding.img)
        imageUri = uri

        // 尝试持久化URI读权限
        try {
            // Keeps read access to the URI for later use. A SecurityException is caught, so the
            // image stays shown and imageUri, already set above, is kept.
            contentResolver.takePersistableUriPermission(
                parsedUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
            Toast.makeText(
                dialogContext,
                CipherUtil2.decrypt(""),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Shown whether or not the permission call succeeded.
        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()

    }

}
