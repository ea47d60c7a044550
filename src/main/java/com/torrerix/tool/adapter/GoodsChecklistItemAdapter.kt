/*
 * Binds each editable checklist entry row: name, quantity and price fields, the done marker, and
 * corner backgrounds on the last row. Edits leave through three callbacks set by setCallbacks,
 * each given the edited value and the row's layout position. Each ViewHolder keeps the
 * TextWatchers it last attached, so convert removes them, fills the fields, then attaches new
 * ones; this stops setText from firing callbacks with the bound values and stops a recycled row
 * from keeping watchers from an earlier bind. setColor rebinds all rows with a new accent color,
 * while setColorQuietly only stores it for later binds.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.GoodsChecklistItemData
import com.torrerix.tool.databinding.ToolItemGoodsChecklistItemBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class GoodsChecklistItemAdapter :
    BaseQuickAdapter<GoodsChecklistItemData, GoodsChecklistItemAdapter.ItemViewHolder>(R.layout.tool_item_goods_checklist_item) {
    /**
     * All three stay null until setCallbacks runs; edits made before then are dropped by the
     * safe-call invocations.
     */
    private var numberCallback:((number: Int,position: Int)->Unit)?=null
    private var moneyCallback:((money: Int,position: Int)->Unit)?=null
    private var nameCallback:((name: String,position: Int)->Unit)?=null
    private var color: String =
        CipherUtil2.decrypt("")
    private val imageUrl: String = CipherUtil2.decrypt("")

    /**
     * The watchers read these fields when text changes, so after this call every later edit
     * reaches the new callbacks.
     */
    fun setCallbacks(numberCallback: (number: Int, position: Int) -> Unit,
                     moneyCallback: (money: Int, position: Int) -> Unit,
                     nameCallback: (name: String, position: Int) -> Unit){
        this.numberCallback =numberCallback
        this.moneyCallback =moneyCallback
        this.nameCallback =nameCallback
        notifyDataSetChanged()
    }

    override fun convert(holder: ItemViewHolder, item: GoodsChecklistItemData) {
        holder.binding.apply {
            // detach the watchers of the previous bind before the fields are filled again
            holder.moneyWatcher?.let { itemMoney.removeTextChangedListener(it) }
            holder.numberWatcher?.let { itemNumber.removeTextChangedListener(it) }
            holder.nameWatcher?.let { itemName.removeTextChangedListener(it) }

            holder.moneyWatcher = object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Text that is not a whole number, including empty text, is reported as 0, e.g.
                // "12" gives 12 while "1.5" or "" gives 0; layoutPosition is read at edit time, so
                // it reflects where the row sits then.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        moneyCallback?.invoke(
                       s.toString().toIntOrNull() ?: 0
                        ,holder.layoutPosition)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            }
            holder.numberWatcher = object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Quantity edits follow the same parsing as price, falling back to 0 for empty or
                // non-numeric text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        numberCallback?.invoke(
                       s.toString().toIntOrNull() ?: 0
                        ,holder.layoutPosition)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            }
            holder.nameWatcher = object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The name is passed on unparsed, so clearing the field reports an empty
                        // string.
                        nameCallback?.invoke(
                       s.toString(),holder.layoutPosition)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            }

            ImageLoader2.with(context.applicationContext).load(imageUrl).into(clickIv)
            itemName.setText(item.name)
            // A value of -1 marks an unset quantity or price and is shown as a fixed text instead
            // of the number.
            itemNumber.setText(
                if (item.number == -1) CipherUtil2.decrypt("") else item.number.toString()
                 )
            itemMoney.setText(
                if (item.money == -1) CipherUtil2.decrypt("") else  item.money.toString())

                itemMoney.setHintTextColor(Color.parseColor(color))
                itemName.setHintTextColor(Color.parseColor(color))
                itemNumber.setHintTextColor(Color.parseColor(color))
            // Only the row at position itemCount - 1 gets the bottom-corner backgrounds, e.g.
            // position 3 of 4 items; every other row is reset to the plain background so a
            // recycled last row loses its corners.
            if (itemCount -1 == holder.layoutPosition ){
                itemName.setBackgroundResource(R.drawable.tool_white_1_f3f3f3_lb)
                itemMoney.setBackgroundResource(R.drawable.tool_white_1_f3f3f3_br)
            }else{
                itemName.setBackgroundResource(R.drawable.tool_white_1_f3f3f3)
                itemMoney.setBackgroundResource(R.drawable.tool_white_1_f3f3f3)
            }

                // A checked entry shows the marker image with a fixed stroke color; an unchecked
                // one hides it and takes the accent color.
                if (item.isChecked){
                    clickIv.visibility= View.VISIBLE
                    click.strokeColor= Color.parseColor(   CipherUtil2.decrypt(""))
                }else{
                    clickIv.visibility= View.GONE
                    click.strokeColor= Color.parseColor(color)
                }
            // The watchers are attached only after all setText calls above, so filling the fields
            // never reaches the callbacks.
            itemMoney.addTextChangedListener(holder.moneyWatcher!!)
            itemNumber.addTextChangedListener(holder.numberWatcher!!)
            itemName.addTextChangedListener(holder.nameWatcher!!)

        }
    }

    class ItemViewHolder(itemView: View):BaseViewHolder(itemView){
        val binding = ToolItemGoodsChecklistItemBinding.bind(itemView)
        /**
         * These hold the watchers currently attached to this row's fields, null before the first
         * bind, so the next convert can detach them.
         */
        var moneyWatcher:TextWatcher?=null
        var  numberWatcher:TextWatcher?=null
        var  nameWatcher:TextWatcher?=null
    }
    fun getColor()=color
    /**
     * The color is stored without notifying the adapter, so rows already shown keep their old hint
     * and stroke colors until they are bound again.
     */
    fun setColorQuietly(c: String) {
        color = c
    }

    fun setColor(color: String) {
        this.color = color
        notifyDataSetChanged()    }

}
