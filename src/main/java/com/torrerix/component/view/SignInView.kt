/*
 * A JSON-driven container view: it parses SignInViewData from a JSON string, then in addFragment
 * it builds a fragment by reflection from a class name given by StringDecoder. The data goes back
 * into the fragment's arguments as JSON, and the fragment is added to the host fragment's child
 * manager inside this view. All other hooks are empty.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.SignInViewData
import unnamed.StringDecoder

class SignInView : JsonBaseView {
    var data: SignInViewData = SignInViewData()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The generated id serves as the fragment container id, so each instance gets its own.
        id = FrameLayout.generateViewId()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data, which starts as the default.
        if (!dataJson.isNullOrBlank()) {
            data = Gson().fromJson(dataJson, SignInViewData::class.java)
        }
    }

    override fun onInitView() {

    }

    override fun onRecycle() {

    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onLoadComplete() {
    }

    override fun addFragment() {
        try {
            val clazz = StringDecoder.decrypt("")
            // The class needs a no-argument constructor; any failure here is caught below and only
            // printed.
            val fragment = ReflectUtils.reflect(clazz).newInstance().get<Fragment>()
            val args = Bundle()
            args.putString(StringDecoder.decrypt(""), Gson().toJson(data))
            fragment.arguments = args
            // Allows committing after state is saved, at the cost that the add can be lost on
            // restore.
            hostFragment.childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            println(e)
        }
    }


}
