/*
 * Persists and reads SDK state, including flags, counters, indices, timestamps, strings and two
 * JSON-encoded objects, through the store returned by MmkvManager.getInstance4 for the SDK's
 * application. The object holds no fields, so all shared state lives in that store. Every read or
 * write fetches the store again and builds its key by calling StringDecoder.decrypt at that
 * moment. Getters return a fixed default when nothing is stored, and several string getters force
 * non-null with !!. Two methods build their keys from today's date, and getDailyCount clears a
 * tally when the stored base time is not today. LingDongSdk.instance.application must be ready
 * before any call.
 */
package unnamed

import com.google.gson.Gson
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.BlankClickAreaData
import com.valmefen.dong.data.LingDongWakePopWindowDataBean
import com.valmefen.dong.widget.LingDongWidgetModule
import com.relax.game.utils.util.DateTimeUtil

/**
 *描述:保存信息的工具类
 **/
object LingDongPrefs{
    /**
     * Neither the store nor the key is cached between calls: both are looked up again on each
     * call, so each write costs a decrypt call plus a store lookup.
     */
    fun setFlagValue(value: Boolean){
        val mmkv = MmkvManager.getInstance4(LingDongSdk.instance.application)
        mmkv.putBoolean(StringDecoder.decrypt(""), value)
    }

