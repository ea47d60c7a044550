/*
 * Extensions that wrap an Iterable or Iterator as a sequential or parallel Stream, test emptiness,
 * and run a block only when a collection or map has entries.
 */
package unnamed

import java.util.stream.Stream
import java.util.stream.StreamSupport

fun <T> Iterable<T>.toStream(): Stream<T> = StreamSupport.stream(spliterator(), false)

fun <T> Iterable<T>.toParallelStream(): Stream<T> = StreamSupport.stream(spliterator(), true)

fun <T> Iterable<T>.isEmpty(): Boolean = this.iterator().hasNext() == false

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> Collection<T>.ifNotEmpty(action: Collection<T>.() -> Unit): Collection<T> = this.also { if (it.isNotEmpty()) it.action() }

fun <K, V> Map<K, V>.ifNotEmpty(action: Map<K, V>.() -> Unit): Map<K, V> = this.also { if (it.isNotEmpty()) it.action() }

/**
 * Returns this same iterator each time, so the Iterable can be traversed only once.
 */
fun <T> Iterator<T>.toIterable() = Iterable { this }

fun <T> Iterator<T>.toStream() = toIterable().toStream()

fun <T> Iterator<T>.toParallelStream() = toIterable().toParallelStream()
