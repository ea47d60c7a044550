/*
 * Shows one saved play record. initViews reads a score record, a theme and a list position from
 * the launching intent, then paints the background in the theme colour. It fills in the record's
 * name, date, player names and coloured scores, and shows only as many player rows as the record
 * has. createBinding supplies the binding that initViews writes to. Two of the clickable views
 * delete the record at the passed position through a new view model and then close the screen,
 * while the back button only closes it.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationActivityHappyPlayRecordsBinding
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel
import unnamed.ImageLoader
import unnamed.StringDecoder

class HappyPlayRecordsActivity:BaseActivity<EducationActivityHappyPlayRecordsBinding>(){

    @SuppressLint("SetTextI18n")
    override fun initViews() {

        // If the extra is missing, this fails at once with a NullPointerException; if the extra
        // holds another type, the cast fails with a ClassCastException.
        val countData = intent.getSerializableExtra(StringDecoder.decrypt("")).let {
            if (it != null) {
                it as HappyPlayScoreView.countData
            } else {
                throw NullPointerException(StringDecoder.decrypt(""))
            }
        }

        val themeData = intent.getSerializableExtra(StringDecoder.decrypt("")).let {
            if (it != null) {
                it as BaseJsonViewData
            } else {
                throw NullPointerException(StringDecoder.decrypt(""))
            }
        }

        // Falls back to -1 when the extra is absent, and that value reaches removeCountData
        // unchanged.
        val position = intent.getIntExtra(StringDecoder.decrypt(""),-1)

        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.root.setBackgroundColor(Color.parseColor(themeData.themeColor))

        ImageLoader.with(this).load(StringDecoder.decrypt("")).into(binding.backButton)

        ImageLoader.with(this).load(StringDecoder.decrypt("")).into(binding.imageOne)

        ImageLoader.with(this).load(StringDecoder.decrypt(""))
            .into(binding.imageThree)

        ImageLoader.with(this).load(StringDecoder.decrypt(""))
            .into(binding.imageTwo)

        ImageLoader.with(this).load(StringDecoder.decrypt(""))
            .into(binding.imageFour)

        ImageLoader.with(this).load(StringDecoder.decrypt(""))
            .into(binding.imageFive)

        ImageLoader.with(this).load(StringDecoder.decrypt(""))
            .into(binding.imageSix)

        ImageLoader.with(this).load(StringDecoder.decrypt(""))
            .into(binding.imageSeven)

        binding.nameView.text = countData.name

        binding.timeView.text = countData.date

        // The first two players are read without a size check, so a record with fewer than two
        // players throws here.
        binding.playerOne.text = countData.players[0].name

        binding.playerTwo.text = countData.players[1].name

        // Holds the score views in player order, and the loop writes player i into score[i], so
        // the record must have at most four players.
        val score = mutableListOf(binding.scoreOne, binding.scoreTwo, binding.scoreThree, binding.scoreFour)

        // Exactly one branch runs for each player. A positive score gets a decoded prefix before
        // the number, a negative score shows its own minus sign, so -3 shows as "-3", and zero
        // shows fixed decoded text instead of the number.
        for (i in countData.players.indices){
            if (countData.players[i].score > 0){
                score[i].setTextColor(Color.parseColor(StringDecoder.decrypt("")))
                score[i].text = StringDecoder.decrypt("") + countData.players[i].score
            }

            if (countData.players[i].score < 0){
                score[i].setTextColor(Color.parseColor(StringDecoder.decrypt("")))
                score[i].text = countData.players[i].score.toString()
            }

            if (countData.players[i].score == 0){
                score[i].setTextColor(Color.parseColor(StringDecoder.decrypt("")))
                score[i].text = StringDecoder.decrypt("")
            }
        }

        // A player count other than 2, 3 or 4 matches no branch, which leaves these views as the
        // layout inflated them.
        when(countData.players.size){
            2 -> {
                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.INVISIBLE
                binding.container4.visibility = View.INVISIBLE

                binding.ver3.visibility = View.INVISIBLE
                binding.ver4.visibility = View.INVISIBLE

                binding.scoreThree.visibility = View.INVISIBLE
                binding.scoreFour.visibility = View.INVISIBLE
            }
            3 -> {
                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.VISIBLE
                binding.container4.visibility = View.INVISIBLE

                binding.ver3.visibility = View.VISIBLE
                binding.ver4.visibility = View.INVISIBLE

                binding.scoreThree.visibility = View.VISIBLE
                binding.scoreFour.visibility = View.INVISIBLE

                binding.playerThree.text = countData.players[2].name
            }
            4 -> {
                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.INVISIBLE
                binding.container4.visibility = View.VISIBLE

                binding.ver3.visibility = View.VISIBLE
                binding.ver4.visibility = View.VISIBLE

                binding.scoreThree.visibility = View.VISIBLE
                binding.scoreFour.visibility = View.VISIBLE

                binding.playerThree.text = countData.players[2].name
                binding.playerFour.text = countData.players[3].name
            }
        }

        // Both delete listeners below capture this one instance.
        val model = HappyPlayViewModel()

        val activity = this

        // removeCountData is called with the intent's position before finish, so the removal
        // starts while the activity is still alive.
        binding.extraTextView.setOnClickListener {
            model.removeCountData(activity,position)
            activity.finish()
        }

        binding.imageTwo.setOnClickListener {
            model.removeCountData(activity,position)
            activity.finish()
        }

        binding.backButton.setOnClickListener {
            activity.finish()
        }

    }

    /**
     * Inflates the layout with the activity's own layoutInflater; initViews then reads the views
     * through binding.
     */
    override fun createBinding(): EducationActivityHappyPlayRecordsBinding {
        return EducationActivityHappyPlayRecordsBinding.inflate(layoutInflater)
    }
}
