package unnamed

class SmsErrorCallback(private val callback: Function1<String, Unit>) : ErrorCallback {
    override fun onError(result: BuyResult) {
        callback.invoke((result.code.toString() + StringDecoder.decrypt("fQ==")) + result.message)
    }

}
