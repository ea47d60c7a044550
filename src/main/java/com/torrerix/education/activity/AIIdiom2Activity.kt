/*
 * Runs a timed idiom-chain game in which the player and the app take turns entering four-character
 * idioms. initContent reads the view data and the player's opening idiom from the intent, loads
 * the idiom list from an asset JSON file, and asks findNextIdiom for the app's reply. Each press
 * of continue checks the typed text, records it in usedIdioms, restarts the 30-second countdown
 * and calls showNextIdiom. Each way the game ends opens AIIdiomEndActivity with the view data and
 * a result code: 1 from the back button, 2 when the app finds no reply, and 3 on timeout or a
 * rejected entry.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.data.IdiomList
import com.torrerix.education.data.IdiomListData
import com.torrerix.education.databinding.EducationActivityAiIdiom2Binding
import com.page.travel.util.GlideUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TextUtil

class AIIdiom2Activity : BaseActivity<EducationActivityAiIdiom2Binding>() {

    private lateinit var viewData: AIIdiomViewData

    /**
     * Counts down 30 seconds in one-second ticks; when it finishes, the game ends with result code
     * 3, the same code used for a rejected entry.
     */
    private val timer =  object : CountDownTimer(30000, 1000) {
        override fun onFinish() {
            val intent = Intent(this@AIIdiom2Activity, AIIdiomEndActivity::class.java)
            intent.putExtra(StringDecoder.decrypt(""), viewData)
            intent.putExtra(StringDecoder.decrypt(""), 3)
            startActivity(intent)
            finish()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Adding 1 rounds the remaining time up, so 29400 ms gives 29 + 1 = 30; the first
            // tick, at about 30000 ms, gives 31 and is skipped.
            val sec = (millisUntilFinished / 1000).toInt() + 1
            if (sec == 31 || sec == 32) return

            binding.timer.text = buildString {
                // A value of 10 or less gets a leading '0', so 7 is shown as "07S".
                if (sec <= 10)
                    append('0')
                append(sec)
                append('S')
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from opening the end screen after this activity has been
        // destroyed.
        timer.cancel()
    }

    /**
     * Holds every idiom played by either side, in order; the last entry is the one the next reply
     * must follow.
     */
    private val usedIdioms = mutableListOf<String>()

    private var idiomList: List<IdiomListData> = mutableListOf()

    /**
     * Starts at 1 and goes up with each accepted player entry; only the back button passes it to
     * the end screen.
     */
    private var round = 1

    private fun showNextIdiom() {
        val next = findNextIdiom()
        if (next == null) {
            // AI 接不上
            val intent = Intent(this, AIIdiomEndActivity::class.java)
            intent.putExtra(StringDecoder.decrypt(""), viewData)
            intent.putExtra(StringDecoder.decrypt(""), 2)
            startActivity(intent)
            finish()
        } else {
            // The reply is shown and added to usedIdioms only after the 500 ms delay, so until
            // then the history still ends with the player's idiom.
            lifecycleScope.launch {
                binding.tipText.visibility = View.INVISIBLE
                delay(500)
                binding.aiText.text = next
                usedIdioms.add(next)
                binding.tipText.visibility = View.VISIBLE
            }

        }

    }
    private fun findNextIdiom(): String? {
        // last() throws on an empty list, so callers add an idiom before calling this.
        val lastWord = usedIdioms.last()
        // An idiom that is not in the list gives null, which ends the game as "no reply".
        val last = idiomList.find { it.idiom == lastWord } ?: return null

        // Returns the first entry, in list order, whose first field equals the last field of the
        // previous idiom and which has not been used yet.
        return idiomList.find {
            it.first == last.last && it.idiom != lastWord && it.idiom !in usedIdioms
        }?.idiom
    }

    // true when the idiom is unknown or has already been used
    private fun isValidIdiom(idiom: String): Boolean {
        return if (idiomList.any { it.idiom == idiom }) {
            idiom in usedIdioms
        } else true
    }

    override fun initContent() {
        // The cast throws if the extra is missing or is not an AIIdiomViewData.
        viewData = intent.getSerializableExtra(StringDecoder.decrypt("")) as AIIdiomViewData

        viewData.frontImgUrl.let {
            ImageLoader2.with(this).load(it).into(binding.image)
        }
        viewData.bgImgUrl.let {
            GlideUtils.loadBackground(it, binding.root)
        }

        idiomList = TextUtil.parseAssetJson(
            this,
            StringDecoder.decrypt(""),
            IdiomList::class.java
        )

        val lastWord = intent.getStringExtra(StringDecoder.decrypt(""))
        binding.player.text = lastWord
        // The !! throws if the intent carries no opening idiom.
        usedIdioms.add(lastWord!!)

        val next = findNextIdiom()
        if (next == null) {
            // AI 接不上
            val intent = Intent(this, AIIdiomEndActivity::class.java)
            intent.putExtra(StringDecoder.decrypt(""), viewData)
            intent.putExtra(StringDecoder.decrypt(""), 2)
            startActivity(intent)
            finish()
        }
        binding.aiText.text = next

        binding.backButton.setOnClickListener {
            val intent = Intent(this, AIIdiomEndActivity::class.java)
            intent.putExtra(StringDecoder.decrypt(""), viewData)
            intent.putExtra(StringDecoder.decrypt(""), 1)
            intent.putExtra(StringDecoder.decrypt(""), round)
            startActivity(intent)
            finish()
        }

        timer.start()
        binding.continueButton.setOnClickListener {
            val context = binding.editText.text.toString()
            // An entry is rejected if it is blank, is not exactly 4 characters long, or is unknown
            // or already used according to isValidIdiom.
            if (context.isBlank() || context.length != 4 || isValidIdiom(context)) {
                val intent = Intent(this, AIIdiomEndActivity::class.java)
                intent.putExtra(StringDecoder.decrypt(""), viewData)
                intent.putExtra(StringDecoder.decrypt(""), 3)
                startActivity(intent)
                finish()
            } else {
                binding.player.text = context
                usedIdioms.add(context)
                round++
                timer.cancel()

                showNextIdiom()
                timer.start()
                binding.editText.text.clear()
            }
        }

    }

    override fun inflateBinding(): EducationActivityAiIdiom2Binding = EducationActivityAiIdiom2Binding.inflate(layoutInflater)

}
