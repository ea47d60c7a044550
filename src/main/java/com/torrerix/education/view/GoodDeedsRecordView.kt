/*
 * Renders a live clock as six single digits, today's check status for up to two hobbies, and
 * either an auto-looping banner of deed names or a fallback photo, and opens activities when these
 * are tapped. setDataJson parses the data object that every tap passes on as an intent extra.
 * initView attaches the inflated layout, wires the click listeners and loads the photo and both
 * check-mark images. loadData starts the once-per-second clock on the main looper and fills the
 * hobby and banner areas from fresh GoodDeedsRecordViewModel instances. stopClock and release
 * cancel that same tick callback.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GoodDeedsRecordBannerAdapter
import com.torrerix.education.activity.HobbyRecordActivity1
import com.torrerix.education.activity.PhotoBannerActivity
import com.torrerix.education.databinding.EducationViewGoodDeedsRecordBinding
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel
import java.util.Calendar
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class GoodDeedsRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): JsonBaseView(context, attrs) {
        /**
         * Bound to the main looper so each tick updates the binding views on the UI thread; start,
         * stop and release all share this handler.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Inflated without a parent, so nothing shows until initView adds its root to this view.
         */
        private val binding = EducationViewGoodDeedsRecordBinding.inflate(LayoutInflater.from(context))

        /**
         * Assigned only in setDataJson; every click handler reads it, so a tap before setDataJson
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var viewData:BaseJsonViewData

        /**
         * Each run reposts this same instance 1000 ms later, so ticking continues until
         * removeCallbacks is given this object.
         */
        private val clockRunnable = object : Runnable {
            override fun run() {
                updateClockDigits()
                // Digits are read from the current time on every run, so scheduling delays never
                // add up on the display; at worst a second is skipped.
                handler.postDelayed(this, 1000)
            }
        }

        /**
         * Only the data setter keeps anything; the list and view JSON setters ignore their input.
         */
        override fun setDataJson(dataJson: String) {
                viewData = Gson().fromJson(dataJson,BaseJsonViewData::class.java)
        }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Splits each 24-hour field into tens and units, e.g. 09:47:05 gives 0, 9, 4, 7, 0, 5 in text1
     * through text6.
     */
    private fun updateClockDigits() {
            val calendar = Calendar.getInstance()
            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            val minutes = calendar.get(Calendar.MINUTE)
            val seconds = calendar.get(Calendar.SECOND)


            binding.text1.setText((hours / 10).toString())
            binding.text2.setText((hours % 10).toString())

            binding.text3.setText((minutes / 10).toString())
            binding.text4.setText((minutes % 10).toString())

            binding.text5.setText((seconds / 10).toString())
            binding.text6.setText((seconds % 10).toString())
        }

        /**
         * Because loadData calls startClock, ticking resumes the next time data is loaded.
         */
        override fun stopClock(){
            handler.removeCallbacks(clockRunnable)
        }

    override fun release() {
        handler.removeCallbacks(clockRunnable)
    }

        private fun startClock() {
            handler.post(clockRunnable) // 立即开始计时，并在每秒后重复调用
        }

    /**
     * Each call builds a new view model, so the hobby checks are re-read from the context each
     * time.
     */
    private fun loadHobbyStatus(){
            val mViewModel = GoodDeedsRecordViewModel()
            val arrayList = mViewModel.loadHobbyChecks(context)
            // With no hobbies, the hobby text and asd prompt are shown and both name lines and
            // check marks are hidden.
            if (arrayList.isEmpty()) {
                binding.hobby.setText(CipherUtil2.decrypt(""))
                binding.asd.visibility = View.VISIBLE
                binding.line1.visibility = View.INVISIBLE
                binding.line2.visibility = View.INVISIBLE
                binding.img1.visibility = View.INVISIBLE
                binding.img2.visibility = View.INVISIBLE
            } else {
                binding.hobby.setText("")
                binding.asd.visibility = View.INVISIBLE
                // Map keys must be the same start-of-day millis that CalendarUtil produces; a
                // timestamp from any other time of day will not match.
                val todayTime = CalendarUtil.startOfDay(
                    System.currentTimeMillis()
                )
                binding.line1.visibility = View.VISIBLE
                binding.line1.text = arrayList[0].name
                if (arrayList[0].map.containsKey(todayTime)) {
                    val mapData = arrayList[0].map[todayTime]
                    // A missing entry, null or any value other than 1 hides the check mark.
                    if (mapData != null && mapData == 1) {
                        binding.img1.visibility = View.VISIBLE
                    } else {
                        binding.img1.visibility = View.INVISIBLE
                    }
                } else {
                    binding.img1.visibility = View.INVISIBLE
                }
                // Only the first two hobbies are shown; any further entries are ignored.
                if (arrayList.size >= 2) {
                    binding.line2.visibility = View.VISIBLE
                    binding.line2.text = arrayList[1].name
                    if (arrayList[1].map.containsKey(todayTime)) {
                        val mapData = arrayList[1].map[todayTime]
                        if (mapData != null && mapData == 1) {
                            binding.img2.visibility = View.VISIBLE
                        } else {
                            binding.img2.visibility = View.INVISIBLE
                        }
                    } else {
                        binding.img2.visibility = View.INVISIBLE
                    }
                }
            }
        }

        private fun initClickListeners() {

            binding.hobby.setOnClickListener {
                openHobbyRecord()
            }

            binding.photo.setOnClickListener {
                openPhotoBanner()
            }
            // Clicks on the banner itself are handled per item by the banner listener
            binding.banner.setOnClickListener {
            }
        }

        private fun openHobbyRecord() {
            val intent = Intent(context,HobbyRecordActivity1::class.java)
            intent.putExtra(CipherUtil2.decrypt(""),viewData)
            context.startActivity(intent)
        }

        private fun openPhotoBanner() {

            val intent = Intent(context, PhotoBannerActivity::class.java) //定义该意图的跳转目标为另一个Activity
            intent.putExtra(CipherUtil2.decrypt(""),viewData)
            context.startActivity(intent) //启动该意图

        }

        private fun showBanner() {
            val mViewModel = GoodDeedsRecordViewModel()
            val dataList = mViewModel.loadDeedNames(context)
            // An empty name list hides the banner and shows the static photo; otherwise the banner
            // replaces it.
            if (dataList.isEmpty()) {
                binding.banner.visibility = View.INVISIBLE
                binding.photo.visibility = View.VISIBLE
            } else {
                binding.banner.visibility = View.VISIBLE
                binding.photo.visibility = View.INVISIBLE
                val adapter = GoodDeedsRecordBannerAdapter(context, dataList)

                // This view is passed as the lifecycle owner so the banner can react to its
                // lifecycle.
                binding.banner.addBannerLifecycleObserver(this) //添加生命周期自动处理解除订阅
                    .setAdapter(adapter)

                binding.banner.isAutoLoop(true)

                // Each item tap goes to openBannerItem with that item's name and position.
                adapter.setOnBannerListener { data: String, position: Int ->
                    openBannerItem(data, position)
                }
            }
        }

        private fun openBannerItem(data: String, position: Int) {

            val intent = Intent(context, PhotoBannerActivity::class.java) //定义该意图的跳转目标为另一个Activity
            intent.putExtra(CipherUtil2.decrypt(""),viewData)
            context.startActivity(intent) //启动该意图

        }
        /**
         * Runs the clock first, then refreshes the hobby and banner state.
         */
        override fun loadData() {
            startClock()// 开始计时
            loadHobbyStatus()

            showBanner()
        }

        override fun initView() {
            addView(binding.root)

            initClickListeners()
            // The check-mark images are loaded once here, so loadHobbyStatus only has to toggle
            // their visibility.
            ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.photo)
            ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.img1)
            ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.img2)
        }
    }
