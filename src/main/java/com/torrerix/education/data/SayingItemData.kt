/*
 * A text with a mutable Int state that may be null.
 */
package com.torrerix.education.data

data class SayingItemData(val tv: String, var state: Int?)
