/*
 * Marker type whose package members are annotated with ExoPlayer's NonNullApi.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullByDefault {}
