/*
 * Holds weather screen state in LiveData fields that observers read and these methods fill. The
 * three fetch methods each join the UrlRouter base with a path, send the location in a JSON body
 * through JsonRequestHelper, and post the parsed result to the matching LiveData. loadCityList
 * parses a city list from a file. loadWeatherIcons changes the given Daily objects in place. It
 * swaps each iconDay for a URL taken from an asset icon table, then downloads and parses each SVG
 * on the IO dispatcher before posting the same list to dailyList.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ReflectUtils
import com.caverock.androidsvg.SVG
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.WeatherIcon
import com.torrerix.component.util.FileReadUtils
import com.torrerix.tool.data.City
import com.torrerix.tool.data.Daily
import com.torrerix.tool.data.HttpWeatherForecast
import com.torrerix.tool.data.SimpleWeatherData
import com.torrerix.tool.data.WeatherWarnData
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.CipherUtil2.decrypt
import unnamed.JsonRequestHelper
import unnamed.UrlRouter

class WeatherViewModel : ViewModel() {
    // 处理天气预警的 LiveData
    val warnData = MutableLiveData<WeatherWarnData>()

    // 处理城市列表的 LiveData
    val cityList = MutableLiveData<List<City>>()

    // 处理天气预报的 LiveData
    val forecast = MutableLiveData<HttpWeatherForecast>()

    // 处理天气数据的 LiveData
    val dailyList = MutableLiveData<List<Daily>>()

    // 处理简单天气的 LiveData
    val simpleWeather = MutableLiveData<SimpleWeatherData>()

    // 加载城市列表
    fun loadCityList(context: Context) {
        // 读取 JSON 文件内容
        val jsonString = FileReadUtils.readFile(
            context,
            decrypt("")
        )

        // 使用 Gson 将 JSON 数据转换为对象
        val cityListTypeToken = object : TypeToken<List<City>>() {}
        // The anonymous TypeToken subclass keeps the generic List<City> type, so Gson builds City
        // elements rather than generic maps.
        val cities: List<City> = Gson().fromJson(jsonString, cityListTypeToken.type)
        // postValue lets this run off the main thread, and observers receive the latest posted
        // value.
        cityList.postValue(cities)
    }

    fun fetchSimpleWeather(location: String) {
        val url = UrlRouter.getTitle() + decrypt("")

        // 请求参数
        val requestParams = JSONObject().apply {
            put(decrypt(""), location)
        }

        // The callback gets the object parsed as SimpleWeatherData and posts it unchanged for
        // observers.
        JsonRequestHelper.fetch(
            url,
            requestParams,
            clazz = SimpleWeatherData::class.java
        ) {
            simpleWeather.postValue(
                it
            )
        }
    }

    fun fetchWeatherWarn(location: String) {
        val url = UrlRouter.getTitle() + decrypt("")

        // 请求参数
        val requestParams = JSONObject().apply {
            put(decrypt(""), location)
        }

        JsonRequestHelper.fetch(
            url,
            requestParams,
            clazz = WeatherWarnData::class.java
        ) {
            warnData.postValue(
                it
            )
        }
    }

    /**
     * Reads a named field through ReflectUtils; any exception is logged and the fallback string is
     * returned instead of being thrown.
     */
    fun readReflectedString(): String {
        return try {
            val reflector: ReflectUtils =
                ReflectUtils.reflect(decrypt(""))
            reflector.field(decrypt("")).get<String>()
        } catch (e: Exception) {
            e.printStackTrace()
            decrypt("")
        }
    }

    fun fetchWeatherForecast(location: String) {
        val url = UrlRouter.getTitle() + decrypt("")

        // 请求参数
        val requestParams = JSONObject().apply {
            put(decrypt(""), location)
        }

        JsonRequestHelper.fetch(
            url,
            requestParams,
            clazz = HttpWeatherForecast::class.java
        ) {
            forecast.postValue(
                it
            )
        }
    }

    // 加载天气图标并下载 SVG
    fun loadWeatherIcons(
        context: Context,
        weatherDataList: List<Daily>,
        lifecycleOwner: LifecycleOwner
    ) {
        val reader = InputStreamReader(context.assets.open(decrypt("")))
        val weatherIconList: ArrayList<WeatherIcon> = Gson().fromJson(
            reader,
            object : TypeToken<ArrayList<WeatherIcon>>() {}.type
        )

        // 提取资源名称
        val resNames = weatherDataList.map { it.iconDay + decrypt("") }

        // 查找公共名称
        val commonNamesSet = resNames.intersect(weatherIconList.map { it.resName }.toSet())

        // 获取公共名称对应的天气图标列表
        val commonWeatherIconList = weatherIconList.filter { commonNamesSet.contains(it.resName) }
        // 创建映射关系
        val mapping = commonWeatherIconList.associate { it.resName to it.resUrl }

        // 设置 iconDay 值
        weatherDataList.forEach {
            val resName = it.iconDay + decrypt("")
            // A name missing from the mapping gives the text "null", which fails as a URL later
            // and leaves that entry without an SVG.
            it.iconDay = mapping[resName].toString()
        }

        // 下载并解析 SVG
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Downloads run one after another in list order, so a slow icon delays the ones after
            // it.
            for (daily in weatherDataList) {
                var input: InputStream? = null
                var svg: SVG? = null
                try {
                    input = URL(daily.iconDay).openStream()
                    svg = SVG.getFromInputStream(input)
                } catch (e: Exception) {
                    Log.d(decrypt(""), e.toString())
                } finally {
                    // Closing in finally releases the stream whether parsing succeeded or threw.
                    input?.close()
                }
                // Stays null when opening or parsing failed, so observers must handle entries
                // without an SVG.
                daily.svg = svg
            }
            // Posting happens only after every download is tried, so observers see the whole list
            // once.
            withContext(Dispatchers.Main) {
                dailyList.postValue(weatherDataList)
            }
        }
    }
}
