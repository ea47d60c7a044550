/*
 * Binds navigation rows, each tinted with the themeColor passed to the constructor, and marks the
 * row that matches the current shapeType. An item's position is found by looking up its title in
 * the adapter data. That position then indexes GeometricShapeView.ShapeType.values(), so the list
 * order must follow the enum's declaration order. Setting shapeType rebinds every row to move the
 * mark.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.GeometricNavData
import com.torrerix.education.view.GeometricShapeView

import unnamed.StringDecoder

class GeometricNavAdapter(private val themeColor:Int) : BaseQuickAdapter<GeometricNavData, BaseViewHolder>(R.layout.education_item_geometric_nav) {
    var shapeType = GeometricShapeView.ShapeType.CIRCLE
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: GeometricNavData) {
        val icon = holder.getView<ImageView>(R.id.icon)
        val title = holder.getView<TextView>(R.id.title)

        icon.setColorFilter(themeColor)
        title.setTextColor(themeColor)

        // Takes the first match by title, so two items with the same title both get the first
        // one's index and shape type.
        val index = data.indexOfFirst {
            it.title == item.title
        }

        GlideUtils.loadImage(holder.itemView.context, icon, item.icon)
        holder.setText(R.id.title, item.title)
        // The mapping is by position: for example, the third item (index 2) maps to values()[2].
        val selectedShapeType = GeometricShapeView.ShapeType.values()[index]

        val container = holder.getView<LinearLayout>(R.id.box)
        // The first row uses a drawable background in both states. Other rows use a decoded colour
        // when selected and a transparent background otherwise.
        when {
            index == 0 && shapeType == selectedShapeType -> {
                container.setBackgroundResource(R.drawable.shape_geometric_nav_item_first_selected)
            }
            index == 0 && shapeType != selectedShapeType -> {
                container.setBackgroundResource(R.drawable.shape_geometric_nav_item_first_unselected)
            }
            index != 0 && shapeType == selectedShapeType -> {
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }
            else -> {
                container.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
