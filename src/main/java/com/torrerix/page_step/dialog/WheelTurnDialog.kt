/*
 * Shows a 3-column grid of nine wheel entries that spins only when the centre cell is tapped.
 * initViews first fills the grid and loads the default background and close image, then
 * setupChannelByType may swap the background and entries based on stepViewData.isMan. startTurn
 * gets two lambdas: the first disables the close button and the centre cell, and the second runs
 * the callback and dismisses the dialog 500 ms later.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.page_step.adapter.WheelAdapter
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogWheelBinding

import androidx.recyclerview.widget.GridLayoutManager

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class WheelTurnDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogWheelBinding>(context) {

    private val adapter = WheelAdapter()
    /**
     * Nine entries make three rows of the 3-column grid, so index 4 is the centre cell that starts
     * the spin.
     */
    private var items = mutableListOf(
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode("")
    )

    override fun createBinding(): CommonSdkStepDialogWheelBinding =
        CommonSdkStepDialogWheelBinding.inflate(LayoutInflater.from(context))

    override fun initViews() {
        setupRecyclerView()
        loadBackground()
        setupChannelByType()
    }

    // Types 3 and 4 swap the background and adjust the wheel entries; 1 and 2 keep the defaults
    private fun setupChannelByType() {
        // Values other than 1 to 4 match no branch and also keep the defaults.
        when (stepViewData.isMan) {
            1, 2 -> {
            }

            3 -> {
                GlideUtils.setBackground(CipherUtil2.decode(""), binding.layout)
                items = arrayListOf(
                    CipherUtil2.decode(""),
                    CipherUtil2.decode(""),
                    CipherUtil2.decode(""),
                    CipherUtil2.decode(""),
                    CipherUtil2.decode(""),
                    CipherUtil2.decode(""),
                    CipherUtil2.decode(""),
                    CipherUtil2.decode(""),
                    CipherUtil2.decode("")
                )
                // Case 3 builds a new list object, so it must be handed to the adapter again,
                // replacing the data set in setupRecyclerView.
                adapter.setNewData(items)
            }

            4 -> {
                GlideUtils.setBackground(CipherUtil2.decode(""), binding.layout)
                // Case 4 changes entry 1 of the existing list in place, and unlike case 3 no
                // setNewData call follows.
                items[1] = CipherUtil2.decode("")
            }
        }
    }


    private fun loadBackground() {
        GlideUtils.setBackground(CipherUtil2.decode(""), binding.layout)
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decode(""))
            .into(binding.close)
    }

    private fun updateChannelWidth() {
        // post waits until the grid has been laid out so the first cell has a measured width; if
        // position 0 has no view by then, the channel width is left unset.
        binding.wheelRecycler.post {
            val child = binding.wheelRecycler.layoutManager?.findViewByPosition(0)
            if (child != null) {
                val width = child.measuredWidth
                binding.turn.setChannelWidth(width)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.wheelRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.wheelRecycler.addItemDecoration(GridSpacingItemDecoration(3, 7, 6, true))
        binding.wheelRecycler.adapter = adapter
        adapter.setNewData(items)
        updateChannelWidth()
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 4) {
                // The holder is looked up before the spin so the start lambda can disable the
                // centre cell; if it is null, the safe calls skip it.
                val holder = binding.wheelRecycler.findViewHolderForAdapterPosition(4)
                binding.turn.apply {
                    // Every spin starts at index 0 and targets index 1, whatever entries are
                    // shown.
                    setCurrentIndex(0)
                    setTargetIndex(1)
                    startTurn({
                        binding.close.isEnabled = false
                        holder?.itemView?.isEnabled = false
                    }) {
                        callback.invoke()
                        binding.close.isEnabled = false

                        // The handler runs on the main looper, so dismissal happens on the UI
                        // thread half a second after the callback.
                        Handler(Looper.getMainLooper()).postDelayed({
                            dismiss()
                        }, 500)
                    }
                }
            }
        }
        binding.close.setOnClickListener { dismiss() }
    }
}
