/*
 * Turns URL strings into screens. createFragment builds a Fragment for a URL, startPage launches
 * an Activity, and openUrl either calls a reflected method with the URL's host or hands the URL to
 * startPage. Class names and extra keys come from CipherUtil2.decrypt calls, and classes are
 * created through ReflectUtils, so a bad name shows up only as a caught exception at run time.
 * resolveComponent passes a host through a chain of lookup tables, each returning an empty string
 * when nothing matches. configure copies ParamsBuilder values into the shared fields and then
 * starts GameNetSdk, and getTitle reads logEnabled from those same fields.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.const_.PageType
import com.torrerix.component.data.JsonAdapterBean
import com.torrerix.component.fragment.MineFragment
import com.relax.game.utils.net.GameNetSdk

object UrlRouter {
    /**
     * These defaults hold until configure replaces them, and since this is an object, every caller
     * shares one copy.
     */
    var appScheme = ""
    var appHost = ""
    var webHost = ""
    var debugMode = true
    var logEnabled = true

    // Maps a page host to a fully qualified fragment class name, trying each lookup table in turn
    private fun resolveComponent(source: String): String {
        // The first non-blank result wins, so the order of these calls decides which class a host
        // listed in two tables maps to.
        var name = resolveScheme(source)
        if (name.isBlank()) name = resolveAltPrefix(source)
        if (name.isBlank()) name = resolveBrand(source)
        if (name.isBlank()) name = resolveEqualPrefix(source)
        if (name.isBlank()) name = resolveEquals(source)
        if (name.isBlank()) name = resolveHashSwitch(source)
        if (name.isBlank()) name = resolveMatchAnd(source)
        if (name.isBlank()) name = resolveFallback(source)
        // If no table matches, the name is a fixed prefix plus the host as given, while the tables
        // compare the host after truncateStr.
        if (name.isBlank()) name = CipherUtil2.decrypt("") + source
        return name
    }

    private fun resolveScheme(s: String): String {
        val prefix = CipherUtil2.decrypt("")
        // when compares with equals, so a match needs the trimmed host to be exactly equal to a
        // key, case included.
        return when (truncateStr(s)) {
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            else -> ""
        }
    }

    private fun resolveAltPrefix(s: String): String {
        return when (truncateStr(s)) {
            else -> ""
        }
    }

    private fun resolveBrand(s: String): String {
        val prefix = CipherUtil2.decrypt("")
        return when (truncateStr(s)) {
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            else -> ""
        }
    }

    private fun resolveEqualPrefix(s: String): String {
        val k = truncateStr(s)
        // Unlike the other tables, a match here returns its value without the shared prefix.
        return if (k == CipherUtil2.decrypt("")) CipherUtil2.decrypt("") else ""
    }

    private fun resolveEquals(s: String): String {
        val prefix = CipherUtil2.decrypt("")
        // truncateStr runs again for the second comparison and gives the same result for the same
        // input.
        return if (truncateStr(s) == CipherUtil2.decrypt(""))
            prefix + CipherUtil2.decrypt("")
        else if (truncateStr(s) == CipherUtil2.decrypt("")) prefix + CipherUtil2.decrypt("") else ""
    }

    private fun resolveHashSwitch(s: String): String {
        val prefix = CipherUtil2.decrypt("")
        return when (truncateStr(s)) {
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            CipherUtil2.decrypt("") -> prefix + CipherUtil2.decrypt("")
            else -> ""
        }
    }

    private fun resolveMatchAnd(s: String): String {
        val prefix = CipherUtil2.decrypt("")
        val k = truncateStr(s)
        return if (k == CipherUtil2.decrypt("")) prefix + CipherUtil2.decrypt("") else ""
    }

    private fun resolveFallback(s: String): String {
        return when (truncateStr(s)) {
            else -> ""
        }
    }

    /**
     * removePrefix returns the string unchanged when the prefix is absent, so hosts with and
     * without it reach the same table entries.
     */
    private fun truncateStr(s:String):String{
        return s.removePrefix(CipherUtil2.decrypt(""))
    }

    /**
     * Values are copied one by one, so later changes to the builder do not reach the router until
     * configure runs again.
     */
    fun configure(paramsBuilder: ParamsBuilder){
        appScheme = paramsBuilder.appScheme
        appHost = paramsBuilder.appHost
        logEnabled = paramsBuilder.logEnabled
        debugMode = paramsBuilder.debugMode
        webHost = paramsBuilder.webHost
        // Runs after the copies so GameNetSdk gets the new debugMode.
        initNetSdk()
    }

    private fun initNetSdk(){
        GameNetSdk.init(
            GameNetSdk.Builder()
                .setDebug(debugMode)
                .setEnabled(true)
        )
    }

    /**
     * Never throws for unmatched URLs or failed reflection; every such path returns a bare
     * Fragment(), so callers always get a fragment, possibly an empty one.
     */
    fun createFragment(url:String):Fragment{
        if (url.startsWith(CipherUtil2.decrypt(""))){
            val uri = Uri.parse(url)
            // A URL with no host yields an empty host instead of null.
            val host = uri.host?:""
            val payload = uri.getQueryParameter(CipherUtil2.decrypt(""))
            if (host.startsWith(CipherUtil2.decrypt(""))){
                return try {
                    val className = resolveComponent(host)
                    // The resolved class needs a no-argument constructor; a missing class or
                    // constructor throws and lands in the catch, which returns an empty Fragment.
                    val clazz = ReflectUtils.reflect(className).newInstance().get<Fragment>()
                    val args = Bundle()
                    args.putString(CipherUtil2.decrypt(""),payload)
                    clazz.arguments = args
                    clazz
                }catch (e: Exception){
                    e.printStackTrace()
                    Fragment()
                }
            }else{
                // MINE is built directly without reflection and gets no arguments, so its payload
                // is not passed on.
                return when(host){
                    PageType.MINE.type->{ MineFragment() }
                    PageType.TRAVEL.type->{
                        try {
                            val clazz = ReflectUtils.reflect(CipherUtil2.decrypt("")).newInstance().get<Fragment>()
                            val args = Bundle()
                            args.putString(CipherUtil2.decrypt(""),payload)
                            clazz.arguments = args
                            clazz
                        }catch (e: Exception){
                            e.printStackTrace()
                            Fragment()
                        }
                    }
                    PageType.REAL_PAGE.type->{
                        try {
                            val clazz = ReflectUtils.reflect(CipherUtil2.decrypt("")).newInstance().get<Fragment>()
                            val args = Bundle()
                            // Two substrings are stripped from the parameter; if the parameter is
                            // absent, link stays null and null is stored in the bundle.
                            val link = uri.getQueryParameter(CipherUtil2.decrypt(""))
                                    ?.replace(CipherUtil2.decrypt(""),"")
                                    ?.replace(CipherUtil2.decrypt(""),"")
                            args.putString(CipherUtil2.decrypt(""),link)
                            clazz.arguments = args
                            clazz
                        }catch (e: Exception){
                            e.printStackTrace()
                            Fragment()
                        }
                    }
                    else -> { Fragment() }
                }
            }
        }else if (url.startsWith(CipherUtil2.decrypt(""))){
            try {
                val clazz = ReflectUtils.reflect(CipherUtil2.decrypt("")).newInstance().get<Fragment>()
                val args = Bundle()
                // This branch passes the whole URL as the argument, not a query value.
                args.putString(CipherUtil2.decrypt(""),url)
                clazz.arguments = args
                return clazz
            }catch (e: Exception){
                e.printStackTrace()
                return Fragment()
            }
        }
        return Fragment()
    }

    fun getTitle(): String{
        // The title returned depends only on logEnabled, which configure sets.
        return if(logEnabled) CipherUtil2.decrypt("") else CipherUtil2.decrypt("")
    }

    fun startPage(activity: Context, url: String, data: JsonAdapterBean? = null) {
        // A URL that matches neither prefix is ignored: nothing is launched and no error is
        // raised.
        when {
            url.startsWith(CipherUtil2.decrypt("")) -> {
                val intent = Intent(activity, ComponentTabActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), url)
                activity.startActivity(intent)
            }

            url.startsWith(CipherUtil2.decrypt("")) -> {
                val uri = Uri.parse(url)
                val host = uri.host ?: ""
                val payload = uri.getQueryParameter(CipherUtil2.decrypt(""))
                if (host.startsWith(CipherUtil2.decrypt(""))) {
                    try {
                        val intent = Intent()
                        // The activity class name is a fixed prefix plus the host, so the host
                        // must complete a class name in the app or startActivity fails.
                        intent.component = ComponentName(activity, CipherUtil2.decrypt("") + host)
                        // Hosts naming ComponentTabActivity get the cleaned link and an optional
                        // flag; all other hosts get the raw payload.
                        if (host.contains(ComponentTabActivity::class.java.simpleName)) {
                            var link = uri.getQueryParameter(CipherUtil2.decrypt(""))
                                ?.replace(CipherUtil2.decrypt(""), "")
                                ?.replace(CipherUtil2.decrypt(""), "")
                            // toBooleanStrictOrNull accepts only exactly "true" or "false", so any
                            // other value or a missing parameter leaves this extra unset.
                            val hideAppBar = uri.getQueryParameter(CipherUtil2.decrypt(""))?.toBooleanStrictOrNull()
                            hideAppBar?.let {
                                intent.putExtra(CipherUtil2.decrypt(""), it)
                            }
                            intent.putExtra(CipherUtil2.decrypt(""), link)
                        } else {
                            intent.putExtra(CipherUtil2.decrypt(""), payload)
                        }
                        // The optional bean is attached only when one is given.
                        if (data != null) intent.putExtra(CipherUtil2.decrypt(""), data)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        // Failures such as an unknown activity class are printed and dropped, so
                        // the caller gets no signal.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun openUrl(context: Context, url: String, data: JsonAdapterBean? = null) {
        if (url.startsWith(CipherUtil2.decrypt(""))) {
            val code = Uri.parse(url).host ?: ""
            try {
                // Calls a method, picked by name, on the reflected class with no instance, passing
                // a fixed string and the URL's host; any failure is printed and dropped.
                ReflectUtils.reflect(CipherUtil2.decrypt("")).method(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), code)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Every other URL goes to startPage, which silently ignores URLs it does not
            // recognize.
            startPage(context, url, data)
        }
    }

    /**
     * Each with method sets one field and returns the same instance so calls can chain; the
     * defaults match the router's own fields.
     */
    class ParamsBuilder{
        var appScheme = ""
        var appHost = ""
        var logEnabled = true
        var debugMode = true
        var webHost = ""
        fun withAppScheme(appScheme: String): ParamsBuilder {
            this.appScheme = appScheme
            return this
        }
        fun withAppHost(appHost: String): ParamsBuilder {
            this.appHost = appHost
            return this
        }
        fun withLogEnabled(logEnabled: Boolean): ParamsBuilder {
            this.logEnabled = logEnabled
            return this
        }
        fun withDebugMode(debugMode: Boolean): ParamsBuilder {
            this.debugMode = debugMode
            return this
        }
        fun withWebHost(webHost: String): ParamsBuilder{
            this.webHost = webHost
            return this
        }
    }
}
