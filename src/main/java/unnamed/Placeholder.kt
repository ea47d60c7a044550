/*
 * Empty class that has no members, state or behaviour of its own.
 */
package unnamed

class Placeholder
