/*
 * SAX handler that collects the android:name of each application, activity, provider, receiver and
 * service element into one set per tag, to be read after parsing.
 */
package unnamed

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

class ManifestComponentParser : DefaultHandler() {
    val applications: MutableSet<String> = mutableSetOf()
    val activities: MutableSet<String> = mutableSetOf()
    val providers: MutableSet<String> = mutableSetOf()
    val receivers: MutableSet<String> = mutableSetOf()
    val services: MutableSet<String> = mutableSetOf()


    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        // Matches the exact qualified tag and the literal "android:name" attribute; elements
        // without it are skipped.
        val packageName = attributes.getValue("android:name") ?: return
        when (qName) {
            "application" -> applications.add(packageName)
            "activity" -> activities.add(packageName)
            "provider" -> providers.add(packageName)
            "receiver" -> receivers.add(packageName)
            "service" -> services.add(packageName)
        }
    }
}
