/*
 * Collects an entry made of a name, an amount, a unit and four more integer values, then saves it,
 * or shows an entry passed in the intent and deletes it. setupContent attaches the click handlers
 * in initView and then runs initData, which reads the intent extras, applies an optional theme,
 * and fills and locks the fields when an entry is supplied. The finish button's current label
 * decides what a click does: saveRecord validates the fields and calls
 * EnjoyHealthViewModel.addHealthData, and any other label leads to removeHealthData. Both paths
 * post true to WalkDataViewModel.dialogVisible, show a short toast and close the screen.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.traffic.data.EnjoyHealthData
import com.torrerix.traffic.databinding.TrafficActivityEnjoyHealthBinding
import com.torrerix.traffic.viewmodel.EnjoyHealthViewModel

import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.ThemeApplier
import unnamed.ToastHelper2
import unnamed.WalkDataViewModel

class EnjoyHealthActivity : BaseActivity<TrafficActivityEnjoyHealthBinding>() {

    /**
     * Passed unchanged to both addHealthData and removeHealthData, and is 0 when the extra is
     * absent.
     */
    private var recordId: Long = 0
    /**
     * Copied into every new EnjoyHealthData, and is -1 when the extra is absent.
     */
    private var position: Int = -1
    private val viewModel = EnjoyHealthViewModel()
    /**
     * Flipped by each arrowView click, and true means both groups are hidden.
     */
    private var isBelow = false
    /**
     * Set only when the intent carries a non-blank entry JSON; while it is null the delete branch
     * skips the view model call.
     */
    private var data: EnjoyHealthData? = null
    override fun setupContent() {
        initView()
        initData()
    }


    private fun initData() {
        ImageLoader.with(applicationContext)
            .load(CipherUtil.decrypt(""))
            .into(binding.topIv)
        ImageLoader.with(applicationContext)
            .load(CipherUtil.decrypt(""))
            .into(binding.arrowView)

        position = intent.getIntExtra(CipherUtil.decrypt(""), -1)
        recordId = intent.getLongExtra(CipherUtil.decrypt(""), 0)
        // A missing extra becomes an empty string, so the theme step is skipped.
        val viewJson = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""
        if (viewJson.isNotBlank()) {
            val viewData = Gson().fromJson(viewJson, BaseJsonViewData::class.java)
            ThemeApplier.applyTheme(viewData, binding.root)
        }

        // An existing record is shown read-only and the finish button then deletes it
        val dataJson = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, EnjoyHealthData::class.java)
            // The label set here is what the finish handler compares on each click to choose
            // between saving and deleting.
            binding.finish.text = CipherUtil.decrypt("")
            binding.finish.setBackgroundColor(Color.parseColor(CipherUtil.decrypt("")))
            binding.foodName.isEnabled = false
            binding.numberName.isEnabled = false
            binding.unitName.isEnabled = false
            binding.carName.isEnabled = false
            binding.proteinName.isEnabled = false
            binding.fatName.isEnabled = false
            binding.cName.isEnabled = false

            binding.foodName.setText(data?.foodName)
            binding.numberName.setText(data?.number.toString())
            binding.unitName.setText(data?.unit)
            binding.carName.setText(data?.car.toString())
            binding.proteinName.setText(data?.protein.toString())
            binding.fatName.setText(data?.fat.toString())
            binding.cName.setText(data?.c.toString())
        }

        // INVISIBLE keeps the layout space of invisibleGroup while GONE removes goneGroup's space,
        // and a second click shows both again.
        binding.arrowView.setOnClickListener {
            isBelow = !isBelow
            if (isBelow) {
                binding.invisibleGroup.visibility = View.INVISIBLE
                binding.goneGroup.visibility = View.GONE
            } else {
                binding.invisibleGroup.visibility = View.VISIBLE
                binding.goneGroup.visibility = View.VISIBLE
            }
        }
    }


    private fun initView() {
        binding.backView.setOnClickListener { finish() }
        binding.finish.setOnClickListener {
            // The comparison uses the label at click time, so it reflects any change initData made
            // after this handler was attached.
            if (binding.finish.text == CipherUtil.decrypt("")) {
                saveRecord()
            } else {
                // With no loaded entry nothing is removed, but the flag, the toast and finish()
                // still run.
                data?.let {
                    viewModel.removeHealthData(it, this, recordId)
                }

                WalkDataViewModel.dialogVisible.postValue(true)
                ToastHelper2.showToast(this, CipherUtil.decrypt(""), 1000L)
                finish()
            }
        }
    }

    private fun saveRecord() {
        val foodName = binding.foodName.text.toString().trim()
        val numberStr = binding.numberName.text.toString().trim()
        val unit = binding.unitName.text.toString().trim()
        val carStr = binding.carName.text.toString().trim()
        val proteinStr = binding.proteinName.text.toString().trim()
        val fatStr = binding.fatName.text.toString().trim()
        val cStr = binding.cName.text.toString().trim()

        // Checks run in form order, and the first blank field shows its own message and stops the
        // save, so only one toast appears per attempt.
        if (checkFieldFilled(CipherUtil.decrypt(""), foodName)) return
        if (checkFieldFilled(CipherUtil.decrypt(""), numberStr)) return
        if (checkFieldFilled(CipherUtil.decrypt(""), unit)) return
        if (checkFieldFilled(CipherUtil.decrypt(""), carStr)) return
        if (checkFieldFilled(CipherUtil.decrypt(""), proteinStr)) return
        if (checkFieldFilled(CipherUtil.decrypt(""), fatStr)) return
        if (checkFieldFilled(CipherUtil.decrypt(""), cStr)) return

        val number = numberStr.toInt()
        // The four extra values fall back to 0 when they do not parse as Int; for example "12.5"
        // or "abc" is stored as 0.
        val car = carStr.toIntOrNull() ?: 0
        val protein = proteinStr.toIntOrNull() ?: 0
        val fat = fatStr.toIntOrNull() ?: 0
        val c = cStr.toIntOrNull() ?: 0

        // The constructor takes only position, name, amount and unit, and the other four values
        // are assigned afterwards.
        val data = EnjoyHealthData(position, foodName, number, unit)
        data.car = car
        data.protein = protein
        data.fat = fat
        data.c = c

        viewModel.addHealthData(data, this, recordId)
        WalkDataViewModel.dialogVisible.postValue(true)
        ToastHelper2.showToast(this, CipherUtil.decrypt(""), 1000L)
        finish()
    }

    // Shows the given message and returns true when the value is blank
    private fun checkFieldFilled(fieldName: String, value: String): Boolean {
        // isBlank also treats text made only of whitespace as empty.
        return if (value.isBlank()) {
            ToastHelper2.showToast(this, fieldName, 1000L)
            true
        } else false
    }

    override fun inflateBinding(): TrafficActivityEnjoyHealthBinding {
        return TrafficActivityEnjoyHealthBinding.inflate(LayoutInflater.from(this))
    }
}
