/*
 * Declares lookup of a Resolution by reference string and a loaded check.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface NameResolver {
  Resolution resolve(String ref);

  boolean isLoaded();
}
