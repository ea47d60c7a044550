/*
 * One month's sent, received and total amounts, kept as text.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class GiftMoneyFormData(val month: String = "", val send: String = "", val receive: String = "", val total: String = "") : Serializable
