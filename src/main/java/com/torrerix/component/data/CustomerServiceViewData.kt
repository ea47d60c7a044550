package com.torrerix.component.data

/** Data of the customer-service entry and its dialog (from its JSON). */
data class CustomerServiceViewData(var imgUrl: String = "", var dialogText: String = "") : BaseJsonViewData()
