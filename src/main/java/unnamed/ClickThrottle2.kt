package unnamed

object ClickThrottle2 {
    //key为加入的int值，value为实际
    private var lastTimes: MutableMap<Int, Long> = mutableMapOf(0 to 0L)
    //标记
    private var isReady = true
    /**
     * @param interval 节流间隔，单位：毫秒
     * @return true: 操作过于频繁在interval时间内不回调 false: 执行正常的回调
     */
    fun isThrottled(interval: Long = 1000, id: Int): Boolean {
        val lastTime = lastTimes[id]?:0
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastTime >= interval) {
            lastTimes[id] = currentTime
            false
        } else {
            true
        }
    }
    /**
     * @param click 操作的耗时代码，如动画，线程操作
     * @param complete 通知外包结束的代码
     */
    fun runOnce(click: () -> Unit, complete: () -> Unit) {
        //第一次，执行耗时操作
        if (isReady){
            click()
            //将其置false，因为已经执行了，不需要重复执行
            isReady = false
        }
        //通知外包，执行完成
        complete()
        //当需要再次执行耗时操作时，将其置true，可以耗时运行
        isReady = true
    }
}
