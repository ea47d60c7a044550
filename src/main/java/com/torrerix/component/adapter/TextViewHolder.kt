/*
 * Wraps a RecyclerView item whose root view is itself a TextView; the cast throws if the inflated
 * root is any other view.
 */
package com.torrerix.component.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Holder of a text-only item, whose root view is the text. */
class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view as TextView
}
