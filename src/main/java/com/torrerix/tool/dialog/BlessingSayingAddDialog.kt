/*
 * Collects an image, a name, a date and a text, then hands them to a caller as BlessingSayingData.
 * Tapping the image starts ImageSelectProxyActivity, but nothing is read back from that call. A
 * URI comes in only through imageSelectReceiver, which onViewInflate registers on the local
 * broadcast manager and which calls loadImage to set the preview and imageUri. The confirm click
 * checks every field and passes the result to the callback stored by setOnSaveListener. That
 * callback must be set before the confirm tap, or the data is dropped while the dialog still
 * closes.
 */
package com.torrerix.tool.dialog

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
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

import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.activity.ImageSelectProxyActivity
import com.torrerix.tool.data.BlessingSayingData
import com.torrerix.tool.data.BlessingSayingViewData
import com.torrerix.tool.databinding.ToolDialogBlessingSayingAddBinding
import com.page.travel.dialog.BaseDialog

import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.ToastHelper2

class BlessingSayingAddDialog(
    val dialogContext: Context,
    val viewData: BlessingSayingViewData,
) : BaseDialog<ToolDialogBlessingSayingAddBinding>(dialogContext) {

    /**
     * If this is null, the confirm click still checks the fields and closes the dialog, but the
     * data goes nowhere.
     */
    private var onSaveListener: ((BlessingSayingData) -> Unit)? = null
    /**
     * The IntentFilter registered in onViewInflate and the check in onReceive both use this
     * action. extraKey names the string extra that holds the URI.
     */
    private val broadcastAction = CipherUtil2.decrypt("")
    private val extraKey = CipherUtil2.decrypt("")

    // Receives the selected image URI and shows it in the dialog
    private val imageSelectReceiver = object : BroadcastReceiver() {
        // Ignores intents with another action or without the extra. Otherwise loadImage updates
        // both the preview and imageUri.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == broadcastAction) {
                val uriString = intent.getStringExtra(extraKey)
                uriString?.let {
                    loadImage(it)
                }
            }
        }
    }

    /**
     * Stays empty until loadImage runs. The confirm click rejects a blank value, so an image must
     * arrive through the receiver before saving can succeed.
     */
    private var imageUri: String = ""

    override fun inflateBinding() =
        ToolDialogBlessingSayingAddBinding.inflate(LayoutInflater.from(dialogContext))

    @SuppressLint("NewApi")
    override fun onViewInflate() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.registerReceiver(imageSelectReceiver, IntentFilter(broadcastAction))

        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.image)
        GlideUtils.loadImageFromValue(viewData.bgImgUrl, binding.container)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a colour string
        // it can parse.
        binding.yesText.setBackgroundColor(Color.parseColor(viewData.themeColor))

        // Tests each typed character on its own against the pattern. If 3 characters are pasted
        // and 2 match, only those 2 are inserted. If all 3 match, the lengths are equal and null
        // is returned, which InputFilter treats as accepting the source unchanged.
        val inputFilter = object : InputFilter {
            private val pattern = Regex(CipherUtil2.decrypt(""))
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Keeps only the characters that match the pattern
                if (source == null) return null
                val stringBuilder = StringBuilder()
                for (i in start until end) {
                    val char = source[i]
                    if (char.toString().matches(pattern)) {
                        stringBuilder.append(char)
                    }
                }
                return if (stringBuilder.length == end - start) null
                else stringBuilder.toString()
            }
        }

        // The character filter runs first, and LengthFilter then caps the name at 10 characters in
        // total.
        binding.nameEdit.filters = arrayOf(
            inputFilter,
            InputFilter.LengthFilter(10)
        )

        binding.disText.setOnClickListener {
            dismiss()
        }
        binding.image.setOnClickListener {
            context.startActivity(
                Intent(context, ImageSelectProxyActivity::class.java)
            )
        }
        binding.dateText.setOnClickListener {
            DatePickerDialog(dialogContext, {
                // Adds one to monthOfYear and joins year, month and day with no separators. The
                // format built in the confirm click must parse this exact text.
                binding.dateText.text = "${it.year}${it.monthOfYear + 1}${it.dayOfMonth}"
            }).show()
        }
        // Checks run in this order: image, name, date present, date parses, today parses, date not
        // in the future, content. The first failure shows a toast and returns, leaving the dialog
        // open.
        binding.yesText.setOnClickListener {
            val name = binding.nameEdit.text.toString().trim()
            val dateStr = binding.dateText.text.toString().trim()
            val content = binding.sayingEdit.text.toString().trim()

            if (imageUri.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (name.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (dateStr.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            val sdf = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.CHINA)
            // SimpleDateFormat.parse(String) throws ParseException on text it cannot parse. It
            // does not return null in that case.
            val inputDate = sdf.parse(dateStr)
            if (inputDate == null) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            // Parses today's digits with the same format, so both dates are compared at the same
            // precision. after() is strict, so today's date itself is accepted.
            val today = sdf.parse(DateUtils2.instance.getTodayDigits())
            if (today == null) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (inputDate.after(today)) {
                Toast.makeText(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (content.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            // Passes the raw date text, not the parsed Date. Dismissing comes only after the
            // callback has run.
            onSaveListener?.invoke(BlessingSayingData(imageUri, name, dateStr, content, 0))
            dismiss()
        }
    }

    fun setOnSaveListener(block: (BlessingSayingData) -> Unit) {
        onSaveListener = block
    }

    /**
     * Removes imageSelectReceiver as soon as any listener, null included, is set, not when the
     * dialog is dismissed. Broadcasts sent after this call no longer reach loadImage.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        LocalBroadcastManager.getInstance(dialogContext).unregisterReceiver(imageSelectReceiver)
    }

    /**
     * Shows the image and stores the URI before asking for persistable read access, so imageUri is
     * kept even when that grant fails. A SecurityException is caught and reported in its own
     * toast. The final toast is shown in both cases.
     */
    private fun loadImage(uri: String) {
        val parsedUri = Uri.parse(uri)
        val cr = dialogContext.contentResolver
        ImageLoader2.with(dialogContext.applicationContext)
            .load(uri)
            .into(binding.image)
        this@BlessingSayingAddDialog.imageUri = uri
        try {
            cr.takePersistableUriPermission(parsedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            e.printStackTrace()
            Toast.makeText(
                dialogContext,
                CipherUtil2.decrypt(""),
                Toast.LENGTH_SHORT
            ).show()
        }
        Toast.makeText(
            context,
            CipherUtil2.decrypt(""),
            Toast.LENGTH_SHORT
        ).show()
    }
}
