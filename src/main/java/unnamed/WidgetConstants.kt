package unnamed

/**
 * Holds one shared string constant, PIC_ID, for widget code.
 */
object WidgetConstants {
    const val PIC_ID: String = "pic_id"
}
