/*
 * Embeds a Fragment inside this view, building it by reflection from a class name. The view gives
 * itself a generated id so that the fragment transaction can use it as the container. initView
 * serializes imageData to JSON and passes it through the fragment's arguments. imageData starts as
 * a default object and can be replaced through setDataJson or the data property, which only
 * reaches the fragment if done before initView.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.WxImageAnimatorViewData
import unnamed.CipherUtil2

class WxAnimatorView : JsonBaseView {

    private var imageData: WxImageAnimatorViewData

    @JvmOverloads
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet){
        // Without an id, add(id, fragment) would have no container to attach the fragment to.
        id = View.generateViewId()
        imageData = WxImageAnimatorViewData()
    }

    override fun initView() {
        // newInstance() calls the no-argument constructor of the class named by the decrypted
        // string, and the result is cast to Fragment.
        val fragment =
            ReflectUtils.reflect(CipherUtil2.decrypt("")).newInstance().get<Fragment>()
        val bundle = Bundle()
        val s = Gson().toJson(imageData)
        bundle.putString(CipherUtil2.decrypt(""), s)
        fragment.arguments = bundle
        // commitAllowingStateLoss does not throw if the host fragment's state was already saved;
        // the addition may then be lost on restore.
        hostFragment.childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * 设置数据的JSON，空白字符串时保留原数据
     * @param dataJson 格式按照每个View自己定义的数据结构
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()){
            imageData = Gson().fromJson(dataJson, WxImageAnimatorViewData::class.java)
        }

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onResume() {
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    /**
     * Exposes the same object held in imageData; setting it replaces the data without rebuilding a
     * fragment that is already added.
     */
    var data: WxImageAnimatorViewData
        get() = imageData
        set(value) {
            imageData = value
        }
}
