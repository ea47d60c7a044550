/*
 * Shows the people of one event, picked by an index passed in the launching intent, and lets the
 * user toggle, edit, delete or add entries. The event list is loaded from GuestsSeatedViewModel
 * each time the screen resumes and saved back when it pauses, so GuestsSeatedGuestAddActivity and
 * this screen see each other's changes through that stored list. initViews must run before
 * onResume and the click handlers, because it sets viewData, selectedPosition and adapter, which
 * they all read. Each change redraws the adapter from the selected event's peopleList.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.d.lib.slidelayout.SlideLayout
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GuestsSeatedGuestAdapter
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationActivityGuestsSeatedGuestBinding
import com.torrerix.education.view.YesOrNoDialog
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import unnamed.CipherUtil
import unnamed.ImageLoader

/**
 * 嘉宾座位表/嘉宾信息列表
 */
class GuestsSeatedGuestActivity : BaseActivity<EducationActivityGuestsSeatedGuestBinding>() {

    private val viewModel = GuestsSeatedViewModel()
    /**
     * Index into eventList of the event whose people are shown. It is read from the intent in
     * initViews and is 0 when the extra is absent.
     */
    private var selectedPosition = -1
    private lateinit var adapter: GuestsSeatedGuestAdapter
    private lateinit var viewData: BaseJsonViewData
    /**
     * Replaced as a whole on each resume. Toggles and removals change it in memory, and only the
     * save in onPause writes them back.
     */
    private var eventList: List<Event> = mutableListOf()

    private fun initData() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // can parse.
        binding.addButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    override fun onPause() {
        super.onPause()
        // Saving here lets GuestsSeatedGuestAddActivity, started from this screen, load the
        // toggled or deleted entries when it begins.
        viewModel.saveEvents(this, eventList)
    }

    override fun onResume() {
        super.onResume()
        // Reloading picks up people added or edited in GuestsSeatedGuestAddActivity, because that
        // screen is started without a result callback.
        eventList = viewModel.loadEvents(this)
        if (eventList[selectedPosition].peopleList.isEmpty()) {
            binding.emptyImage.visibility = View.VISIBLE
        } else {
            binding.emptyImage.visibility = View.INVISIBLE
        }
        adapter.setList(eventList[selectedPosition].peopleList)
    }

    override fun initViews() {
        ImageLoader.with(this).load(CipherUtil.AES_256_Base64Mix_Reverse("")).into(binding.emptyImage)
        viewData =
            intent.getSerializableExtra(CipherUtil.AES_256_Base64Mix_Reverse("")) as BaseJsonViewData
        selectedPosition = intent.getIntExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), 0)
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        adapter = GuestsSeatedGuestAdapter()
        binding.recycler.adapter = adapter
        // initClick must follow the adapter's creation, because it registers listeners on that
        // adapter. initData reads viewData, which is set above.
        initClick()
        initData()
    }

    private fun initClick() {

        binding.backButton.setOnClickListener {
            finish()
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.box -> {
                    val people = eventList[selectedPosition].peopleList[position]
                    // Flips the flag on the shared person object. setList then redraws the rows
                    // from the same list.
                    people.state = !people.state
                    this.adapter.setList(eventList[selectedPosition].peopleList)
                }
                R.id.container -> {
                    val intent = Intent(this@GuestsSeatedGuestActivity, GuestsSeatedGuestAddActivity::class.java)
                    intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), viewData)
                    intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), selectedPosition)
                    intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), position)
                    // The extra 1 marks a launch that carries a person's position. The add
                    // button's launch passes neither this extra nor a position.
                    intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), 1)
                    startActivity(intent)
                }
                R.id.cancle -> {
                    YesOrNoDialog(
                        this,
                        viewData,
                        CipherUtil.AES_256_Base64Mix_Reverse("")
                    ) {
                        // Runs only after the dialog is confirmed. Removing at position moves
                        // every later person down one index.
                        eventList[selectedPosition].peopleList.removeAt(position)
                        if (eventList[selectedPosition].peopleList.isEmpty()) {
                            binding.emptyImage.visibility = View.VISIBLE
                        } else {
                            binding.emptyImage.visibility = View.INVISIBLE
                        }
                        this.adapter.setList(eventList[selectedPosition].peopleList)
                        // Closes the SlideLayout found by this id after the removal.
                        findViewById<SlideLayout>(R.id.slideLayout).setOpen(false, false)
                        Toast.makeText(
                            this@GuestsSeatedGuestActivity,
                            CipherUtil.AES_256_Base64Mix_Reverse(""),
                            Toast.LENGTH_SHORT
                        ).show()
                    }.show()
                }
            }
        }

        // Tapping a row opens the same edit launch as a click on the container child, with
        // identical extras.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, GuestsSeatedGuestAddActivity::class.java)
            intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), viewData)
            intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), selectedPosition)
            intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), position)
            intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), 1)
            startActivity(intent)
        }

        // Starts GuestsSeatedGuestAddActivity with only the view data and the event index.
        binding.addButton.setOnClickListener {
            val intent = Intent(this, GuestsSeatedGuestAddActivity::class.java)
            intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), viewData)
            intent.putExtra(CipherUtil.AES_256_Base64Mix_Reverse(""), selectedPosition)
            startActivity(intent)
        }
    }

    override fun createBinding(): EducationActivityGuestsSeatedGuestBinding {
        return EducationActivityGuestsSeatedGuestBinding.inflate(layoutInflater)
    }
}
