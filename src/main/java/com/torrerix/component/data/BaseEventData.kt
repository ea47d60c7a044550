package com.torrerix.component.data

/** Event posted on the app's event bus: [event] names what happened. */
class BaseEventData(val event: String)
