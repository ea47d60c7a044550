/*
 * Lets the user edit three target counts, held in viewModel.counts under keys 0, 1 and 2 and shown
 * in the car, miles and step inputs. setupContent wires the listeners in initView, then initData
 * loads the stored counts and fills the inputs. Typing writes each input back into counts through
 * a TextWatcher. The plus and minus buttons call viewModel.updateCount, and the typeChanges
 * observer rewrites the one input whose key it reports. Saving checks all three fields, stores the
 * counts, signals WalkDataViewModel.getReady() and closes the screen.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.traffic.databinding.TrafficActivityStepCountTargetBinding
import com.torrerix.traffic.viewmodel.StepCountRecordViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier
import unnamed.ToastHelper2
import unnamed.WalkDataViewModel
import unnamed.setRepeatListener

class StepCountTargetActivity : BaseActivity<TrafficActivityStepCountTargetBinding>() {

    /**
     * Plain property, so each activity instance builds its own StepCountRecordViewmodel. Its
     * counts map is the working copy that every handler below reads and writes.
     */
    private val viewModel = StepCountRecordViewmodel()

    /**
     * Attaches a repeat action to each of the six plus and minus buttons. Each action makes the
     * same updateCount call as that button's click handler, with type 0 for car, 1 for miles and 2
     * for steps.
     */
    private fun setupLongClickListeners() {
        // 为车按钮设置长按监听
        binding.carLessButton.setRepeatListener(
            onAction = {
                viewModel.updateCount(type = 0, isAdd = false)
            }
        )
        binding.carAddButton.setRepeatListener(
            onAction = {
                viewModel.updateCount(type = 0, isAdd = true)
            }
        )

        // 为里程按钮设置长按监听
        binding.milesLessButton.setRepeatListener(
            onAction = {
                viewModel.updateCount(type = 1, isAdd = false)
            }
        )
        binding.milesAddButton.setRepeatListener(
            onAction = {
                viewModel.updateCount(type = 1, isAdd = true)
            }
        )

        // 为步数按钮设置长按监听
        binding.stepLessButton.setRepeatListener(
            onAction = {
                viewModel.updateCount(type = 2, isAdd = false)
            }
        )
        binding.stepAddButton.setRepeatListener(
            onAction = {
                viewModel.updateCount(type = 2, isAdd = true)
            }
        )
    }


    private fun initData() {
        // Copies the loaded counts into a mutable map so the watchers and buttons can change
        // entries in place. Because initView has already attached the TextWatchers, the setText
        // calls below also run them, writing each shown value back into the same key.
        viewModel.counts = viewModel.loadCounts(this@StepCountTargetActivity).toMutableMap()
        binding.carCountInput.setText(viewModel.counts[0].toString())
        binding.milesCountInput.setText(viewModel.counts[1].toString())
        binding.stepCountInput.setText(viewModel.counts[2].toString())
        // Theming is optional: when the extra is missing or blank, orEmpty and the check skip it
        // and the layout keeps its default look.
        val data = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        if (data.isNotBlank()) {
            // The JSON is parsed into BaseJsonViewData and applied to the whole layout by
            // ThemeApplier, and its themeColor then colors the save button.
            val resp = Gson().fromJson<BaseJsonViewData>(data, BaseJsonViewData::class.java)
            resp.apply {
                ThemeApplier.applyTheme(resp, binding.root)
                binding.certainButton.setBackgroundColor(
                    Color.parseColor(resp.themeColor)
                )
            }
        }

        // Loads one image into each of the three icons, passing the application context rather
        // than the activity.
        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.carIcon)

        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.milesIcon)

        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.stepIcon)
    }

    private fun initView() {
        binding.run {

            backButton.setOnClickListener(this@StepCountTargetActivity::onCloseClick)
            certainButton.setOnClickListener(this@StepCountTargetActivity::onSaveClick)
            carCountInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Maps the current text to a number for key 0. A blank field counts as 0, so
                // clearing the input sets the car count to 0 rather than keeping the old value.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 更新carNum
                    val text = s?.toString() ?: ""
                    val num = if (text.isBlank()) 0 else text.toInt()
                    viewModel.counts[0] = num
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            milesCountInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Same rule for key 1: blank text stores 0.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 更新milesNum
                    val text = s?.toString() ?: ""
                    val num = if (text.isBlank()) 0 else text.toInt()
                    viewModel.counts[1] = num
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            stepCountInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Same rule for key 2: blank text stores 0.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 更新stepNum
                    val text = s?.toString() ?: ""
                    val num = if (text.isBlank()) 0 else text.toInt()
                    viewModel.counts[2] = num
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // A single tap changes one count via updateCount, and the new value reaches the field
            // only through the typeChanges observer registered below.
            carLessButton.setOnClickListener(this@StepCountTargetActivity::onDecreaseFirstClick)
            carAddButton.setOnClickListener(this@StepCountTargetActivity::onIncreaseFirstClick)

            milesLessButton.setOnClickListener(this@StepCountTargetActivity::onDecreaseSecondClick)
            milesAddButton.setOnClickListener(this@StepCountTargetActivity::onIncreaseSecondClick)

            stepLessButton.setOnClickListener(this@StepCountTargetActivity::onDecreaseThirdClick)
            stepAddButton.setOnClickListener(this@StepCountTargetActivity::onIncreaseThirdClick)
            
            // 设置长按监听器
            setupLongClickListeners()
        }
        
        // Observed with this activity as lifecycle owner. Each reported type rewrites the matching
        // input from counts, which in turn fires its TextWatcher and stores the same number again.
        viewModel.typeChanges.observe(this){
            refreshStepText(it)
        }
    }

    /**
     * Refreshes exactly one input for type 0, 1 or 2. Null or any other value changes nothing.
     */
    private fun refreshStepText(type: Int?) {
        when (type) {
            0 -> {
                binding.carCountInput.setText(viewModel.counts[0].toString())
            }
            1 -> {
                binding.milesCountInput.setText(viewModel.counts[1].toString())
            }
            2 -> {
                binding.stepCountInput.setText(viewModel.counts[2].toString())
            }
        }
    }

    /**
     * 关闭按钮被点击时的回调
     */
    private fun onCloseClick(view: View) { finish() }

    /**
     * 保存按钮被点击时的回调
     */
    private fun onSaveClick(view: View) {
        // Reads the fields rather than counts, trimming spaces so that, for example, " 5 " becomes
        // "5".
        val carNum = binding.carCountInput.text.toString().trim()
        val milesNum = binding.milesCountInput.text.toString().trim()
        val stepNum = binding.stepCountInput.text.toString().trim()
        // Any empty field stops the save with a one-second toast.
        if (carNum.isBlank() || milesNum.isBlank() || stepNum.isBlank()){
            ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 1000L)
            return
        }
        // A zero target is also rejected. For inputs "3", "0" and "8000", milesNum.toInt() == 0,
        // so a toast is shown and nothing is stored.
        if (carNum.toInt() ==0|| milesNum.toInt() == 0 || stepNum.toInt() == 0){
            ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 1000L)
            return
        }
        // Only after both checks pass are the parsed values written into counts and handed to
        // saveCounts.
        viewModel.counts[0] = carNum.toInt()
        viewModel.counts[1] = milesNum.toInt()
        viewModel.counts[2] = stepNum.toInt()
        viewModel.saveCounts(viewModel.counts,this@StepCountTargetActivity)
        // 保存后触发更新
        WalkDataViewModel.getReady().postValue(true)
        finish()
    }

    /**
     * Tap handlers for the three rows. Each passes its row's type and direction to updateCount,
     * matching the repeat actions in setupLongClickListeners.
     */
    private fun onDecreaseFirstClick(view: View) {
        viewModel.updateCount(type = 0, isAdd = false)
    }

    private fun onIncreaseFirstClick(view: View) {
        viewModel.updateCount(type = 0, isAdd = true)
    }

    private fun onDecreaseSecondClick(view: View) {
        viewModel.updateCount(type = 1, isAdd = false)
    }

    private fun onIncreaseSecondClick(view: View) {
        viewModel.updateCount(type = 1, isAdd = true)
    }

    private fun onDecreaseThirdClick(view: View) {
        viewModel.updateCount(type = 2, isAdd = false)
    }

    private fun onIncreaseThirdClick(view: View) { 
        viewModel.updateCount(type = 2, isAdd = true)
    }

    override fun createBinding() = TrafficActivityStepCountTargetBinding.inflate(LayoutInflater.from(this))

    /**
     * initView must run first so the watchers and the typeChanges observer are already in place
     * when initData fills the inputs; the loaded numbers then also flow into counts.
     */
    override fun setupContent() {
        initView()
        initData()
    }
}
