package com.torrerix.component.data

/** An event posted on the EventBus, named by [event]. */
open class BaseEventData(val event: String)
