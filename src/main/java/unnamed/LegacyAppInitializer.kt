/*
 * Deprecated one-call startup that passes the application context, in this order, to the file
 * reading utilities, AppInitializer and the database provider.
 */
package unnamed

import android.content.Context
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.util.FileReadUtils

@Deprecated(
    "该类已弃用，请使用全局扩展属性 application 代替",
    ReplaceWith("com.torrerix.component.providers.application"),
    level = DeprecationLevel.WARNING
)
object LegacyAppInitializer {
    @Deprecated(
        "该类已弃用，请使用全局扩展属性 application 代替",
        ReplaceWith("com.torrerix.component.providers.application"),
        level = DeprecationLevel.WARNING
    )
    fun initialize(context: Context) {
        // Each call takes applicationContext, so an Activity passed in is never what these holders
        // receive.
        FileReadUtils.setApplication(context.applicationContext)
        AppInitializer.init(context.applicationContext)
        DatabaseProvider.setContext(context.applicationContext)
    }
}
