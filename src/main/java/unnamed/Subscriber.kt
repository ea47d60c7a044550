/*
 * Subscriber extends Callback3 and adds no members of its own.
 */
package unnamed

interface Subscriber : Callback3