    /**
     * Stores the Int as given, with no range check, so negative positions are written as well.
     */
    fun setPosition(position:Int){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), position)
    }

    fun setIndex(index:Int){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), index)
    }

    fun setShowFlag(show:Boolean){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putBoolean(StringDecoder.decrypt(""),show)
    }

    fun setCurrentIndex(index:Int){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""),index)
    }

    /**
     * Returns false when no Boolean exists under the decoded key.
     */
    fun getSavedFlag():Boolean{
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), false)
    }

    /**
     * The -1 default lies outside every non-negative index, so a caller can tell "never stored"
     * apart from a real position 0.
     */
    fun getSavedPosition():Int{
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), -1)
    }

    fun setHitPhone(isHitPhone:Boolean){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putBoolean(StringDecoder.decrypt(""), isHitPhone)
    }

    /**
     * With "" passed as the default, an absent key is expected to give an empty string, and the !!
     * turns a null from getString into a NullPointerException at this call.
     */
    fun getStoredDate(): String {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), "")!!
    }

    fun getStoredTime(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }
    //获取保存的时间戳，未保存时返回当前时间
    fun getTimeOrNow():Long{
        // The default is computed at call time, so with nothing stored the result equals now. A
        // caller computing now minus this value then gets about 0 ms elapsed, whereas the 0L
        // default of getStoredTime would give the whole epoch offset.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), System.currentTimeMillis())
    }
    fun setStoredTime(time:Long) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), time)
    }
    fun getRotationAngle():Int{
        // Returns 180 when nothing is stored, not 0 as most Int getters here do.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""),180)
    }
    fun setStoredMode(index: Int){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), index)
    }

    /**
     * Records wall-clock milliseconds, which shift if the device clock is changed, so a later
     * difference against this value can come out negative.
     */
    fun saveLaunchTime(){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), System.currentTimeMillis())
    }

    fun getStoredData(): String {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), "")!!
    }

    fun setStoredData(data: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""),data)
    }
    fun saveCurrentTime() {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), System.currentTimeMillis())// 保存当前时间戳
    }
    fun getSavedValue(): String {
        // Uses ?: "" instead of !!, so a null from getString becomes an empty string rather than
        // an exception.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""),"") ?: ""
    }
    fun getWidgetCount():Int{
        // Kotlin evaluates the default argument before getInt runs, on every call, even when a
        // value is stored. LingDongWidgetModule.instance and its config must therefore be usable
        // here. For example, with three widgets configured and nothing stored, this returns 3.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), LingDongWidgetModule.instance.getWidgetConfig().widgets.size)
    }

    fun saveLatestTime() {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), System.currentTimeMillis())// 保存时间戳
    }
    /**
     * Returns 0 when absent, so a stored 0 and a missing entry look the same to the caller.
     */
    fun getSavedInt(): Int {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""),0)
    }

    fun setEnabledFlag(value: Boolean) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putBoolean(StringDecoder.decrypt(""), value)
    }

    fun getSavedTime(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun getSavedCount(): Int {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 0)
    }
    fun getSavedText():String{
        // Same non-null rule as getStoredDate: an empty string when absent, and an exception if
        // getString yields null.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""),"")!!
    }

    fun getSavedString(): String {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""),"")!!
    }

    fun setSavedTime(time: Long) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), time)
    }

    fun setMode(mode: Int) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), mode)
    }
    fun setStyle(style:Int){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""),style)
    }
    fun setFullScreen(isFullScreen:Boolean){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putBoolean(StringDecoder.decrypt(""), isFullScreen)
    }
    //保存当前时间戳
    fun saveCurrentMillis() {
       // Like the other save...Time helpers, captures System.currentTimeMillis at the moment of
       // the call, under a key decoded for this call.
       MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), System.currentTimeMillis())
    }

    fun saveNowTime() {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), System.currentTimeMillis())// 保存时间戳
    }

    fun stampNowTime() {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), System.currentTimeMillis())// 保存时间戳
    }

    fun recordNowTime() {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), System.currentTimeMillis())// 保存时间戳
    }

    fun saveCurrentTimec() {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), System.currentTimeMillis())// 保存当前时间戳
    }

    fun saveLastTimec() {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), System.currentTimeMillis())// 保存时间戳
    }

    /**
     * Stores the string verbatim; nothing checks that it is valid JSON before writing.
     */
    fun setStoredJson(data: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), data)
    }
    fun setStoredNote(data: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), data)
    }

    fun getStoredBody(): String {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), "")!!
    }

    fun setStoredValue(value: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), value)
    }

    fun setStoredSlot(position: Int) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), position)
    }

    fun setStoredTimeMillis(time: Long) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), time)
    }

    /**
     * Reads the stored string and, if present, parses it with a new Gson instance into
     * BlankClickAreaData.
     */
    fun getBlankClickArea(): BlankClickAreaData? {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""),
            ""
        )?.let {
            // isNotBlank screens out empty and whitespace-only text, which then yields null
            // instead of reaching Gson. Malformed JSON is not caught, so Gson's parse exception
            // reaches the caller.
            if(it.isNotBlank()){
                Gson().fromJson<BlankClickAreaData>(it, BlankClickAreaData::class.java)
            }else{
                null
            }
        }
    }

    fun setBlankClickArea(blankClickAreaData: BlankClickAreaData) {
        // Serializes with Gson's default settings, which leave fields whose value is null out of
        // the JSON.
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), Gson().toJson(blankClickAreaData))
    }

    fun setStoredAvailable(value: Boolean) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putBoolean(StringDecoder.decrypt(""), value)
    }

    fun getStoredOpened(): Boolean {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), false)
    }

    fun getStoredContent(): String {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), "")!!
    }

    fun setStoredToggle(value: Boolean) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putBoolean(StringDecoder.decrypt(""), value)
    }

    fun getStoredTag(): String {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), "")!!
    }

    fun setStoredTheme(style: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), style)
    }

    fun getStoredHint(): String {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), "")!!
    }

    fun setStoredCount(count: Int) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), count)
    }

    fun setStoredText(data: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), data)
    }

    // 键后缀为当天日期
    fun getDailyShownCount():Int {

        // The date is taken from the current clock on every call, so the key changes as soon as
        // the calendar day does.
        val today = DateTimeUtil.formatTime(
            System.currentTimeMillis(),
            DateTimeUtil.FormatTimeType.yyyyMMdd_zh
        )
        // The key is the decoded prefix joined with today's date, so each day has its own counter
        // that starts at 0. Earlier days' entries remain in the store, since nothing here removes
        // them.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt("") + today,0)

    }

    // 键后缀为当天日期
    fun setDailyShownCount(count: Int) {
        // Computes the date again instead of sharing it with getDailyShownCount. A read just
        // before midnight followed by a write just after therefore stores the new count under the
        // next day's key.
        val today = DateTimeUtil.formatTime(
            System.currentTimeMillis(),
            DateTimeUtil.FormatTimeType.yyyyMMdd_zh
        )
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt("") + today, count)
    }
    fun getStoredMode(): Int {
        // Returns 0 when absent, while getStoredLevel, getStoredVersion and getStoredOrder fall
        // back to 1.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 0)
    }

    fun getStoredReady(): Boolean {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), false)
    }

    fun setStoredFlag(value: Boolean) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putBoolean(StringDecoder.decrypt(""), value)
    }


    fun getStoredInterval(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun getStoredTitle(): String {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), "")!!
    }

    fun setStoredStamp(time: Long) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), time)
    }

    fun getStoredActive(): Boolean {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), false)
    }

    fun getStoredEnabled(): Boolean {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), false)
    }

    fun getStoredShown(): Boolean {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), false)
    }

    fun getStoredHandled(): Boolean {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), false)
    }

    fun setHasFlag(has: Boolean) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putBoolean(StringDecoder.decrypt(""), has)
    }

    fun getStoredPayload(): String {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), "")!!
    }

    fun setStoredPayload(data: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), data)
    }

    fun setStoredStyle(style: Int) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), style)
    }

    fun getWakePopData(): LingDongWakePopWindowDataBean? {
        // Unlike getBlankClickArea, this screens out only the empty string, so whitespace-only
        // text is still passed to Gson. Parse exceptions are not caught here either.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""),"")?.let{
           if(it.isNotEmpty()){
               Gson().fromJson(it, LingDongWakePopWindowDataBean::class.java)
           }else{
               null
           }
        }
    }

    fun getStoredLevel(): Int {
        // Defaults to 1 when nothing is stored.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 1)
    }

    fun getStoredIndex(): Int {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 0)
    }

    fun getStoredCounter(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun getStoredVersion(): Int {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 1)
    }

    fun getStoredSlotIndex(): Int {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 0)
    }

    fun getStoredMillis(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun getStoredAmount(): Int {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 0)
    }

    fun getStoredTimestamp(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun getStoredDeadline(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun getStoredExpirationTime(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun getStoredOrder(): Int {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 1)
    }

    fun getStoredTotal(): Int {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 0)
    }

    fun getStoredThreshold(): Int {
        // Returns 15 when no value exists; a stored value, including 0, replaces it.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""), 15)
    }

    fun getStoredSize(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun setStoredDateText(time: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""),time)
    }

    fun setStoredTimeText(time: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), time)
    }

    fun setStoredClock(time: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), time)
    }

    fun setStoredTally(count: Int) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), count)
    }

    fun setStoredShowTime(isShow:Long) {
        // Stores the Long argument exactly as passed; no clock is read here.
        MmkvManager.getInstance4(LingDongSdk.instance.application).putLong(StringDecoder.decrypt(""), isShow)
    }

    fun getStoredLastSeen(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun setStoredBlob(data: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""),data)
    }

    fun setStoredRecord(data:String){
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""),data)
    }

    fun setStoredEntry(data: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), data)
    }

    fun getSavedEntry(): String {
        // Falls back to "" through ?: rather than !!, so this getter never throws on a null from
        // getString.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), "") ?: ""
    }

    fun setStoredPosition(index: Int) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), index)
    }

    fun setStoredKey(data: String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""), data)
    }

    fun getStoredAlias(): String {
        // Both the default given to getString and the fallback after ?: come from decrypt, so a
        // missing entry and a null return both produce a decoded string, never an empty literal.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder.decrypt(""), StringDecoder.decrypt("")) ?: StringDecoder.decrypt("")
    }

    /**
     * Expression body whose type is inferred as Boolean, defaulting to false.
     */
    fun getStoredPending() =
        MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), false)

    fun setStoredMin(min: Int) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""),min)
    }

    fun setMinValue(min: Int) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), min)
    }

    fun getStoredExpiry(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun setStoredModel(model: Int) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), model)
    }

    fun getStoredOffset(): Long {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    // 基准时间不是今天时清零计数
    fun getDailyCount(): Int {

        // This read has a side effect. If the base time from getStoredBaseTime does not fall on
        // today, it writes 0 through setStoredTally and returns 0 without reading the tally.
        // Example: base time yesterday with a stored count of 4 gives a reset and a result of 0;
        // base time earlier today returns the stored Int, or 0 if none. This method never updates
        // the base time, so the reset recurs on each call until a base time within today is
        // stored.
        return if(!DateTimeUtil.isToday(getStoredBaseTime())) {
            setStoredTally(0)
            0
        } else {
            MmkvManager.getInstance4(LingDongSdk.instance.application).getInt(StringDecoder.decrypt(""),0)
        }
    }

    fun getStoredAllowed(): Boolean {
        // This is the only Boolean getter here whose default is true; every other one falls back
        // to false.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), true)
    }

    fun getStoredSetting(): String {
        // The default comes from decrypt, and !! makes a null from getString throw instead of
        // returning.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getString(StringDecoder
                .decrypt(""), StringDecoder.decrypt(""))!!
    }

    fun getStoredConfirmed(): Boolean {
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getBoolean(StringDecoder.decrypt(""), false)
    }

    fun setStoredKeyValueData(keyValueData:String) {
        MmkvManager.getInstance4(LingDongSdk.instance.application).putString(StringDecoder.decrypt(""),keyValueData)
    }

    fun getStoredBaseTime(): Long {
        // Returns 0L when nothing is stored, and getDailyCount passes this value straight to
        // DateTimeUtil.isToday.
        return MmkvManager.getInstance4(LingDongSdk.instance.application).getLong(StringDecoder.decrypt(""), 0L)
    }

    fun setStoredBadge(count: Int) {
        // Stores the count unchecked, so negative or very large values are kept as given.
        MmkvManager.getInstance4(LingDongSdk.instance.application).putInt(StringDecoder.decrypt(""), count)
    }

    fun setNeedFlag(need:Boolean){
        // Writes the Boolean under its decoded key on each call.
        MmkvManager.getInstance4(LingDongSdk.instance.application).putBoolean(StringDecoder.decrypt(""), need)
    }
}
