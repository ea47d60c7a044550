/*
 * Builds a greeting-card screen from two serializable intent extras: one holds theme colors and a
 * background choice, the other holds a template background image. initContent runs initView, which
 * reads the extras and wires the click listeners, before initData looks up the title and statement
 * text, and that order must hold. Tapping either photo slot records which slot is being filled
 * and, once a permission is granted, opens a picture picker whose result is drawn into that slot.
 * The download button captures the scroll view as an image, first requesting a permission if it is
 * not yet held.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.widget.Toast
import com.torrerix.component.data.GreetingCardTempleData
import com.torrerix.component.data.GreetingCardTempleViewData
import com.torrerix.component.data.GreetingData
import com.torrerix.component.databinding.ComponentActivityGreetingCommonTempleTypeBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.fileSelection.SelectPicture
import unnamed.BitmapUtils
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ScreenshotSaver
import unnamed.StringDecoder

class GreetingCommonTempleActivity : BaseActivity<ComponentActivityGreetingCommonTempleTypeBinding>() {
    private var templeViewData: GreetingCardTempleViewData? = null
    private var templeData: GreetingCardTempleData.TempleData? = null
    private var pickedImageUri: Uri? = null
    /**
     * True routes the picked image to ivPhoto1 and false to ivPhoto2; each photo click listener
     * sets it just before the picker opens, so it always matches the last tapped slot.
     */
    private var frontSideSelected = true // 当前选择的是前面还是背面
    override fun inflateBinding(): ComponentActivityGreetingCommonTempleTypeBinding {
        return ComponentActivityGreetingCommonTempleTypeBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires; a result with no URI or without success is ignored.
     */
    private val pictureLauncher = registerForActivityResult(SelectPicture()) { uriResult ->
        uriResult.uri?.let { uri ->
            if (uriResult.success) {
                pickedImageUri = uri
                // If the bitmap cannot be decoded this is null and neither slot changes, although
                // pickedImageUri already holds the new URI.
                val bitmap = BitmapUtils.loadBitmapFromUri(this, uri.toString())
                bitmap?.let {
                    if (frontSideSelected) {
                        // 设置到正面 ImageView
                        ImageLoader2.with(this).load(it).into(viewBinding().ivPhoto1)
                    } else {
                        // 设置到反面 ImageView
                        ImageLoader2.with(this).load(it).into(viewBinding().ivPhoto2)
                    }
                }
            }
        }
    }

    /**
     * 填入初始文案
     */
    private fun initData() {
        val data = templeViewData

        // Both a null view data and a type missing from the map give a null entry, so tv1 and tv6
        // receive null text.
        val classificationData = GreetingData.dataMap[data?.type]
        viewBinding().tv1.setText(classificationData?.title)
        viewBinding().tv6.setText(classificationData?.statement)
    }

    /**
     * 初始化view的背景，样式等
     */
    private fun initView() {
        // A missing extra throws here, so the screen fails at once instead of rendering without
        // data; after these two lines both fields are non-null.
        templeViewData = intent.getSerializableExtra(StringDecoder.decode("")) as GreetingCardTempleViewData? ?: throw NullPointerException(StringDecoder.decode(""))
        templeData = intent.getSerializableExtra(StringDecoder.decode("")) as GreetingCardTempleData.TempleData? ?: throw NullPointerException(StringDecoder.decode(""))

        val viewData = templeViewData
        val themeData = templeData
        if (viewData != null && themeData != null) {
            with(viewBinding()) {
                tv1.setThemeColor(viewData.themeColor)
                tv4.setThemeColor(viewData.themeColor)
                tv5.setThemeColor(viewData.themeColor)
                tv6.setThemeColor(viewData.themeColor)
                // Color.parseColor throws IllegalArgumentException on a malformed color string, so
                // themeColor must be a valid color such as "#FF0000".
                downLoad.setTextColor(Color.parseColor(viewData.themeColor))

                // 背景图处理
                GlideUtils.loadImage(themeData.templeBgImg, ivBg)

                // 坑位的背景颜色或背景图处理
                when {
                    // 优先使用图片URL作为背景
                    viewData.bgImgUrl.isNotBlank() -> {
                        // The URL wins whenever it contains any non-whitespace character; only a
                        // blank URL falls through to the gradient.
                        GlideUtils.loadImage(viewData.bgImgUrl, viewBinding().root)
                    }
                    // 当URL为空时使用颜色渐变效果
                    else -> {
                        // 创建颜色渐变效果
                        val colors = intArrayOf(
                            Color.parseColor(viewData.bgColorStart),
                            Color.parseColor(viewData.bgColorEnd)
                        )
                        // The start color is drawn at the top and the end color at the bottom;
                        // both strings must parse as colors or parseColor throws.
                        val gradient = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            colors
                        )
                        viewBinding().root.background = gradient
                    }
                }

                ivPhoto1.setOnClickListener {
                    frontSideSelected = true
                    pickPicture()
                }
                ivPhoto2.setOnClickListener {
                    frontSideSelected = false // 设置为反面
                    pickPicture()
                }
                back.setOnClickListener {  finish() }
                downLoad.setOnClickListener {

                    saveImage()
                }
            }
        }
    }

    /**
     * 选择照片
     */
    private fun pickPicture() {
        val permission = StringDecoder.decode("")
        PermissionHelper2.requestPermission(this, StringDecoder.decode(""), permission) {

            // Runs only from the permission callback, so the picker never opens without the
            // permission.
            pictureLauncher.launch(null)
        }
    }

    /**
     * 保存图片
     */
    private fun saveImage() {
        if (PermissionHelper2.hasPermission(this, StringDecoder.decode(""))) {
            // 权限已存在，直接截屏
            viewBinding().scView.scrollTo(0, 0)
            ScreenshotSaver.captureScrollView(this, viewBinding().scView)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        } else {
            // The callback repeats the same scroll, capture and toast steps as the branch above,
            // but only after the permission is granted.
            PermissionHelper2.requestPermission(
                this,
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ) {
                viewBinding().scView.scrollTo(0, 0)
                ScreenshotSaver.captureScrollView(this, viewBinding().scView)
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * initView must run first because it fills templeViewData, which initData reads.
     */
    override fun initContent() {
        initView()
        initData()

    }

}
