/*
 * On creation, attaches the inflated layout, loads a map of Long keys to Int values from the view
 * model, logs the entries for keys 1 and 2, sets key 2 to 3 and saves the map back. The other
 * lifecycle and JSON hooks do nothing.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.databinding.EducationViewHyxTestBinding
import com.torrerix.education.viewmodel.HYXTestViewModel
import unnamed.CipherUtil2

class HYXTestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private val binding: EducationViewHyxTestBinding = EducationViewHyxTestBinding.inflate(LayoutInflater.from(context))
    private val viewModel: HYXTestViewModel = HYXTestViewModel()
    private var scores: MutableMap<Long, Int> = mutableMapOf()
    override fun onCreate() {
        addView(binding.root)
        // Replaces the empty starting map with the one the view model loads.
        scores = viewModel.getDateMap(context)

        // getValue throws if key 1 is absent, so onCreate stops here and the map is not saved.
        Log.d(CipherUtil2.decrypt("JP2IF3P6TCBACQFL"), CipherUtil2.decrypt("BEQAJQPPEF4FTEDMRLGQET0UN3EO") + scores.getValue(1L))
        Log.d(CipherUtil2.decrypt("SKRAEXA7RJFEXATG"), CipherUtil2.decrypt("3NOSH29BYDCT8M7XQKDRX6ETC2") + scores.getValue(2L))


        // Adds key 2 or overwrites it before the save below.
        scores[2L] = 3


        viewModel.saveDateMap(context, scores)

    }

    override fun initData() {

    }

    override fun release() {

    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }
}
