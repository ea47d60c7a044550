/*
 * Runs a card-matching game over a list of PickItems. Tapping a card flips it, and each second
 * finished flip compares its type with the first pick. A matched pair gets state 1, and its cards
 * are hidden on rebind. A mismatched pair is rebound, which flips both cards back. Taps are
 * ignored while a flip runs or a pair is checked, and checkWin is called when the sixth match is
 * made.
 */
package com.torrerix.page_step.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.view.DoubleSidedCard
import com.torrerix.page_step.R
import com.torrerix.page_step.dialog.RedBagPickDialog
import unnamed.CipherUtil
import unnamed.ImageLoader

class RedBagPickAdapter(
    val items: MutableList<RedBagPickDialog.PickItem>,
    val context: Context,
    val checkWin: () -> Unit
): RecyclerView.Adapter<RedBagPickAdapter.ViewHolder>() {

    /**
     * This is true only during the synchronous comparison in onCardPicked.
     */
    var checking = false
    private var matchCount = 0
    private var inputLocked = false
    /**
     * A value of -1 means no card is waiting for its partner.
     */
    private var firstPosition = -1
    /**
     * Starts at 1 and rises by one after each finished flip, so an odd value means the next card
     * is the first of a pair.
     */
    private var step = 1

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val picOn: ImageView = view.findViewById(R.id.pic_on)
        val picOff: ImageView = view.findViewById(R.id.pic_off)

        val card = view.findViewById<DoubleSidedCard>(R.id.sided_card)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.red_bag_pick_item, parent, false)
        val holder = ViewHolder(view)
        holder.card.setOnClickListener {
            // This blocks taps during a comparison, during a running flip, and on the card already
            // chosen as first of the pair.
            if (!checking && !inputLocked && holder.adapterPosition != firstPosition) {
                val position = holder.adapterPosition
                if (items[position].state == 1) return@setOnClickListener
                setupCard(holder, position)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // picOn gets the same image for every card. picOff gets one of six images chosen by type,
        // and a type outside 1..6 loads nothing.
        ImageLoader.with(context).load(CipherUtil.decrypt("")).into(holder.picOn)
        when(items[position].type) {
            1 -> ImageLoader.with(context).load(CipherUtil.decrypt("")).into(holder.picOff)
            2 -> ImageLoader.with(context).load(CipherUtil.decrypt("")).into(holder.picOff)
            3 -> ImageLoader.with(context).load(CipherUtil.decrypt("")).into(holder.picOff)
            4 -> ImageLoader.with(context).load(CipherUtil.decrypt("")).into(holder.picOff)
            5 -> ImageLoader.with(context).load(CipherUtil.decrypt("")).into(holder.picOff)
            6 -> ImageLoader.with(context).load(CipherUtil.decrypt("")).into(holder.picOff)
        }
        if (items[position].state == 1) {
            holder.card.isVisible = false
        } else {
            holder.card.isVisible = true
            // At step 1 no card has been flipped yet. After that, every rebind of an unmatched
            // card flips it back, and this is how a mismatched pair turns over.
            if (step != 1) {
                holder.card.flipBack()
            }
        }
    }

    private fun setupCard(holder: ViewHolder, position: Int) {
        // Input stays locked until onTurnBack fires, so each tap reaches onCardPicked only once.
        holder.card.enableFlip = false
        inputLocked = true
        holder.card.onTurnBack = {
            holder.card.enableFlip = true
            inputLocked = false
            onCardPicked(position)
        }
        holder.card.flip()
    }

    // An odd step picks the first card of a pair, an even step compares it with the second one.
    private fun onCardPicked(position: Int) {
        // For example, at step 1 a tap on card 3 sets firstPosition to 3 and step to 2. A tap on
        // card 5 then compares the types of cards 3 and 5, sets step to 3 and resets
        // firstPosition.
        if (step % 2 == 0) {
            checking = true
            if (items[firstPosition].type == items[position].type) {
                items[firstPosition].state = 1
                items[position].state = 1
                notifyItemChanged(firstPosition)
                notifyItemChanged(position)
                matchCount++
                if (matchCount == 6) {
                    checkWin()
                }
            } else {
                notifyItemChanged(firstPosition)
                notifyItemChanged(position)
            }
            step++
            firstPosition = -1
            checking = false
        } else {
            firstPosition = position
            step++
        }
    }

}
