/*
 * Shows a searchable list of travel items with a configurable background, and opens evaluate or
 * collection screens for the list on screen. The full pool comes from locally saved collects; when
 * none are saved, it is fetched once through JsonViewModel, reset, shuffled and saved. At most 30
 * random items are shown at a time, and search replaces them with the pool items whose names match
 * the typed text. A shared TravelLiveDataHolder list can replace the shown items at any time.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.Travel
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.traffic.activity.TouristCollectActivity
import com.torrerix.traffic.activity.TouristEvaluateActivity
import com.torrerix.traffic.adapter.TouristAdapter
import com.torrerix.traffic.data.TouristRatingData
import com.torrerix.traffic.databinding.TrafficViewTouristBinding
import com.torrerix.traffic.viewmodel.TouristViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TravelLiveDataHolder

class TouristRatingView(context: Context) : JsonBaseView(context) {

    /**
     * Stays null until setDataJson gets non-blank JSON, and then the background, gradient and card
     * image are all skipped.
     */
    private var ratingData: TouristRatingData? = null
    private val binding = TrafficViewTouristBinding.inflate(LayoutInflater.from(context))
    /**
     * Full pool that search runs over, while shownTravels is the subset handed to the adapter and
     * to the launched activities.
     */
    private var travels = mutableListOf<Travel>()
    private var shownTravels = mutableListOf<Travel>()
    private val adapter = TouristAdapter()
    private val viewModel = TouristViewmodel()
    private var jsonViewModel = JsonViewModel()

    init {
        addView(binding.root)
        setupListeners()
    }

    private fun setupListeners() {
        binding.touristLabel.setOnClickListener {
            filterTravels()
        }
        // The whole shown list is sent as JSON with the clicked position, so the position indexes
        // into that list rather than into travels.
        adapter.setOnItemClickListener { _, _, position ->
            shownTravels.let {
                context.startActivity(
                    Intent(context, TouristEvaluateActivity::class.java)
                        .putExtra(CipherUtil2.decrypt(""), Gson().toJson(it))
                        .putExtra(CipherUtil2.decrypt(""), position)
                        .putExtra(CipherUtil2.decrypt(""), ratingData?.secondBg)
                )
            }
        }
        // The collection screen receives the shown list rather than the full pool.
        binding.collectImage.setOnClickListener {
            context.startActivity(
                Intent(context, TouristCollectActivity::class.java)
                    .putExtra(CipherUtil2.decrypt(""), Gson().toJson(shownTravels))
                    .putExtra(CipherUtil2.decrypt(""), ratingData?.secondBg)
            )
        }
    }

    override fun onRelease() {

    }

    /**
     * The background reads ratingData, so setDataJson must run before this for styling to apply;
     * the adapter is attached before data arrives so setList lands on it.
     */
    override fun initData() {
        applyBackground()
        setupRecyclerView()
        getTouristData()
        // Each published list goes straight onto the screen, and travels is reloaded from storage
        // so later searches use what was saved.
        TravelLiveDataHolder.travelList.observe(this) {
            shownTravels = it.toMutableList()
            adapter.setList(it)
            travels = viewModel.loadCollects(context)
        }
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            ratingData = Gson().fromJson(dataJson, TouristRatingData::class.java)
        }
    }

    override fun onStart() {}
    override fun onStop() {}

    override fun setDataListJson(dataListJson: String) {
        // 空实现
    }

    override fun setViewJson(viewJson: String) {
        // 空实现
    }

    private fun setupRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    private fun getTouristData() {
        travels = viewModel.loadCollects(context)
        if (travels.isEmpty()) {
            // The fetched list arrives here asynchronously, so the list stays empty until
            // requestList below completes.
            jsonViewModel.getListLiveData().observe(this) {
                travels = it.filterIsInstance<Travel>().toMutableList()
                // Clears per-user fields, so freshly fetched items start unrated, unplanned and
                // without notes.
                travels.forEach { travel ->
                    travel.rating = 0f
                    travel.plan = false
                    travel.record = ""
                    travel.envalate = ""
                }
                travels.shuffle()
                // take copes with small pools: with 12 items all 12 are shown, and with 500 only a
                // random 30.
                shownTravels = travels.take(30).toMutableList()
                adapter.setList(shownTravels)
                viewModel.saveTourists(travels, context)
            }
            // Requests page 1 with a page size of 1000, which is the most items a first fetch can
            // bring in.
            jsonViewModel.requestList(
                CipherUtil2.decrypt(""),
                1,
                1000,
                Travel::class.java,
                jsonViewModel.getListLiveData()
            )
        } else {
            // A saved pool is reshuffled on every load and saved again in its new order.
            travels.shuffle()
            shownTravels = travels.take(30).toMutableList()
            adapter.setList(shownTravels)
            viewModel.saveTourists(travels, context)
        }
    }

    private fun filterTravels() {
        val input = binding.searchInput.text.toString().trim()
        if (input.isNotBlank()) {
            shownTravels.clear()
            // user characters are escaped so they match literally inside the pattern
            val key = input.fold("") { acc, c -> acc + CipherUtil2.decrypt("") + Regex.escape(c.toString()) } + CipherUtil2.decrypt("")
            // matches needs the whole name to fit the pattern, not only part of it.
            val str = Regex(key)
            for (item in travels) {
                if (str.matches(item.name)) {
                    shownTravels.add(item)
                }
            }
            adapter.setList(shownTravels)
        } else {
            // Blank input gives a fresh random 30 from the pool instead of restoring the earlier
            // selection.
            travels.shuffle()
            shownTravels = travels.take(30).toMutableList()
            adapter.setList(shownTravels)
        }
    }

    private fun applyBackground() {
        ratingData?.apply {
            // An image URL wins over the gradient, which needs both colors; Color.parseColor
            // throws IllegalArgumentException for a color string it can't parse.
            if (!bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(bgImgUrl, binding.root)
            } else {
                if (!bgColorStart.isNullOrBlank() && !bgColorEnd.isNullOrBlank()) {
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor(bgColorStart),
                            Color.parseColor(bgColorEnd)
                        )
                    )
                    binding.root.background = gradientDrawable
                }
            }
            // The card image is loaded whichever background was chosen.
            if (!cardUrl.isNullOrBlank()) {
                ImageLoader2.with(context.applicationContext)
                    .load(cardUrl)
                    .into(binding.collectImage)

            }
        }
    }
}
