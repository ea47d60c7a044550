/*
 * Empty interface carrying ExoPlayer's NonNullApi annotation and declaring no members.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullMarker6 {
}
