/*
 * Runs a 30-question quiz inside a JSON-configured view and keeps a running score, a progress bar
 * and the chosen answer for each question. setDataJson must supply the theme data before onInit,
 * because onInit applies that theme right away and requests the question list. The question list
 * arrives through a LiveData observer, and then bindData builds the adapter. After that, option
 * taps change selectedAnswers, score and progress. The navigation buttons move questionIndex and
 * redraw through showQuestion. Finishing opens an end dialog, and its second callback resets all
 * state and reshuffles the questions.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.TopGeniusAdapter
import com.torrerix.education.data.TopGeniusIQData
import com.torrerix.education.data.TopGeniusIQViewData
import com.torrerix.education.databinding.EducationTopGeniusIqViewBinding
import com.torrerix.education.dialog.TopGeniusEndDialog
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import unnamed.ImageLoader
import unnamed.StringDecoder
import java.util.Collections

class TopGeniusIQView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent; setupViewsInternal attaches the root with addView.
     */
    private val binding=EducationTopGeniusIqViewBinding.inflate(LayoutInflater.from(context))
    private lateinit var adapter:TopGeniusAdapter
    private var questions:MutableList<TopGeniusIQData> = mutableListOf()
    private var questionIndex=0
    private var options:MutableList<OptionItem> = mutableListOf()
    private var progress=0f
    /**
     * Thirty first-time answers add 30 × 0.03333 = 0.9999, so the bar is just about full once
     * every question is answered.
     */
    private var progressStep=0.03333F
    /**
     * Rises only on the first answer to a question, so it stays equal to selectedAnswers.size;
     * finishing needs it to be 30.
     */
    private var answeredCount = 0
    /**
     * Each correct answer counts 5 points, so a full run scores between 0 and 150.
     */
    private var score=0
    private var data:TopGeniusIQViewData?=null
    /**
     * One row in the option list; selected marks the highlighted choice that the adapter draws.
     */
    data class OptionItem(
        val option: String,
        var selected: Boolean = false,
        var flag: Boolean? = null
    )
    // question index -> selected option position
    private val selectedAnswers = mutableMapOf<Int, Int>()

    constructor(context: Context) : this(context, null)

    override fun onInit() {
        setupViewsInternal()
        applyTheme()
    }

    override fun setDataJson(dataJson: String) {
        data=Gson().fromJson(dataJson,TopGeniusIQViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun onRelease() {

    }

    /**
     * Rebuilds the option rows for questionIndex and sets the navigation buttons for the first,
     * middle or last question. Because it calls adapter.setItems, it only works after bindData has
     * created the adapter.
     */
    private fun showQuestion() {

        options=questions[questionIndex].options.map{
            OptionItem(it)
        }.toMutableList()
        if(selectedAnswers.containsKey(questionIndex)){
            // Restores the highlight when the user comes back to a question they already answered.
            options[selectedAnswers[questionIndex]!!].selected=true
        }
        adapter.setItems(options)
        binding.question.text="${questionIndex+1}.${questions[questionIndex].question}"

        // On the first question only next1 shows, so the index can't go below 0.
        if (questionIndex == 0) {
            binding.back1.visibility = View.INVISIBLE
            binding.back2.visibility = View.INVISIBLE
            binding.img1.visibility = View.INVISIBLE
            binding.img2.visibility = View.INVISIBLE
            binding.next1.visibility = View.VISIBLE
            binding.next2.visibility = View.INVISIBLE
        }
         else if (questionIndex == 29) {
            // the last question only offers finishing once every question has an answer
            var allAnswered = true
            // Checks all 30 indexes 0..29, not just answeredCount, before offering the finishing
            // buttons.
            for (i in 0..29) {
                if (!selectedAnswers.containsKey(i)) {
                    allAnswered = false
                    break
                }
            }
            if (allAnswered) {
                binding.back1.visibility = View.INVISIBLE
                binding.back2.visibility = View.VISIBLE
                binding.img1.visibility = View.INVISIBLE
                binding.img2.visibility = View.VISIBLE
                binding.next1.visibility = View.INVISIBLE
                binding.next2.visibility = View.VISIBLE
            }else{
                // While some answer is missing, the last question shows only the back controls, so
                // the user must go back to fill the gaps.
                binding.back1.visibility = View.VISIBLE
                binding.back2.visibility = View.INVISIBLE
                binding.img1.visibility = View.VISIBLE
                binding.img2.visibility = View.INVISIBLE
                binding.next1.visibility = View.INVISIBLE
                binding.next2.visibility = View.INVISIBLE
            }
        }
        else{
            binding.back1.visibility = View.INVISIBLE
            binding.back2.visibility = View.VISIBLE
            binding.img1.visibility = View.INVISIBLE
            binding.img2.visibility = View.VISIBLE
            binding.next1.visibility = View.INVISIBLE
            binding.next2.visibility = View.VISIBLE
        }
        if (questionIndex == 29) {
            binding.next2.text=StringDecoder.decrypt("")
        }else{
            binding.next2.text=StringDecoder.decrypt("")
        }
    }

    /**
     * Attaches the layout, shows only next1 as the starting state, wires the clicks and starts
     * loading the questions.
     */
    private fun setupViewsInternal() {
        addView(binding.root)
        binding.back1.visibility = View.INVISIBLE
        binding.back2.visibility = View.INVISIBLE
        binding.img1.visibility = View.INVISIBLE
        binding.img2.visibility = View.INVISIBLE
        binding.next1.visibility = View.VISIBLE
        binding.next2.visibility = View.INVISIBLE
        val layoutManager= LinearLayoutManager(context)
        binding.recycler.layoutManager=layoutManager
        initClick()
        getHttpData()
    }

    /**
     * Builds the options for the current question and creates the adapter with the tap callback.
     * The adapter is only created when data is non-null. It runs again each time the question
     * LiveData emits.
     */
    private fun bindData(){
        options=questions[questionIndex].options.map{
            OptionItem(it)
        }.toMutableList()
        binding.question.text="${questionIndex+1}.${questions[questionIndex].question}"
        data?.let { viewData ->
            adapter= TopGeniusAdapter(options,viewData) { position, _ ->
                if (position==-1){
                    return@TopGeniusAdapter
                }
                if(selectedAnswers.containsKey(questionIndex)){
                    // Tapping the option that is already chosen changes nothing.
                    if(selectedAnswers[questionIndex]!=null &&selectedAnswers[questionIndex]==position) return@TopGeniusAdapter
                    // changing an answer moves the score from the previous choice to the new one
                    if (options[selectedAnswers[questionIndex]!!].option == questions[questionIndex].answer) {
                        score -= 5
                    } else if (options[selectedAnswers[questionIndex]!!].option != questions[questionIndex].answer&&options[position].option==questions[questionIndex].answer) {
                        score += 5
                    }
                    options[selectedAnswers[questionIndex]!!].selected=false
                    options[position].selected = true
                    selectedAnswers[questionIndex]=position
                }else{
                    // This is the first answer for this question, so the score, progress and
                    // answeredCount each move once here.
                    if (options[position].option == questions[questionIndex].answer) {
                        score += 5
                    }
                    options[position].selected = true
                    progress+=progressStep
                    answeredCount++
                    Log.d(StringDecoder.decrypt(""),StringDecoder.decrypt("")+answeredCount)
                    Log.d(StringDecoder.decrypt(""),StringDecoder.decrypt("")+questionIndex)
                    binding.progress.progress = progress
                    selectedAnswers[questionIndex]=position
                }
                // On the last question the screen is redrawn after each tap, so the finishing
                // buttons appear as soon as the 30th answer is recorded.
                if(questionIndex==29){
                    showQuestion()
                }
                adapter.setItems(options)
            }
        }
        binding.recycler.adapter=adapter
    }

    /**
     * One shared listener sends each button to its action; img1 and img2 both step back one
     * question.
     */
    private fun initClick() {
        val onClick = { view: View ->
            when (view) {
                binding.img1 -> {
                    questionIndex--
                    showQuestion()
                }

                binding.img2 -> {
                    questionIndex--
                    showQuestion()
                }

                binding.next1 -> {
                    questionIndex++
                    showQuestion()
                }

                binding.next2 -> {
                    // Finishing needs both the last index and 30 answers; otherwise next2 simply
                    // moves forward.
                    if(questionIndex==29&&answeredCount==30){
                        TopGeniusEndDialog(context,score, {

                        }, {
                            // Restart: clears the answers, score and progress and reshuffles the
                            // questions, then shows question 1. The existing adapter is reused
                            // through showQuestion.
                            options.clear()
                            questionIndex=0
                            score=0
                            progress=0f
                            answeredCount=0
                            Collections.shuffle(questions)
                            binding.progress.progress = 0f
                            selectedAnswers.clear()
                            showQuestion()
                        }).show()
                    }else {
                        questionIndex++
                        showQuestion()
                    }
                }
            }
        }
        binding.img1.setOnClickListener(onClick)
        binding.img2.setOnClickListener(onClick)
        binding.next1.setOnClickListener(onClick)
        binding.next2.setOnClickListener(onClick)
    }

    private fun getHttpData() {
        val jsonViewModel=JsonEducationViewModel()
        // Each emission replaces the question list and rebuilds the adapter at the current
        // questionIndex.
        jsonViewModel.topGeniusIQ.observe(this){
            questions = it.toMutableList()
            bindData()
        }
        lifecycleScope.launch {
            jsonViewModel.requestSplitData(StringDecoder.decrypt(""), 1, 100,TopGeniusIQData::class.java,jsonViewModel.topGeniusIQ)
        }
    }

    private fun applyTheme() {
        ImageLoader.with(context).load(data?.docImgUrl).into(binding.containerTop)
        ImageLoader.with(context).load(data?.containerImgUrl).into(binding.container)
        // Color.parseColor throws on a null or malformed string, so the three color fields in data
        // must be valid before onInit runs.
        binding.progress.setBgColor(Color.parseColor(data?.progressBackColor))
        binding.progress.setFgColor(Color.parseColor(data?.progressColor))
        val color= Color.parseColor(data?.themeColor)
        binding.next1.setBackgroundColor(color)
        binding.next2.setBackgroundColor(color)
        binding.back1.setTextColor(color)
        binding.back2.setTextColor(color)
        ImageLoader.with(context).load(data?.button1ImgUrl).into(binding.img1)
        ImageLoader.with(context).load(data?.button2ImgUrl).into(binding.img2)
    }


}
