/*
 * Runs a train-themed word game in which the engine shows the first string of the current
 * idiomList row and the player fills the carriages after it by tapping shuffled characters in a
 * four-column grid. setupRound seeds the carriage being filled with the first character of its
 * target. Each tap appends a character, and checkAnswer compares after three taps, either moving
 * the train one carriage width or undoing the taps. Progress lives in IdiomTrainsViewmodel, which
 * initView loads and release saves, so refreshUi can rebuild a half-played round. After the last
 * carriage a dialog either continues or closes the host activity.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.IdiomTrainsAdapter
import com.torrerix.education.data.IdiomTrainsData
import com.torrerix.education.data.IdiomTrainsViewData
import com.torrerix.education.databinding.EducationIncludeIdiomTrainsCarriageBinding
import com.torrerix.education.databinding.EducationViewIdiomTrainsBinding
import com.torrerix.education.dialog.IdiomTrainsDialog
import com.torrerix.education.viewmodel.IdiomTrainsViewmodel
import com.torrerix.education.viewmodel.JsonEducationViewModel

import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * 成语小火车
 */
class IdiomTrainsView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {
    val binding: EducationViewIdiomTrainsBinding =
        EducationViewIdiomTrainsBinding.inflate(LayoutInflater.from(context))
    /**
     * Kept in insertion order, so position i in elementAt and forEachIndexed is the carriage added
     * i-th in init; the round logic only clears the text of position 0.
     */
    private val carriageBindings: MutableSet<EducationIncludeIdiomTrainsCarriageBinding> =
        mutableSetOf()
    val adapter: IdiomTrainsAdapter = IdiomTrainsAdapter()
    var data: IdiomTrainsViewData = IdiomTrainsViewData()
    /**
     * Holds all round state (row index, carriage index, typed text, tile pool, tapped positions,
     * train offset) shared by every method here.
     */
    private val viewmodel: IdiomTrainsViewmodel = IdiomTrainsViewmodel()
    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * 元素位置复位
     */
    private fun resetTrainPosition() {
        resetCarriages()
        // Slides the train back to its origin over 500 ms and zeroes startX so later offsets count
        // from 0.
        binding.trainsLayout.animate().translationX(0f).setDuration(500).start()
        viewmodel.startX = 0f
    }

    /**
     * 回合开始
     */
    private fun setupRound() {
        resetTrainPosition()
        // Element k of the row belongs to carriage position k, so filling starts at position 1;
        // the engine takes element 0.
        viewmodel.currentTextIndex = 1
        // correctText holds element 0 only long enough to label the engine; the next assignment
        // replaces it with the first target.
        viewmodel.correctText = viewmodel.idiomList[viewmodel.currentIndex][0].trim().trimEnd()
        binding.trainsHead.trainsText.text = viewmodel.correctText
        viewmodel.correctText = viewmodel.idiomList[viewmodel.currentIndex][1].trim().trimEnd()
        // The first character is given, e.g. a target "ABCD" starts with currentText "A" and needs
        // three taps.
        viewmodel.currentText = viewmodel.correctText.trim().trimEnd()[0].toString()
        showTypedText()
        var temp = ""
        viewmodel.randomList.clear()
        // The tile pool is every character of every string in the row, engine text and given
        // characters included, then shuffled.
        viewmodel.idiomList[viewmodel.currentIndex].forEach { str ->
            temp += str.trim().trimEnd()
        }
        viewmodel.randomList = temp.toCharArray().map { it.toString() }.toMutableList()
        viewmodel.randomList.shuffle()
        adapter.setNewData(viewmodel.randomList)
        // Shifts left by one carriage image width to bring the carriage being filled into view; a
        // 200 px image gives startX -200.
        viewmodel.startX = -binding.trainsCarriage2.trainsImage.width.toFloat()
        binding.trainsLayout.animate().translationX(viewmodel.startX).setDuration(500)
    }

