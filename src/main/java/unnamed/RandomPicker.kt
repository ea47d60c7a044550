/*
 * Picks a uniformly random list element, returning null for an empty list.
 */
package unnamed

import kotlin.random.Random

object RandomPicker {

    fun <T> pickRandom(list: List<T>): T? {
        if (list.isEmpty()) return null
        return list[Random.nextInt(list.size)]
    }
}
