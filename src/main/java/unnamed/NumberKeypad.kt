/*
 * Builds a three-column number keypad on a RecyclerView and turns key taps into an amount string
 * passed to a callback. Each keypad gets its own buffer, captured by the click listener;
 * onKeyClicked edits that buffer and reports it after every tap.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.page.travel.adapter.NumberAdapter
import com.page.travel.itemdecoration.ItemDecorationBottomAndRight

/**
 * The twelve keys fill four rows of the three-column grid, and the adapter's tap indices map
 * straight into this list.
 */
private val KEYS = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除")

fun getKeys(): List<String> {
    return KEYS
}

fun RecyclerView.setupKeypad(itemClick: (String) -> Unit) {
    val stringBuffer = StringBuffer()
    layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
    addItemDecoration(
        ItemDecorationBottomAndRight(
            DensityUtil.dp(1),
            DensityUtil.dp(1),
            3
        )
    )

    val adapter = NumberAdapter()
    setAdapter(adapter)
    adapter.setList(KEYS.toMutableList())
    adapter.setOnItemClickListener { itemAdapter, view, i: Int ->
        onKeyClicked(stringBuffer, itemClick, itemAdapter, view, i)
    }
}

private fun onKeyClicked(
    stringBuffer: StringBuffer,
    itemClick: (String) -> Unit,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    i: Int
) {
    // Deleting on an empty buffer leaves it empty but still reports it.
    if (TextUtils.equals(KEYS[i], "删除")) {
        if (stringBuffer.isNotEmpty()) {
            stringBuffer.deleteCharAt(stringBuffer.length - 1)
        }
    } else {
        // Input stops growing at 10 characters.
        if (stringBuffer.toString().length < 10) {
            stringBuffer.append(KEYS[i])
        }
        val res = stringBuffer.toString()
        // At most two digits after the decimal point
        if (res.contains(".")) {
            val split = res.split(".")
            if (split[1].length > 2) {
                // Removes the digit just typed: for "3.14" plus "5", split gives "145", so the 5
                // is dropped and "3.14" remains.
                stringBuffer.replace(res.length - 1, res.length, "")
            }
        }
    }
    val res = stringBuffer.toString()
    // The whole current string is reported on every tap, even when it did not change.
    itemClick(res)
}
