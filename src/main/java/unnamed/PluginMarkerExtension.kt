/*
 * Adds no members to AdHostView, so any implementer is simply also an AdHostView.
 */
package unnamed

interface PluginMarkerExtension : AdHostView
