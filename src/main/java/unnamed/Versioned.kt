package unnamed

import com.android.repository.Revision

/**
 * An object that has a revision and a descriptor.
 */
interface Versioned {
    /**
     * Gets the revision associated with this object.
     */
    val revision: Revision

    /**
     * Gets the plugin descriptor of this object.
     */
    val details: PluginDescriptor
}
