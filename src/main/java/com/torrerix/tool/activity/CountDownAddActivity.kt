/*
 * Adds a countdown and saves it together with the ones already stored. initView reads the stored
 * countdowns as a JSON list from MMKV, takes a theme config from the intent, styles the screen and
 * wires the inputs. On confirm, the title, date text, remark and the existing list go to
 * CountDownViewModel.addCountDown. Its result comes back through addResult. The observer writes
 * that string back to MMKV under a fixed key, posts an EventBus event and closes the screen.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import com.torrerix.tool.databinding.ToolActivityCountdownAddBinding
import com.torrerix.tool.viewmodel.CountDownViewModel
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2
import org.greenrobot.eventbus.EventBus
import unnamed.MmkvManager

/**
 * 添加倒计时
 */
class CountDownAddActivity : BaseActivity<ToolActivityCountdownAddBinding>() {
    /**
     * Declared nullable, but the cast in initView is non-null, so a missing extra throws before
     * the let block runs.
     */
    private var viewData: CountDownViewData? = null
    private lateinit var mmkv: MMKV
    /**
     * Stays empty when MMKV has no stored value. It is handed whole to the view model so the new
     * entry is added beside the existing ones.
     */
    private var countDowns: MutableList<CountDownData> = mutableListOf()

    /**
     * The view model is built directly, on first access inside initView.
     */
    private val viewModel by lazy {
        CountDownViewModel()
    }

    override fun createBinding(): ToolActivityCountdownAddBinding {
        return ToolActivityCountdownAddBinding.inflate(layoutInflater)
    }

    override fun readIntent() {
        initView()
    }

    @SuppressLint("")
    private fun initView() {
        mmkv = MmkvManager.getInstance(this)
        val string = mmkv.getString(CipherUtil2.decrypt(""), "")
        // A null or empty stored string leaves countDowns as the empty list.
        if (!string.isNullOrEmpty()) {
            countDowns = Gson().fromJson(string, object : TypeToken<MutableList<CountDownData>>() {}.type)
        }
        viewData = intent?.getSerializableExtra(CipherUtil2.decrypt("")) as CountDownViewData

        viewData?.let {
            // A non-blank image URL takes priority. Otherwise a top-to-bottom gradient runs from
            // bgColorStart to bgColorEnd, and Color.parseColor throws if either string cannot be
            // parsed.
            if (it.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBackground(it.bgImgUrl, binding.root)
            } else {
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(it.bgColorStart),
                        Color.parseColor(it.bgColorEnd)
                ))
                binding.root.background = gradientDrawable
            }



            // The theme colour is applied to the cancel text, the circle stroke and the confirm
            // button.
            binding.addBackButton.setTextColor(Color.parseColor(it.themeColor))
            binding.backCircle.setStrokeColor(Color.parseColor(it.themeColor))
            binding.addSureButton.setBackgroundColor(Color.parseColor(it.themeColor))

        }


        binding.titleInput.editText.hint = CipherUtil2.decrypt("")
        binding.remarkInput.editText.hint = CipherUtil2.decrypt("")
        binding.remarkInput.editText.hint = CipherUtil2.decrypt("")
        binding.remarkInput.gravity = Gravity.START

        binding.backButton.setOnClickListener {
            finish()
        }
        binding.addBackButton.setOnClickListener {
            finish()
        }
        binding.dateInput.setOnClickListener {
            val dialog = DatePickerDialog(this) {
                // monthOfYear is zero-based, so index 0 shows as 1. The year, month and day digits
                // are joined with no separator between them.
                binding.dateInput.text = "${it.year}${it.monthOfYear + 1}${it.dayOfMonth}"
            }
            dialog.show()
            // Cancel behaviour is set on the dialog after show.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
        binding.addSureButton.setOnClickListener {
            // Saving needs a non-empty title and a date text that differs from a fixed comparison
            // string. Otherwise only a toast appears.
            if (binding.titleInput.editText.text.isNotEmpty() && binding.dateInput.text != CipherUtil2.decrypt("")){
                viewModel.addCountDown(binding.titleInput.editText.text.toString(), binding.dateInput.text.toString(), binding.remarkInput.editText.text.toString(), countDowns)
            }else{
                ToastUtils.showShort(CipherUtil2.decrypt(""))
            }
        }
        binding.backButton.setOnClickListener {
            finish()
        }

        // Returns true, and so consumes the event, only for Enter key events. A null event gives
        // false.
        binding.titleInput.editText.setOnEditorActionListener { v, actionId, event ->
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        }

        // Each emitted value replaces the whole stored list in MMKV. A BaseEventData is then
        // posted on the default EventBus for any subscribers before the screen finishes.
        viewModel.addResult.observe(this){
            mmkv.putString(CipherUtil2.decrypt(""), it)
            ToastUtils.showShort(CipherUtil2.decrypt(""))
            EventBus.getDefault().post(BaseEventData(CipherUtil2.decrypt("")))
            finish()
        }
    }
}
