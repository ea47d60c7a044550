/*
 * Shows a greeting card (image, name, saying and date) and lets the user save or share a snapshot
 * of it. Both buttons post work to the container's queue, draw the container into an ARGB_8888
 * bitmap, and pass it to either saveBitmapToFile or shareBitmap. Each of those writes the bitmap
 * as a JPEG at quality 100 through the content resolver. Each recycles the bitmap in its finally
 * block, so a captured bitmap serves one action only. Outcomes are reported through short toasts.
 */
package com.torrerix.tool.dialog

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.torrerix.tool.data.BlessingSayingData
import com.torrerix.tool.data.BlessingSayingViewData
import com.torrerix.tool.databinding.ToolDialogBlessingSayingShareBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BlessingSayingShareDialog(
    val dialogContext: Context,
    val viewData: BlessingSayingViewData,
    val data: BlessingSayingData
) : BaseDialog<ToolDialogBlessingSayingShareBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogBlessingSayingShareBinding {
        return ToolDialogBlessingSayingShareBinding.inflate(LayoutInflater.from(dialogContext))
    }

    /**
     * Allocates a bitmap at the view's current width and height and draws the view into it.
     * createBitmap throws when either size is zero, so callers run this from a posted runnable,
     * after the container has been laid out.
     */
    private fun captureView(view: View): Bitmap? {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun saveCardImage() {
        // The runnable runs on a later turn of the UI thread's queue, after any pending layout
        // pass.
        binding.container.post {
            val bitmap = captureView(binding.container)
            if (bitmap != null) {
                // saveBitmapToFile recycles the bitmap on every path, so the bitmap must not be
                // touched after this call.
                if (saveBitmapToFile(bitmap)) {
                    Toast.makeText(dialogContext, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(dialogContext, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(dialogContext, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Inserts a new image row, writes the JPEG into it, then opens a chooser whose intent carries
     * the new content URI. When the insert or the output stream comes back null, it shows a toast
     * and returns early. The finally block still recycles the bitmap on those returns.
     */
    private fun shareBitmap(bitmap: Bitmap) {
        try {
            val timeStamp = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault()).format(Date())
            val imageFileName = CipherUtil2.decrypt("") + timeStamp + CipherUtil2.decrypt("")

            val contentResolver = dialogContext.contentResolver
            val contentValues = ContentValues().apply {
                put(CipherUtil2.decrypt(""), imageFileName)
                put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                put(CipherUtil2.decrypt(""), Environment.DIRECTORY_PICTURES + CipherUtil2.decrypt(""))
            }

            val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (imageUri == null) {
                Toast.makeText(dialogContext, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return
            }

            val outputStream = (contentResolver.openOutputStream(imageUri) ?: run {
                Toast.makeText(dialogContext, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return
            })
            // use closes the stream even when compress throws, and the catch below then reports
            // the error.
            outputStream.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }

            val shareIntent = Intent(CipherUtil2.decrypt("")).apply {
                type = CipherUtil2.decrypt("")
                putExtra(CipherUtil2.decrypt(""), imageUri)
            }
            dialogContext.startActivity(Intent.createChooser(shareIntent, CipherUtil2.decrypt("")))

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(dialogContext, CipherUtil2.decrypt("") + e.message, Toast.LENGTH_SHORT).show()
        } finally {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Returns true once the JPEG has been written. Returns false when the insert or
     * openOutputStream yields null, or when any exception is thrown.
     */
    private fun saveBitmapToFile(bitmap: Bitmap): Boolean {
        return try {
            val timeStamp = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault()).format(Date())
            // The name is a prefix, the timestamp and an underscore; the extension is added where
            // the name is used.
            val imageFileName = CipherUtil2.decrypt("") + timeStamp + "_"

            // On API 29 and above the image is written through MediaStore with a relative path.
            // Older releases write a file into the public pictures directory and then register it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val contentResolver = dialogContext.applicationContext.contentResolver
                val contentValues = ContentValues().apply {
                    put(CipherUtil2.decrypt(""), "$imageFileName${CipherUtil2.decrypt("")}")
                    put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    put(CipherUtil2.decrypt(""), Environment.DIRECTORY_PICTURES + CipherUtil2.decrypt(""))
                }

                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: return false

                val outputStream = contentResolver.openOutputStream(uri) ?: return false
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()

                true
            } else {
                // Legacy storage: write the file into the public pictures directory
                val picturesDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
                val appDir = File(picturesDir, CipherUtil2.decrypt(""))

                // The result of mkdirs is ignored. If the directory is still missing, the
                // FileOutputStream constructor throws and the catch returns false.
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }

                val imageFile = File(appDir, "$imageFileName${CipherUtil2.decrypt("")}")
                val fos = java.io.FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()

                // Register the saved file with the media store
                android.provider.MediaStore.Images.Media.insertImage(
                    dialogContext.applicationContext.contentResolver,
                    imageFile.absolutePath,
                    imageFile.name,
                    null
                )
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Copies the fields of data into the card views and wires the save and share buttons.
     */
    override fun bindContent() {

        ImageLoader2.with(context.applicationContext)
            .load(data.img)
            .into(binding.image)

        binding.nameText.text = data.name

        binding.sayingText.text = data.saying

        binding.dateText.text = data.date

        binding.saveText.setOnClickListener {
            saveCardImage()
        }

        // The elvis branch shows a toast only if captureView returns null.
        binding.shareText.setOnClickListener {
            binding.container.post {
                captureView(binding.container)?.let { bitmap ->
                    shareBitmap(bitmap)
                } ?: Toast.makeText(dialogContext, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
