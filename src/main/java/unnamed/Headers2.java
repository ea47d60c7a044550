/*
 * Supplies request headers: NONE returns an empty map, and DEFAULT delegates to one Glide
 * LazyHeaders built once.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import com.bumptech.glide.load.model.LazyHeaders;

public interface Headers2 {

  @Deprecated
  Headers2 NONE = new Headers2() {
    @Override
    public Map<String, String> getHeaders() {
      return Collections.emptyMap();
    }
  };

  Headers2 DEFAULT = new LazyHeaders.Builder().build()::getHeaders;

  Map<String, String> getHeaders();
}
