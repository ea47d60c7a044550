/*
 * A JSON-configured card view. setDataJson parses its data with Gson, and initView uses that data
 * to load three images, set the card color and make a click open GeometricToolkitActivity with the
 * data. setDataJson must run before initView and before any click, because both read the lateinit
 * viewData. The lifecycle hooks and the other JSON setters do nothing.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GeometricToolkitActivity
import com.torrerix.education.data.GeometricToolkitViewData
import com.torrerix.education.databinding.EducationViewGeometricToolkitBinding
import unnamed.CipherUtil2

class GeometricToolkitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Although declared lazy, the binding is created at once, because init calls
     * addView(binding.root).
     */
    private val bindingLazy: Lazy<EducationViewGeometricToolkitBinding> = lazy {
        EducationViewGeometricToolkitBinding.inflate(LayoutInflater.from(context))
    }

    private val binding: EducationViewGeometricToolkitBinding
        get() = bindingLazy.value

    /**
     * Reading this before setDataJson throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: GeometricToolkitViewData

    init {

        addView(binding.root)

    }

    override fun onViewResume() {}

    override fun onViewPause() {}

    override fun initView() {

        // Opens the toolkit screen with the current view data.
        binding.mainCard.setOnClickListener {
            val intent = Intent(context, GeometricToolkitActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""),
                viewData)
            context.startActivity(intent)
        }

        GlideUtils.load(context, binding.titleImage, viewData.mainTitleUrl)

        GlideUtils.load(context, binding.iconImage, viewData.mainIconUrl)

        GlideUtils.load(context, binding.mainBackground, viewData.mainUrl)

        // parseColor throws IllegalArgumentException if mainBgColor is not a parsable color
        // string.
        binding.mainCard.setCardBackgroundColor(Color.parseColor(viewData.mainBgColor))

    }

    override fun onViewDestroy() {}

    override fun setDataJson(dataJson: String) {
        // Each call replaces the whole data object, and later calls affect the view only if
        // initView runs again.
        viewData =
            Gson().fromJson(dataJson, GeometricToolkitViewData::class.java)

    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

}
