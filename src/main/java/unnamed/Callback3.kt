package unnamed

/** Receives the events an event dispatcher hands on. */
interface Callback3 {
    fun dispatchEvent(event: Any)
}
