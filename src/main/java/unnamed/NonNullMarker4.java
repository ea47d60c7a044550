/*
 * Empty interface whose only content is the NonNullApi annotation.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullMarker4 {
}
