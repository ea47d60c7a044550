/*
 * Runs a number-pairing grid in which each cell shows its number and an image chosen by its state,
 * and two tapped cells match when their numbers add up to 10. handleClick uses the odd or even
 * value of clickCount to tell a first tap from a second, and keeps the first cell in firstPos.
 * After a second tap, a main-thread coroutine waits 500 ms and then either hides both cells and
 * counts a pair, or turns them face down again. While that coroutine runs, inputEnabled stays
 * false and the click listener ignores taps; when pairCount reaches 18, checkWin is called and
 * reset restores the counters.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.education.R
import com.torrerix.education.activity.TopGeniusTwoGamesActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TopGeniusIn10Adapter(val context: Context, var list: List<TopGeniusTwoGamesActivity.Item>, val checkWin: () -> Unit) :
    RecyclerView.Adapter<TopGeniusIn10Adapter.ViewHolder>() {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the pending compare coroutine, which is cancelled before a new one is launched.
     */
    private var flipJob: Job? = null

    /**
     * Checked by the click listener, so a tap only counts while this is true.
     */
    private var inputEnabled = true

    // 配对成功数
    var pairCount = 0

    /**
     * A value of -1 means no first cell is held, and the listener also uses this field to ignore a
     * repeat tap on the first cell.
     */
    private var firstPos = -1
    /**
     * Odd means the next tap starts a pair: 1 becomes 2 after the first tap, and the finished
     * compare makes it 3, so the following tap is a first tap again.
     */
    private var clickCount = 1

    private fun handleClick(holder: ViewHolder, position: Int) {
        inputEnabled = false

        if (clickCount % 2 == 1) {
            // 第一次点击
            firstPos = position
            clickCount++
            list[position].state = 1
            notifyItemChanged(position)
            inputEnabled = true
        } else {
            val first = firstPos
            val current = position
            list[position].state = 1
            notifyItemChanged(position)
            // This returns before the compare when no first cell is held.
            if (current == -1 || first == -1) {
                return
            }
            flipJob?.cancel()
            flipJob = scope.launch {
                // For example, 3 and 7 give 10 and count as a match, while 4 and 5 give 9 and both
                // cells flip back after the delay.
                if (list[first].type + list[current].type == 10) {
                    // State 2 is shown for the 500 ms delay before both cells go to state 3 and
                    // are hidden.
                    list[first].state = 2
                    list[current].state = 2
                    notifyItemChanged(first)
                    notifyItemChanged(current)

                    kotlinx.coroutines.delay(500)
                    list[first].state = 3
                    list[current].state = 3
                    notifyItemChanged(first)
                    notifyItemChanged(current)
                    pairCount++
                    if (pairCount == 18) {
                        checkWin()
                        // reset sets clickCount back to 1, and the return skips the trailing steps
                        // so that value is not advanced.
                        reset()
                        return@launch

                    }

                } else {
                    kotlinx.coroutines.delay(500)
                    list[first].state = 0
                    list[current].state = 0
                    notifyItemChanged(first)
                    notifyItemChanged(current)
                }
                firstPos = -1
                clickCount++
                inputEnabled = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.education_top_genius_in10_item,
            parent, false
        )
        return ViewHolder(view)
    }

    private fun bindItem(holder: ViewHolder, position: Int) {
        holder.card.visibility = View.VISIBLE
        // Each of states 0 to 2 loads an image into the container, while state 3 only hides the
        // card; the number text is set in every state.
        when (list[position].state) {
            0 -> {
                ImageLoader2.with(context)
                    .load(CipherUtil2.decrypt(""))
                    .into(holder.container)
            }

            1 -> {
                ImageLoader2.with(context)
                    .load(CipherUtil2.decrypt(""))
                    .into(holder.container)
            }

            2 -> {
                ImageLoader2.with(context)
                    .load(CipherUtil2.decrypt(""))
                    .into(holder.container)
            }

            3 -> {
                // 隐藏
                holder.card.visibility = View.INVISIBLE
            }
        }
        holder.number.text = list[position].type.toString()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
        holder.itemView.setOnClickListener {
            // Taps are taken only when input is open, the cell is not hidden and the cell is not
            // already the first pick.
            if (inputEnabled && list[position].state != 3 && firstPos != position) {
                handleClick(holder, position)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    fun updateData(newlist: List<TopGeniusTwoGamesActivity.Item>, flag: Int) {
        // The flag value becomes the starting pair count; firstPos and clickCount are left as they
        // are.
        pairCount = flag
        list = newlist
        notifyDataSetChanged()
    }

    /**
     * Only the counters are cleared here; item states and flipJob are untouched.
     */
    fun reset() {
        // 配对成功数
        pairCount = 0
        firstPos = -1
        clickCount = 1
        inputEnabled = true
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ImageView = view.findViewById(R.id.in10_container)
        val number: TextView = view.findViewById(R.id.in10_number)
        val card: ViewGroup = view.findViewById(R.id.in10_card)
    }

}
