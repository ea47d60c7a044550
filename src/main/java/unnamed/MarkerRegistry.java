package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Marker;
import org.slf4j.helpers.BasicMarker;

public class MarkerRegistry implements MarkerProvider {

    private final ConcurrentMap<String,Marker> markers = new ConcurrentHashMap<>();

    @Override
    public Marker getMarker(String name) {
        if(name == null) {
            throw new IllegalArgumentException("Marker name cannot be null");
        } else {
            Marker marker = this.markers.get(name);
            if(marker == null) {
                marker = new BasicMarker(name);
                Marker oldMarker = this.markers.putIfAbsent(name, marker);
                if(oldMarker != null) {
                    marker = oldMarker;
                }
            }

            return marker;
        }
    }

    @Override
    public Marker createMarker(String name) {
        return new BasicMarker(name);
    }

    @Override
    public boolean detachMarker(String name) {
        return name == null?false:this.markers.remove(name) != null;
    }

    @Override
    public boolean containsMarker(String name) {
        return name == null?false:this.markers.containsKey(name);
    }
}
