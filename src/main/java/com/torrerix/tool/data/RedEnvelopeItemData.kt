/*
 * A serializable holder for one red-packet picture address.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class RedEnvelopeItemData(val redPacketIv: String = "") : Serializable