    /**
     * 重置所有元素
     */
    private fun resetCarriages() {
        binding.trainsHead.trainsText.text = ""
        // Reloads the engine image and the images of every carriage but the first, so each round
        // starts from the same pictures.
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt(""))
            .into(binding.trainsHead.headImage)
        for (binding in carriageBindings) {
            binding.trainsText.text = ""
            if (binding != this.binding.trainsCarriage1) {
                ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt(""))
                    .into(binding.trainsImage)
            }
        }
    }

    private fun showTypedText() {
        // Position 0 writes to the engine; any other value writes to the carriage at that set
        // position.
        if (viewmodel.currentTextIndex == 0) {
            binding.trainsHead.trainsText.text = viewmodel.currentText
        } else {
            carriageBindings.elementAt(viewmodel.currentTextIndex).trainsText.text =
                viewmodel.currentText
        }
    }

    private fun checkAnswer() {
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + viewmodel.correctText)
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + viewmodel.currentText)

        if (viewmodel.correctText == viewmodel.currentText) {
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            // Solving position 3 lifts the index to 4, which completes the row.
            viewmodel.currentTextIndex++
            if (viewmodel.currentTextIndex >= 4) {
                showSuccessDialog()
            } else {
                fillNextChar()
            }
        } else {
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            // A wrong attempt falls back to the given first character, asks the adapter to rebind
            // the tapped positions, and drops them from totalList so a restored session does not
            // hide them.
            fadeOutOverlay()
            viewmodel.currentText = viewmodel.correctText[0].toString()
            showTypedText()
            viewmodel.indexList.forEach { index ->
                adapter.notifyItemChanged(index)
            }
            viewmodel.totalList.removeAll(viewmodel.indexList)
        }
        // Cleared on both paths so the next three taps form a fresh attempt.
        viewmodel.indexList.clear()
    }

    private fun fillNextChar() {
        viewmodel.correctText =
            viewmodel.idiomList[viewmodel.currentIndex][viewmodel.currentTextIndex].trim().trimEnd()
        // Posted to run after layout: the train snaps to the current offset, then slides one more
        // carriage width left, e.g. from -200 to -400.
        binding.trainsLayout.post {
            binding.trainsLayout.translationX = viewmodel.startX.toFloat()
            viewmodel.startX -= binding.trainsCarriage2.trainsImage.width
            binding.trainsLayout.animate().translationX(viewmodel.startX.toFloat())
                .setDuration(500).start()
        }
        viewmodel.currentText = viewmodel.correctText.trim().trimEnd()[0].toString()
        showTypedText()
    }


    private val handler = Handler(Looper.getMainLooper())
    /**
     * Hides the wrong-answer overlay; release removes any pending post of it from the main-thread
     * handler.
     */
    private val hideRunnable = Runnable {
        binding.wrongText.visibility = GONE
    }


    private fun setupRecycler() {
        binding.recycler.layoutManager = GridLayoutManager(context, 4)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, index ->
            val textView = view.findViewById<TextView>(R.id.idiom)
            // Stops appending once the typed text is longer than four characters.
            if (viewmodel.currentText.length > 4) {
                return@setOnItemClickListener
            }
            // The tapped tile is hidden and its position is recorded both for this attempt and for
            // the whole round, which refreshUi uses to hide it again.
            viewmodel.currentText += textView.text
            view.visibility = GONE
            viewmodel.indexList.add(index)
            viewmodel.totalList.add(index)
            showTypedText()
            // Checking after three taps means a target matches only if it is four characters: the
            // given one plus three taps.
            if (viewmodel.indexList.size == 3) {
                checkAnswer()
            }
            Log.d(CipherUtil2.decrypt(""), viewmodel.currentText)
        }

        binding.clickView.setOnClickListener {
        }
    }

    private fun getHttpData() {
        val vm = JsonEducationViewModel()
        // Only the first element of the response is used, and a round starts as soon as it
        // arrives.
        vm.idiomTrains.observe(this) {
            viewmodel.idiomList = it[0].idiomList
            setupRound()
        }
        vm.requestSplitData(
            data.code ?: CipherUtil2.decrypt(""), 1, 100, IdiomTrainsData::class.java, vm.idiomTrains
        )
    }

    private fun refreshUi() {
        // A saved session that finished every row, or one still at the first row with nothing
        // typed, starts over with a fresh round.
        if (viewmodel.currentIndex == viewmodel.idiomList.size) {
            viewmodel.reset()
            setupRound()
            return
        }
        if (viewmodel.currentText.isBlank() && viewmodel.currentIndex == 0) {
            viewmodel.reset()
            setupRound()
            return
        }

        if (viewmodel.currentTextIndex == 0) {
            binding.trainsHead.trainsText.text = viewmodel.currentText
        } else {
            // Restores the engine, fills carriages before currentTextIndex with their solved
            // strings and the current one with the partial text; later carriages keep what
            // resetCarriages left.
            binding.trainsHead.trainsText.text = viewmodel.idiomList[viewmodel.currentIndex][0]
            carriageBindings.forEachIndexed { index, trainsImageBinding ->
                if (index == 0) {
                    trainsImageBinding.trainsText.text = ""
                } else if (index < viewmodel.currentTextIndex) {
                    trainsImageBinding.trainsText.text =
                        viewmodel.idiomList[viewmodel.currentIndex][index]
                } else if (index == viewmodel.currentTextIndex) {
                    trainsImageBinding.trainsText.text = viewmodel.currentText
                }
            }
        }
        binding.trainsLayout.animate().translationX(viewmodel.startX).setDuration(500)
        adapter.setNewData(viewmodel.randomList)


        // Posted so view holders exist; positions without a bound holder are skipped and stay
        // visible.
        binding.recycler.post {
            viewmodel.totalList.forEach {
                val holder = binding.recycler.findViewHolderForAdapterPosition(it)
                val root = holder?.itemView?.findViewById<ConstraintLayout>(R.id.root) ?: return@forEach
                root.visibility = GONE
            }
        }
    }

    private fun showSuccessDialog() {
        IdiomTrainsDialog(
            context,
            CipherUtil2.decrypt(""),
            {
                // This callback advances the row, then either resets or prepares the next round,
                // and finishes the host activity in both cases.
                viewmodel.currentIndex++
                viewmodel.totalList.clear()
                if (viewmodel.currentIndex >= viewmodel.idiomList.size) {
                    viewmodel.reset()
                } else {
                    setupRound()
                }
                if (context is Activity) {
                    activity.finish()
                } else {
                    fragment.requireActivity().finish()
                }

            },
            {
                // Past the last row this callback shows a toast, resets to row 0 and finishes the
                // activity; otherwise it sets up the next round and invokes it().
                viewmodel.currentIndex++
                viewmodel.totalList.clear()
                if (viewmodel.currentIndex >= viewmodel.idiomList.size) {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    viewmodel.reset()
                    viewmodel.currentIndex = 0
                    if (context is Activity) {
                        activity.finish()
                    } else {
                        fragment.requireActivity().finish()
                    }
                } else {
                    setupRound()
                    it()
                }
            },
            data.themeColor ?: CipherUtil2.decrypt("")
        ).show()
    }

    private fun fadeOutOverlay() {
        // Starts fully opaque and fades to transparent over 1000 ms, leaving visibility VISIBLE.
        binding.wrongText.visibility = VISIBLE
        binding.wrongText.alpha = 1f

        binding.wrongText.animate()
            .alpha(0f)
            .setDuration(1000)
            .start()
    }

    init {
        addView(binding.root)
        // Adding order fixes the set positions used by showTypedText and refreshUi.
        carriageBindings.add(binding.trainsCarriage1)
        carriageBindings.add(binding.trainsCarriage2)
        carriageBindings.add(binding.trainsCarriage3)
        carriageBindings.add(binding.trainsCarriage4)
    }

    override fun initView() {
        setupRecycler()
        resetCarriages()
        // Loaded before the check because saved state decides between fetching and restoring.
        viewmodel.load(context)
        if (viewmodel.idiomList[0].isEmpty()) {
            getHttpData()
        } else {
            refreshUi()
        }
    }


    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data.
        if (dataJson.isNotBlank())
            data = Gson().fromJson(dataJson, IdiomTrainsViewData::class.java)
    }

    /**
     * 释放
     */
    override fun release() {
        // Saved here so the next initView can restore the round through refreshUi.
        viewmodel.save(context)
        handler.removeCallbacks(hideRunnable)
    }

    /**
     * 界面显示给用户
     */
    override fun onShow() {
    }

    /**
     * 界面隐藏
     */
    override fun onHide() {
    }

}
