/*
 * Shows the latest saved study plan in a JSON-configured view, with buttons to add, edit or see
 * more plans. setDataJson parses the view data that carries the theme colour. Attaching registers
 * with the event bus, applies that colour and the click handlers, then reads the stored plan list
 * from MMKV preferences. A matching bus event re-reads the list while the view is attached, and
 * detaching unregisters from the bus.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StudyPlanMoreActivity
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.databinding.EducationStudyPlanViewBinding
import com.torrerix.education.dialog.StudyPlanAddDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CipherUtil
import unnamed.EventBusHelper
import unnamed.MmkvManager

class StudyPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Set only by setDataJson. While null, no colours or click listeners are applied.
     */
    private var planData: StudyPlanViewData? = null

    /**
     * Inflated without a parent and added to this view in init.
     */
    private val binding = EducationStudyPlanViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts empty so the no-plan layout shows when nothing is stored. It is replaced only when
     * the stored JSON is non-empty.
     */
    private var plans: List<StudyPlanData> = ArrayList()

    init {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        planData = Gson().fromJson(dataJson, StudyPlanViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onRefreshData() {
    }

    override fun onClearData() {

    }

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
     */
    private fun applyThemeAndBindClicks() {
        planData?.let {
            binding.tvAddNow.setBackgroundColor(Color.parseColor(it.themeColor))
            binding.tvEditPlan.setBackgroundColor(Color.parseColor(it.themeColor))
            binding.tvAddNow.setOnClickListener { view ->
                showAddPlanDialog(this,view)
            }

            binding.tvEditPlan.setOnClickListener { view ->
                showEditPlanDialog(this,view)
            }
            binding.tvMore.setOnClickListener { view ->
                openMorePlans(this, view)

            }
        }
        // Runs whether or not planData is set, so the plan area is filled even without a theme.
        loadStudyPlans()
    }

    // Reads the saved plans and shows the latest one
    private fun loadStudyPlans() {
        val storage = MmkvManager.getPreferences(context)
        val plansJson = storage.getString(
            CipherUtil.decrypt(""), "")

        // A missing or empty stored string leaves the current list unchanged.
        plansJson?.let {
            if (it.isNotEmpty()) {
                plans = Gson()
                    .fromJson(it, object : TypeToken<ArrayList<StudyPlanData>>() {}.type)
            }
        }
        // Only the last entry is shown. For example, with three stored plans the third one fills
        // the title, date and state.
        if(plans!!.size>0){
            binding.planContainer.visibility = View.VISIBLE
            binding.tvEditPlan.visibility = View.VISIBLE
            binding.tvAddNow.visibility = View.GONE
           binding.tvPlanTitle.text =  plans?.last()?.planTitle
           binding.tvPlanDate.text =  plans?.last()?.planDate
           binding.planState.text =  plans?.last()?.planState
            // When the latest plan has this particular state, the add button comes back with a new
            // label and edit is hidden. Any other state keeps edit visible.
            if(plans!!.last()?.planState == CipherUtil.decrypt("")){
                binding.planState.setTextColor(Color.parseColor(CipherUtil.decrypt("")))
                binding.tvAddNow.text = CipherUtil.decrypt("")
                binding.tvAddNow.visibility = View.VISIBLE
                binding.tvEditPlan.visibility = View.GONE
            }else{
                binding.planState.setTextColor(Color.parseColor(CipherUtil.decrypt("")))
                binding.tvAddNow.visibility = View.GONE
                binding.tvEditPlan.visibility = View.VISIBLE
            }
        }else{
            // With no plans, only the add button shows, and the plan container and edit button are
            // hidden.
            binding.tvAddNow.text = CipherUtil.decrypt("")
            binding.planContainer.visibility = View.GONE
            binding.tvEditPlan.visibility = View.GONE
            binding.tvAddNow.visibility = View.VISIBLE
            binding.tvAddNow.visibility = View.VISIBLE
        }
    }

    override fun onViewAttached() {
        // This pairs with the unregister in onViewDetached. Each attach rebinds the clicks and
        // reloads the plans.
        EventBusHelper.getDefault().register(this)
        applyThemeAndBindClicks()
    }

    override fun onViewDetached() {
        EventBusHelper.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: BaseEventData?) {
        if (data != null) {
            // Events with any other name are ignored.
            if(data.event.equals(CipherUtil.decrypt("")))
            loadStudyPlans()
        }
    }

    @SensorsDataInstrumented
    private fun showAddPlanDialog(view: StudyPlanView, view2: View) {
        // Differs from the edit dialog only by the false flag. Both pass the current planData.
        StudyPlanAddDialog(view.context, false,viewData=(view.planData)!!).show()
        // Records the click with the analytics helper after the dialog opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(view2)
    }

    @SensorsDataInstrumented
    private fun showEditPlanDialog(view: StudyPlanView, view2: View) {
        StudyPlanAddDialog(view.context,true,viewData=(view.planData)!!).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view2)
    }

    @SensorsDataInstrumented
    private fun openMorePlans(view: StudyPlanView, view2: View) {
        view.context.startActivity(
            Intent(view.context, StudyPlanMoreActivity::class.java).apply {
                // Passes the current planData to the activity under a fixed key.
                putExtra(CipherUtil.decrypt(""), view.planData)
            }
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view2)
    }
}
