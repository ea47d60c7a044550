// Stand-in for the push service client's result callback (see AnalyticsFacade).
package unnamed

interface TrackCallback {
    fun onSuccess(responseCode: Int)
    fun onError(code: Int, msg: String?)
    fun onPushTime(responseCode: Int, pushTime: String?)
    fun onStatus(responseCode: Int, status: Int)
    fun onStatusChanged(responseCode: Int, status: Int)
    fun onRegistered(responseCode: Int, registerID: String?)
}
