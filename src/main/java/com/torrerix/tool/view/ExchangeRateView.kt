/*
 * Converts the amount typed into the input field by a fixed multiplier picked from the label in
 * text2, and writes the product to the output field. initView attaches the inflated layout and
 * hooks up both triggers, so each text edit and each option picked in ExchangeRateDialog runs
 * convert again. The icon's rotation doubles as a flag for whether the dialog is open. setDataJson
 * must run before text2 is tapped, because opening the dialog reads viewData.
 */
package com.torrerix.tool.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.databinding.ToolViewExchangeRateBinding
import unnamed.CipherUtil2

class ExchangeRateView : JsonBaseView {
    private val binding = ToolViewExchangeRateBinding.inflate(LayoutInflater.from(context))
    /**
     * Only setDataJson assigns this, so reading it before that call throws, and a tap on text2
     * would fail.
     */
    private lateinit var viewData: BaseJsonViewData

    constructor(context: Context):this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs)

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onViewReady() {
    }

    override fun onDataBound() {
    }

    override fun onRecycle() {
    }

    override fun initView() {
        addView(binding.root)
        setupTextWatcher()
        setupClickListener()
    }

    private fun setupTextWatcher() {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                convert()
            }
        })
    }

    private fun setupClickListener() {
        binding.text2.setOnClickListener {
            // A rotation of 90 means no dialog is open. Setting 270 straight away stops further
            // taps from opening a second dialog until a pick or a cancel puts it back to 90.
            if(binding.icon.rotation == 90f){
                binding.icon.rotation = 270f

                val dialog = ExchangeRateDialog(context, viewData = viewData, type = binding.text2.text.toString()) {
                    // Shows the picked label, restores the closed-state rotation, and recomputes
                    // the output with that label's multiplier.
                    binding.text2.text = it
                    binding.icon.rotation = 90f

                    convert()
                }

                dialog.show()
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                // Cancelling by back or by an outside touch only resets the icon, so the label and
                // output stay as they were.
                dialog.setOnCancelListener {
                    binding.icon.rotation = 90f
                }
            }
        }
    }

    private fun convert() {
        val action = binding.text2.text.toString()
        // An unmatched label falls to 0, which makes the product zero for any amount. For example,
        // with the first label and input 10, the result is 10 × 21.347, about 213.47.
        val mul = when (action) {
            CipherUtil2.decrypt("") -> 21.3470f
            CipherUtil2.decrypt("") -> 0.12120f
            CipherUtil2.decrypt("") -> 1.09580f
            CipherUtil2.decrypt("") -> 0.14080f
            CipherUtil2.decrypt("") -> 0.10540f
            CipherUtil2.decrypt("") -> 200.4700f
            else -> 0.0f
        }

        val text = binding.input.text.toString()
        // Blank input clears the output instead of being parsed. Any other text must parse as a
        // Float, since toFloat throws otherwise.
        if(text.isBlank()){
            binding.output.setText("")
            return
        }

        val num = text.toFloat()
        // The output shows Float.toString of the product, with no rounding or currency format
        // applied.
        val result = (num * mul).toString()

        binding.output.setText(result)
    }
}
