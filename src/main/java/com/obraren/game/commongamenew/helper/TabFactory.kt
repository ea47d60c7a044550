/*
 * Maps tab keys to fragment class names, loads the matching class by reflection and instantiates
 * it. When the result implements TabComponent, it receives the callback and then an event JSON
 * with the post flag, tab name, nick and avatar. A single lazily created instance is shared, and
 * its map is filled once in the constructor. One tab key is redirected to another while
 * HeartbeatState.isEnabled is true. Unknown keys and missing classes yield null.
 */
package com.obraren.game.commongamenew.helper

import android.util.Log

import androidx.fragment.app.Fragment

import unnamed.CipherUtil2
import unnamed.HeartbeatState
import unnamed.TabComponent
import unnamed.WebEventBridge

class TabFactory {
    companion object {
        /**
         * SYNCHRONIZED lazy builds the instance on first access and returns that same object to
         * every thread afterwards.
         */
        val instance: TabFactory by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TabFactory()
        }
    }

    /**
     * 标签类代码配置
     */
    private val tabClassNames = HashMap<String, String>()

    /**
     * Keys and class names come from CipherUtil2.decrypt. If two entries produce the same key, the
     * later put overwrites the earlier one.
     */
    init {
        tabClassNames[CipherUtil2.decrypt("")] = CipherUtil2.decrypt("")
        tabClassNames[CipherUtil2.decrypt("")] = CipherUtil2.decrypt("")
        tabClassNames[CipherUtil2.decrypt("")] = CipherUtil2.decrypt("")
        tabClassNames[CipherUtil2.decrypt("")] = CipherUtil2.decrypt("")
    }

    /**
     * 根据标签创建对应的fragment
     */
    fun createFragment(
        fragmentCallback: WebEventBridge,
        nick: String,
        avatar: String,
        postEvent: Boolean,
        tab: String
    ): Fragment? {
        // 此处对特定标签的特殊处理
        var mTab = tab
        if (mTab == CipherUtil2.decrypt("") && HeartbeatState.isEnabled) {
            mTab = CipherUtil2.decrypt("")
        }

        // The lookup uses the possibly redirected key, but the JSON still receives the caller's
        // original tab.
        tabClassNames[mTab]?.let { className ->
            loadFragmentClass(className)?.let { fragment ->
                return instantiateFragment(fragment, fragmentCallback, nick, avatar, postEvent, tab)
            }
        }

        return null
    }

    /**
     * 实例化Fragment
     */
    private fun instantiateFragment(
        fragment: Class<Fragment>?,
        fragmentCallback: WebEventBridge,
        nick: String,
        avatar: String,
        postEvent: Boolean,
        name: String
    ): Fragment? {
        // A null class short-circuits to null. Otherwise a public no-arg constructor is required.
        val invoke = fragment?.getConstructor()?.newInstance()
        // Fragments that are not TabComponent are returned without a callback or data.
        if (invoke != null && invoke is TabComponent) {
            // 为fragment设置回调
            invoke.onSetCallback(fragmentCallback)

            // The callback is set before the data is sent, so the fragment already holds it when
            // onSendData runs.
            val jsonObject = fragmentCallback.buildEventJson(CipherUtil2.decrypt(""))
                .put(CipherUtil2.decrypt(""), postEvent)
                .put(CipherUtil2.decrypt(""), name)
                .put(CipherUtil2.decrypt(""), nick)
                .put(CipherUtil2.decrypt(""), avatar)
            // 为fragment发送数据
            invoke.onSendData(jsonObject)
        }
        return invoke
    }

    /**
     * 加载Fragment
     */
    private fun loadFragmentClass(path: String): Class<Fragment>? {
        var clazz : Class<Fragment>? = null
        try {
            clazz = Class.forName(path) as Class<Fragment>
        } catch (ex: ClassNotFoundException) {
            // Only ClassNotFoundException is caught. It is logged with the path, and null is
            // returned.
            ex.printStackTrace()
            Log.e(CipherUtil2.decrypt(""), path)
        }
        return clazz
    }

}
