/*
 * A custom view that parses lesson data from JSON and shows four image tiles and two mode tabs.
 * Tapping a tile opens DriverClassActivity with extras describing the destination and the current
 * mode. setDataJson only stores the parsed data, and onViewReady applies it, so the data must be
 * set before the view is ready for it to show. onViewReady loads placeholder images, initializes
 * the shared components, attaches the layout and applies the data's theme colour and images. It
 * then wires the click listeners and starts collectors on the view model's mode flow, which
 * restyle the tabs using themeColor.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.activity.DriverClassActivity
import com.torrerix.traffic.activity.DriverClassFragmentDestination
import com.torrerix.traffic.data.DriverLessonViewData
import com.torrerix.traffic.databinding.TrafficViewDriverLessonBinding
import com.torrerix.traffic.viewmodel.DriverClassViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.launch

import unnamed.AppInitializer
import unnamed.ImageLoader2
import unnamed.StringDecoder

class DriverLessonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so nothing is visible until initViewInternal adds the root to
     * this view.
     */
    private val binding: TrafficViewDriverLessonBinding =
        TrafficViewDriverLessonBinding.inflate(LayoutInflater.from(context))
    /**
     * Constructed directly, so each DriverLessonView has its own view model and mode state.
     */
    private val viewModel: DriverClassViewModel = DriverClassViewModel()

    private var lessonData: DriverLessonViewData? = null
    /**
     * Fallback tab colour, replaced in initViewInternal only when lessonData is present.
     */
    private var themeColor = Color.parseColor(StringDecoder.decode(""))

    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        // Replaces any earlier data, but lessonData is read only in initViewInternal, so calls
        // after onViewReady do not update the images, colour or extras already applied.
        lessonData = gson.fromJson(dataJson, DriverLessonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun onDataReset() {}

    override fun onStateRestore() {}

    override fun onViewReady() {
        // Placeholders are requested first; if lessonData exists, initViewInternal then issues new
        // loads into the same four ImageViews.
        loadPlaceholderImages()
        initViewInternal()
    }

    override fun onReleaseResources() {}

    private fun loadPlaceholderImages() {
        // Placeholders load with the application context, while the data-driven loads use the
        // view's own context.
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.orderImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.wrongQueImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.choose100Image)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.skillImage)
    }

    private fun initViewInternal() {
        // These components are initialized before the view model touches the database and before
        // any tile can start the activity.
        FileReadUtils.initialize(context.applicationContext)
        DatabaseProvider.setContext(context.applicationContext)
        AppInitializer.initialize(context.applicationContext)

        addView(binding.root)

        // With no lessonData, the placeholder images and the fallback themeColor stay in place.
        lessonData?.let {
            // Set before the mode collector below is launched, so the tab styling uses the data's
            // colour.
            themeColor = Color.parseColor(it.themeColor)
            ImageLoader2.with(context).load(it.orderImgUrl).into(binding.orderImage)
            ImageLoader2.with(context).load(it.wrongImgUrl).into(binding.wrongQueImage)
            ImageLoader2.with(context).load(it.choose100ImgUrl).into(binding.choose100Image)
            ImageLoader2.with(context).load(it.skillImgUrl).into(binding.skillImage)
            binding.topTabLayout.setBackgroundColor(themeColor)
        }

        viewModel.updateCompletedQuestions()
        viewModel.initDatabase(context)

        binding.orderImage.setOnClickListener {
            val intent = Intent(context, DriverClassActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(""),
                DriverClassFragmentDestination.Entry1.description
            )
            // The order and choose100 tiles share the Entry1 destination and differ only in this
            // number, 1 or 2.
            intent.putExtra(StringDecoder.decode(""), 1)
            // The tabs set mode to 0 or 1, so after a tab tap this extra is 1 or 2.
            intent.putExtra(StringDecoder.decode(""), viewModel.mode.value + 1)
            // Forwards the parsed data, which is null if setDataJson was never called.
            intent.putExtra(StringDecoder.decode(""), lessonData)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.choose100Image.setOnClickListener {
            val intent = Intent(context, DriverClassActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(""),
                DriverClassFragmentDestination.Entry1.description
            )
            intent.putExtra(StringDecoder.decode(""), 2)
            intent.putExtra(StringDecoder.decode(""), viewModel.mode.value + 1)
            intent.putExtra(StringDecoder.decode(""), lessonData)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Unlike the two Entry1 tiles, the skill and wrong-question tiles send no numeric type
        // extra.
        binding.skillImage.setOnClickListener {
            val intent = Intent(context, DriverClassActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(""),
                DriverClassFragmentDestination.Skill1.description
            )
            intent.putExtra(StringDecoder.decode(""), viewModel.mode.value + 1)
            intent.putExtra(StringDecoder.decode(""), lessonData)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.wrongQueImage.setOnClickListener {
            val intent = Intent(context, DriverClassActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(""),
                DriverClassFragmentDestination.Wrong1.description
            )
            intent.putExtra(StringDecoder.decode(""), viewModel.mode.value + 1)
            intent.putExtra(StringDecoder.decode(""), lessonData)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // sub1Text selects mode 0 and sub4Text selects mode 1; the mode collector below handles
        // the restyling.
        binding.sub1Text.setOnClickListener {
            viewModel.setMode(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.sub4Text.setOnClickListener {
            viewModel.setMode(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Swaps the tab colours whenever the selected mode changes
        lifecycleScope.launch {
            // themeColor is read on each emission, so the styling uses its value at that moment.
            // In mode 0, sub1Text gets the theme-coloured text and sub4Text the theme-coloured
            // background; any other mode reverses the two.
            viewModel.mode.collect {
                if (it == 0) {
                    binding.sub4Text.setBackgroundColor(themeColor)
                    binding.sub1Text.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    binding.sub1Text.setTextColor(themeColor)
                    binding.sub4Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                } else {
                    binding.sub1Text.setBackgroundColor(themeColor)
                    binding.sub4Text.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    binding.sub4Text.setTextColor(themeColor)
                    binding.sub1Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
            }
        }

        lifecycleScope.launch {
            viewModel.completedType1.collect {
                if (viewModel.mode.value == 0) {

                } else {

                }
            }
        }

        lifecycleScope.launch {
            viewModel.completedType2.collect {
                if (viewModel.mode.value == 0) {

                } else {

                }
            }
        }
    }
}
