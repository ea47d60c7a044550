/*
 * Shows a driver-type exam card that turns a JSON payload into DriverTypeExamViewData, loads its
 * three image URLs into six image views, and fetches a list of rules that it shows in a
 * RecyclerView. Callers must call setDataJson before loadData, because bindData quits while the
 * parsed data is still null. Each practice image reads a stored string from MmkvManager. If that
 * string is empty, the image starts DriverTypePracticeActivity straight away. Otherwise it shows
 * DriverPracticeContinueDialog, where confirming resumes from a stored int id and cancelling
 * resets stored values and starts over. The rule list arrives later through ruleLiveData, whose
 * observer fills the adapter.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.R
import com.torrerix.traffic.activity.DriverTypePracticeActivity
import com.torrerix.traffic.activity.DriverTypeRuleActivity
import com.torrerix.traffic.activity.DriverTypeSimulateExamActivity
import com.torrerix.traffic.adapter.DriverTypeRuleHomeAdapter
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.data.DriverTypeRuleFetchData
import com.torrerix.traffic.databinding.TrafficViewDriverTypeExamBinding
import com.torrerix.traffic.dialog.DriverPracticeContinueDialog
import com.torrerix.traffic.viewmodel.JsonTrafficViewmodel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.CipherUtil2
import unnamed.MmkvManager

class DriverTypeExamView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
):JsonBaseView(context,attrs) {

    /**
     * The binding is inflated without a parent, and its root is attached as this view's child in
     * init.
     */
    private val binding = TrafficViewDriverTypeExamBinding.inflate(LayoutInflater.from(context))

    /**
     * This stays null until setDataJson runs, and bindData does nothing while it is null.
     */
    private var examData : DriverTypeExamViewData? = null

    /**
     * The view model is built on first use in bindData. Its ruleLiveData is both the target handed
     * to requestSplitData and the source observed afterwards.
     */
    private val jsonViewModel by lazy {
        JsonTrafficViewmodel()
    }

    /**
     * One adapter instance is created lazily and reused by every setupRuleList call, which swaps
     * its contents instead of creating a new adapter.
     */
    private val ruleAdapter by lazy {
        DriverTypeRuleHomeAdapter()
    }
    /**
     * The list starts empty and is replaced wholesale by each ruleLiveData emission before the
     * list is rebuilt.
     */
    private var rules: List<DriverTypeRuleFetchData> = arrayListOf()

    init {
        addView(binding.root)
    }

    /**
     * Gson parses the whole payload into DriverTypeExamViewData, and malformed JSON makes fromJson
     * throw. Parsing alone updates nothing on screen, so loadData must run afterwards.
     */
    override fun setDataJson(dataJson: String) {
        examData = Gson().fromJson(dataJson, DriverTypeExamViewData::class.java)
    }

    /**
     * This override, like the refresh, clear, view-JSON and reset overrides below, does nothing,
     * so the only inputs this view uses are setDataJson followed by loadData.
     */
    override fun setDataListJson(dataListJson: String) {
    }

    override fun onDataRefresh() {
    }

    override fun onDataClear() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onReset() {
    }

    /**
     * Each call rebinds images and listeners and sends a fresh rule request.
     */
    override fun loadData() {
        bindData()
    }

    private fun bindData() {
        // The local val shadows the field and holds a non-null snapshot. Every click listener set
        // below captures this snapshot, so a later setDataJson takes effect only after loadData
        // runs again.
        val examData = examData ?: return
        // The "One" and "Four" image pairs share the same URL. Within a pair, the two images
        // differ only in the boolean extras their clicks send.
        GlideUtils.load(examData.simulateExamUrl,binding.simulateExamOneImage)
        GlideUtils.load(examData.simulateExamUrl,binding.simulateExamFourImage)
        GlideUtils.load(examData.orderPracticeUrl,binding.orderExamOneImage)
        GlideUtils.load(examData.orderPracticeUrl,binding.orderExamFourImage)
        GlideUtils.load(examData.randomPracticeUrl,binding.randomExamOneImage)
        GlideUtils.load(examData.randomPracticeUrl,binding.randomExamFourImage)

        // The single-variant simulate exam passes true as its boolean extra, and the four-variant
        // image below passes false.
        binding.simulateExamOneImage.setOnClickListener {
            context.startActivity(Intent(context,DriverTypeSimulateExamActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""),examData)
                putExtra(CipherUtil2.decrypt(""),true)
            })
            // The analytics click event is recorded after the activity has been started.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.simulateExamFourImage.setOnClickListener {
            context.startActivity(Intent(context,DriverTypeSimulateExamActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""),examData)
                putExtra(CipherUtil2.decrypt(""),false)
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Order practice for the "One" variant sends false as its second extra and true as its
        // fourth. These are the same values it gives the dialog as isRandom and isOne.
        binding.orderExamOneImage.setOnClickListener {
            // Nothing stored yet: open the practice directly, otherwise ask through the dialog
            if (MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""),"") == "") {
                val intent =
                    Intent(context, DriverTypePracticeActivity::class.java).apply {
                        putExtra(CipherUtil2.decrypt(""), examData)
                        putExtra(CipherUtil2.decrypt(""), false)
                        // A fresh start uses -1 as the id, which is also the default onConfirm
                        // uses when no int is stored. For example, with nothing saved, both
                        // branches send -1.
                        putExtra(CipherUtil2.decrypt(""), -1)
                        putExtra(CipherUtil2.decrypt(""), true)
                    }
                context.startActivity(intent)
            } else {
                // The dialog gets the same random/one flags and the same data snapshot as the
                // direct launch, so it can show which practice would be resumed.
                DriverPracticeContinueDialog(context, isRandom = false, isOne = true,
                    viewData = examData,
                    callback = object : BaseDialog.DialogCallback() {
                        // Cancelling discards saved progress. It writes 0 to a stored int and an
                        // empty string to one key, and it rewrites two more keys with decrypted
                        // values. It then starts practice from -1 exactly as the no-saved-state
                        // branch does.
                        override fun onCancel() {
                            MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), 0)
                            MmkvManager.getInstance(context)
                                .putString(CipherUtil2.decrypt(""), "")
                            MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            MmkvManager.getInstance(context)
                                .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            // The launch happens only after the four writes, so the started
                            // activity sees the reset values if it reads the same store.
                            val intent =
                                Intent(context, DriverTypePracticeActivity::class.java).apply {
                                    putExtra(CipherUtil2.decrypt(""), examData)
                                    putExtra(CipherUtil2.decrypt(""), false)
                                    putExtra(CipherUtil2.decrypt(""), -1)
                                    putExtra(CipherUtil2.decrypt(""), true)
                                }
                            context.startActivity(intent)
                        }

                        override fun onConfirm() {
                            // The stored id is passed on unchanged. If 37 was saved, the activity
                            // receives 37, and if nothing was saved it receives -1, just as a
                            // fresh start would.
                            val id =
                                MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), -1)
                            val intent =
                                Intent(context, DriverTypePracticeActivity::class.java).apply {
                                    putExtra(CipherUtil2.decrypt(""), examData)
                                    putExtra(CipherUtil2.decrypt(""), false)
                                    putExtra(CipherUtil2.decrypt(""), id)
                                    putExtra(CipherUtil2.decrypt(""), true)
                                }
                            context.startActivity(intent)
                        }
                    }).show()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Random practice for the "One" variant follows the same flow as the order image above.
        // The only difference is that the second extra and isRandom are true.
        binding.randomExamOneImage.setOnClickListener {
            if (MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") =="") {
                val intent =
                    Intent(context, DriverTypePracticeActivity::class.java).apply {
                        putExtra(CipherUtil2.decrypt(""), examData)
                        putExtra(CipherUtil2.decrypt(""), true)
                        putExtra(CipherUtil2.decrypt(""), -1)
                        putExtra(CipherUtil2.decrypt(""), true)
                    }
                context.startActivity(intent)
            } else {
                DriverPracticeContinueDialog(context, isRandom = true, isOne = true,
                    viewData = examData,
                    callback = object : BaseDialog.DialogCallback() {
                        // This has the same reset-then-restart steps as the order image's cancel,
                        // with the random flag set.
                        override fun onCancel() {
                            MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), 0)
                            MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), "")
                            MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            MmkvManager.getInstance(context)
                                .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            val intent =
                                Intent(context, DriverTypePracticeActivity::class.java).apply {
                                    putExtra(CipherUtil2.decrypt(""), examData)
                                    putExtra(CipherUtil2.decrypt(""), true)
                                    putExtra(CipherUtil2.decrypt(""), -1)
                                    putExtra(CipherUtil2.decrypt(""), true)
                                }
                            context.startActivity(intent)
                        }

                        // This resumes at the stored id, or -1 when none is stored, with the
                        // random flag set.
                        override fun onConfirm() {
                            val id =
                                MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), -1)
                            val intent =
                                Intent(context, DriverTypePracticeActivity::class.java).apply {
                                    putExtra(CipherUtil2.decrypt(""), examData)
                                    putExtra(CipherUtil2.decrypt(""), true)
                                    putExtra(CipherUtil2.decrypt(""), id)
                                    putExtra(CipherUtil2.decrypt(""), true)
                                }
                            context.startActivity(intent)
                        }
                    }).show()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Order practice for the "Four" variant is the same as order "One" except that the fourth
        // extra and isOne are false.
        binding.orderExamFourImage.setOnClickListener {
            if (MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""),"") == "") {
                val intent =
                    Intent(context, DriverTypePracticeActivity::class.java).apply {
                        putExtra(CipherUtil2.decrypt(""), examData)
                        putExtra(CipherUtil2.decrypt(""), false)
                        putExtra(CipherUtil2.decrypt(""), -1)
                        putExtra(CipherUtil2.decrypt(""), false)
                    }
                context.startActivity(intent)
            } else {
                DriverPracticeContinueDialog(context, isRandom = false, isOne = false,
                    viewData = examData,
                    callback = object : BaseDialog.DialogCallback() {
                        // Cancelling resets the stored values, then starts a non-random,
                        // four-variant practice at -1.
                        override fun onCancel() {
                            MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), 0)
                            MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), "")
                            MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            MmkvManager.getInstance(context)
                                .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            val intent =
                                Intent(context, DriverTypePracticeActivity::class.java).apply {
                                    putExtra(CipherUtil2.decrypt(""), examData)
                                    putExtra(CipherUtil2.decrypt(""), false)
                                    putExtra(CipherUtil2.decrypt(""), -1)
                                    putExtra(CipherUtil2.decrypt(""), false)
                                }
                            context.startActivity(intent)
                        }

                        // Confirming resumes the non-random, four-variant practice at the stored
                        // id.
                        override fun onConfirm() {
                            val id =
                                MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), -1)
                            val intent =
                                Intent(context, DriverTypePracticeActivity::class.java).apply {
                                    putExtra(CipherUtil2.decrypt(""), examData)
                                    putExtra(CipherUtil2.decrypt(""), false)
                                    putExtra(CipherUtil2.decrypt(""), id)
                                    putExtra(CipherUtil2.decrypt(""), false)
                                }
                            context.startActivity(intent)
                        }
                    }).show()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Random practice for the "Four" variant sends true as the random flag and false as the
        // one flag, both in the extras and to the dialog.
        binding.randomExamFourImage.setOnClickListener {
            if (MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""),"") == "") {
                val intent =
                    Intent(context, DriverTypePracticeActivity::class.java).apply {
                        putExtra(CipherUtil2.decrypt(""), examData)
                        putExtra(CipherUtil2.decrypt(""), true)
                        putExtra(CipherUtil2.decrypt(""), -1)
                        putExtra(CipherUtil2.decrypt(""), false)
                    }
                context.startActivity(intent)
            } else {
                DriverPracticeContinueDialog(context, isRandom = true, isOne = false,
                    viewData = examData,
                    callback = object : BaseDialog.DialogCallback() {
                        // Cancelling resets the stored values, then starts a random, four-variant
                        // practice at -1.
                        override fun onCancel() {
                            MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), 0)
                            MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), "")
                            MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            MmkvManager.getInstance(context)
                                .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            val intent =
                                Intent(context, DriverTypePracticeActivity::class.java).apply {
                                    putExtra(CipherUtil2.decrypt(""), examData)
                                    putExtra(CipherUtil2.decrypt(""), true)
                                    putExtra(CipherUtil2.decrypt(""), -1)
                                    putExtra(CipherUtil2.decrypt(""), false)
                                }
                            context.startActivity(intent)
                        }

                        // Confirming resumes the random, four-variant practice at the stored id,
                        // or at -1 if none is stored.
                        override fun onConfirm() {
                            val id =
                                MmkvManager.getInstance(context)
                                    .getInt(CipherUtil2.decrypt(""), -1)
                            val intent =
                                Intent(context, DriverTypePracticeActivity::class.java).apply {
                                    putExtra(CipherUtil2.decrypt(""), examData)
                                    putExtra(CipherUtil2.decrypt(""), true)
                                    putExtra(CipherUtil2.decrypt(""), id)
                                    putExtra(CipherUtil2.decrypt(""), false)
                                }
                            context.startActivity(intent)
                        }
                    }).show()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The request sends ruleDataCode with the numeric arguments 1 and 500 and the
        // DriverTypeRuleFetchData class. The result is delivered into ruleLiveData, which is the
        // last argument, and the observer below consumes it as a list.
        jsonViewModel.requestSplitData(
            examData.ruleDataCode,
            1,
            500,
            DriverTypeRuleFetchData::class.java,
            jsonViewModel.ruleLiveData
        )

        // Passing this view as the lifecycle owner requires JsonBaseView to be a LifecycleOwner.
        // Each emission replaces rules and then rebuilds the list.
        jsonViewModel.ruleLiveData.observe(this) {
            rules = it
            setupRuleList()
        }
    }

    /**
     * The layout manager and adapter are reassigned on every call, so calling this again after new
     * data simply redisplays the latest rules.
     */
    private fun setupRuleList() {
        binding.ruleRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.ruleRecycler.adapter = ruleAdapter
        // ruleRoot is registered as a child-click view id. The handler attached next is the
        // item-click listener.
        ruleAdapter.addChildClickViewIds(R.id.ruleRoot)
        ruleAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as DriverTypeRuleFetchData
            // Unlike the listeners in bindData, this reads the examData field at click time, so it
            // sends whatever data is current when the rule is tapped.
            context.startActivity(Intent(context,DriverTypeRuleActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""),data)
                putExtra(CipherUtil2.decrypt(""),examData)
            })
        }
        // setList replaces all of the adapter's previous items with the current rules. An empty
        // list clears the display.
        ruleAdapter.setList(rules)
    }
}
