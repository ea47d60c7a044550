/*
 * Shows a list of events in a RecyclerView and sends taps on them to the add, edit and
 * seating-detail screens. setDataJson parses the incoming JSON into data, and every launched
 * Intent carries it along. attachView must run before loadData, because it adds the layout and
 * creates the adapter that loadData fills. loadData either seeds five sample events on first
 * launch and sets a stored flag, or loads saved events through the view model. saveEvents writes
 * the current in-memory list back, including any deletions.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.d.lib.slidelayout.SlideLayout
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.GuestsSeatedActivity
import com.torrerix.education.activity.GuestsSeatedAddEventActivity
import com.torrerix.education.adapter.GuestsSeatedEventAdapter
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationViewGuestSeatedBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel

import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.MmkvManager

class GuestsSeatedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): JsonBaseView(context, attrs) {
    /**
     * Set only in setDataJson, and every click handler puts it in an Intent, so a tap before
     * setDataJson throws UninitializedPropertyAccessException.
     */
    private lateinit var data: BaseJsonViewData

    private val binding = EducationViewGuestSeatedBinding.inflate(LayoutInflater.from(context))

    private val viewModel: GuestsSeatedViewModel = GuestsSeatedViewModel()

    /**
     * The list the adapter shows; loadData may replace the whole reference with the view model's
     * list, and saveEvents stores whatever it holds at that moment.
     */
    private var events: MutableList<Event> = mutableListOf()

    /**
     * Created in initViewInternal, so calling loadData before attachView fails on the
     * uninitialized adapter.
     */
    private lateinit var eventAdapter: GuestsSeatedEventAdapter

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces the previous data; the view JSON and list JSON are ignored.
        data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun attachView() {
        addView(binding.root)
        // The root is added first so the recycler, empty image and add button exist in the
        // hierarchy before listeners are attached.
        initViewInternal()
    }

    override fun loadData() {
        // On first launch, fill the list with sample events and remember that it was done
        if (!MmkvManager.getInstance(context).getBoolean(CipherUtil2.decrypt(""), false)){
            events.add(Event(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
                DateUtils2.getTodayDigits(), CipherUtil2.decrypt(""), 200,
                CipherUtil2.decrypt(""), mutableListOf(), mutableListOf()))
            events.add(Event(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
                DateUtils2.getTodayDigits(), CipherUtil2.decrypt(""), 200,
                CipherUtil2.decrypt(""), mutableListOf(), mutableListOf()))
            events.add(Event(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
                DateUtils2.getTodayDigits(), CipherUtil2.decrypt(""), 200,
                CipherUtil2.decrypt(""), mutableListOf(), mutableListOf()))
            events.add(Event(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
                DateUtils2.getTodayDigits(), CipherUtil2.decrypt(""), 200,
                CipherUtil2.decrypt(""), mutableListOf(), mutableListOf()))
            events.add(Event(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
                DateUtils2.getTodayDigits(), CipherUtil2.decrypt(""), 200,
                CipherUtil2.decrypt(""), mutableListOf(), mutableListOf()))
            // The flag is written right after seeding, so the samples appear only once; they reach
            // storage only if saveEvents is called later.
            MmkvManager.getInstance(context).putBoolean(CipherUtil2.decrypt(""),true)
        }else{
            // INVISIBLE below hides the empty-state image but keeps its layout space.
            events = viewModel.loadEvents(context)
            if (events.isEmpty()){
                binding.emp.visibility = View.VISIBLE
            }else{
                binding.emp.visibility = View.INVISIBLE
            }
        }
        // Both branches end here, so the adapter always receives the current list reference.
        eventAdapter.setNewData(events)

    }

    override fun saveEvents() {
        viewModel.saveEvents(context, events)
    }

    override fun release() {
    }

    private fun initViewInternal(){
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.emp)
        eventAdapter = GuestsSeatedEventAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = eventAdapter
        // Only these three child ids fire the child listener below; other taps inside a row go to
        // the item click listener.
        eventAdapter.addChildClickViewIds(R.id.delete, R.id.edit, R.id.container)
        eventAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.delete ->{
                    // The item is removed only in the confirmation callback, using the position
                    // captured when the row was tapped.
                    YesOrNoDialog(context, data, CipherUtil2.decrypt("")) {
                        events.removeAt(position)
                        if (events.isEmpty()){
                            binding.emp.visibility = View.VISIBLE
                        }else{
                            binding.emp.visibility = View.INVISIBLE
                        }
                        eventAdapter.setNewData(events)
                        // findViewById returns the first SlideLayout in this view, and that layout
                        // is closed after a deletion.
                        findViewById<SlideLayout>(R.id.slideLayout).setOpen(false, false)
                        Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    }.show()
                }
                R.id.edit ->{
                    val intent = Intent(context, GuestsSeatedAddEventActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), data)
                    intent.putExtra(CipherUtil2.decrypt(""), position)
                    // The trailing integer tells the add-event screen which mode to use: 1 here
                    // for editing the row at position, 2 from the add button for a new event.
                    intent.putExtra(CipherUtil2.decrypt(""), 1)
                    context.startActivity(intent)
                }
                R.id.container ->{
                    val intent = Intent(context, GuestsSeatedActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), data)
                    intent.putExtra(CipherUtil2.decrypt(""), position)
                    context.startActivity(intent)
                }
            }
        }
        // A tap on the row body opens the same detail screen as the container child, with the same
        // extras.
        eventAdapter.setOnItemClickListener { _, view, position ->
            //进入座位安排详情页
            val intent = Intent(context, GuestsSeatedActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), data)
            intent.putExtra(CipherUtil2.decrypt(""), position)
            context.startActivity(intent)
        }
        binding.add.setOnClickListener {
            val intent = Intent(context, GuestsSeatedAddEventActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), 2)
            intent.putExtra(CipherUtil2.decrypt(""), data)
            context.startActivity(intent)
        }
    }
}
