/*
 * Holds the namespaced manifest attribute key for names.
 */
package unnamed

internal object ManifestAttributes {
    const val ANDROID_NAME = "android:name"
}
