/*
 * Caches slf4j markers by name so that repeated lookups of one name return the same instance,
 * while detached markers skip the cache. The map is concurrent, and creation uses putIfAbsent so
 * that racing callers end up with one marker.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Marker;
import org.slf4j.helpers.BasicMarkerFactory;

public class MarkerRegistry implements org.slf4j.IMarkerFactory {

    // slf4j makes its markers only through its own factory (BasicMarker's constructor is package-private)
    private static final BasicMarkerFactory DETACHED = new BasicMarkerFactory();

    private final ConcurrentMap<String,Marker> markers = new ConcurrentHashMap<>();

    @Override
    public Marker getMarker(String name) {
        if(name == null) {
            throw new IllegalArgumentException("Marker name cannot be null");
        } else {
            Marker marker = this.markers.get(name);
            if(marker == null) {
                marker = DETACHED.getDetachedMarker(name);
                // If another thread stored a marker for this name between the get and here, that
                // stored marker wins and the new one is dropped.
                Marker oldMarker = this.markers.putIfAbsent(name, marker);
                if(oldMarker != null) {
                    marker = oldMarker;
                }
            }

            return marker;
        }
    }

    @Override
    public Marker getDetachedMarker(String name) {
        return DETACHED.getDetachedMarker(name);
    }

    @Override
    public boolean detachMarker(String name) {
        // ConcurrentHashMap rejects null keys, so null names return false here instead of
        // throwing.
        return name == null?false:this.markers.remove(name) != null;
    }

    @Override
    public boolean exists(String name) {
        return name == null?false:this.markers.containsKey(name);
    }
}
