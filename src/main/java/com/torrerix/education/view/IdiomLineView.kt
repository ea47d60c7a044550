/*
 * Runs an idiom-matching exercise in which each idiom is split into its first two characters and
 * the rest, the halves are shuffled into two vertical lists, and the user taps one item on each
 * side to join them with a line. The idioms are fetched by a paged request, or restored by the
 * view model. The view model holds the lists, the current selection pair and the line endpoints,
 * and it is saved on destroy. A tap on each side calls drawLine, and 500 ms later setLineView
 * clears the line, records a correct pair and checks whether the round is finished. The dialog's
 * continue action then advances to the next five idioms.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.R
import com.torrerix.education.adapter.IdiomLineAdapter
import com.torrerix.education.data.IdiomLineHttpData
import com.torrerix.education.data.IdiomLineViewData
import com.torrerix.education.databinding.EducationViewIdiomLineBinding
import com.torrerix.education.dialog.IdiomTrainsDialog
import com.torrerix.education.viewmodel.IdiomLineViewmodel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import java.util.Collections
import unnamed.CipherUtil2
import unnamed.ClickThrottle

class IdiomLineView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {
    constructor(context: Context): this(context, null)

    /**
     * Filled by setDataJson. Its code picks the request, and its themeColor tints the finish
     * dialog, with a fallback when either is null.
     */
    private var lineData: IdiomLineViewData = IdiomLineViewData()
    var data: IdiomLineViewData
        get() = lineData
        set(value) { this.lineData = value }

    val viewmodel = IdiomLineViewmodel()
    val binding = EducationViewIdiomLineBinding.inflate(LayoutInflater.from(context))
    val adapterLeft = IdiomLineAdapter()
    val adapterRight = IdiomLineAdapter()

    init {
        addView(binding.root)
    }

    /**
     * The recyclers are wired before loading so that fetched or restored halves have adapters to
     * fill. When restoring, each saved matched pair is marked again with state 3, the same state
     * setLineView gives a correct match.
     */
    override fun onViewCreate() {
        setupRecyclerViews()
        viewmodel.load(context)
        if (viewmodel.idiomList.isEmpty()) {
            loadIdiomsInternal()
        } else {
            adapterLeft.setList(  viewmodel.idiomLeftList.take(5) )
            adapterRight.setList( viewmodel.idiomRightList.take(5) )
            Log.d(CipherUtil2.decrypt(""), viewmodel.selectList.toString())
            viewmodel.selectList.forEach {
                adapterLeft.setState(it.first, 3)
                adapterRight.setState(it.second, 3)
            }
        }
    }

    private var pendingRunnable : Runnable? = null
    /**
     * Cancels a pending line reset so that it cannot run after teardown, then persists progress
     * for the next onViewCreate.
     */
    override fun onViewDestroy() {
        pendingRunnable?.let{
            handler.removeCallbacks(it)
        }
        viewmodel.save(context)
    }

    override fun onViewResume() {
    }

    override fun onViewPause() {
    }


    /**
     * The observer sets both idiomTotalList and idiomList from the idiom strings of the response.
     * Page 1 is requested with a page size of 100.
     */
    private fun loadIdiomsInternal() {
        JsonEducationViewModel().apply {
            idiomLines.observe(this@IdiomLineView) {
                viewmodel.idiomTotalList = it.map {
                    it.idiom
                }.toMutableList()
                viewmodel.idiomList = viewmodel.idiomTotalList
                refillLists()
            }
            requestSplitData(data.code ?: CipherUtil2.decrypt(""),
                pageNum = 1,
                pageSize = 100,
                clazz = IdiomLineHttpData::class.java,
                liveData = idiomLines)
        }
    }

    /**
     * Splits each of the first five idioms, so that ABCD adds AB to the left list and CD to the
     * right. The two lists are shuffled independently, so partners are found by text rather than
     * by index.
     */
    private fun refillLists() {
        adapterLeft.stateMap.clear()
        adapterRight.stateMap.clear()
        viewmodel.idiomList.take(5)
            .forEach {
                viewmodel.idiomLeftList.add( it.take(2) )
                viewmodel.idiomRightList.add( it.drop(2) )
            }
        Collections.shuffle(viewmodel.idiomLeftList)
        Collections.shuffle(viewmodel.idiomRightList)
        adapterLeft.setList(  viewmodel.idiomLeftList.take(5) )
        adapterRight.setList( viewmodel.idiomRightList.take(5) )
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }
    override fun setDataJson(dataJson: String) {
        // A blank string is ignored, so the default IdiomLineViewData stays in place.
        if (dataJson.isNotBlank())  {
            this.data = Gson().fromJson(dataJson, IdiomLineViewData::class.java)
        }
    }

    /**
     * Converts the tapped item's background centre into coordinates relative to binding.root. For
     * example, an item at screen x 300 with width 200, inside a root at x 100, gives centerX 300.
     * A start point then uses x 400 and an end point uses x 200.
     */
    private fun recordSelectionPoint(view: View?, isStart: Boolean) {
        view?.findViewById<RoundTextView>(R.id.bg)?.run {
            val localPoint = IntArray(2)
            val globalPoint = IntArray(2)
            getLocationOnScreen(localPoint)
            binding.root.getLocationOnScreen(globalPoint)
            val centerX = localPoint[0] - globalPoint[0] + width / 2f
            val centerY = localPoint[1] - globalPoint[1] + height / 2f
            // Line starts at the right edge of a left item and ends at the left edge of a right item
            if (isStart) {
                viewmodel.apply {
                    startPosition = Pair(centerX + width / 2, centerY)
                }
            } else {
                viewmodel.apply {
                    endPosition = Pair(centerX - width / 2, centerY)
                }
            }
        }
    }

    private fun setupRecyclerViews() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterLeft
        }

        binding.recycler2.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterRight
        }

        // Each side stores its position, endpoint and text, and the line is drawn once the other
        // side's position is not -1. A second tap on the same side replaces the earlier choice.
        // Taps are ignored while enabled is false.
        adapterLeft.setOnItemClickListener { _, view, position ->
            ClickThrottle.runGuarded({
                if (viewmodel.enabled) {
                    viewmodel.selectPair = viewmodel.selectPair.copy(first = position)
                    val view = binding.recycler.findViewHolderForAdapterPosition(position)?.itemView
                    recordSelectionPoint(view, true)
                    viewmodel.startText = viewmodel.idiomLeftList[position]

                    if (viewmodel.selectPair.second != -1) {
                        drawLine()
                    }
                }
            }, { })
        }

        adapterRight.setOnItemClickListener { _, view, position ->
            ClickThrottle.runGuarded({
                if (viewmodel.enabled) {
                    viewmodel.selectPair = viewmodel.selectPair.copy(second = position)
                    val view = binding.recycler2.findViewHolderForAdapterPosition(position)?.itemView
                    recordSelectionPoint(view, false)
                    viewmodel.endText = viewmodel.idiomRightList[position]

                    if (viewmodel.selectPair.first != -1) {
                        drawLine()
                    }
                }
            }, { })
        }
    }

    /**
     * Taps stay disabled until setLineView runs. The line colour and both items' states follow
     * resolveAnswerSide, where 1 means correct and 2 means wrong. pendingRunnable is kept so that
     * onViewDestroy can cancel it.
     */
    private fun drawLine() {
        viewmodel.enabled = false
        if (resolveAnswerSide() == 1) {
            binding.line.setColor(CipherUtil2.decrypt(""))
        } else {
            binding.line.setColor(CipherUtil2.decrypt(""))
        }
        binding.line.setPoints(viewmodel.startPosition, viewmodel.endPosition)
        adapterRight.setState(viewmodel.selectPair.second, resolveAnswerSide())
        adapterLeft.setState( viewmodel.selectPair.first, resolveAnswerSide())

        pendingRunnable = Runnable {
            setLineView()
        }
        handler.postDelayed(pendingRunnable!!, 500)
    }

    /**
     * Collapses both endpoints to the origin to hide the line. A correct pair is recorded and its
     * items get state 3, while a wrong pair gets state 0. The selection is then reset to (-1, -1).
     */
    private fun setLineView() {
        binding.line.setPoints(Pair(0f, 0f), Pair(0f, 0f))
        var temp = 0
        if (resolveAnswerSide() == 1) {
            viewmodel.selectList.add(viewmodel.selectPair)
            viewmodel.totalSelectList += viewmodel.selectPair
            temp = 3
        }
        adapterLeft.setState(  viewmodel.selectPair.first, temp)
        adapterRight.setState( viewmodel.selectPair.second, temp)
        viewmodel.selectPair = viewmodel.selectPair.copy(-1, -1)
        judgeIsFinish()
        viewmodel.enabled = true
    }

    /**
     * The round ends when the matched count reaches the number of left halves, for example 5 of 5.
     * Back finishes the host activity, and continue passes the dialog's callback to dismissWith.
     */
    private fun judgeIsFinish() {
        if (viewmodel.selectList.size < viewmodel.idiomLeftList.size) {
            return
        }
        IdiomTrainsDialog(
            context = context,
            title = CipherUtil2.decrypt(""),
            back = {
                getHostActivity().finish()
                dismissWith { }
            },
            continues = {
                dismissWith(it)
            },
            data.themeColor ?: CipherUtil2.decrypt("")
        ).show()
    }

    // 1 when the chosen halves form one of the current five idioms, else 2
    private fun resolveAnswerSide(): Int {
        // The left text comes first, so AB + CD gives ABCD. This is compared with each of the
        // first five idioms after trimming surrounding whitespace.
        val mString = viewmodel.startText + viewmodel.endText
        val all = viewmodel.idiomList.take(5)

        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + mString)
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + all)
        if (all.any { str -> str.trimEnd().toString().trimStart().toString() == mString }) {
            return 1
        } else {
            return 2
        }
    }

    private fun dismissWith(onDismiss: () -> Unit) {
        // Drops the five idioms just played. Whether the next batch comes from the remainder or
        // from idiomTotalList, the lists are refilled before onDismiss runs.
        viewmodel.apply { idiomList = idiomList.drop(5).toMutableList() }
        val left = viewmodel.idiomList
        if (left.isNotEmpty()) {
            viewmodel.reset()
            refillLists()
            onDismiss()
            return
        }
        // All idioms used up: start over with the full list
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        viewmodel.reset().let {
            viewmodel.idiomList = viewmodel.idiomTotalList
        }
        refillLists()
        onDismiss()
    }
}
