// Stand-in for the maker's social sign-in result (com.relax.game.data.bean.SocialInfo), which no registry serves.
package com.relax.game.data.bean

data class SocialInfo(
    val unionid: String? = null,
    val name: String? = null,
    val openid: String? = null,
    val gender: String? = null,
    val iconurl: String? = null,
)
