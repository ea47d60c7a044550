package com.torrerix.education.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationGuestsSeatedAddEventBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel

import unnamed.CipherUtil2

/**
 * Screen that either edits an existing entry in the stored event list or adds a new one, then
 * saves the whole list back through GuestsSeatedViewModel.
 */
class GuestsSeatedAddEventActivity : BaseActivity<EducationGuestsSeatedAddEventBinding>() {
    /**
     * Filled from a serializable intent extra in onViewInflate; only its bgImgUrl is read here,
     * for the background image.
     */
    private lateinit var viewData : BaseJsonViewData

    private val viewModel = GuestsSeatedViewModel()
    /**
     * The list is loaded once when the activity is constructed. Edits change entries in this list
     * in place, and the whole list is handed back to saveEvents when the user taps done.
     */
    private var events: MutableList<Event> = viewModel.loadEvents(this)

    /**
     * Tracks whether the theme list (linerLayout) is shown. clickIcon flips it, and every
     * select...Option function resets it to false.
     */
    private var dropdownOpen = false

    override fun inflateBinding(): EducationGuestsSeatedAddEventBinding {
        return EducationGuestsSeatedAddEventBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        viewData = intent.getSerializableExtra(CipherUtil2.decode("")) as BaseJsonViewData

        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

        bindClickListeners()
        // Mode 1 means edit the entry at the position extra. Any other value, including the
        // default -1, creates a new event.
        val mode = intent.getIntExtra(CipherUtil2.decode(""), -1)

        if (mode == 1) {
            // Position defaults to 0 and indexes events directly, so it must lie within the list's
            // bounds.
            val position = intent.getIntExtra(CipherUtil2.decode(""), 0)
            binding.nameInput.setText(events[position].name)
            binding.themeButton.setText(events[position].theme)
            binding.dateButton.setText(events[position].date)
            binding.locationInput.setText(events[position].location)
            // invited is an Int, so it is turned into a string before setText.
            binding.asdInput.setText("${events[position].invited}")
            binding.extraInput.setText(events[position].extra)

            // The counters are filled here because the setText calls above run before the
            // TextWatchers below are attached, so those watchers never see the prefilled text.
            binding.nameSizeText.text = "${events[position].name.length}${CipherUtil2.decode("")}"
            binding.locationSizeText.text = "${events[position].location.length}${CipherUtil2.decode("")}"
            binding.extraSizeText.text = "${events[position].extra.length}${CipherUtil2.decode("")}"
        }


        binding.backButton.setOnClickListener {
            finish()
        }

        // beforeTextChanged writes the length before the edit, and afterTextChanged then
        // overwrites it with the final length. The counter therefore ends up showing the current
        // text length after each change.
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本改变之前
                binding.nameSizeText.text = "${s.toString().length}${CipherUtil2.decode("")}"
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本改变时
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本改变之后
                binding.nameSizeText.text = "${s.toString().length}${CipherUtil2.decode("")}"
            }
        })

        binding.locationInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本改变之前
                binding.locationSizeText.text = "${s.toString().length}${CipherUtil2.decode("")}"
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本改变时
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本改变之后
                binding.locationSizeText.text = "${s.toString().length}${CipherUtil2.decode("")}"
            }
        })

        binding.extraInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本改变之前
                binding.extraSizeText.text = "${s.toString().length}${CipherUtil2.decode("")}"
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本改变时
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本改变之后
                binding.extraSizeText.text = "${s.toString().length}${CipherUtil2.decode("")}"
            }
        })


        // The branch reads dropdownOpen before it is flipped. If open, the list is hidden and the
        // icon turned to 180°; if closed, the list is shown and the icon turned to 270°.
        binding.clickIcon.setOnClickListener {
            if (dropdownOpen) {
                binding.linerLayout.visibility = View.INVISIBLE
                binding.clickIcon.rotation = 180f
            } else {
                binding.linerLayout.visibility = View.VISIBLE
                binding.clickIcon.rotation = 270f
            }
            dropdownOpen = !dropdownOpen
        }

        binding.dateButton.setOnClickListener {
            val dialog = DatePickerDialog(this@GuestsSeatedAddEventActivity) {
                // Year, month and day are joined with no separator, and one is added to
                // monthOfYear. For example, monthOfYear 10 and dayOfMonth 3 give the year followed
                // by "113".
                binding.dateButton.text = "${it.year}${it.monthOfYear + 1}${it.dayOfMonth}"
            }
            dialog.show()
        }



        // Fields are checked in a fixed order, and the first blank one shows a toast and stops.
        // Nothing is changed or saved until every check passes.
        binding.doneButton.setOnClickListener {

            val eventName = binding.nameInput.text.toString().trim()
            val eventTheme = binding.themeButton.text.toString().trim()
            val eventDate = binding.dateButton.text.toString().trim()
            val eventLocation = binding.locationInput.text.toString().trim()
            val eventInvited = binding.asdInput.text.toString().trim()
            val eventExtra = binding.extraInput.text.toString().trim()

            if (eventName.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (eventTheme.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (eventDate.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (eventLocation.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (eventInvited.isBlank()) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // toInt throws NumberFormatException for text such as "12a", or "99999999999", which
            // is beyond Int range. The catch shows a toast and returns from the listener, so the
            // try expression only ever yields an Int.
            val asdbsdv = try { eventInvited.toInt()} catch (e : NumberFormatException) {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Only positive counts are accepted. Values such as "0" or "-3" go to the else toast,
            // and nothing is saved.
            if (asdbsdv > 0) {
                if (mode == 1) {
                    // Reads the position with the same key and default as onViewInflate, so it
                    // updates the same entry that was prefilled.
                    val position = intent.getIntExtra(CipherUtil2.decode(""), 0)
                    events[position].name = eventName
                    events[position].theme = eventTheme
                    events[position].date = eventDate
                    events[position].location = eventLocation
                    events[position].invited = asdbsdv
                    events[position].extra = eventExtra
                } else {
                    // A new event starts with empty workTime and allEventQApairs lists.
                    val newEvent = Event(
                        name = eventName,
                        theme = eventTheme,
                        date = eventDate,
                        location = eventLocation,
                        invited = asdbsdv,
                        extra = eventExtra,
                        workTime = mutableListOf(),
                        allEventQApairs = mutableListOf()
                    )
                    // Inserting at index 0 puts the newest event at the front of the list.
                    events.add(0, newEvent)
                }
            } else {
                Toast.makeText(this, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Runs after either an edit or an insert, and finish follows only after the save call.
            viewModel.saveEvents(this, events)

            finish()
        }
    }

    /**
     * Connects each theme button to the select function that copies that same button's text. The
     * function numbers do not follow the order in which the listeners are set here.
     */
    private fun bindClickListeners() {
        binding.marriageButton.setOnClickListener {
            selectThirdOption()
        }
        binding.otherButton.setOnClickListener {
            selectFourthOption()
        }
        binding.eattingButton.setOnClickListener {
            selectFifthOption()
        }
        binding.meetingButton.setOnClickListener {
            selectSecondOption()
        }
        binding.studyButton.setOnClickListener {
            selectFirstOption()
        }
    }

    /**
     * Copies the chosen button's label into themeButton, then closes the list the same way
     * clickIcon's close branch does. Resetting dropdownOpen keeps the next clickIcon tap opening
     * the list.
     */
    private fun selectFirstOption() {
        binding.themeButton.text = binding.studyButton.text
        binding.linerLayout.visibility = View.INVISIBLE
        binding.clickIcon.rotation = 180f
        dropdownOpen = false
    }

    private fun selectSecondOption() {
        binding.themeButton.text = binding.meetingButton.text
        binding.linerLayout.visibility = View.INVISIBLE
        binding.clickIcon.rotation = 180f
        dropdownOpen = false
    }

    private fun selectThirdOption() {
        binding.themeButton.text = binding.marriageButton.text
        binding.linerLayout.visibility = View.INVISIBLE
        binding.clickIcon.rotation = 180f
        dropdownOpen = false
    }

    private fun selectFourthOption() {
        binding.themeButton.text = binding.otherButton.text
        binding.linerLayout.visibility = View.INVISIBLE
        binding.clickIcon.rotation = 180f
        dropdownOpen = false
    }

    /**
     * Uses the same closing steps as the other select functions; only the source label, from
     * eattingButton, differs.
     */
    private fun selectFifthOption() {
        binding.themeButton.text = binding.eattingButton.text
        binding.linerLayout.visibility = View.INVISIBLE
        binding.clickIcon.rotation = 180f
        dropdownOpen = false
    }
}
