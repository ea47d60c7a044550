/*
 * Holds app-wide SDK settings in a singleton filled from a builder. A caller chains
 * ConfigBuilder's with-methods, each returning the same builder, then passes it with the
 * Application to init, which copies every value onto these fields and starts GameNetSdk. Later
 * init calls overwrite the fields but leave the network SDK as first set up.
 */
package unnamed

import android.app.Application
import com.relax.game.utils.net.GameNetSdk

object GameSdkConfig {
    /**
     * Stays null until init runs.
     */
    var application: Application? = null
    var requestHeader: JsonConvertible? = null
    var debug = true
    var test = true
    var enableLog = true
    var needRetry = true
    var apiPath = ""
    var testDomain = ""
    var releaseDomain = ""

    private var initialized = false

    /**
     * Copies every builder field on each call, so a builder without a request header resets
     * requestHeader to null.
     */
    fun init(dataConfigBuilder: ConfigBuilder, mApplication: Application) {
        application = mApplication
        debug = dataConfigBuilder.debug
        test = dataConfigBuilder.test
        enableLog = dataConfigBuilder.enableLog
        needRetry = dataConfigBuilder.needRetry
        apiPath = dataConfigBuilder.apiPath
        testDomain = dataConfigBuilder.testDomain
        releaseDomain = dataConfigBuilder.releaseDomain
        requestHeader = dataConfigBuilder.requestHeader
        // The network SDK is set up only on the first call
        if (!initialized) {
            // Only the log and retry flags reach GameNetSdk here; later changes to them don't
            // reconfigure it.
            val builder = GameNetSdk.Builder()
                .setEnableLog(enableLog)
                .setNeedRetry(needRetry)
            GameNetSdk.init(builder)
            initialized = true
        }
    }


    /**
     * All flags default to true and the fields are public, so they can also be set directly
     * instead of through the with-methods.
     */
    class ConfigBuilder {
        var requestHeader: JsonConvertible? = null
        var debug = true
        var test = true
        var enableLog = true
        var needRetry = true
        var apiPath = ""
        var testDomain = StringDecoder.decrypt("")
        var releaseDomain = StringDecoder.decrypt("")


        fun withApiPath(apiPath: String): ConfigBuilder {
            this.apiPath = apiPath
            return this
        }

        fun withTest(isTest: Boolean): ConfigBuilder {
            test = isTest
            return this
        }

        fun withReleaseDomain(releaseDomain: String): ConfigBuilder {
            this.releaseDomain = releaseDomain
            return this
        }

        fun withTestDomain(testDomain: String): ConfigBuilder {
            this.testDomain = testDomain
            return this
        }


        fun withNeedRetry(needRetry: Boolean): ConfigBuilder {
            this.needRetry = needRetry
            return this
        }

        fun withRequestHeader(requestHeader: JsonConvertible): ConfigBuilder {
            this.requestHeader = requestHeader
            return this
        }

        fun withEnableLog(enableLog: Boolean): ConfigBuilder {
            this.enableLog = enableLog
            return this
        }

        fun withDebug(isDebug: Boolean): ConfigBuilder {
            debug = isDebug
            return this
        }
    }
}
