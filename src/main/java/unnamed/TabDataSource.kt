/*
 * Adds no members; it is an AdErrorCallback under another name.
 */
package unnamed

interface TabDataSource : AdErrorCallback
