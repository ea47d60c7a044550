/*
 * A singleton catalogue keyed by cover category: icon pairs each category, in declaration order,
 * with an icon string; redPacketCover maps each category to a list built empty.
 */
package com.torrerix.tool.data

import java.io.Serializable

/** The red-packet cover categories: each one's icon and covers. */
object RedPacketData {
    enum class RedPacketType : Serializable { COMMON, WEDDING, BIRTHDAY, FESTIVAL, FUNNY, ANIMALS }

    val icon: List<Pair<RedPacketType, String>> = RedPacketType.values().map { it to "" }

    val redPacketCover: Map<RedPacketType, List<String>> = RedPacketType.values().associateWith { emptyList<String>() }
}
