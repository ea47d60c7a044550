/*
 * Runs a pairs-memory grid. Each tap flips a card; the first pick is remembered and the second is
 * judged in a main-thread coroutine, which changes item state and rebinds both cards. Taps are
 * blocked by inputLocked while a card flips and by busy while a pair is judged. The parity of
 * clickCount decides whether a tap is a first or second pick, and checkWin runs after eight
 * matches.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.view.DoubleSidedCard
import com.torrerix.education.R
import com.torrerix.education.activity.TopGeniusTwoGamesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CipherUtil
import unnamed.ImageLoader

class TopGeniusRememberAdapter(
    val context: Context,
    items: MutableList<TopGeniusTwoGamesActivity.Item>,
    val checkWin: () -> Unit
) : RecyclerView.Adapter<TopGeniusRememberAdapter.ViewHolder>() {

    var items: MutableList<TopGeniusTwoGamesActivity.Item> = items
    /**
     * Counts matched pairs; it resets to 0 at 8, and updateData can seed it with a starting value.
     */
    var matchedCount = 0 //匹配成功的数量
    /**
     * Position of the first card of the current pair; -1 means none is picked.
     */
    private var firstPosition = -1 // 第一个点击的位置
    /**
     * Odd means the next completed flip is a first pick. It starts at 1 so the initial bind does
     * not force cards to their back side.
     */
    private var clickCount = 1 // 点击的总数
    private var judgeJob: Job? = null
    var busy = false //防止连续点击
    private var inputLocked = false // 输入锁



    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val front: ImageView = view.findViewById(R.id.remember_front)
        val backRed: ImageView = view.findViewById(R.id.remember_back_red)
        val backGreen:ImageView =view.findViewById(R.id.remember_back_green)
        val numberText: TextView = view.findViewById(R.id.remember_back_number)
        val card: DoubleSidedCard = view.findViewById(R.id.remember_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.education_top_genius_remenber_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 设置数字文本
        holder.numberText.text = items[position].type.toString()

        // 使用项目中的 ImageLoader 加载图片
        // 加载正面图片
        ImageLoader.with(context)
            .load(CipherUtil.decrypt(""))
            .into(holder.front)

        // 加载背面图片
        ImageLoader.with(context)
            .load(CipherUtil.decrypt(""))
            .into(holder.backRed)

        // 加载背面图片
        ImageLoader.with(context)
            .load(CipherUtil.decrypt(""))
            .into(holder.backGreen)

        // 核心逻辑：匹配成功后，卡片消失（视觉上）
        if (items[position].state == 1) {
            // State 1 means the pair is matched, so the whole card is removed from view.
            holder.card.visibility = View.GONE
        } else {
            // State 2 shows the green back for the 500 ms match highlight.
            if (items[position].state == 2) {
                holder.backRed.visibility = View.INVISIBLE
                holder.backGreen.visibility = View.VISIBLE
            } else {
                holder.card.visibility = View.VISIBLE
                // clickCount is 1 only before any pick. After that, every rebind of an unmatched
                // card forces its red back, which is how a mismatched pair turns back over.
                if (clickCount != 1) {
                    holder.card.showBack()
                    holder.backGreen.visibility = View.INVISIBLE
                    holder.backRed.visibility = View.VISIBLE
                }
            }
        }

        // 点击监听
        holder.itemView.setOnClickListener {
            // Ignores taps while a pair is judged, and repeat taps on the first pick.
            if (busy || position == firstPosition) return@setOnClickListener
            if (inputLocked) return@setOnClickListener
            // Items in state 3 never react to taps.
            if (items[position].state == 3) return@setOnClickListener
            // 处理点击翻转
            handleClick(holder, position)
        }
    }

    /**
     * Locks input and flip before flipping; judging waits for the turn-back callback so the result
     * follows the animation.
     */
    private fun handleClick(holder: ViewHolder, position: Int) {
        holder.card.setEnableFlip(false)
        inputLocked = true
        holder.card.setOnTurnBack {
            holder.card.setEnableFlip(true)
            inputLocked = false
            judgeSelection(holder, position)
        }
        holder.card.flip()
    }

    private fun judgeSelection(holder: ViewHolder, position: Int) {
        // An even count means this is the second card of a pair.
        if (clickCount % 2 == 0) {
            busy = true
            // Cancels any earlier judging job so two jobs never edit the same state.
            judgeJob?.cancel()
            judgeJob = scope.launch {
                // On a mismatch, waits 500 ms, then rebinds both cards back to red.
                if (items[firstPosition].type != items[position].type || position == firstPosition) {
                    delay(500)
                    this@TopGeniusRememberAdapter.notifyItemChanged(firstPosition)
                    this@TopGeniusRememberAdapter.notifyItemChanged(position)
                } else {
                    // On a match, shows green for 500 ms, then sets state 1 to hide both cards.
                    items[firstPosition].state = 2
                    items[position].state = 2
                    notifyItemChanged(firstPosition)
                    notifyItemChanged(position)
                    delay(500)
                    items[firstPosition].state = 1
                    items[position].state = 1
                    notifyItemChanged(firstPosition)
                    notifyItemChanged(position)
                    matchedCount++

                    if (matchedCount == 8) {
                        // Eight matched pairs finish the board.
                        checkWin.invoke()
                        matchedCount = 0
                    }
                }
                // Returns the count to odd, for example 2 becomes 3, ready for the next pair.
                clickCount++
                firstPosition = -1
                busy = false
            }
        } else {
            // Example: with clickCount 1, a tap on card 5 sets firstPosition to 5 and clickCount
            // to 2.
            firstPosition = position
            clickCount++
        }
    }

    override fun getItemCount(): Int = items.size

    // 更新数据
    fun updateData(newlist: MutableList<TopGeniusTwoGamesActivity.Item>, flag: Int) {
        // flag becomes the starting match count, so pairs already matched in newlist count toward
        // the eight.
        matchedCount = flag
        this.items = newlist
        notifyDataSetChanged()
    }

    /**
     * Created with the adapter on the main dispatcher, so judging coroutines can call
     * notifyItemChanged directly.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
}
