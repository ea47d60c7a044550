/*
 * Runs task when an id's stored flag is true, then always runs task2 and sets the flag back to
 * true.
 */
package unnamed

object ClickOnceTracker {

    private var clickedStates: MutableMap<Int, Boolean> = LinkedHashMap()

    fun runOnce(id: Int, task: () -> Unit, task2: () -> Unit) {
        if (!clickedStates.containsKey(id)) {
            clickedStates[id] = true
        }
        val state = clickedStates[id]
        if(state == true) {
            task()
            clickedStates[id] = false
        }
        task2()
        clickedStates[id] = true
    }
}
