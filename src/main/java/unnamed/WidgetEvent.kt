package unnamed

/**
 * Carries an integer event code and optional payload; toString joins both.
 */
data class WidgetEvent(val what:Int,val data:Any? = null) {
    override fun toString(): String {
        return StringDecoder.decrypt("") + what + StringDecoder.decrypt("") + data + ")"
    }
}
