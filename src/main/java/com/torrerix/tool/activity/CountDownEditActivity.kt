/*
 * Edits or deletes one saved countdown entry. initView loads the whole stored list from MMKV as
 * Gson JSON, reads the entry, its position and its view data from the intent, fills the title,
 * date and remark fields and styles the screen. Delete and save hand the list and position to
 * CountDownViewModel. Its removeResult and updateResult LiveData each deliver a string, which is
 * written back to MMKV, followed by a toast, an EventBus BaseEventData post and finish(). The
 * observers are registered in the same initView call that assigns mmkv, which they write through.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import com.torrerix.tool.databinding.ToolActivityCountdownEditBinding
import com.torrerix.tool.viewmodel.CountDownViewModel
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2
import org.greenrobot.eventbus.EventBus
import unnamed.MmkvManager

/**
 * 描述 : 修改and删除倒数，对已添加的倒数日进行操作
 */
class CountDownEditActivity: BaseActivity<ToolActivityCountdownEditBinding>() {

    /**
     * Stays empty when nothing is stored; otherwise it is replaced by the deserialized list, which
     * the view model receives on delete and save.
     */
    private var countDownList: MutableList<CountDownData> = mutableListOf()
    private var countDownData: CountDownData? = null
    /**
     * Assigned at the start of initView; both result observers write through it.
     */
    private lateinit var mmkv: MMKV
    /**
     * Created on first access, which happens inside initView.
     */
    private val viewModel by lazy { CountDownViewModel() }
    private var viewData: CountDownViewData? = null
    /**
     * Index into countDownList of the entry being edited, passed unchanged to removeCountDown and
     * updateCountDown; defaults to 0 when the extra is missing.
     */
    private var position = 0

    @SuppressLint("")
    private fun initView() {
        mmkv = MmkvManager.getInstance(this)
        // The default and the elvis both yield an empty string, so the check below only has to
        // test for emptiness, meaning no saved list.
        val countDownListJson: String  = mmkv.getString(CipherUtil2.decrypt(""), "")?:""
        if (!countDownListJson.isNullOrEmpty()) {
            val gson = Gson()
            // TypeToken keeps the generic element type, which Gson needs to build CountDownData
            // objects instead of generic maps.
            val listType = object : TypeToken<ArrayList<CountDownData?>?>() {}.type
            countDownList = gson.fromJson(countDownListJson, listType)
        }

        countDownData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as CountDownData
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as CountDownViewData
        position = intent.getIntExtra(CipherUtil2.decrypt(""), 0)

        val binding = binding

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
            binding.addDelete.setTextColor(Color.parseColor(it.themeColor))
            binding.deleteCir.setStrokeColor(Color.parseColor(it.themeColor))
            binding.addSure.setBackgroundColor(Color.parseColor(it.themeColor))
        }

        // Prefilling the fields means that saving without changes writes the original title, date
        // and remark back.
        if (countDownData != null) {
            binding.edTitle.editText.setText(countDownData!!.title)
            binding.edDate.text = countDownData!!.tipDate
            binding.edRemark.editText.setText(countDownData!!.remark)
            binding.edRemark.editText.gravity = Gravity.START
        }

        binding.edDate.setOnClickListener {
            // The text built here becomes the date string sent to updateCountDown on save; one is
            // added to monthOfYear before it is joined with the year and day.
            val datePickerDialog = DatePickerDialog(this) { date ->
                binding.edDate.text = "${date.year}" + "" + "${date.monthOfYear +1 }" + "" + "${date.dayOfMonth}" + ""
            }
            datePickerDialog.show()
            datePickerDialog.setCancelable(true)
            datePickerDialog.setCanceledOnTouchOutside(true)
        }

        binding.addDelete.setOnClickListener {
            // This only requests removal; storing the result, notifying and closing happen in the
            // removeResult observer.
            viewModel.removeCountDown(position, countDownList)
        }

        binding.addSure.setOnClickListener {
            // The title is checked before the date, so when both are empty only the title toast
            // appears; the remark may be empty.
            if (binding.edTitle.editText.text.isNotEmpty()) {
                if (binding.edDate.text.isNotEmpty()) {
                    viewModel.updateCountDown(binding.edTitle.editText.text.toString(), binding.edDate.text.toString(), binding.edRemark.editText.text.toString(), countDownList, position)
                } else {
                    ToastUtils.showShort(CipherUtil2.decrypt(""))
                }
            } else {
                ToastUtils.showShort(CipherUtil2.decrypt(""))
            }
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.edRemark.setTextSize(16f)


        // Returns true, which consumes the action, only for key events carrying Enter; actions
        // with a null event, as IME action buttons send, return false and keep default handling.
        binding.edTitle.editText.setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }


        viewModel.removeResult.observe(this, Observer {
            // The emitted string replaces the stored list JSON, and the posted event reaches
            // EventBus subscribers before this screen closes.
            mmkv.putString(CipherUtil2.decrypt(""), it)
            ToastUtils.showShort(CipherUtil2.decrypt(""))
            EventBus.getDefault().post(BaseEventData(CipherUtil2.decrypt("")))
            finish()
        })

        viewModel.updateResult.observe(this, Observer {
            // Same store, toast, event and close sequence as removal, driven by the update result.
            mmkv.putString(CipherUtil2.decrypt(""), it)
            ToastUtils.showShort(CipherUtil2.decrypt(""))
            EventBus.getDefault().post(BaseEventData(CipherUtil2.decrypt("")))
            finish()
        })
    }

    override fun onViewReady() {
        initView()
    }

    override fun inflateBinding(): ToolActivityCountdownEditBinding {
        return ToolActivityCountdownEditBinding.inflate(layoutInflater)
    }
}
