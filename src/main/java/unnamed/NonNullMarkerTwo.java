package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * Marker type annotated as non-null by default.
 */
@NonNullApi
public interface NonNullMarkerTwo {}
