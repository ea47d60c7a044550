/*
 * Builds the reminder list as one plain TextView. The view data comes from the arguments, or from
 * defaults when it is absent or of another type. The reminders are loaded afresh each time the
 * view is created, and an empty list leaves the text empty.
 */
package com.torrerix.component.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torrerix.component.data.RedPckRemainViewData
import com.torrerix.tool.viewmodel.RedPacketRemainViewmodel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.StringDecoder

/** Lists the saved red-packet reminders (name and time), one a line, in the view's theme colour. */
class RedPckRemainFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = arguments?.getSerializable(StringDecoder.decrypt("")) as? RedPckRemainViewData ?: RedPckRemainViewData()
        // Formatted in the default time zone; each line is the reminder name, one space, then a
        // time in this pattern.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return TextView(requireContext()).apply {
            setTextColor(Color.parseColor(data.themeColor))
            text = RedPacketRemainViewmodel().loadRemainDataList(requireContext())
                .joinToString("\n") { "${it.name} ${format.format(Date(it.remindTime))}" }
        }
    }
}
