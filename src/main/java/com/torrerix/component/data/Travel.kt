/*
 * Tourist spot data with an alias property for its plan flag.
 */
package com.torrerix.component.data

/** A tourist spot from the content list, with the user's own rating, review, record and plan flag. */
data class Travel(
    var name: String = "",
    var bar: String = "",
    var rank: String = "",
    var photos: String = "",
    var rating: Float = 0f,
    var envalate: String = "",
    var record: String = "",
    var plan: Boolean = false
) {
    /**
     * Aliases plan; the JvmNames are needed because its default setter, setPlan, would clash with
     * plan's own setter.
     */
    var isPlan: Boolean
        @JvmName("isPlanned") get() = plan
        @JvmName("setPlanned") set(value) { plan = value }
}
