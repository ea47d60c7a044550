/*
 * Callback interface that receives one Android Gradle build variant per call.
 */
package unnamed

import com.android.build.gradle.api.BaseVariant

interface VariantListener {

    fun onVariant(variant: BaseVariant)
}
