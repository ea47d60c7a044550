/*
 * A custom view that parses JSON into workshop settings and a shuffled list of title entries, then
 * builds a card of images, blessing texts and a nearest-record countdown. The data setters
 * (setDataJson, setDataListJson) must run before initView, because initView reads workShopData and
 * titleImgUrls to load images, set colours and wire clicks. Click handlers open red bag, detail or
 * add-record activities, passing workShopData and sometimes the title list as JSON extras.
 * refreshView reloads records from the view model each time, toggles the empty state and shows the
 * closest record dated today or later.
 */
package com.torrerix.tool.view

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.view.children

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundImageView
import com.torrerix.tool.activity.FuYueAddRecordActivity
import com.torrerix.tool.activity.FuYueWorkShopRedBagActivity
import com.torrerix.tool.activity.FuYueWorkShopRedBagDetailedActivity
import com.torrerix.tool.data.FuYueRecordData
import com.torrerix.tool.data.FuYueWorkShopViewData
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolViewFuYueWorkShopBinding
import com.torrerix.tool.viewmodel.FuYueWorkShopViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.UrlRouter

class FuYueWorkShopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so the root only appears once initView calls addView.
     */
    private val binding =
        ToolViewFuYueWorkShopBinding.inflate(LayoutInflater.from(context))
    /**
     * Filled by setDataListJson and read by loadImages, the image click handlers and the intents
     * that serialize it to JSON.
     */
    private var titleImgUrls: MutableList<TitleImgUrl> = mutableListOf()
    /**
     * Index i pairs each image view with the i-th entry of the filtered title list, both when
     * loading and when clicked.
     */
    private var imageViews: MutableList<RoundImageView> = mutableListOf()
    /**
     * lateinit: setDataJson must run before initView or any click, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var workShopData: FuYueWorkShopViewData
    /**
     * Replaced on every refreshView; findNearestRecord only sees the records from the latest
     * refresh.
     */
    private var records: MutableList<FuYueRecordData> = mutableListOf()
    private val viewModel = FuYueWorkShopViewModel()

    /**
     * Each call replaces the whole object with a fresh Gson parse.
     */
    override fun setDataJson(dataJson: String) {
        workShopData = Gson().fromJson(dataJson, FuYueWorkShopViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // A blank string keeps the current list, which starts out empty.
        if (dataListJson.isNotBlank()) {
            val type = object : TypeToken<List<TitleImgUrl>>() {}.type
            // Shuffled once per call, so [A, B, C] might become [C, A, B], changing which image
            // and blessing text each view gets.
            titleImgUrls = Gson().fromJson<List<TitleImgUrl>>(dataListJson, type).shuffled().toMutableList()
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * loadImages and applyTheme read the parsed data, so both data setters must already have run.
     */
    override fun initView() {
        addView(binding.root)
        imageViews = listOf(binding.img1, binding.img2, binding.img3).toMutableList()
        loadImages()
        bindClickListeners()
        applyTheme()
    }

    private fun bindClickListeners() {
        // Each listener captures its own index i and re-filters titleImgUrls when clicked,
        // matching the order loadImages used unless the list was set again.
        for (i in imageViews.indices) {
            imageViews[i].setOnClickListener {
                val intent = Intent(
                    context,
                    FuYueWorkShopRedBagDetailedActivity::class.java
                )
                intent.putExtra(CipherUtil2.decrypt(""), workShopData)
                val list =
                    titleImgUrls.filter { it.type == CipherUtil2.decrypt("") }
                // Expects the filtered list to hold at least i + 1 entries for image i.
                intent.putExtra(CipherUtil2.decrypt(""), list[i].url)
                context.startActivity(intent)
            }
        }

        // Three views share mode 0, the two blessing views use mode 1, and recordMore below uses
        // mode 2, all targeting the same activity.
        binding.redBagMore.setOnClickListener { openRedBagTypeZero() }
        binding.redBag.setOnClickListener { openRedBagTypeZero() }
        binding.icon3.setOnClickListener { openRedBagTypeZero() }
        binding.blessing.setOnClickListener { openRedBagTypeOne() }
        binding.blessingMore.setOnClickListener { openRedBagTypeOne() }
        binding.daily.setOnClickListener {
            UrlRouter.openUrl(context, workShopData.dailyJumpUrl)
        }

        binding.copy1.setOnClickListener {

            // getSystemService can return null; the ?. below then skips setting the clip, while
            // the toast still shows.
            val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)

            // Copies whatever blessing1 currently displays, which loadImages set from the first
            // matching entry's url.
            val clip = ClipData.newPlainText(
                CipherUtil2.decrypt(""),
                binding.blessing1.text
            )
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        }
        // Same as copy1, but copies blessing2's text.
        binding.copy2.setOnClickListener {

            val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)

            val clip = ClipData.newPlainText(
                CipherUtil2.decrypt(""),
                binding.blessing2.text
            )
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        }
        // emp and record both open the add-record screen with the same data extra.
        binding.emp.setOnClickListener {
            val intent = Intent(context, FuYueAddRecordActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), workShopData)
            context.startActivity(intent)
        }

        binding.record.setOnClickListener {
            val intent = Intent(context, FuYueAddRecordActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), workShopData)
            context.startActivity(intent)
        }
        // Mode 2 plus the full title list serialized to JSON.
        binding.recordMore.setOnClickListener {
            val intent = Intent(
                context,
                FuYueWorkShopRedBagActivity::class.java
            )
            intent.putExtra(CipherUtil2.decrypt(""), workShopData)
            intent.putExtra(CipherUtil2.decrypt(""), 2)
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(titleImgUrls))
            context.startActivity(intent)
        }

    }

    // Returns the earliest record dated today or later, with the number of days until it.
    fun findNearestRecord(): Pair<FuYueRecordData?, Int?> {
        // Non-lenient parsing rejects out-of-range fields such as month 13, throwing
        // ParseException, which the catch below turns into a skipped record.
        val dateFormat = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.CHINA)
        dateFormat.timeZone = TimeZone.getTimeZone(CipherUtil2.decrypt(""))
        dateFormat.isLenient = false

        // Today is truncated to midnight in the same zone as the parsed dates, so a record dated
        // today passes the >= check and gets a distance of 0 days.
        val today = Calendar.getInstance(TimeZone.getTimeZone(CipherUtil2.decrypt(""))).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        // mapNotNull drops past records and unparseable dates, keeping (record, midnight date)
        // pairs.
        val futureDates = records.mapNotNull { record ->
            try {
                val parsed = dateFormat.parse(record.date)
                parsed?.let {
                    val cal = Calendar.getInstance(TimeZone.getTimeZone(CipherUtil2.decrypt("")))
                    cal.time = it
                    cal.set(Calendar.HOUR_OF_DAY, 0)
                    cal.set(Calendar.MINUTE, 0)
                    cal.set(Calendar.SECOND, 0)
                    cal.set(Calendar.MILLISECOND, 0)
                    val dateMillis = cal.time.time
                    if (dateMillis >= today.time) record to cal.time else null
                }
            } catch (e: Exception) {
                null
            }
        }

        // An empty list or one with only past records returns (null, null).
        val nearest = futureDates.minByOrNull { it.second.time } ?: return Pair(null, null)
        // Divides by 86,400,000 ms per day; a record two days ahead gives 172,800,000 / 86,400,000
        // = 2.
        val diffDays = ((nearest.second.time - today.time) / (1000 * 60 * 60 * 24)).toInt()
        return Pair(nearest.first, diffDays)
    }

    /**
     * Uses the same three extra keys as openRedBagTypeOne; only the int mode differs.
     */
    private fun openRedBagTypeZero() {
        val intent = Intent(
            context,
            FuYueWorkShopRedBagActivity::class.java
        )
        intent.putExtra(CipherUtil2.decrypt(""), workShopData)
        intent.putExtra(CipherUtil2.decrypt(""), 0)
        intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(titleImgUrls))
        context.startActivity(intent)
    }

    private fun openRedBagTypeOne() {
        val intent = Intent(
            context,
            FuYueWorkShopRedBagActivity::class.java
        )
        intent.putExtra(CipherUtil2.decrypt(""), workShopData)
        intent.putExtra(CipherUtil2.decrypt(""), 1)
        intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(titleImgUrls))
        context.startActivity(intent)
    }

    /**
     * Expects the filtered list to have one entry per image view, three in total.
     */
    private fun loadImages() {
        for (i in imageViews.indices) {
            val list =
                titleImgUrls.filter { it.type == CipherUtil2.decrypt("") }
            ImageLoader2.with(context).load(list[i].url).into(imageViews[i])
        }

        // The blessing texts show the url field of matching entries; list2 needs at least two
        // entries for index 1.
        val list1 = titleImgUrls.filter { it.type == CipherUtil2.decrypt("") }
        binding.blessing1.text = list1[0].url

        val list2 = titleImgUrls.filter { it.type == CipherUtil2.decrypt("") }
        binding.blessing2.text = list2[1].url
    }

    /**
     * Color.parseColor throws IllegalArgumentException if docColor or themeColor is not a
     * parseable colour string.
     */
    private fun applyTheme() {
        ImageLoader2.with(context).load(workShopData.blessingImgUrl).into(binding.blessing)
        ImageLoader2.with(context).load(workShopData.redBagImgUrl).into(binding.redBag)
        ImageLoader2.with(context).load(workShopData.dailyImgUrl).into(binding.daily)
        ImageLoader2.with(context).load(workShopData.recordImgUrl).into(binding.record)

        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.icon1)
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.icon2)
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.icon3)

        // docColor tints the container and both blessing texts, while themeColor tints the copy
        // buttons.
        binding.container1.setBackgroundColor(Color.parseColor(workShopData.docColor))
        binding.blessing1.setBackgroundColor(Color.parseColor(workShopData.docColor))
        binding.blessing2.setBackgroundColor(Color.parseColor(workShopData.docColor))
        binding.copy1.setBackgroundColor(Color.parseColor(workShopData.themeColor))
        binding.copy2.setBackgroundColor(Color.parseColor(workShopData.themeColor))
    }

    override fun onViewDestroy() {
    }

    override fun refreshView() {
        // Uses the device's default time zone, unlike findNearestRecord, which uses an explicit
        // zone.
        val calendar = Calendar.getInstance()
        // Maps each weekday to a suffix appended to the date text; the else branch is there
        // because when is used as an expression.
        val us = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> CipherUtil2.decrypt("")
            Calendar.TUESDAY -> CipherUtil2.decrypt("")
            Calendar.WEDNESDAY -> CipherUtil2.decrypt("")
            Calendar.THURSDAY -> CipherUtil2.decrypt("")
            Calendar.FRIDAY -> CipherUtil2.decrypt("")
            Calendar.SATURDAY -> CipherUtil2.decrypt("")
            Calendar.SUNDAY -> CipherUtil2.decrypt("")
            else -> ""
        }

        binding.date.text = DateUtils2.instance.getTodayDigits() + us
        records = viewModel.loadRecords(context)
        binding.emp.visibility = if (records.isEmpty()) View.VISIBLE else INVISIBLE

        // When there are no records, every child of container1 is hidden and emp shows; otherwise
        // the reverse.
        if (records.isEmpty()) {
            binding.container1.children.forEach { it.visibility = INVISIBLE}
            binding.emp.visibility = VISIBLE
        }else{
            binding.container1.children.forEach { it.visibility = VISIBLE }
            binding.emp.visibility = INVISIBLE
        }

        // With no upcoming record, the title, date and days texts keep whatever they showed
        // before.
        val nearestRecordData = findNearestRecord()
        val firstNotNullOfOrNull = nearestRecordData.first
        val nextInt = nearestRecordData.second
        if (firstNotNullOfOrNull != null && nextInt != null) {
            binding.recordTitle.text = firstNotNullOfOrNull.title
            binding.recordDate.text = firstNotNullOfOrNull.date
            // Converts the day count to text, for example 3 becomes "3".
            binding.days.text = "" + nextInt
        }
    }

    override fun onViewPause() {

    }

}
