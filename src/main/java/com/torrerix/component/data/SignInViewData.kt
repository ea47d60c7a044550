package com.torrerix.component.data

/** Data of the sign-in entry (from its JSON). */
data class SignInViewData(var redPackUrl: String = "", var unSignRedPackUrl: String = "") : BaseJsonViewData()
