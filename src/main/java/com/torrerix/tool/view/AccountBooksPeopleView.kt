/*
 * A list row that shows a person's first character, full name and an amount formatted with a
 * prefix and a yuan sign. Every setter returns the view itself so calls can be chained. setMoney
 * reads themeColor for type 0, so applyThemeColor should run before it to take effect.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torrerix.tool.databinding.ToolItemAccountBooksPeopleBinding

import okhttp3.internal.format

import unnamed.CipherUtil2

class AccountBooksPeopleView(context: Context,attributeSet: AttributeSet?):FrameLayout(context,attributeSet) {
    var themeColor: String=CipherUtil2.decrypt("")
    val binding = ToolItemAccountBooksPeopleBinding.inflate(LayoutInflater.from(context))
    init {
        addView(binding.root)
    }

    constructor(context: Context):this(context,null)

    fun setName(name: String):AccountBooksPeopleView{
        // The name must be non-empty, because first() throws on an empty string.
        binding.firstName.text=name.first().toString()
        binding.name.text=name
        return this
    }

    /**
     * Type 0 selects one prefix and the theme color; every other value selects the other prefix
     * and a fixed color.
     */
    fun setMoney(money:Double,type:Int):AccountBooksPeopleView{
       binding.money.text=CipherUtil2.decrypt(if(type==0){
           ""
        }else{
            ""
        })+"￥"+format(CipherUtil2.decrypt(""),money)
        binding.money.setTextColor(Color.parseColor(if(type==0)themeColor else CipherUtil2.decrypt("")))
        return this
    }

    fun applyThemeColor(color:String):AccountBooksPeopleView{
        themeColor=color
        binding.firstName.setBackgroundColor(Color.parseColor(themeColor))
        return this
    }

    fun setLongClickAction(listener:()->Unit):AccountBooksPeopleView{
        binding.root.setOnLongClickListener {
            listener()
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        return this
    }

}
