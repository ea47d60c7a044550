/*
 * Edits one Travel item's rating, evaluation text, record text and planned flag, then saves it.
 * loadData decodes the JSON list and position sent by TouristCollectActivity into dataList, fills
 * the views from dataList[position] and loads two more lists from the view model. On save, the
 * edited values are copied into both dataList and travelList, and the item is added to, replaced
 * in or removed from collectList according to its flag. The lists are then passed to the view
 * model and posted to TravelLiveDataHolder, which TouristCollectActivity observes.
 */
package com.torrerix.traffic.activity

import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.Travel
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.R
import com.torrerix.traffic.databinding.TrafficActivityTouristRatingBinding
import com.torrerix.traffic.viewmodel.TouristViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TravelLiveDataHolder

class TouristEvaluateActivity : BaseActivity<TrafficActivityTouristRatingBinding>() {
    /**
     * Index into dataList taken from the intent extra, 0 when the extra is absent.
     */
    private var position: Int = 0
    /**
     * Planned flag: it starts from the item's isPlan, the collect icon toggles it, and saveRating
     * writes it back.
     */
    private var collected = false
    private var travelList: MutableList<Travel> = ArrayList()
    private var dataList: MutableList<Travel> = ArrayList()
    private var collectList: MutableList<Travel> = ArrayList()
    private var viewModel: TouristViewmodel = TouristViewmodel()

    /**
     * initView runs first, so the text watchers are already attached when loadData calls setText;
     * a stored text of 200 or more characters shows its toast straight away.
     */
    override fun initContent() {
        initView()
        loadData()
    }

    private var needReset = true

    private fun initView() {
        binding.ratingBar.setGrayStarImg(R.mipmap.ic_tourist_gray)
        binding.ratingBar.isClickable = true
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.evaluateInput.addTextChangedListener(onTextChanged = { text, start, before, count ->
            if ((text?.length ?: 0) >= 200) {
                Toast.makeText(
                    this, CipherUtil2.decode(""), Toast.LENGTH_SHORT
                ).show()
            }
        })
        binding.recordInput.addTextChangedListener(onTextChanged = { text, start, before, count ->
            if ((text?.length ?: 0) >= 200) {
                Toast.makeText(
                    this, CipherUtil2.decode(""), Toast.LENGTH_SHORT
                ).show()
            }
        })
        // Treats a large gap between the root's height and the bottom of the visible window frame
        // as the soft keyboard being shown.
        binding.recordInput.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()

                binding.root.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = binding.root.height

                val heightDifference: Int = screenHeight - r.bottom
                // Example: root height 2000 and visible bottom 1200 give 800, which is above 300,
                // so the root scrolls down 500 px; every layout pass that meets this scrolls
                // again, and any pass that does not returns it to the top.
                if (heightDifference > screenHeight * 0.15) {
                    binding.root.scrollBy(0, 500)
                    needReset = false
                } else {
                    if (needReset)
                        binding.root.scrollTo(0, 0)
                    else {
                        binding.root.scrollTo(0, 0)
                    }
                }
            }
        })
        binding.collectIcon.setOnClickListener {
            collected = !collected
            if (collected) {
                binding.collectIcon.setImageResource(R.mipmap.traffic_ic_tourist_collect_true)
            } else {
                binding.collectIcon.setImageResource(R.mipmap.traffic_ic_tourist_collect)
            }
        }
        // Saving happens before finish, and the previous screen picks up the result through the
        // posted LiveData values.
        binding.saveButton.setOnClickListener {
            saveRating()
            finish()
        }
    }

    /**
     * 保存打分信息和记录单
     */
    private fun saveRating() {
        Log.d(CipherUtil2.decode(""), dataList[position].toString())
        // Both lookups use Travel's equals against the decoded item; the item must be in
        // travelList, because travelList[index] throws when index is -1.
        var index = travelList.indexOf(dataList[position])
        var indexCollect = collectList.indexOf(dataList[position])
        travelList[index].rating = binding.ratingBar.rating
        dataList[position].rating = binding.ratingBar.rating
        travelList[index].envalate = binding.evaluateInput.text.toString()
        dataList[position].envalate = binding.evaluateInput.text.toString()
        travelList[index].record = binding.recordInput.text.toString()
        dataList[position].record = binding.recordInput.text.toString()
        travelList[index].isPlan = collected
        dataList[position].isPlan = collected

        // postValue delivers later on the main thread, so TouristCollectActivity's observer sets
        // its collectList to dataList.
        TravelLiveDataHolder.travelList.postValue(dataList)
        viewModel.saveTourists(travelList, this)

        // When collected, an existing entry is replaced or the item is appended; when not
        // collected, it is removed only if it is present.
        if (collected) {
            if (indexCollect != -1) {
                collectList[indexCollect] = dataList[position]
            } else {
                collectList.add(dataList[position])
            }
        } else {
            if (indexCollect != -1) {
                collectList.removeAt(indexCollect)
            }
        }
        viewModel.saveCollects(collectList, this)
        // TouristCollectActivity's observer shows this list as its rows.
        TravelLiveDataHolder.recentTravels.postValue(collectList)
    }

    private fun loadData() {
        var uri = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        if (uri.isNotBlank()) {
            GlideUtils.loadBackground(uri, binding.root)
        }
        var listStr = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        // position must lie inside the decoded list, since dataList[position] is read directly
        // with no range check.
        position = intent.getIntExtra(CipherUtil2.decode(""), 0)
        if (listStr.isNotBlank()) {
            dataList = Gson().fromJson(listStr, object : TypeToken<MutableList<Travel>>() {}.type)
            var wrapper = dataList[position]
            wrapper.apply {
                // Inside apply, this is the Travel item, so the activity's context has to be
                // reached through the labelled this.
                ImageLoader2.with(this@TouristEvaluateActivity.applicationContext).load(photos).into(binding.bgImage)
                binding.nameText.text = name
                binding.routeText.text = bar
                binding.rankText.text = rank
                binding.evaluateInput.setText(envalate)
                binding.recordInput.setText(record)
                binding.ratingBar.rating = rating
                collected = isPlan
                if (collected) {
                    binding.collectIcon.setImageResource(R.mipmap.traffic_ic_tourist_collect_true)
                } else {
                    binding.collectIcon.setImageResource(R.mipmap.traffic_ic_tourist_collect)
                }
            }
        }
        travelList = viewModel.loadCollects(this)
        collectList = viewModel.loadTourists(this)
    }

    override fun getViewBinding(): TrafficActivityTouristRatingBinding {
        return TrafficActivityTouristRatingBinding.inflate(LayoutInflater.from(this))
    }
}
