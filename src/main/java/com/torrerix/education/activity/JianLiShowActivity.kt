/*
 * Shows a resume screen built from locally loaded person data plus two serializable intent extras,
 * one for styling and one for the template, and can save a picture of the resume layout to the
 * shared Pictures collection. setupContent fills the three lateinit fields first, then wires
 * clicks, binds text and applies images and colors. A save click goes through
 * PermissionHelper2.request, then saveCard, captureAndSaveLayout, createViewBitmap and
 * saveBitmapToGallery, and a toast reports the result. The captured bitmap is recycled inside
 * saveBitmapToGallery on every exit path.
 */
package com.torrerix.education.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.JianLiModelData
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiShowBinding
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each step that touches the three lateinit fields depends on setupContent having assigned all of
 * them first.
 */
class JianLiShowActivity : BaseActivity<EducationActivityJianLiShowBinding>() {

    /**
     * Reading any of these before setupContent assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var personData: PersonData
    private lateinit var viewData: JianLiViewData
    private lateinit var modelData: JianLiModelData

    override fun inflateBinding(): EducationActivityJianLiShowBinding {
        return EducationActivityJianLiShowBinding.inflate(
            layoutInflater
        )
    }

    override fun setupContent() {
        // A new JianLiViewModel is created for each call, so the person data is loaded fresh each
        // time the content is set up.
        personData = JianLiViewModel().loadPersonData(this)
        // The cast uses non-null types, so a missing extra (getSerializableExtra returns null) or
        // an extra of another type throws here and stops setup.
        viewData =
            intent.getSerializableExtra(CipherUtil2.decode("")) as JianLiViewData
        modelData =
            intent.getSerializableExtra(CipherUtil2.decode("")) as JianLiModelData
        // This runs after all three fields are assigned because the click handlers, bindings and
        // styling all read them.
        initClick()
        bindPersonData()
        initData()
    }

    private fun initData() {
        ImageLoader2.with(this).load(modelData.headImgUrl).into(binding.head)
        ImageLoader2.with(this).load(modelData.bodyImgUrl).into(binding.body)
        // Color.parseColor throws IllegalArgumentException for unrecognised strings, so color1,
        // color2 and themeColor must be valid color strings or initData fails.
        binding.view.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view2.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view3.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view4.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view5.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view1.setBackgroundColor(Color.parseColor(modelData.color2))
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // Text colors change only when isBlack is true. Otherwise every text view keeps the color
        // set in the layout.
        if(modelData.isBlack){
            binding.name.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.gender.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.age.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.phNumber.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.email.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.jobName.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.jobLocation.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.salary.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.schoolName.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.shoolLevel.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.professional.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.subjects.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.schoolDate.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.officeName.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.officeLocation.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.workDate.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.workContent.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.skill.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.hobby.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.self.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.text1.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.text2.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.text3.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.text4.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.text5.setTextColor(Color.parseColor(CipherUtil2.decode("")))
        }
    }

    private fun bindPersonData() {
        // 绑定基本信息
        binding.name.text = personData.name
        // Only gander == 1 selects the first decoded label. Any other value, including 0, selects
        // the second.
        binding.gender.text = CipherUtil2.decode(if (personData.gander == 1) "" else "")
        // The number gets the 岁 suffix, so age 25 is shown as "25岁".
        binding.age.text = "${personData.age}岁"
        binding.phNumber.text = personData.phNumber
        binding.email.text = personData.email

        // 绑定求职意向
        binding.jobName.text = CipherUtil2.decode("") + personData.job.jobName
        binding.jobLocation.text = CipherUtil2.decode("") + personData.job.location
        // A decoded prefix is followed by the range, so lowSalary 5000 and hiSalary 8000 give the
        // prefix plus "5000-8000".
        binding.salary.text = "${CipherUtil2.decode("")}${personData.job.lowSalary}-${personData.job.hiSalary}"

        // 绑定教育背景
        binding.schoolName.text = personData.education.schoolName
        binding.shoolLevel.text = personData.education.schoolLeve
        binding.professional.text = personData.education.professional
        binding.subjects.text = personData.education.subjects
        // Start and end are joined by a hyphen with no formatting, so each value appears exactly
        // as its toString gives it.
        binding.schoolDate.text = "${personData.education.startTime}-${personData.education.endTime}"

        // 绑定工作经历
        binding.officeName.text = personData.work.officeName.toString()
        binding.officeLocation.text = personData.work.locatio
        binding.workDate.text = "${personData.work.startOnTime}-${personData.work.endOnTime}"
        binding.workContent.text = personData.work.workContent

        // Blank entries, whether empty or whitespace only, are dropped before joining so no empty
        // slots appear between separators. ["Kotlin", " ", "Java"] becomes "Kotlin", the
        // separator, then "Java", and an empty list gives "".
        val skillsText = personData.skills
            .filter { it.isNotBlank() }
            .joinToString(CipherUtil2.decode(""))

        val hobbiesText = personData.hobbies
            .filter { it.isNotBlank() }
            .joinToString(CipherUtil2.decode(""))

        // 赋值
        binding.skill.text = skillsText
        binding.hobby.text = hobbiesText

        // 绑定自我评价
        binding.self.text = personData.comment
        // The photo is loaded asynchronously by ImageLoader2 into the photo view after all text is
        // bound.
        ImageLoader2.with(this).load(personData.photoImgUrl).into(binding.photo)
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        // saveCard runs only from the callback passed to PermissionHelper2.request, never directly
        // from the click.
        binding.save.setOnClickListener {
            PermissionHelper2.request(
                this,
                CipherUtil2.decode(""),
                CipherUtil2.decode("")
            ) {
                saveCard()
            }
        }
    }

    /**
     * The bitmap uses the view's current width and height, so it holds only what the view shows at
     * its laid-out size. Bitmap.createBitmap throws IllegalArgumentException if either size is 0.
     * ARGB_8888 uses 4 bytes per pixel, so 1080×1920 needs about 8.3 MB.
     */
    private fun createViewBitmap(view: View): Bitmap? {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Picks one of three toasts: saved, save failed, or no bitmap.
     */
    private fun captureAndSaveLayout(view: View) {
        val bitmap = createViewBitmap(view)
        if (bitmap != null) {
            val saved = saveBitmapToGallery(bitmap)
            if (saved) {
                Toast.makeText(this@JianLiShowActivity, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@JianLiShowActivity, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this@JianLiShowActivity, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        return try {
            // The filename embeds the current time in the default locale, so saves made at
            // different moments get different names.
            val sdf = SimpleDateFormat(CipherUtil2.decode(""), Locale.getDefault())
            val currentTime = sdf.format(Date())
            val fileName = CipherUtil2.decode("") + "${currentTime}_"

            // On Android 10 and newer the image goes through a MediaStore insert rather than a
            // direct file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用MediaStore
                val resolver = contentResolver
                val contentValues = ContentValues().apply {
                    put(CipherUtil2.decode(""), fileName + CipherUtil2.decode(""))
                    put(CipherUtil2.decode(""), CipherUtil2.decode(""))
                    put(
                        CipherUtil2.decode(""),
                        Environment.DIRECTORY_PICTURES + CipherUtil2.decode("")
                    )
                }

                // If either insert or openOutputStream returns null the method returns false
                // early, and the finally block still recycles the bitmap.
                val uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                ) ?: return false

                val outputStream = resolver.openOutputStream(uri) ?: return false
                // Quality 100 is the highest JPEG quality setting, which gives the largest file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                true

            } else {
                // Android 9及以下版本
                val picturesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
                // A named subfolder under the public Pictures directory is created with mkdirs
                // when it does not exist yet.
                val appDir = File(picturesDir, CipherUtil2.decode(""))
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }

                val imageFile = File(appDir, fileName + CipherUtil2.decode(""))
                val outputStream = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()

                // 通知系统媒体库更新
                MediaStore.Images.Media.insertImage(
                    contentResolver, imageFile.absolutePath, imageFile.name, null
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


    private fun saveCard() {
        val captureView = binding.container
        // post queues the capture on the UI thread after the view's pending work, so the drawing
        // uses the container's laid-out size.
        captureView.post {
            captureAndSaveLayout(captureView)
        }
    }
}
