/*
 * Shows one countdown entry taken from the launching intent. A CountDownViewData supplies the
 * background and theme colour, and a CountDownData supplies the title, target date and remark.
 * initView runs once from onViewReady: it styles the screen, turns the stored date into a
 * whole-day count before or after now, and wires the buttons. The edit button forwards the same
 * three extras to CountDownEditActivity and closes this screen; the other two buttons only close
 * it.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import com.torrerix.tool.databinding.ToolActivityCountdownDetailBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import unnamed.CipherUtil2

/**
 * 描述 : 倒数日详情
 */
class CountDownDetailActivity : BaseActivity<ToolActivityCountdownDetailBinding>(){

    private var countDownData: CountDownData? = null
    private var viewData: CountDownViewData? = null
    /**
     * Index of the entry in the stored list; it is only forwarded to the edit screen and defaults
     * to 0 when the extra is absent.
     */
    private var position = 0

    override fun onViewReady() {
        initView()
    }

    override fun inflateBinding(): ToolActivityCountdownDetailBinding {
        return ToolActivityCountdownDetailBinding.inflate(layoutInflater)
    }


    @SuppressLint("")
    private fun initView() {
        countDownData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as CountDownData
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as CountDownViewData
        position = intent.getIntExtra(CipherUtil2.decrypt(""), 0)

        val binding = binding

        // A non-blank image URL takes priority, and only a blank one falls back to the two-colour
        // gradient. Every colour string used here must be one that Color.parseColor accepts, or it
        // throws IllegalArgumentException.
        viewData?.let {
            if (it.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBackground(it.bgImgUrl, binding.root)
            } else {
                val startColor = Color.parseColor(it.bgColorStart)
                val endColor = Color.parseColor(it.bgColorEnd)
                val colors = intArrayOf(startColor, endColor)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, // 渐变方向从上到下
                    colors
                )
                binding.root.background = gradientDrawable
            }
            binding.countDown.setTextColor(Color.parseColor(it.themeColor))
            binding.tvEdit.setTextColor(Color.parseColor(it.themeColor))
            binding.editCir.setStrokeColor(Color.parseColor(it.themeColor))
            binding.addSure.setBackgroundColor(Color.parseColor(it.themeColor))
        }
        countDownData?.let { countDownData ->
            binding.countDownTitle.text = countDownData.title
            binding.countDownTipDate.text = CipherUtil2.decrypt("") + countDownData.tipDate
            var tipDate = 0L
            try {
                val tipDateStr = countDownData.tipDate
                // Text matching the decrypted pattern is removed so the rest can be parsed by the
                // format below; any parse failure is caught and leaves tipDate at 0.
                val tipDateNoUnit = tipDateStr.replace(Regex(CipherUtil2.decrypt("")), "")
                val simpleDateFormat = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault())
                val date: Date? = simpleDateFormat.parse(tipDateNoUnit)
                tipDate = (date?.time ?: 0L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Ceil rounds toward positive infinity. A target 36 hours ahead gives 129,600,000 /
            // 86,400,000 = 1.5, which shows 2. A target 36 hours past gives -1.5, whose ceiling of
            // -1 shows as 1 in the past branch.
            val intervalTime = tipDate.toFloat() - System.currentTimeMillis()
            val day = ceil(intervalTime / (60 * 60 * 1000 * 24))
            // A target less than a day past yields ceil(-0.5) = -0.0, which compares >= 0, so it
            // shows 0 with the first tip. If tipDate stayed 0, the gap spans back to the epoch and
            // lands in the else branch.
            if (day >= 0) {
                binding.countDown.text = "${day.toInt()}"
                binding.countDownTip1.text = CipherUtil2.decrypt("")
            } else {
                binding.countDown.text = "${abs(day.toInt())}"
                binding.countDownTip1.text = CipherUtil2.decrypt("")
            }
            binding.edRemark.text = countDownData.remark
        }

        binding.tvEdit.setOnClickListener {
            // The editor gets the same data, position and view data so it can style itself and
            // find the entry in the stored list.
            val intent = Intent(this, CountDownEditActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), countDownData)
            intent.putExtra(CipherUtil2.decrypt(""), position)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            startActivity(intent)
            // finish() drops this screen from the back stack, so leaving the editor does not
            // return here.
            finish()
        }


        binding.addSure.setOnClickListener {
            finish()
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

}
