/*
 * Edits one red-packet reminder held in remainData. Setters and bindRemainData write each value
 * into both remainData and the inflated views. Picker dialogs and a cover dialog fill the date,
 * time and cover fields, and getRedPacketData checks the form and writes the result back into
 * remainData. The three listener setters choose which buttons show: add and edit show `group` and
 * hide `save`, while change does the opposite. reset swaps in an empty record and clears the
 * fields.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.dialog.HMSPickerDialog
import com.torrerix.tool.data.RedPacketRemainData
import com.torrerix.tool.databinding.ToolViewRedPacketEditBinding
import com.torrerix.tool.dialog.RedPacketIvSelectDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TimeUtils2
import unnamed.ToastHelper2

class RedPacketEditView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {


    /**
     * Starts as an empty record. bindRemainData replaces this reference with the caller's object,
     * so later setters and getRedPacketData change that same object.
     */
    var remainData = RedPacketRemainData("", 0L, "", "")
    /**
     * Inflated without a parent; init adds its root as this FrameLayout's only child.
     */
    val binding = ToolViewRedPacketEditBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    private fun getAndSaveId(): Long {
        // 毫秒级时间戳 + 6位随机数
        val timestamp = System.currentTimeMillis()
        val random = Random.nextInt(100000, 999999)
        // The random value is added, not appended. The result is the current millis plus 100000 to
        // 999998, since the upper bound is exclusive. For example, 1000 + 123456 gives 124456.
        return timestamp + random
    }

    @Throws(ParseException::class)
    private fun parseDateToMillis(ymd: String): Long {
        val format = SimpleDateFormat(
                CipherUtil2.decrypt(""),
            Locale.getDefault()
        )
        // With lenient parsing off, out-of-range fields throw ParseException instead of rolling
        // over. getRedPacketData does not catch it, so it reaches that method's caller.
        format.isLenient = false
        val date: Date = format.parse(ymd)
        return date.time
    }

    fun setName3(name: String): RedPacketEditView {
        remainData.name = name
        binding.nameEt.setText(name)
        return this
    }

    fun setOther2(other: String): RedPacketEditView {
        remainData.other = other
        binding.otherEt.setText(other)
        return this
    }

    fun setOnAddClickListener(listener: () -> Unit): RedPacketEditView {
        binding.group.visibility = View.VISIBLE
        binding.save.visibility = View.INVISIBLE
        binding.dialogCancel.setOnClickListener {
            listener.invoke()
        }
        return this
    }

    /**
     * Keeps the passed object itself, then copies only non-blank text and a non-zero time into the
     * views. Fields the data leaves empty keep whatever the views showed before, so call reset
     * first if they should be cleared.
     */
    fun bindRemainData(data: RedPacketRemainData): RedPacketEditView {
        remainData = data


        if (remainData.name.isNotBlank()) {
            setName3(data.name)
        }


        // A remindTime of 0 is treated as unset.
        if (data.remindTime != 0L) {
            setRemindTime2(data.remindTime)
        }

        if (remainData.cover.isNotBlank()) {
            setRedPacketCover(data.cover)
        }

        if (remainData.other.isNotBlank()) {
            setOther2(data.other)
        }
        return this
    }

    fun setRemindTime2(remindTime: Long): RedPacketEditView {
        remainData.remindTime = remindTime
        // Both texts come from the same millis value. getRedPacketData later joins them with a
        // space and parses the result back.
        binding.timeDateEt.text = TimeUtils2.formatTimestampCompact(remindTime)
        binding.timeTimeEt.text = TimeUtils2.formatClockTime(remindTime)
        return this
    }

    fun setOnEditClickListener(listener: () -> Unit): RedPacketEditView {
        binding.group.visibility = View.VISIBLE
        binding.save.visibility = View.INVISIBLE
        binding.dialogSave.setOnClickListener {
            listener.invoke()
        }
        return this
    }

    /**
     * Checks name, date, time and cover in that order. At the first empty field it shows a toast
     * (1000) and returns false, so at most one message appears. remindTime is assigned before the
     * past-time check, so a false return there still leaves the parsed time in remainData. Name,
     * other and a new id are written only on success, and every successful call makes a new id.
     */
    fun getRedPacketData(): Boolean {
        val name = binding.nameEt.text.toString()
        val icon = remainData.cover
        val date = binding.timeDateEt.text.toString().trim()
        val time = binding.timeTimeEt.text.toString().trim()
        if (name.isBlank()) {
            ToastHelper2.showToast(
                context,
                CipherUtil2.decrypt(""),
                1000
            )
            return false
        }
        if (date.isBlank()) {
            ToastHelper2.showToast(
                context,
                CipherUtil2.decrypt(""),
                1000
            )
            return false
        }
        if (time.isBlank()) {
            ToastHelper2.showToast(
                context,
                CipherUtil2.decrypt(""),
                1000
            )
            return false
        }
        if (icon.isBlank()) {
            ToastHelper2.showToast(
                context,
                CipherUtil2.decrypt(""),
                1000
            )
            return false
        }
        val fullDateString = "$date $time"
        remainData.remindTime = parseDateToMillis(fullDateString)
        // Times before now are rejected; a time equal to the current millis passes.
        if (remainData.remindTime < System.currentTimeMillis()) {
            ToastHelper2.showToast(
                context,
                CipherUtil2.decrypt(""),
                1000
            )
            return false
        }
        remainData.name = name
        // The other text is taken as typed, without trimming or a blank check.
        remainData.other = binding.otherEt.text.toString()
        remainData.id = getAndSaveId()
        return true
    }

    fun setOnChangeClickListener(listener: () -> Unit): RedPacketEditView {
        // Change mode removes `group` from the layout (GONE) and shows the single `save` button.
        binding.group.visibility = View.GONE
        binding.save.visibility = View.VISIBLE
        binding.save.setOnClickListener {
            listener.invoke()
        }
        return this
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach and loads through the application context rather than the view's
        // context.
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.nameIv)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.timeIv)


        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.bgIv)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.otherIv)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.deleteCover)
    }


    fun setOnClearClickListener(listener: () -> Unit): RedPacketEditView {
        binding.deleteCover.setOnClickListener {
            // Clearing remainData.cover makes the next getRedPacketData fail the cover check. The
            // two visibility lines must come after this call, because setRedPacketCover makes both
            // views visible.
            setRedPacketCover("")
            binding.cover.visibility = View.INVISIBLE
            binding.deleteCover.visibility = View.GONE
            listener.invoke()
        }
        return this
    }

    /**
     * Shows the cover and its delete button for any url, including an empty one.
     */
    fun setRedPacketCover(url: String) {
        remainData.cover = url
        ImageLoader2.with(context.applicationContext).load(url).into(binding.cover)
        binding.cover.visibility = View.VISIBLE
        binding.deleteCover.visibility = View.VISIBLE
    }

    fun setThemColor(color: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; one color
        // fills all three backgrounds.
        binding.save.setBackgroundColor(Color.parseColor(color))
        binding.dialogCancelBg.setBackgroundColor(Color.parseColor(color))
        binding.dialogSave.setBackgroundColor(Color.parseColor(color))
    }

    fun setPickerCallbacks(
        dateCallback: (DateInfo) -> Unit,
        hMSCallback: (HMSPickerDialog.Time) -> Unit
    ): RedPacketEditView {
        binding.timeDateEt.setOnClickListener {
            DatePickerDialog(this@RedPacketEditView.context) {
                // monthOfYear is shifted by one before display. The picker only sets text;
                // remainData.remindTime is derived later, in getRedPacketData.
                binding.timeDateEt.text = "${it.year}${it.monthOfYear + 1}${it.dayOfMonth}"
                dateCallback.invoke(it)
            }.show()
        }

        binding.timeTimeEt.setOnClickListener {
            HMSPickerDialog(this@RedPacketEditView.context) {
                binding.timeTimeEt.text = "${it.hour}:${it.minute}:${it.second}"
                hMSCallback.invoke(it)
            }.show()
        }
        return this
    }

    fun reset() {
        // A new object replaces the bound one, so the caller's earlier object is no longer changed
        // by this view.
        remainData = RedPacketRemainData("", 0L, "", "")
        setName3("")
        binding.timeDateEt.text = ""
        binding.timeTimeEt.text = ""
        binding.cover.visibility = View.INVISIBLE
        binding.deleteCover.visibility = View.INVISIBLE
        setOther2("")
    }

    fun setCoverSelectListener(listener: (String) -> Unit): RedPacketEditView {
        binding.bgEt.setOnClickListener {
            val dialog = RedPacketIvSelectDialog(this@RedPacketEditView.context) {
                // Stores the chosen url in remainData.cover before the listener sees it.
                setRedPacketCover(it)
                ImageLoader2.with(this@RedPacketEditView.context.applicationContext).load(it)
                    .into(binding.cover)
                listener.invoke(it)
            }
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
        return this
    }


}
