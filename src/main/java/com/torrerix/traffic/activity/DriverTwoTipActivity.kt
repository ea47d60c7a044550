/*
 * Builds a tip page from two serialized intent extras: a data item that supplies the title and a
 * two-level list of entries, and exam view data that supplies the background and theme color.
 * initContent reads both extras and then calls initView, which styles the page and adds one
 * numbered custom row per entry. Each row holds numbered child views for its sub-entries. No views
 * are built unless both fields are non-null.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.R
import com.torrerix.traffic.data.DriverTwoDataItem
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.databinding.TrafficActivityDriverTwoTipBinding
import com.torrerix.traffic.view.CusIvTextView
import com.torrerix.traffic.view.CusIvTextView2
import unnamed.AppInitializer
import unnamed.CipherUtil2

class DriverTwoTipActivity : BaseActivity<TrafficActivityDriverTwoTipBinding>() {


    /**
     * Set only in initContent; initView returns early if either of these fields is null.
     */
    private var dataItem: DriverTwoDataItem? = null
    private var examData: DriverTypeExamViewData? = null

    private fun initView() {
        if (dataItem == null) {
            return
        }
        val bean = examData

        if (bean == null) return

        // Parsed before the image check, so both color strings must be valid even when an image
        // URL is used, because parseColor throws otherwise.
        val colorStart = Color.parseColor(bean.bgColorStart)
        val colorEnd = Color.parseColor(bean.bgColorEnd)
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(colorStart, colorEnd)
        )
        if (bean.bgImgUrl.isNotBlank()) {
            GlideUtils.loadImage(bean.bgImgUrl, binding.root)
        } else {
            // 使用渐变背景
            binding.root.background = gradientDrawable
        }

        binding.title.text = dataItem?.title

        binding.back.setOnClickListener {
            finish()
        }

        // Cleared first so that running initView again does not stack duplicate rows.
        binding.llViewContainer.removeAllViews()
        dataItem?.data?.forEachIndexed { index, i ->
            val view = CusIvTextView(this)
            view.setContent(i.titleSecond)
            view.setTipContent(i.tip)
            // Indices 0 to 9 get a decrypted prefix before the 1-based number, so index 3 gives
            // the prefix followed by 4. Index 12 gives plain "13".
            val number = if (index < 10) {
                CipherUtil2.decrypt("") + (index + 1)
            } else {
                "${index + 1}"
            }
            view.setNumber(number)
            view.setNumberBg(bean.themeColor)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Sets 40 dp margins on the left, top and right, and none at the bottom.
            lp.setMargins(AppInitializer.dp2px(40f), AppInitializer.dp2px(40f), AppInitializer.dp2px(40f), 0)
            view.layoutParams = lp
            binding.llViewContainer.addView(view)
            if (i.dataSecond.isNotEmpty()) {
                i.dataSecond.forEachIndexed { index2, i2 ->
                    if (i2.titleThird.isNotEmpty()) {
                        val view2 = CusIvTextView2(this)
                        view2.setContent(i2.titleThird)
                        view2.setNumber("${index2 + 1}")
                        view2.setNumberBg(bean.themeColor)
                        if (i2.imgUrl.isNotEmpty()) {
                            view2.setImg(i2.imgUrl)
                        } else {
                            view2.hideImage()
                        }
                        // Children go into the llChildContainer inside the parent row, not the
                        // page container, so the numbering of each row's children restarts at 1.
                        val llItemContainer =
                            view.findViewById<LinearLayout>(R.id.llChildContainer)
                        llItemContainer.addView(view2)
                    }
                }
            }
        }
    }

    override fun createBinding(): TrafficActivityDriverTwoTipBinding {
        return TrafficActivityDriverTwoTipBinding.inflate(layoutInflater)
    }

    override fun initContent() {
        // These plain casts throw if an extra is absent or of another type, so the launching
        // intent must supply both extras.
        dataItem = intent.getSerializableExtra(CipherUtil2.decrypt("")) as DriverTwoDataItem
        examData =
            intent.getSerializableExtra(CipherUtil2.decrypt("")) as DriverTypeExamViewData
        initView()
    }

}
