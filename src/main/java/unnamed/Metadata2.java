/*
 * Getters for an item's source, version, name and tags, and its option, extra and count maps.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface Metadata2 {

    String getSource();

    String getVersion();

    String getName();

    List<String> getTags();

    Map<String, Object> getOptions();

    Map<String, Object> getExtras();

    Map<String, Integer> getCounts();

}
