/*
 * Shows a customer-service icon whose image and tap dialog both come from CustomerServiceViewData
 * parsed in setDataJson. setDataJson has to run before loadContent, because serviceData has no
 * default and loadContent reads it at once.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.CustomerServiceViewData
import com.torrerix.component.databinding.ComponentViewCustomerServiceBinding
import com.torrerix.component.dialog.CustomerServiceDialog
import unnamed.ImageLoader2

class CustomerServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    /**
     * Reading this before setDataJson throws UninitializedPropertyAccessException.
     */
    private lateinit var serviceData: CustomerServiceViewData
    /**
     * Inflated without a parent, so nothing shows until loadContent attaches the root.
     */
    private val binding =
        ComponentViewCustomerServiceBinding.inflate(LayoutInflater.from(context))

    override fun loadContent() {
        addView(binding.root)

        // The icon image is loaded from the URL in the parsed data.
        ImageLoader2.with(context).load(serviceData.imgUrl).into(binding.icon)

        binding.icon.setOnClickListener {
            // Each tap builds a new dialog with the data held at that moment.
            CustomerServiceDialog(context, serviceData).show()
        }
    }

    override fun setDataJson(dataJson: String) {
        // There is no blank check here, unlike the other views.
        serviceData = Gson().fromJson(dataJson, CustomerServiceViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onRefreshData() {
    }

    override fun onClearData() {
    }

    override fun onReleaseData() {
    }

}
