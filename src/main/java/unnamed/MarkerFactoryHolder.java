package unnamed;

import org.slf4j.Marker;
import org.slf4j.impl.StaticMarkerBinder;

public class MarkerFactoryHolder {

    private MarkerFactoryHolder() {

    }

    public static MarkerFactory markerFactory;

    static {
        try {
            markerFactory = bindMarkerFactory();
        } catch (NoClassDefFoundError e) {
            markerFactory = new MarkerRegistry();
        } catch (Exception e) {
            ErrorLogger.report("Unexpected failure while binding MarkerFactory", e);
        }
    }

    private static MarkerFactory bindMarkerFactory() throws NoClassDefFoundError {
        try {
            return StaticMarkerBinder.getSingleton().getMarkerFactory();
        } catch (NoSuchMethodError e) {
            return StaticMarkerBinder.SINGLETON.getMarkerFactory();
        }
    }

    public static MarkerFactory getMarkerFactory2() {
        return markerFactory;
    }

    public static Marker getMarker(String name) {
        return markerFactory.getMarker(name);
    }

    public static Marker getDetachedMarker(String name) {
        return markerFactory.getDetachedMarker(name);
    }
}
