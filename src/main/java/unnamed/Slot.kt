/*
 * Immutable record pairing a slot's id, time and name with its open state.
 */
package unnamed

/**
 * Equality, hashing and copy come from all four constructor fields.
 */
data class Slot (
        val id: Int,
        val time: Int,
        val name: String,
        val isOpen: Option2
)
