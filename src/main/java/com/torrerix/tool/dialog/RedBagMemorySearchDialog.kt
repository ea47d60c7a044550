/*
 * Collects up to three search filters (date, memory type, sender) and opens
 * RedBagMemorySearchActivity with them. onViewInflate loads the icons and theme colours, fills the
 * type list, and wires every click handler. The type list shows and hides on the type button, and
 * a picked item becomes that button's text. The confirm icon checks the filters, puts viewData
 * plus the three trimmed strings into an Intent, starts the activity, and then closes the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.activity.RedBagMemorySearchActivity
import com.torrerix.tool.adapter.RedBagMemoryTypeAdapter
import com.torrerix.tool.data.RedBagMemoryViewData
import com.torrerix.tool.databinding.ToolDialogRedBagMemorySearchBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import java.util.Calendar

/**
 * viewData supplies the confirm image URL and the theme colour, and is passed on whole to the
 * search activity.
 */
class RedBagMemorySearchDialog(val dialogContext: Context, val viewData: RedBagMemoryViewData) :
    BaseDialog<ToolDialogRedBagMemorySearchBinding>(dialogContext) {
    override fun inflateBinding(): ToolDialogRedBagMemorySearchBinding {
        return ToolDialogRedBagMemorySearchBinding.inflate(LayoutInflater.from(dialogContext))
    }

    private fun loadImages() {
        ImageLoader2.with(dialogContext.applicationContext).load(viewData.btnImgUrl).into(binding.yesIcon)
        // Color.parseColor throws if themeColor is not a colour string it can parse, so a bad
        // value fails while the view is being set up.
        binding.disCircle.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.disLabel.setTextColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.icon1)
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.icon2)
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.icon3)
    }

    override fun onViewInflate() {
        loadImages()
        // The type list needs a layout manager before its adapter can lay out any rows.
        binding.recyclerView.layoutManager = LinearLayoutManager(dialogContext)
        val adapter = RedBagMemoryTypeAdapter()
        binding.recyclerView.adapter = adapter
        val types = arrayListOf<String>(
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode("")
        )

        adapter.setList(types)
        binding.dateButton.setOnClickListener {
            val dialog =
                DatePickerDialog(dialogContext) { selectTime -> // 处理传回的时间数据
                    binding.dateButton.setText(selectTime.year.toString() + "" + (selectTime.monthOfYear + 1) + "" + selectTime.dayOfMonth + "")

                }
            dialog.show()
        }
        binding.typeButton.setOnClickListener {
            val results = binding.recyclerView.visibility
            if (results == View.VISIBLE) {
                // INVISIBLE hides the list but keeps its layout space, so nearby views do not move
                // when it toggles.
                binding.recyclerView.visibility = View.INVISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
        binding.disCircle.setOnClickListener {
            dismiss()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val type = adapter.getItem(position)
                ?: throw NullPointerException(CipherUtil2.decode(""))
            // The adapter is filled only with Strings, so the cast holds for any item it returns.
            binding.typeButton.text = type as String
            binding.recyclerView.visibility = View.INVISIBLE
        }

        binding.yesIcon.setOnClickListener {
            val date = binding.dateButton.text.toString().trim()
            val type = binding.typeButton.text.toString().trim()
            val sender = binding.senderEdit.text.toString().trim()
            // The search stops only when all three fields are blank; one filled field is enough to
            // continue.
            if (date.isBlank() && type.isBlank() && sender.isBlank()) {
                Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()

                return@setOnClickListener
            }
            // Any exception raised while checking the date, for example toInt failing on
            // non-numeric text, ends in a toast and no search.
            try {
                if (!date.isBlank()) {
                    // The date text must hold exactly year, month and day
                    val (year, month, day) = date.split(CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""))
                        .filter { it.isNotBlank() }
                        .map { it.toInt() }
                        .takeIf { it.size == 3 }
                        ?: run {
                            Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }

                    val selectedCalendar =
                        Calendar.getInstance().apply { set(year, month - 1, day, 0, 0, 0); set(
                            Calendar.MILLISECOND,
                            0
                        ) }
                    val currentCalendar =
                        Calendar.getInstance().apply { set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0); set(
                            Calendar.MILLISECOND,
                            0
                        ) }

                    // Dates after today are rejected
                    if (selectedCalendar.after(currentCalendar)) {
                        Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }

            } catch (e: Exception) {
                Toast.makeText(dialogContext, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The date, type and sender are sent as the trimmed texts, and any of them may be
            // blank.
            val intent = Intent(context, RedBagMemorySearchActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            intent.putExtra(CipherUtil2.decode(""), date)
            intent.putExtra(CipherUtil2.decode(""), type)
            intent.putExtra(CipherUtil2.decode(""), sender)
            dialogContext.startActivity(intent)
            // The dialog is dismissed after the activity starts, so going back does not show it
            // again.
            dismiss()
        }

    }
}
