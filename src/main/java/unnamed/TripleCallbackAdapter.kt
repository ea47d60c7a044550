package unnamed

class TripleCallbackAdapter(private val function: (Int, Double, Long) -> Unit) : BannerEventCallback {
    override fun onAdReport(code: Int, value: Double, time: Long) {
        // 调用传入的Lambda函数
        function(code, value, time)
    }
}
