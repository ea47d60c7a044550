/*
 * Shows the results screen after a reaction-training or saying-test round and updates counters
 * kept in MmkvManager. start packs the round's figures into an Intent. initContent runs initView,
 * which reads the view data and branches on exeType, and then initData, which applies the
 * background and theme. Type 4 shows the raw figures and offers a button that reopens
 * SayingTestActivity at a given index. Types 1 and 2 read a ReactionTrainScoreData, compare it
 * with a stored best, and save the latest score, a run count and a day counter shown by
 * showCountdown.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.ReactionTrainScoreData
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.data.SayingData
import com.torrerix.education.databinding.EducationReactionTrainEndViewBinding
import com.torrerix.education.viewmodel.SayingTestViewmodel
import com.relax.game.utils.util.DateTimeUtil

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.ThemeApplier

class ReactionTrainEndActivity : BaseActivity<EducationReactionTrainEndViewBinding>(){

    companion object{
        /**
         * Each argument goes under its own key. env is turned into a JSON string with Gson, so the
         * list travels as a String extra and is parsed back with a TypeToken in initView.
         */
        fun start(context: Context, num: Double, score: Double, wrong: Int, count: Double, type: Int, env: List<SayingData>, data: ReactionTrainViewData){
            val intent = Intent(context, ReactionTrainEndActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt("15c8ba8b"), num)
            intent.putExtra(CipherUtil2.decrypt("b8f221a8e950"), score)
            intent.putExtra(CipherUtil2.decrypt("cc55b1a8fd74e0ab"), wrong)
            intent.putExtra(CipherUtil2.decrypt("1e8af90691"), count)
            intent.putExtra(CipherUtil2.decrypt("8a9dc89d41564397"), data)
            intent.putExtra(CipherUtil2.decrypt("bd938ab82f"), type)
            intent.putExtra(CipherUtil2.decrypt("0e5e70b61cc6dc0a"), Gson().toJson(env))

            context.startActivity(intent)
        }
    }


    /**
     * Assigned in initView. initData, showCountdown, onBackPressed and startNextSaying all read
     * it, so reading it before initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: ReactionTrainViewData

    override fun inflateBinding(): EducationReactionTrainEndViewBinding {
        return EducationReactionTrainEndViewBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The order is required because initView sets viewData, which initData then passes to
     * ThemeApplier and reads for themeColor.
     */
    override fun initContent() {
        initView()
        initData()
    }

    private fun initData() {
        val imgs = CipherUtil2.decrypt("eaaf7c597f2d41361acd119638af8ec41b83f56b76ffb314043cf42c5ae00b47")
        GlideUtils.loadBackground(imgs, binding.endLayout)

        ThemeApplier.applyTheme(viewData, binding.root)

        // Color.parseColor throws IllegalArgumentException when themeColor is not a colour string
        // it can parse.
        binding.nextButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun initView() {
        // The as cast throws if this extra is missing or is not a ReactionTrainViewData, so the
        // screen cannot open without it.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("3fd7b3c5900ce60db814d5ba397afd9e")) as ReactionTrainViewData
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt("eaaf7c597f2d41361acd119638af8ec41b83f56b76ffb314043cf42c5ae00b47"))
            .into(binding.reactionTrainEndImg)
        // By default the back button only finishes this screen; the type 4 branch replaces this
        // listener with returnToSayingTest.
        binding.backButton.setOnClickListener(::closeOnClick)
        val exeType = viewData.exeType
        when(exeType){
            4 -> {
                // This int is the index that the next button later hands to startNextSaying.
                val env = intent.getIntExtra(CipherUtil2.decrypt("bd938ab82f"), 0)
                val datasString = intent.getStringExtra(CipherUtil2.decrypt("0e5e70b61cc6dc0a")) ?: ""
                // The anonymous TypeToken subclass keeps the List<SayingData> element type, so
                // Gson builds SayingData objects rather than generic maps.
                val sayingData: List<SayingData> = Gson().fromJson(datasString, object : TypeToken<List<SayingData>>() {}.type)
                val num = intent.getDoubleExtra(CipherUtil2.decrypt("15c8ba8b"), 0.0)
                val score = intent.getDoubleExtra(CipherUtil2.decrypt("b8f221a8e950"), 0.0)
                val wrong = intent.getIntExtra(CipherUtil2.decrypt("cc55b1a8fd74e0ab"), 0)
                val count = intent.getDoubleExtra(CipherUtil2.decrypt("1e8af90691"), 0.0)
                binding.backButton.setOnClickListener(::returnToSayingTest)
                binding.reactionTrainEndScore.visibility = View.GONE
                binding.nextButton.visibility = View.VISIBLE
                // Whatever incrementDailyCount returns is passed to showCountdown as the day
                // figure.
                val incrementDailyCount = SayingTestViewmodel().incrementDailyCount(this@ReactionTrainEndActivity)
                showCountdown(incrementDailyCount)
                binding.nextButton.setOnClickListener {
                    startNextSaying(env, sayingData, datasString)
                }
                binding.reactionTrainEndTitle.text = CipherUtil2.decrypt("69ce5f20")
                binding.reactionTrainEndScore.text = ""
                binding.textView74.text = CipherUtil2.decrypt("5769fcd6")
                // The Double is formatted first and a fixed suffix is appended after the formatted
                // text.
                binding.textView75.text = String.format(CipherUtil2.decrypt("9db002644d95627d1e6247df91b3c5da"), num) + CipherUtil2.decrypt("06bcd22b")
                binding.textView76.text = String.format(CipherUtil2.decrypt("884f40915e163724680fca9c2b8efe5b"), score) + CipherUtil2.decrypt("06bcd22b")
                binding.textView77.text = wrong.toString()
                // count goes through its own format string before a suffix is appended.
                binding.textView78.text = "${String.format(CipherUtil2.decrypt("eeb07e07"), count)}${CipherUtil2.decrypt("15e2d751")}"

            }
            1 -> {
                val data = intent.getSerializableExtra(CipherUtil2.decrypt("3fd7b3c5900ce60db814d5ba397afd9e")) as ReactionTrainScoreData
                val num = data.reactTime
                val score = data.handSpeed
                val wrong = data.wrongTimes.toString()
                val scoreFinish = data.score
                // If score is null, scoreInt stays null and the let block below is skipped.
                val scoreInt = scoreFinish?.toInt()
                scoreInt?.let {
                    // The text is built from it/60 followed by it%60. For example, 125 gives 2 and
                    // 5, written "25", while 45 stays "45".
                    if(it/60>=1){
                        binding.reactionTrainEndScore.text = "${it/60}${it%60}"
                    }else{
                        binding.reactionTrainEndScore.text = "$it"
                    }
                }
                binding.textView75.text = String.format(CipherUtil2.decrypt("9db002644d95627d1e6247df91b3c5da"), num)
                binding.textView76.text = String.format(CipherUtil2.decrypt("884f40915e163724680fca9c2b8efe5b"), score)
                binding.textView77.text = "$wrong${CipherUtil2.decrypt("15e2d751")}"
                binding.reactionTrainEndScore.text = "$scoreInt"

                // The stored best is read as a string and converted with toInt. A stored value of
                // -1 is treated as no best yet and sends control to the else branch.
                val maxScore = MmkvManager.getInstance(this@ReactionTrainEndActivity).getString(CipherUtil2.decrypt("b9ca1f30daad4e05bb0f42f547d18ca6"), CipherUtil2.decrypt("5d35dab6c2296a35"))?.toInt()
                if (maxScore == null || maxScore != -1){
                    // Only when the stored value is greater than this run is the new score shown
                    // and saved, so the smaller value is the one kept. For example, stored 50 and
                    // this run 42 shows and saves 42; this run 60 shows 50 and writes nothing.
                    if (maxScore!! > scoreInt!!){
                        if (scoreInt/60>=1){
                            binding.textView78.text = "${scoreInt/60}${scoreInt%60}"
                        }else{
                            binding.textView78.text = "$scoreInt"
                        }
                        MmkvManager.getInstance(this@ReactionTrainEndActivity).putString(CipherUtil2.decrypt("b9ca1f30daad4e05bb0f42f547d18ca6"), scoreInt.toString())
                    }else{
                        if (maxScore/60>=1){
                            binding.textView78.text = "${maxScore/60}${maxScore%60}"
                        }else{
                            binding.textView78.text = "$maxScore"
                        }
                    }
                }else{
                    if (scoreInt!!/60>=1){
                        binding.textView78.text = "${scoreInt/60}${scoreInt%60}"
                    }else{
                        binding.textView78.text = "$scoreInt"
                    }
                    MmkvManager.getInstance(this@ReactionTrainEndActivity).putString(CipherUtil2.decrypt("b9ca1f30daad4e05bb0f42f547d18ca6"), scoreInt.toString())
                }
                // The latest score is saved under its own key on every run, whatever the
                // comparison above decided.
                MmkvManager.getInstance(this@ReactionTrainEndActivity).putString(CipherUtil2.decrypt("3431300094d03604ccac4351393cca32c5e2d1a4"), scoreInt.toString())
                // The run count grows by one on each type 1 visit; the same key is shared with
                // type 2.
                val saveCount = MmkvManager.getInstance(this@ReactionTrainEndActivity).getInt(CipherUtil2.decrypt("87117c8b2dddd33cbbf98b6100a4183b"), 0) + 1
                MmkvManager.getInstance(this@ReactionTrainEndActivity).putInt(CipherUtil2.decrypt("87117c8b2dddd33cbbf98b6100a4183b"), saveCount)
                //保存签到天数
                val sayingTestDay = MmkvManager.getInstance(this@ReactionTrainEndActivity).getLong(CipherUtil2.decrypt("9b0b006e2a9f315e"), System.currentTimeMillis())
                // The stored timestamp defaults to the current time when absent. The day counter
                // defaults to 0.
                val sayingTestCount = MmkvManager.getInstance(this@ReactionTrainEndActivity).getInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), 0)
                // The value -10000000000L skips the day update entirely, but the timestamp is
                // still rewritten after this block.
                if (sayingTestDay != -10000000000L){
                    // If DateTimeUtil.isConsecutiveDay accepts the stored timestamp, the day
                    // counter rises by one and is shown. Otherwise it resets to 1 and the flag is
                    // set back to true.
                    if (DateTimeUtil.isConsecutiveDay(sayingTestDay)){
                        val sign = sayingTestCount + 1
                        showCountdown(sign)
                        MmkvManager.getInstance(this@ReactionTrainEndActivity).putInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), sign)
                        // Once the run count reaches 4 and the flag is still true (it defaults to
                        // true), the day counter gets one extra increment and the flag becomes
                        // false. The extra step then waits until a reset sets the flag again. For
                        // example, counter 2 and run count 4 writes 3, rereads it and writes 4,
                        // while showCountdown has already received 3.
                        if (saveCount >= 4 && MmkvManager.getInstance(this@ReactionTrainEndActivity).getBoolean(CipherUtil2.decrypt("6e229d7b7005e51f884deb1b2658e69b"), true)){
                            val count = MmkvManager.getInstance(this@ReactionTrainEndActivity).getInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), 0) + 1
                            MmkvManager.getInstance(this@ReactionTrainEndActivity).putInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), count)
                            MmkvManager.getInstance(this@ReactionTrainEndActivity).putBoolean(CipherUtil2.decrypt("6e229d7b7005e51f884deb1b2658e69b"), false)
                        }

                    }else{
                        //未连续
                        MmkvManager.getInstance(this@ReactionTrainEndActivity).putInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), 1)
                        showCountdown(1)
                        MmkvManager.getInstance(this@ReactionTrainEndActivity).putBoolean(CipherUtil2.decrypt("6e229d7b7005e51f884deb1b2658e69b"), true)
                    }
                }

                // The current time is written last, so the next visit compares against this one.
                MmkvManager.getInstance(this@ReactionTrainEndActivity).putLong(CipherUtil2.decrypt("9b0b006e2a9f315e"), System.currentTimeMillis())
            }
            // Type 2 follows the same steps as type 1 but keeps the score as text and compares it
            // as a Double, with no split by 60.
            2 -> {
                val data = intent.getSerializableExtra(CipherUtil2.decrypt("3fd7b3c5900ce60db814d5ba397afd9e")) as ReactionTrainScoreData
                val num = data.reactTime
                val score = data.handSpeed
                val wrong = data.wrongTimes.toString()
                val scoreFinish = data.score
                binding.textView75.text = String.format(CipherUtil2.decrypt("9db002644d95627d1e6247df91b3c5da"), num)
                binding.textView76.text = String.format(CipherUtil2.decrypt("884f40915e163724680fca9c2b8efe5b"), score)
                binding.textView77.text = "$wrong${CipherUtil2.decrypt("15e2d751")}"

                binding.reactionTrainEndScore.text = scoreFinish + CipherUtil2.decrypt("15e2d751")
                binding.reactionTrainEndTitle.text = CipherUtil2.decrypt("b062e48f")
                //最高 键
                val maxScore = MmkvManager.getInstance(this@ReactionTrainEndActivity).getString(CipherUtil2.decrypt("50c46ba6800940cfb5f963392452ef94"), CipherUtil2.decrypt("5d35dab6c2296a35"))!!

                if (maxScore.toDouble() != -1.0){
                    // As in type 1, the smaller of the stored and current values is shown and
                    // stored. For example, stored "30.5" and current "28.0" saves "28.0".
                    if (maxScore.toDouble() > scoreFinish!!.toDouble()){
                        //保存 最高成绩
                        binding.textView78.text = scoreFinish + CipherUtil2.decrypt("15e2d751")
                        MmkvManager.getInstance(this@ReactionTrainEndActivity).putString(CipherUtil2.decrypt("50c46ba6800940cfb5f963392452ef94"), scoreFinish.toString())
                    }else{
                        binding.textView78.text = maxScore + CipherUtil2.decrypt("15e2d751")
                    }

                }else{
                    binding.textView78.text = scoreFinish + CipherUtil2.decrypt("15e2d751")
                    MmkvManager.getInstance(this@ReactionTrainEndActivity).putString(CipherUtil2.decrypt("50c46ba6800940cfb5f963392452ef94"), scoreFinish.toString())
                }
                //保存本次的score
                MmkvManager.getInstance(this@ReactionTrainEndActivity).putString(CipherUtil2.decrypt("3431300094d03604ccac4351393cca32c5e2d1a4"), scoreFinish.toString())

                //保存训练次数计数
                val saveCount = MmkvManager.getInstance(this@ReactionTrainEndActivity).getInt(CipherUtil2.decrypt("87117c8b2dddd33cbbf98b6100a4183b"), 0) + 1
                MmkvManager.getInstance(this@ReactionTrainEndActivity).putInt(CipherUtil2.decrypt("87117c8b2dddd33cbbf98b6100a4183b"), saveCount)
                //保存签到天数
                val sayingTestDay = MmkvManager.getInstance(this@ReactionTrainEndActivity).getLong(CipherUtil2.decrypt("9b0b006e2a9f315e"), System.currentTimeMillis())
                val sayingTestCount = MmkvManager.getInstance(this@ReactionTrainEndActivity).getInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), 0)
                if (sayingTestDay != -10000000000L){
                    if (DateTimeUtil.isConsecutiveDay(sayingTestDay)){
                        val sign = sayingTestCount + 1
                        showCountdown(sign)
                        MmkvManager.getInstance(this@ReactionTrainEndActivity).putInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), sign)
                        if (saveCount >= 4 && MmkvManager.getInstance(this@ReactionTrainEndActivity).getBoolean(CipherUtil2.decrypt("6e229d7b7005e51f884deb1b2658e69b"), true)){
                            val count = MmkvManager.getInstance(this@ReactionTrainEndActivity).getInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), 0) + 1
                            MmkvManager.getInstance(this@ReactionTrainEndActivity).putInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), count)
                            MmkvManager.getInstance(this@ReactionTrainEndActivity).putBoolean(CipherUtil2.decrypt("6e229d7b7005e51f884deb1b2658e69b"), false)
                        }

                    }else{
                        //未连续
                        MmkvManager.getInstance(this@ReactionTrainEndActivity).putInt(CipherUtil2.decrypt("79efca0d9e6bd27105a7fb9555a59e5b"), 1)
                        showCountdown(1)
                        MmkvManager.getInstance(this@ReactionTrainEndActivity).putBoolean(CipherUtil2.decrypt("6e229d7b7005e51f884deb1b2658e69b"), true)
                    }
                }

                MmkvManager.getInstance(this@ReactionTrainEndActivity).putLong(CipherUtil2.decrypt("9b0b006e2a9f315e"), System.currentTimeMillis())

            }
        }
    }
    /**
     * A day of 4 or more shows a fixed text. Below 4, it builds day and 4-day between fixed
     * pieces, each number coloured with themeColor. For example, day 1 gives a coloured "1" and a
     * coloured "3".
     */
    private fun showCountdown(day: Int) {
        if (day >= 4){
            binding.textView70.text = CipherUtil2.decrypt("bd5cbcc8")
        }else{
            val ssb = SpannableStringBuilder()
            ssb.append(CipherUtil2.decrypt("9291654d"))
            val ssTest = SpannableString(day.toString())
            // The span runs from 0 to the number's length with SPAN_EXCLUSIVE_EXCLUSIVE, so only
            // the digits take the colour and the text appended afterwards does not.
            ssTest.setSpan(ForegroundColorSpan(Color.parseColor(viewData.themeColor)), 0, "$day".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(ssTest)
            ssb.append(CipherUtil2.decrypt("692f8990"))
            val ssTest1 = SpannableString("${4-day}")
            ssTest1.setSpan(ForegroundColorSpan(Color.parseColor(viewData.themeColor)), 0, "${4-day}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(ssTest1)
            ssb.append(CipherUtil2.decrypt("ff8df930"))
            binding.textView70.text = ssb
        }

    }

    /**
     * For type 4, finishToActivity with true also finishes SayingTestActivity itself before the
     * default back handling closes this screen.
     */
    override fun onBackPressed() {
        val exeType = viewData.exeType
        if (exeType == 4){
            ActivityUtils.finishToActivity(SayingTestActivity::class.java, true)
        }
        super.onBackPressed()
    }

    /**
     * The View parameter is there so that ::closeOnClick fits setOnClickListener.
     */
    private fun closeOnClick(view: View) {
        finish()
    }
    /**
     * Passing true to finishToActivity finishes SayingTestActivity and the activities above it,
     * which includes this screen.
     */
    private fun returnToSayingTest(view: View) {
        ActivityUtils.finishToActivity(SayingTestActivity::class.java, true)
    }

    /**
     * An index past the last element only shows a toast. For example, with 5 sayings, index 4
     * proceeds and index 5 shows the toast.
     */
    private fun startNextSaying(index:Int, data:List<SayingData>, string: String){
        if (index>(data.size-1)){
            Toast.makeText(this@ReactionTrainEndActivity, CipherUtil2.decrypt("454e156e04ee4824a30774399411cb6d"), Toast.LENGTH_SHORT).show()
        }else{
            // The existing SayingTestActivity is closed first. A new one is then started with a
            // BaseJsonViewData carrying just the four background and theme fields, the full JSON
            // string of sayings and the index.
            ActivityUtils.finishToActivity(SayingTestActivity::class.java, true)
            val intent = Intent(this@ReactionTrainEndActivity, SayingTestActivity::class.java)
            val viewData1=BaseJsonViewData()
            viewData1.bgImgUrl=viewData.bgImgUrl
            viewData1.bgColorStart= viewData.bgColorStart
            viewData1.bgColorEnd = viewData.bgColorEnd
            viewData1.themeColor = viewData.themeColor
            intent.putExtra(CipherUtil2.decrypt("f553858102967cfcb328732c3d87e560"),viewData1)
            intent.putExtra(CipherUtil2.decrypt("1df946384611b09d047affb17dba4215"),string)
            intent.putExtra(CipherUtil2.decrypt("934b8de69d276d718168c182e03794b3"),index)
            startActivity(intent)

        }
    }
}
