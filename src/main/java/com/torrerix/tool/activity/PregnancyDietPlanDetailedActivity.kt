/*
 * Shows one diet dish in detail and lets the user add it to or remove it from a saved list of
 * selected dishes. setupPage reads the theme data and the dish from the intent and loads the
 * stored list through the view model before building the views. The collect button edits that
 * in-memory list, and onPause writes it back through the view model.
 */
package com.torrerix.tool.activity

import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.DietDishData
import com.torrerix.tool.databinding.ToolActivityPrenancyDietPlanDetailedBinding
import com.torrerix.tool.viewmodel.PregnancyDietPlanViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ImageLoader2
import unnamed.CipherUtil2

class PregnancyDietPlanDetailedActivity :
    BaseActivity<ToolActivityPrenancyDietPlanDetailedBinding>() {

    private lateinit var viewData: BaseJsonViewData
    private lateinit var dish: DietDishData
    /**
     * Constructed directly with the activity, so it lives only as long as this instance.
     */
    private val viewModel = PregnancyDietPlanViewModel()
    private var selectedDishes: MutableList<DietDishData> = arrayListOf()

    override fun inflateBinding(): ToolActivityPrenancyDietPlanDetailedBinding {
        return ToolActivityPrenancyDietPlanDetailedBinding.inflate(layoutInflater)
    }

    override fun setupPage() {
        viewData = intent.getSerializableExtra(CipherUtil2.decode("")) as BaseJsonViewData
        dish = intent.getSerializableExtra(CipherUtil2.decode("")) as DietDishData
        // Must run before initView, because the collect label depends on whether this list holds
        // the dish.
        selectedDishes = viewModel.loadDietDishes(this)
        initView()
        initData()
        bindClickListeners()
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause keeps each toggle even if the activity is later destroyed without
        // further callbacks.
        viewModel.saveDietDishes(this, selectedDishes)
    }

    private fun initView() {
        getBinding().title.text = dish.name
        // Load the dish picture into the image view
        ImageLoader2.with(this).load(dish.url).into(getBinding().img)
        getBinding().content.text =
            "${dish.name}${CipherUtil2.decode("")}${dish.foods}${CipherUtil2.decode("")}${dish.method}"
        getBinding().collect.text =
            CipherUtil2.decode(if (selectedDishes.contains(dish)) "" else "")
    }

    private fun initData() {
        GlideUtils.loadBackground(
            viewData.bgImgUrl,
            getBinding().root
        )
    }

    private fun bindClickListeners() {
        getBinding().back.setOnClickListener { view -> onBackClick(view) }
        getBinding().collect.setOnClickListener { view -> onFavoriteClick(view) }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFavoriteClick(view: View) {
        if (selectedDishes.contains(dish)) {
            selectedDishes.remove(dish)
        } else {
            // New selections go to index 0, so the list runs newest first: with [A, B], selecting
            // C gives [C, A, B].
            selectedDishes.add(0, dish)
        }
        // The label is recomputed from the list after the toggle, so it always reflects the
        // current membership.
        getBinding().collect.text =
            CipherUtil2.decode(if (selectedDishes.contains(dish)) "" else "")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
