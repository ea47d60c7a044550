/*
 * Shows today's weather for one city inside a JSON-configured host view. init() registers
 * observers on a WeatherViewModel and starts loading the city list. When the list arrives,
 * selectCity picks a city and requests its weather, and updateWeatherToday renders the result.
 * Icons come from resolveWeatherIcon and a fixed map of decoded strings, while setDataJson
 * separately applies the background and text colors from a JSON style object.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.City
import com.torrerix.tool.data.SimpleWeatherData
import com.torrerix.tool.data.SimpleWeatherViewData
import com.torrerix.tool.databinding.ToolViewSimpleWeatherBinding
import com.torrerix.tool.viewmodel.WeatherViewModel
import java.util.Calendar
import unnamed.ImageLoader2
import unnamed.StringDecoder

class SimpleWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; the init block attaches its root to this view.
     */
    private val binding = ToolViewSimpleWeatherBinding.inflate(LayoutInflater.from(context))
    private val viewModel = WeatherViewModel()
    /**
     * Fallback city used when no list entry matches the stored city name; built from decoded
     * constants.
     */
    private var defaultCity = City(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""))

    /**
     * Maps weather text to the icon address given to the image loader. Some keys also serve as
     * targets for keyword matches in resolveWeatherIcon.
     */
    private val weatherIconMap = mapOf(
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt("")
    )

    init {
        addView(binding.root)
    }



    override fun init() {
        observeViewModel()
    }

    /**
     * Both observers use this view as owner and are registered before loading starts. The
     * city-list callback triggers the weather fetch, so the city observer fires before the weather
     * observer.
     */
    private fun observeViewModel() {
        viewModel.cityList.observe(this){ list ->
            selectCity(this, list)
        }
        viewModel.simpleWeather.observe(this) { weather ->
            updateWeatherToday(this, weather)
        }
        viewModel.loadCityList(context)
    }

    /**
     * 仅更新 weatherToday 相关的数据和UI
     */
    private fun updateWeatherToday(view: SimpleWeatherView, weather: SimpleWeatherData?) {
        weather?.data?.weatherToday?.let { week ->
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            // Hours 0 to 6 and 22 to 23 count as night. At 6 the night fields are shown, at 7 the
            // day fields, and at 22 the night fields again.
            val isNight = hour <= 6 || hour >= 22
            val dayNightLogic = isNight
            view.let { binding ->
                binding.binding.date.text = week.fxDate
                val icoUrl = resolveWeatherIcon(if (dayNightLogic) week.textNight else week.textDay)
                ImageLoader2.with(view.context).load(icoUrl).into(binding.binding.icon)
                binding.binding.weather.text = if (dayNightLogic) week.textNight else  week.textDay
                // Joins the minimum and maximum temperatures with decoded separator and suffix
                // text.
                binding.binding.degree.text = "${week.tempMin}${StringDecoder.decrypt("")}${week.tempMax}${StringDecoder.decrypt("")}"
                binding.binding.wind.text = if (dayNightLogic) week.windDirNight else week.windDirDay
                binding.binding.windLevel.text = "${if (dayNightLogic) week.windScaleNight else   week.windScaleDay}${StringDecoder.decrypt("")}"
                binding.binding.wetLevel.text = "${week.humidity}${StringDecoder.decrypt("")}"
            }
        }
    }

    private fun selectCity(view: SimpleWeatherView, list: List<City>?) {
        if (list.isNullOrEmpty()) return
        val cityFromRef = viewModel.readReflectedString()
        // The first city whose name contains the stored string wins, so list order decides between
        // several matches; with no match the default city is used.
        val cityResult = list.firstOrNull { it.name.contains(cityFromRef) } ?: defaultCity
        viewModel.fetchSimpleWeather(cityResult.location)
        view.binding.city.text = cityResult.name
    }

    private fun resolveWeatherIcon(weather: String): String {
        // Exact entry first, then keyword matching, then the fallback entry
        val icon = when {
            weatherIconMap.containsKey(weather) -> weatherIconMap[weather]
            // The when branches are tested in order, so text that matches several keywords takes
            // the earliest matching branch.
            weather.contains(StringDecoder.decrypt("")) && weather.contains(StringDecoder.decrypt("")) -> weatherIconMap[StringDecoder.decrypt("")]
            weather.contains(StringDecoder.decrypt("")) || weather.contains(StringDecoder.decrypt("")) -> weatherIconMap[StringDecoder.decrypt("")]
            weather.contains(StringDecoder.decrypt("")) || weather.contains(StringDecoder.decrypt("")) -> weatherIconMap[StringDecoder.decrypt("")]
            weather.contains(StringDecoder.decrypt("")) -> weatherIconMap[StringDecoder.decrypt("")]
            weather.contains(StringDecoder.decrypt("")) -> weatherIconMap[StringDecoder.decrypt("")]
            !weather.contains(StringDecoder.decrypt("")) && !weather.contains(StringDecoder.decrypt("")) -> weatherIconMap[StringDecoder.decrypt("")]
            else -> weatherIconMap[StringDecoder.decrypt("")]
        }
        // A branch yields null when its key is absent from the map; the fallback entry is tried
        // next, and an empty string is returned if that is absent too.
        return icon ?: weatherIconMap[StringDecoder.decrypt("")] ?: ""
    }

    override fun setDataJson(dataJson: String) {
        // Gson returns null for empty input, in which case nothing changes.
        val data = Gson().fromJson(dataJson, SimpleWeatherViewData::class.java)
        data?.let {
            // A blank or missing image address selects a top-to-bottom gradient; each missing end
            // color falls back to a decoded default.
            if (data.bgImgUrl.isNullOrBlank()){
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(data.bgColorStart ?: StringDecoder.decrypt("")),
                        Color.parseColor(data.bgColorEnd ?: StringDecoder.decrypt(""))
                    )
                )
                binding.root.background = drawable
            }else{
                binding.root.let {
                    GlideUtils.loadBackground(data.bgImgUrl ?: "",  binding.root)
                }
            }
            // Color.parseColor throws IllegalArgumentException for an unrecognized color string,
            // so a bad textColor stops the remaining color updates after the background has been
            // set.
            binding.city.setTextColor(Color.parseColor(data.textColor))
            binding.date.setTextColor(Color.parseColor(data.textColor))
            binding.weather.setTextColor(Color.parseColor(data.textColor))
            binding.degree.setTextColor(Color.parseColor(data.textColor))
            binding.wind.setTextColor(Color.parseColor(data.textColor))
            binding.windLevel.setTextColor(Color.parseColor(data.textColor))
            binding.wet.setTextColor(Color.parseColor(data.textColor))
            binding.wetLevel.setTextColor(Color.parseColor(data.textColor))
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun release() {

    }

    override fun reset() {

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun recycle() {
    }
}
