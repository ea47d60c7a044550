/*
 * Shows one music sheet as a list of images. initContent reads a StepMusicSheetData, a
 * BaseJsonViewData and an int tag from the launching intent. It then sets the back icon,
 * background, title, like-button color and a vertical RecyclerView built from the sheet's srcList.
 * The like button calls onAddClick, which loads the saved sheets through a new
 * StepMusicSheetViewModel and adds this sheet only when it is absent and canAdd is still true,
 * showing a toast either way. Both click handlers end by reporting the click to the analytics
 * helper.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StepMusicSheetImgAdapter
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.databinding.EducationActivityStepMusicSheetImgBinding
import com.torrerix.education.viewmodel.StepMusicSheetViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepMusicSheetImgActivity: BaseActivity<EducationActivityStepMusicSheetImgBinding>() {
    // Allows only one add per screen visit
    private var canAdd = true
    companion object {
        @SensorsDataInstrumented
        private fun onBackClick(activity: StepMusicSheetImgActivity, view: View) {
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        @SensorsDataInstrumented
        private fun onAddClick(
            activity: StepMusicSheetImgActivity,
            data: StepMusicSheetData,
            view: View
        ) {
            val viewModel = StepMusicSheetViewModel()
            val sheetList = viewModel.loadSheets(activity)
            // contains compares by StepMusicSheetData's equals, so a sheet already saved, or any
            // tap after a successful add here, only shows the first toast.
            if (sheetList.contains(data) || !activity.canAdd) {
                Toast.makeText(
                    activity,
                    StringDecoder.decrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Cleared before addSheet, so later taps in this activity instance take the first
                // branch whatever loadSheets returns.
                activity.canAdd = false
                viewModel.addSheet(activity, data)
                Toast.makeText(
                    activity,
                    StringDecoder.decrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    override fun inflateBinding(): EducationActivityStepMusicSheetImgBinding {
        return EducationActivityStepMusicSheetImgBinding.inflate(layoutInflater)
    }

    override fun initContent() {
        ImageLoader2.with(this)
            .load(StringDecoder.decrypt(""))
            .into(viewBinding.back)
        // Casting to a non-null type throws if the extra is missing or of another type, so callers
        // must supply both serializable extras.
        val data = intent.getSerializableExtra(StringDecoder.decrypt("")) as StepMusicSheetData
        val viewData = intent.getSerializableExtra(StringDecoder.decrypt("")) as BaseJsonViewData
        // Defaults to -1 when absent; only the value 2 changes behavior, hiding the like button.
        val tag = intent.getIntExtra(StringDecoder.decrypt(""), -1)
        GlideUtils.loadBgImg(viewData.bgImgUrl, viewBinding.root)

        if (tag == 2) {
            // INVISIBLE keeps the button's layout space, so the other views do not shift.
            viewBinding.like.visibility = View.INVISIBLE
        }

        viewBinding.back.setOnClickListener { onBackClick(this, it) }

        viewBinding.title.text = data.name

        viewBinding.like.setOnClickListener {
            onAddClick(this, data, it)
        }

        viewBinding.recycler.layoutManager =
            LinearLayoutManager(this)
        viewBinding.recycler.adapter =
            StepMusicSheetImgAdapter().apply {
                // Each srcList entry becomes one row of the adapter.
                setNewInstance(
                    data.srcList
                )
            }

        // themeColor must be a string Color.parseColor accepts, or this throws
        // IllegalArgumentException.
        viewBinding.like.setBackgroundColor(Color.parseColor(viewData.themeColor))
        GlideUtils.loadBgImg(viewData.bgImgUrl, viewBinding.root)

    }
}
