/*
 * Collects a person's photo, name, age, height and weight in a dialog, optionally pre-filled from
 * an existing record, and passes a new FuLePersonData to the callback once every field passes
 * validation. Tapping the photo starts ImageSelectProxyActivity. The chosen URI comes back as a
 * local broadcast, caught by a receiver that setupViews registers. setImageUri shows that image,
 * stores its URI in imageUrl and asks for persistable read permission. The confirm handler checks
 * fields in a fixed order and stops at the first failure with a toast.
 */
package com.torrerix.tool.dialog

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.activity.ImageSelectProxyActivity
import com.torrerix.tool.data.FuLePersonData
import com.torrerix.tool.data.FuLeToolViewData
import com.torrerix.tool.databinding.ToolDialogFuLeToolPersonBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader
import unnamed.ToastHelper

class FuLeToolPersonDialog(
    val dialogContext: Context,
    val person: FuLePersonData? = null,
    val viewData: FuLeToolViewData,
    val callback: (FuLePersonData) -> Unit
) :
    BaseDialog<ToolDialogFuLeToolPersonBinding>(dialogContext) {

    /**
     * Only broadcasts carrying this action reach the receiver, since setupViews builds the
     * IntentFilter from it and onReceive checks it again.
     */
    private val action = CipherUtil2.decrypt("")

    /**
     * This is the extra key under which the broadcast carries the selected image URI as a string.
     */
    private val extraKey = CipherUtil2.decrypt("")

    /**
     * Holds the chosen photo URI. It stays empty until a person is passed in or an image is
     * picked, and the confirm handler rejects a blank value.
     */
    private var imageUrl = ""

    private val imageSelectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or a missing URI extra is ignored, so the photo and imageUrl stay
            // as they were.
            if (intent?.action == action) {
                val uri = intent.getStringExtra(extraKey)

                uri?.let(::setImageUri)
            }
        }
    }

    /**
     * Shows the picked image and records its URI, then tries to keep read access to it via
     * takePersistableUriPermission. A SecurityException is caught and only reported with a toast,
     * so imageUrl keeps the URI either way.
     */
    private fun setImageUri(uri: String) {
        val user = Uri.parse(uri)
        val contentResolver: ContentResolver = dialogContext.contentResolver
        ImageLoader.with(dialogContext.applicationContext).load(uri).into(binding.photo)
        imageUrl = uri

        try {
            contentResolver.takePersistableUriPermission(
                user,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
            Toast.makeText(dialogContext, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        }
        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
            .show()
    }

    override fun inflateBinding(): ToolDialogFuLeToolPersonBinding =
        ToolDialogFuLeToolPersonBinding.inflate(LayoutInflater.from(dialogContext))

    /**
     * Each time a dismiss listener is set, the listener is first handed to the base dialog and
     * then the image receiver is unregistered.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        LocalBroadcastManager.getInstance(dialogContext).unregisterReceiver(imageSelectReceiver)
    }

    override fun setupViews() {
        // The receiver is registered so selection broadcasts can arrive while the dialog is open.
        // Through the local broadcast manager it only sees broadcasts sent within this app.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(imageSelectReceiver, IntentFilter(action))
        // An initial image is loaded first. When a person is given, the later load with their URL
        // replaces it.
        ImageLoader.with(dialogContext.applicationContext).load(CipherUtil2.decrypt(""))
            .into(binding.photo)

        // Editing an existing person pre-fills every field and keeps its URL, so confirming
        // without picking a new photo still passes the photo check.
        person?.let {
            binding.name.setText(it.name)
            binding.age.setText(it.age)
            binding.weight.setText(it.weight)
            binding.height.setText(it.height)
            imageUrl = it.url

            ImageLoader.with(dialogContext).load(imageUrl).into(binding.photo)
        }
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.photo.setOnClickListener {
            val intent = Intent(context, ImageSelectProxyActivity::class.java)
            context.startActivity(intent)
        }

        // Name input goes through two filters. The anonymous filter drops characters the regex
        // rejects, then LengthFilter caps the name at 5 characters.
        binding.name.filters = arrayOf(object : InputFilter {
            // Characters allowed in the name field
            private val regex = Regex(CipherUtil2.decrypt(""))

            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                source ?: return null
                val filteredStringBuilder = StringBuilder()
                for (i in start until end) {
                    val char = source[i]
                    // Each character is tested on its own, so only patterns that match a single
                    // character let anything through.
                    if (regex.matches(char.toString())) {
                        filteredStringBuilder.append(char)
                    }
                }
                // Returning null keeps the input unchanged. A string is returned only when
                // characters were dropped: inserting 4 characters of which 1 fails gives a
                // 3-character replacement.
                if (filteredStringBuilder.length != end - start) {
                    return filteredStringBuilder.toString()
                }
                return null
            }
        }, InputFilter.LengthFilter(5))
        binding.yes.setOnClickListener {
            val name = binding.name.text.toString().trim()

            val age = binding.age.text.toString().trim()
            val height = binding.height.text.toString().trim()
            val weight = binding.weight.text.toString().trim()
            // Checks run in the order photo, name, age, height, weight. The first failure shows a
            // toast and keeps the dialog open.
            if (imageUrl.isBlank()) {
                ToastHelper.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }
            if (name.isBlank()) {
                ToastHelper.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }
            if (age.isBlank()) {
                ToastHelper.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }
            // Zero and values above 120 are rejected, so 121 fails and 35 passes.
            val ageValue = age.toInt()
            if (ageValue > 120 || ageValue == 0) {
                ToastHelper.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }
            if (height.isBlank()) {
                ToastHelper.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }
            // Height is bounded at 250 the same way, so 0 and 251 fail while 180 passes.
            val heightValue = height.toInt()
            if (heightValue > 250 || heightValue == 0) {
                ToastHelper.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }
            if (weight.isBlank()) {
                ToastHelper.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }
            // Weight uses a limit of 400, so 0 and 401 fail while 70 passes.
            val weightValue = weight.toInt()
            if (weightValue > 400 || weightValue == 0) {
                ToastHelper.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }

            // The record keeps the trimmed strings rather than the parsed numbers, passed in the
            // order name, age, height, weight, URL.
            val personData = FuLePersonData(name, age, height, weight, imageUrl)
            callback(personData)
            dismiss()
        }
    }
}
