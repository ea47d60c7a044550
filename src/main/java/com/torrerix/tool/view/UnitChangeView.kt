/*
 * Converts a number typed into any one of up to five unit fields into every other field, using a
 * conversion factor per unit chosen by the numeric type in the parsed JSON data. setDataJson
 * stores the data, and initView then wires listeners and runs setupByType, which fills labels,
 * titles and the shared unitFactors map keyed by each field's label text. While a field has focus
 * its watcher calls convertInput, which divides the input by that field's factor into the shared
 * value, and updateOtherFields then multiplies value by each other label's factor. The focusIndex
 * gate stops the programmatic setText calls from feeding back into conversion.
 */
package com.torrerix.tool.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.UnitChangeData
import com.torrerix.tool.databinding.ToolActivityUnitComputeBinding
import unnamed.CipherUtil2
import java.math.BigDecimal
import java.math.RoundingMode

class UnitChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Read only by setupByType, so it must be set through setDataJson before initView runs, or
     * unitType stays -1 and no labels or factors are set up.
     */
    var data: UnitChangeData? = null
    val binding = ToolActivityUnitComputeBinding.inflate(LayoutInflater.from(context))
    private var unitType: Int = -1
    /**
     * Keyed by label text, so a field converts only if its label matches a key written here;
     * entries are added on each setup and never cleared.
     */
    private val unitFactors = mutableMapOf<String, Double>()
    /**
     * Holds the amount in the unit whose factor is 1.0, as the result of input divided by the
     * input unit's factor.
     */
    private var value: BigDecimal = BigDecimal.ZERO
    /**
     * Index of the field that last gained focus; -1 until a field is focused, which keeps every
     * watcher from converting.
     */
    private var focusIndex = -1

    private fun setupType3() {
        binding.unitValueView1.text = CipherUtil2.decrypt("")
        binding.unitValueView2.text = CipherUtil2.decrypt("")
        binding.unitValueView3.text = CipherUtil2.decrypt("")
        binding.unitValueView4.text = CipherUtil2.decrypt("")
        binding.unitValueView5.text = CipherUtil2.decrypt("")

        binding.unitLabel1.text = CipherUtil2.decrypt("")
        binding.unitLabel2.text = CipherUtil2.decrypt("")
        binding.unitLabel3.text = CipherUtil2.decrypt("")
        binding.unitLabel4.text = CipherUtil2.decrypt("")
        binding.unitLabel5.text = CipherUtil2.decrypt("")

        // Factors are units per base unit: with these entries, 2000 typed in the 1000.0 unit gives
        // value 2, which shows as 2 × 10000.0 in the next unit.
        unitFactors[CipherUtil2.decrypt("")] = 1000.0
        unitFactors[CipherUtil2.decrypt("")] = 1.0
        unitFactors[CipherUtil2.decrypt("")] = 10000.0
        unitFactors[CipherUtil2.decrypt("")] = 100000.0
        unitFactors[CipherUtil2.decrypt("")] = 1000000.0

        binding.unitChangeView.text = CipherUtil2.decrypt("")
        binding.unitValueView.text = CipherUtil2.decrypt("")
    }

    private fun setupByType() {
        // A missing data object or any type other than 1 to 4 falls to -1, and the else branch
        // leaves the layout and unitFactors untouched.
        unitType = data?.type ?: -1
        when (unitType) {
            1 -> setupType1()
            2 -> setupType2()
            3 -> setupType3()
            4 -> setupType4()
            else -> {}
        }
    }

    private fun setupType2() {
        binding.unitValueView1.text = CipherUtil2.decrypt("")
        binding.unitValueView2.text = CipherUtil2.decrypt("")
        binding.unitValueView3.text = CipherUtil2.decrypt("")
        binding.unitValueView5.text = CipherUtil2.decrypt("")

        // Type 2 has only four units, so field 4 is hidden; updateOtherFields skips it for this
        // type, and its label then has no factor entry.
        binding.unitValueView4.visibility = GONE
        binding.unitLabel4.visibility = GONE
        binding.unitEditText4.visibility = GONE


        binding.unitLabel1.text = CipherUtil2.decrypt("")
        binding.unitLabel2.text = CipherUtil2.decrypt("")
        binding.unitLabel3.text = CipherUtil2.decrypt("")
        binding.unitLabel5.text = CipherUtil2.decrypt("")

        unitFactors[CipherUtil2.decrypt("")] = 1.0
        unitFactors[CipherUtil2.decrypt("")] = 1000.0
        unitFactors[CipherUtil2.decrypt("")] = 1000000.0
        unitFactors[CipherUtil2.decrypt("")] = 1000000000.0

        binding.unitChangeView.text = CipherUtil2.decrypt("")
        binding.unitValueView.text = CipherUtil2.decrypt("")
    }

    /**
     * position names the field being typed in, which is skipped so its own text and cursor are not
     * rewritten.
     */
    private fun updateOtherFields(position: Int) {
        val unit1 = binding.unitLabel1.text.toString()
        val unit2 = binding.unitLabel2.text.toString()
        val unit3 = binding.unitLabel3.text.toString()
        val unit4 = binding.unitLabel4.text.toString()
        val unit5 = binding.unitLabel5.text.toString()

        // The double factor goes through BigDecimal(Double), which takes its exact binary value;
        // trimEnd('0') then drops trailing zeros from the scale-10 result. A label without a
        // factor makes !! throw, and the exception reaches the catch in convertInput.
        val v1 =
            value.multiply(BigDecimal(unitFactors[unit1]!!)).toString().trimEnd('0').trimEnd()
        val v2 =
            value.multiply(BigDecimal(unitFactors[unit2]!!)).toString().trimEnd('0').trimEnd()
        val v3 =
            value.multiply(BigDecimal(unitFactors[unit3]!!)).toString().trimEnd('0').trimEnd()
        // Field 4 alone tolerates a label with no factor, falling back to an empty string, because
        // for type 2 that label is never registered.
        val v4 = if (unitFactors[unit4] != null) value.multiply(BigDecimal(unitFactors[unit4]!!))
            .toString().trimEnd('0').trimEnd() else ""
        val v5 =
            value.multiply(BigDecimal(unitFactors[unit5]!!)).toString().trimEnd('0').trimEnd()


        // Kotlin == calls BigDecimal.equals, which also compares scale, so only the scale-zero
        // ZERO set for an all-zero input matches here.
        if (position != 1) binding.unitEditText1.setText(
            if (value == BigDecimal.ZERO || v1 == CipherUtil2.decrypt(
                    ""
                )
            ) CipherUtil2.decrypt("") else v1
        )
        if (position != 2) {
            var text2 = v2
            if (value == BigDecimal.ZERO || v2 == CipherUtil2.decrypt("") || unit2 == CipherUtil2.decrypt(
                    ""
                )
            ) {
                // the factor goes through its string form here, unlike the other fields
                text2 = if (unit2 == CipherUtil2.decrypt("")) value.multiply(unitFactors[unit2]!!.toString().toBigDecimal()).toString().trimEnd('0').trimEnd() else CipherUtil2.decrypt("")
            }
            binding.unitEditText2.setText(text2)
        }
        if (position != 3) binding.unitEditText3.setText(
            if (value == BigDecimal.ZERO || v3 == CipherUtil2.decrypt(
                    ""
                )
            ) CipherUtil2.decrypt("") else v3
        )
        // Field 4 is hidden for type 2, so it is neither written nor read there.
        if (unitType != 2) {
            if (position != 4) binding.unitEditText4.setText(
                if (value == BigDecimal.ZERO || v4 == CipherUtil2.decrypt(
                        ""
                    )
                ) CipherUtil2.decrypt("") else v4
            )
        }

        if (position != 5) binding.unitEditText5.setText(
            if (value == BigDecimal.ZERO || v5 == CipherUtil2.decrypt(
                    ""
                )
            ) CipherUtil2.decrypt("") else v5
        )
    }

    private fun bindListeners() {
        // One shared listener records which field took focus; losing focus leaves focusIndex
        // unchanged.
        val onFocusChange = { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                when (view) {
                    binding.unitEditText1 -> focusIndex = 1
                    binding.unitEditText2 -> focusIndex = 2
                    binding.unitEditText3 -> focusIndex = 3
                    binding.unitEditText4 -> focusIndex = 4
                    binding.unitEditText5 -> focusIndex = 5
                }
            }
        }

        binding.unitEditText1.setOnFocusChangeListener(onFocusChange)
        binding.unitEditText2.setOnFocusChangeListener(onFocusChange)
        binding.unitEditText3.setOnFocusChangeListener(onFocusChange)
        binding.unitEditText4.setOnFocusChangeListener(onFocusChange)
        binding.unitEditText5.setOnFocusChangeListener(onFocusChange)

        binding.unitEditText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The guard lets only the focused field convert; setText from updateOtherFields
                // also fires the other watchers, and without it each update would start another
                // conversion.
                if (focusIndex != 1) return
                val text = binding.unitEditText1.text.toString()
                // The label text is passed as the unit key into unitFactors.
                var button = binding.unitLabel1.text.toString()
                convertInput(text, button)
            }
        })
        binding.unitEditText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (focusIndex != 2) return
                val text = binding.unitEditText2.text.toString()
                var button = binding.unitLabel2.text.toString()
                convertInput(text, button)
            }
        })
        binding.unitEditText3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (focusIndex != 3) return
                val text = binding.unitEditText3.text.toString()
                var button = binding.unitLabel3.text.toString()
                convertInput(text, button)
            }
        })
        binding.unitEditText4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (focusIndex != 4) return
                val text = binding.unitEditText4.text.toString()
                var button = binding.unitLabel4.text.toString()
                convertInput(text, button)
            }
        })
        binding.unitEditText5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (focusIndex != 5) return
                val text = binding.unitEditText5.text.toString()
                var button = binding.unitLabel5.text.toString()
                convertInput(text, button)
            }
        })

    }

    /**
     * Only factors and titles are set here, so the layout's own label texts must equal these keys
     * for fields to convert.
     */
    private fun setupType4() {
        unitFactors[CipherUtil2.decrypt("")] = 1000000.0
        unitFactors[CipherUtil2.decrypt("")] = 1000.0
        unitFactors[CipherUtil2.decrypt("")] = 1.0
        unitFactors[CipherUtil2.decrypt("")] = 1000000000.0
        unitFactors[CipherUtil2.decrypt("")] = 1000.0
        binding.unitChangeView.text = CipherUtil2.decrypt("")
        binding.unitValueView.text = CipherUtil2.decrypt("")
    }

    /**
     * Unlike types 2 to 4, unitValueView is not given a text here.
     */
    private fun setupType1() {
        binding.unitValueView1.text = CipherUtil2.decrypt("")
        binding.unitValueView2.text = CipherUtil2.decrypt("")
        binding.unitValueView3.text = CipherUtil2.decrypt("")
        binding.unitValueView4.text = CipherUtil2.decrypt("")
        binding.unitValueView5.text = CipherUtil2.decrypt("")

        binding.unitLabel1.text = CipherUtil2.decrypt("")
        binding.unitLabel2.text = CipherUtil2.decrypt("")
        binding.unitLabel3.text = CipherUtil2.decrypt("")
        binding.unitLabel4.text = CipherUtil2.decrypt("")
        binding.unitLabel5.text = CipherUtil2.decrypt("")

        // The smallest factor, 0.000001, is why convertInput builds the divisor from the double's
        // string form: BigDecimal(Double) would carry its long binary expansion, while the string
        // gives the short decimal.
        unitFactors[CipherUtil2.decrypt("")] = 0.000001
        unitFactors[CipherUtil2.decrypt("")] = 1.0
        unitFactors[CipherUtil2.decrypt("")] = 100.0
        unitFactors[CipherUtil2.decrypt("")] = 10000.0
        unitFactors[CipherUtil2.decrypt("")] = 1000000.0

        binding.unitChangeView.text = CipherUtil2.decrypt("")
    }


    /**
     * Blank input or input starting or ending with the decrypted marker returns early, leaving
     * value and the other fields as they were.
     */
    private fun convertInput(result: String, unit: String) {
        if (result.startsWith(CipherUtil2.decrypt(""))) return
        if (result.isBlank()) return
        if (result.endsWith(CipherUtil2.decrypt(""))) return
        try {
            // Non-numeric text makes the BigDecimal constructor throw NumberFormatException, and a
            // label missing from unitFactors makes !! throw; both are caught below, so value and
            // the other fields stay as they were.
            val valuess = BigDecimal(result)
            val factorValue = BigDecimal(unitFactors[unit]!!.toString())
            // Input that is nothing but zeros, such as "000", trims to an empty string and sets
            // value to ZERO; otherwise the input is divided at scale 10 with HALF_UP, so 2000 in
            // the 1000.0 unit gives 2.0000000000.
            value = if (result.trimEnd('0').trimEnd().trim('0') != "")
                valuess.divide(
                    factorValue,
                    10,
                    RoundingMode.HALF_UP
                )
            else BigDecimal.ZERO

            // focusIndex is passed as the field to skip, the one the user is editing.
            updateOtherFields(focusIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // Listeners are bound before setupByType, which writes only labels and titles, not edit
        // texts, so no watcher fires during setup.
        addView(binding.root)
        bindListeners()
        setupByType()
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    /**
     * Blank JSON leaves any earlier data in place; Gson fills UnitChangeData from the string and
     * throws on malformed JSON.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank())
            data = Gson().fromJson(dataJson, UnitChangeData::class.java)
    }
    override fun setViewJson(viewJson: String) {

    }
    override fun setDataListJson(dataListJson: String) {

    }

}
