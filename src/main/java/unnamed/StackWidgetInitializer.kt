/*
 * Contract for setting something up from a map of string keys to string values.
 */
package unnamed

interface StackWidgetInitializer {
    fun init(stackWidgetMap: Map<String, String>)
}
