/*
 * Keeps lucky-draw data in the key-value store returned by MmkvManager.getInstance: two integer
 * counters, a list of LuckyDrawImgData, a Long-to-Int map and a Long-to-(String-to-Int) map, the
 * last three as Gson JSON strings. Each getter and its setter share one key, passed through
 * StringDecoder.decode. Getters fall back to 0, a built-in list or an empty map when nothing is
 * stored. The view model holds no fields, so each call goes straight to the store, and a changed
 * list or map is kept only after it is passed to the matching save method.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.LuckyDrawImgData
import unnamed.MmkvManager
import unnamed.StringDecoder

class LuckyDrawViewModel: ViewModel() {
    /**
     * Returns 0 until setAmount has stored a value under the same key.
     */
    fun getAmount(context: Context) : Int {
        return MmkvManager.getInstance(context).getInt(StringDecoder.decode("Hbkj3rr9dkQ2viEXZCwV6ikoVNgYTU8i"),0)
    }
    fun setAmount(context: Context,newAmount : Int) {
        MmkvManager.getInstance(context).putInt(StringDecoder.decode("Hbkj3rr9dkQ2viEXZCwV6ikoVNgYTU8i"),newAmount)
    }
    /**
     * Returns 0 until setRemaining has stored a value. It uses its own key, so it is independent
     * of getAmount.
     */
    fun getRemaining(context: Context) : Int {
        return MmkvManager.getInstance(context).getInt(StringDecoder.decode("syP5CicTDDiSadXotGaxMKT23rt8oonC"),0)
    }
    fun setRemaining(context: Context,newAmount : Int) {
        MmkvManager.getInstance(context).putInt(StringDecoder.decode("syP5CicTDDiSadXotGaxMKT23rt8oonC"),newAmount)
    }
    /**
     * Returns the stored list with expired items switched back to state 0, or a new default list
     * when nothing is stored. Neither the reset nor the default list is written back here.
     */
    fun getImgList(context: Context) : MutableList<LuckyDrawImgData> {
        // The elvis turns a null from the store into an empty string, so the blank check below
        // covers both cases.
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decode("CV8MAN8YNouaXRKSu8YyLNxf6DXNU36K"),"") ?: ""
        var result : MutableList<LuckyDrawImgData> = mutableListOf()
        if (json.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // LuckyDrawImgData objects rather than generic maps.
            result = Gson().fromJson<MutableList<LuckyDrawImgData>>(json, object : TypeToken<MutableList<LuckyDrawImgData>>() {}.type)
            for (item in result){
                // Only items with state 1 and a title equal to this decoded value expire. Every
                // other item keeps its stored state.
                if (item.state==1 && item.title==StringDecoder.decode("NokRd1OQ5v2fspJz")){
                    val now = System.currentTimeMillis()  // 当前时间
                    // 7*24*3600 is the Int 604,800, and multiplying by 1000L makes the result the
                    // Long 604,800,000 ms, which is seven days.
                    val target = item.date+7*24*3600*1000L  // 目标时间
                    val diff = target - now   // 计算毫秒差异
                    // Zero counts as expired. For example, with date = T and now = T +
                    // 604,800,000, diff is 0 and state becomes 0.
                    if (diff<=0){
                        // This changes only the returned object. A caller must pass the list to
                        // saveImgList, or the item is reset again on every load.
                        item.state=0
                    }
                }
            }
        }else {
            // The default list is used only when no JSON is stored. It has 29 entries: eight end
            // in 80, fifteen in 50 and six in 100, and all start with state 0 and Uri.EMPTY.
            result = mutableListOf(
                LuckyDrawImgData(StringDecoder.decode("WX1Qog9IXfAgOggnIL8uADuVuPm0K1cB"),StringDecoder.decode("8S20Qgu29yjmCbe3Gcpi22lH5caRxRWD"),0,Uri.EMPTY,0,80),
                LuckyDrawImgData(StringDecoder.decode("mIiynFXLLHepZwr8WTSWWHcNb5oXTK44"),StringDecoder.decode("FXVzA24tUlkhqnX7J9hIuUNoHJC4IQ3T"),0,Uri.EMPTY,0,80),
                LuckyDrawImgData(StringDecoder.decode("4dS5PAizGe1jIYwRa5EaA1J666qc6S6e"),StringDecoder.decode("Yw2a8CAjg4kiot5So2NX88ku2TY04t4s"),0,Uri.EMPTY,0,80),
                LuckyDrawImgData(StringDecoder.decode("wY7pSoiBWCD5Fzws1HcLIGt3AwtNaB6s"),StringDecoder.decode("FeG7QtexGiy8Z27NSXKxUtDHob7cMfTI"),0,Uri.EMPTY,0,80),
                LuckyDrawImgData(StringDecoder.decode("HjIfi2xcm4LPZrF7Nk3u7mbD6S8ZR6VN"),StringDecoder.decode("MDyQiypInKZirijcW9rlAOXzF8vpF8Gk"),0,Uri.EMPTY,0,80),
                LuckyDrawImgData(StringDecoder.decode("k4przKNhBMMZVmKvGXjKgW0YOhN4wT3B"),StringDecoder.decode("WS6DmWC6X76ipGeWr9k1ldE6 zJDJFad"),0,Uri.EMPTY,0,80),
                LuckyDrawImgData(StringDecoder.decode("80TcWonnHcVEyq8lgNitq5qrprXU39M6"),StringDecoder.decode("ks7h3mgJCYug23AtbheAH3Bfle8ZurXM"),0,Uri.EMPTY,0,80),
                LuckyDrawImgData(StringDecoder.decode("HrpVuvvgkKI043XRAcri0Pbe08dUk7wj"),StringDecoder.decode("hx1Ajtf6URJESTECEzAVZbzFecQZsooG"),0,Uri.EMPTY,0,80),
                LuckyDrawImgData(StringDecoder.decode("vSmkfq8d7Xsikc17LKBwOnRSvZQ8iQe8"),StringDecoder.decode("LpjbCwBjvK5aU91PwIpnkkLq2COuP8y6"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("sXUETHK2B9yDwmiFiMt6xofvDBE99xXG"),StringDecoder.decode("TziU9lHwK40y25SFQIMKFy3VuiSc3Ymb"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("DNjuq5bLBQssBm3KZwiUqoclFVWAZoxT"),StringDecoder.decode("zBem7RBOC4a1IqP96AxxRL9TYg4LX8eH"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("kODTBICuOIvMISzOzwzsV1oMfyJZby9J"),StringDecoder.decode("7m59DaLQX7RdtgH06ByWNBgb2 ap47Nm "),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("AHA5qJX8sPDLnq84E0X0YeYbrHQsl4Cw"),StringDecoder.decode("gMJ44YqzTu8lkcRCO4bkJK8SXjWxx39j"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("3eMvX9riWuFwCI4zd5WuErjvUb4krYkO"),StringDecoder.decode("2g5pEgGlEI9nLrnyRzd5flLAlrvaAZNy"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("RPJmE2dm1yxNLBMp1FmGXAdsLQBOnbkQ"),StringDecoder.decode("ZQIJanaOunpSbkArBT8tCVcS9jrY9Wgp"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("KCGYM4nM5SyebJZbxqaRj2LbUXMBhsSW"),StringDecoder.decode("FLaJsl0WxRSGyu8DRWyx6Lg7qHz0mwbs"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("opggIBCoqSUlBG2EaBkZ8uglHlQqwITH"),StringDecoder.decode("qgsNUMd6Mo6qytrF5xr8BN2 kOSoxpqs"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("H3CrCp2OoDetsHXGf6oMj0qXF1dbvGqw"),StringDecoder.decode("UCka3JuRSMB6J2iAYcvit3tUwJ7PHByY"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("HXip1g7vcLn8ULrCz0bRdXj7pcINE3IN"),StringDecoder.decode("1wmvDx6LO9jjsz8w7qxbDpU9Qj8whqUm"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("cPKZNuNcZpOJvLqNGZakFgwx4e78G2if"),StringDecoder.decode("4mIPI3khJqPk3qxk6grQN3tL0IEPHxhh"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("q4bVDqhbdHOD5xy7vLGBSIfAY6np8SJW"),StringDecoder.decode("wIl5ZIwru7IVuyXwia6aQ4tL6o8YeiFa"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("ICS9QwhdNP8vBVE4VF8ZEews7z3IQGnI"),StringDecoder.decode("uiCdnMlCR5yEJMChI0oJW9H8Gr5pfwQM"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("cpPBtx07CbifPlEBKapyTdSi6DMaF86C"),StringDecoder.decode("eRTm4thC73ios5iZ3aJ2GHMDnyMQyznu"),0,Uri.EMPTY,0,50),
                LuckyDrawImgData(StringDecoder.decode("dp54IKvPxFdS2T5RXd9ffOBPEK"),StringDecoder.decode(""), 0,Uri.EMPTY, 0,100
                ),LuckyDrawImgData(StringDecoder.decode("c6ZLZVjXGvsTkGpjHgH0X66ih4c5DcFb"),StringDecoder.decode(""), 0,Uri.EMPTY, 0,100
                ),LuckyDrawImgData(StringDecoder.decode("N0dPXkX30Hvn38oz60iwOartDoWHDfBe"),StringDecoder.decode(""), 0,Uri.EMPTY, 0,100
                ),LuckyDrawImgData(StringDecoder.decode("G2sbH59sFnBw61I2KG4MMwB3d0bqjUlW"),StringDecoder.decode(""),0,Uri.EMPTY, 0,100
                ),LuckyDrawImgData(StringDecoder.decode("yPTI4o5WGtk1i1dLY8Sj53suoJublaQq"),StringDecoder.decode(""), 0,Uri.EMPTY, 0,100
                ),LuckyDrawImgData(StringDecoder.decode("VeRgv13l3F7ft9aUChpqc7Ccq4K3zsjg"),StringDecoder.decode(""), 0,Uri.EMPTY, 0,100)
            )
        }
        return result
    }
    /**
     * Replaces the whole stored list under the key that getImgList reads. Nothing is merged.
     */
    fun saveImgList(context: Context, data: List<LuckyDrawImgData>) {
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(StringDecoder.decode("CV8MAN8YNouaXRKSu8YyLNxf6DXNU36K"),json)
    }
    /**
     * Both branches wrap the map with withDefault. Because of that, getValue returns 0 for a
     * missing key, while get still returns null.
     */
    fun getDateMap(context: Context): Map<Long, Int> {
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decode("pXRDZfNkJYTLh65PEZFwMkmH SSImy6u"),"") ?: ""
        return if (json.isNotBlank()) {
            // JSON object keys are strings, and the TypeToken makes Gson parse them back into Long
            // keys.
            Gson().fromJson<MutableMap<Long, Int>>(json, object : TypeToken<MutableMap<Long, Int>>() {}.type)
                .withDefault { _ -> 0 }
        } else {
            mutableMapOf<Long, Int>().withDefault { _ -> 0 }
        }
    }
    /**
     * Overwrites the whole map under the key that getDateMap reads.
     */
    fun saveDateMap(context: Context, data: Map<Long, Int>) {
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(StringDecoder.decode("pXRDZfNkJYTLh65PEZFwMkmH SSImy6u"),json)
    }
    /**
     * There is no withDefault wrapper here, so getValue on a missing key throws
     * NoSuchElementException and get returns null.
     */
    fun getDetailMap(context: Context): MutableMap<Long,Map<String,Int>>{
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decode("1XvBUfK9Nla5OFFq0wMRLJpT0dt98PKD"),"") ?: ""
        return if (json.isNotBlank()) {
            // Outer keys are parsed to Long, and each inner JSON object becomes a Map of String to
            // Int.
            Gson().fromJson<MutableMap<Long,Map<String,Int>>>(json,object : TypeToken<MutableMap<Long, Map<String, Int>>>() {}.type)
        } else {
            mutableMapOf<Long, Map<String,Int>>()
        }
    }
    /**
     * Replaces the whole nested map under the key that getDetailMap reads. Inner maps are
     * serialized as nested JSON objects.
     */
    fun saveDetailMap(context: Context, data: Map<Long,Map<String,Int>>) {
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(StringDecoder.decode("1XvBUfK9Nla5OFFq0wMRLJpT0dt98PKD"),json)
    }
}
