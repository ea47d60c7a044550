package com.ju.lang.page.payment.data

/** A red packet of the WeChat-style list; receive turns true once it is opened. */
data class TorreRixWxPacket(var receive: Boolean)
