/*
 * Holds the SLF4J marker factory chosen once, when the class initialises, and forwards marker
 * lookups to it. The static block asks StaticMarkerBinder for its factory and falls back to a
 * MarkerRegistry when that binder class cannot be loaded. Any other exception is reported and
 * leaves markerFactory null.
 */
package unnamed;

import org.slf4j.Marker;
import org.slf4j.impl.StaticMarkerBinder;

public class MarkerFactoryHolder {

    private MarkerFactoryHolder() {

    }

    public static org.slf4j.IMarkerFactory markerFactory;

    static {
        try {
            markerFactory = bindMarkerFactory();
        } catch (NoClassDefFoundError e) {
            markerFactory = new MarkerRegistry();
        } catch (Exception e) {
            org.slf4j.helpers.Util.report("Unexpected failure while binding MarkerFactory", e);
        }
    }

    private static org.slf4j.IMarkerFactory bindMarkerFactory() throws NoClassDefFoundError {
        try {
            return StaticMarkerBinder.getSingleton().getMarkerFactory();
        } catch (NoSuchMethodError e) {
            return StaticMarkerBinder.SINGLETON.getMarkerFactory();
        }
    }

    public static org.slf4j.IMarkerFactory getMarkerFactory2() {
        return markerFactory;
    }

    public static Marker getMarker(String name) {
        return markerFactory.getMarker(name);
    }

    public static Marker getDetachedMarker(String name) {
        return markerFactory.getDetachedMarker(name);
    }
}
