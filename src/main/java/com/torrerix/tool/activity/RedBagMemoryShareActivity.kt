package com.torrerix.tool.activity

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.MemoryRedBagData
import com.torrerix.tool.data.RedBagMemoryViewData
import com.torrerix.tool.databinding.ToolActivityRedBagShareBinding
import com.torrerix.tool.viewmodel.RedBagMemoryViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2

/**
 * Shows one stored red-bag memory on a card styled by a theme, and lets the user either open it
 * for editing or save the card to the gallery as an image.
 */
class RedBagMemoryShareActivity : BaseActivity<ToolActivityRedBagShareBinding>() {
    private lateinit var redBagViewData: RedBagMemoryViewData
    private lateinit var memoryRedBagData: MemoryRedBagData
    /**
     * Index of the record in the list returned by loadRedBags; it stays 0 when the intent has no
     * such extra.
     */
    private var position: Int = 0
    override fun inflateBinding(): ToolActivityRedBagShareBinding {
        return ToolActivityRedBagShareBinding.inflate(layoutInflater)
    }

    /**
     * Reads both extras before loading the record and filling the views, so initData and initClick
     * run only after the lateinit fields are set; the cast throws if the serializable extra is
     * absent.
     */
    override fun readIntentExtras() {
        redBagViewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as RedBagMemoryViewData
        position = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        // Reloads the whole list through a new view model and takes one entry, so a position
        // outside the list throws IndexOutOfBoundsException.
        memoryRedBagData = RedBagMemoryViewModel().loadRedBags(this).get(position) as MemoryRedBagData
        initData()
        initClick()
    }

    /**
     * Applies the theme (background, button image, stroke and text colours) first and then copies
     * the record's fields into the views.
     */
    private fun initData() {
        GlideUtils.loadBackground(redBagViewData.bgImgUrl, binding.root)

        ImageLoader2.with(this).load(redBagViewData.btnImgUrl)
            .into(binding.yes)
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
        // themeColor must be a colour string such as "#FF3366".
        binding.container.setStrokeColor(Color.parseColor(redBagViewData.themeColor))
        binding.dis.setStrokeColor(Color.parseColor(redBagViewData.themeColor))
        binding.disText.setTextColor(Color.parseColor(redBagViewData.themeColor))

        ImageLoader2.with(this).load(memoryRedBagData.imgUrl)
            .into(binding.cover)
        binding.date.text = memoryRedBagData.date
        binding.money.text = memoryRedBagData.moneny
        binding.type.text = memoryRedBagData.type
        binding.sender.text = memoryRedBagData.sender
        binding.memory.text = memoryRedBagData.memory
    }

    private fun initClick() {
        // Sends the same theme, the same index and a fixed flag of 1 to the add-or-edit screen,
        // and finishes this screen so it is not left on the back stack.
        binding.dis.setOnClickListener {
            val intent = Intent(this, RedBagMemoryAddOrEditActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), redBagViewData)
            intent.putExtra(CipherUtil2.decrypt(""), position)
            intent.putExtra(CipherUtil2.decrypt(""), 1)
            finish()
            startActivity(intent)
        }

        // The capture starts only inside the callback given to the permission request, so nothing
        // is written before that callback runs.
        binding.yes.setOnClickListener {
            PermissionHelper2.requestPermission(
                this,
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ) {
                postCaptureAndSave()
            }
        }
        binding.backButton.setOnClickListener { finish() }
    }


    // Captures after the next layout pass so the view has its final size
    private fun postCaptureAndSave() {
        binding.dfvLayout.post {
            captureAndSave(this)
        }
    }

    /**
     * Covers the deprecated public-directory and insertImage calls used on the pre-Q branch.
     */
    @Suppress("DEPRECATION")
    private fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        try {
            val timestamp = SimpleDateFormat(
                CipherUtil2.decrypt(""),
                Locale.getDefault()
            ).format(Date())
            // The name is a prefix, the current time formatted in the default locale, and a
            // trailing underscore; each branch adds an extension.
            val imageFileName =
                "${CipherUtil2.decrypt("")}${timestamp}_"

            val fos: OutputStream?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentResolver = contentResolver
                val contentValues = ContentValues().apply {
                    put(CipherUtil2.decrypt(""), imageFileName + CipherUtil2.decrypt(""))
                    put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    put(
                        CipherUtil2.decrypt(""),
                        Environment.DIRECTORY_PICTURES + CipherUtil2.decrypt("")
                    )
                }
                val imageUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                // insert returns null when the provider does not create the row, and that is
                // reported as a failed save.
                if (imageUri == null) {
                    return false
                }
                fos = contentResolver.openOutputStream(imageUri)
                if (fos == null) {
                    return false
                }
                // Quality 100 is the highest JPEG setting, and JPEG drops the alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                return true
            } else {
                val picturesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val appDir = File(picturesDir, CipherUtil2.decrypt(""))
                // The result of mkdirs is not checked; if the folder is still missing,
                // FileOutputStream throws and the catch returns false.
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }
                val imageFile = File(appDir, imageFileName + CipherUtil2.decrypt(""))
                fos = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                // Hands the written file to the media store so that gallery apps can list it.
                MediaStore.Images.Media.insertImage(
                    contentResolver,
                    imageFile.absolutePath,
                    imageFile.name,
                    null
                )
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    private fun createBitmapFromView(view: View): Bitmap? {
        // The bitmap takes four bytes per pixel, so a 1080×1920 view needs 8,294,400 bytes, and
        // createBitmap throws if either size is 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Shows one of three toasts: one for a successful save, one for a failed save, and one for
     * when no bitmap was returned.
     */
    private fun captureAndSave(delegate: RedBagMemoryShareActivity) {
        val bitmap = delegate.createBitmapFromView(delegate.binding.dfvLayout)

        bitmap?.let {
            if (delegate.saveBitmapToGallery(it)) {
                Toast.makeText(delegate, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(delegate, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        } ?: run {
            Toast.makeText(delegate, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        }
    }


}
