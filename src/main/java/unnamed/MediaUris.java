/*
 * Classifies Uris as MediaStore content URIs and splits them into video and photo by whether any
 * path segment equals video. It also checks image dimensions against a fixed cap, and every check
 * is static.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.List;

/**
 * Helper functions for dealing with MediaStore URIs.
 */
public final class MediaUris {

  // Largest accepted width and height
  private static final int MAX_WIDTH = 512;
  private static final int MAX_HEIGHT = 384;

  private MediaUris() {}

  public static boolean isPhotoUri(Uri uri) {
    return isMediaUri(uri) && !hasVideoSegment(uri);
  }

  public static boolean isVideoUri(Uri uri) {
    return isMediaUri(uri) && hasVideoSegment(uri);
  }

  /**
   * Null gives false, and both the scheme and the authority must match exactly.
   */
  public static boolean isMediaUri(Uri uri) {
    return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
        && MediaStore.AUTHORITY.equals(uri.getAuthority());
  }

  /**
   * Callers check isMediaUri first, so uri is non-null here.
   */
  private static boolean hasVideoSegment(Uri uri) {
    List<String> segments = uri.getPathSegments();
    return segments.contains("video");
  }

  /**
   * Integer.MIN_VALUE on either side is rejected, and other values pass up to and including the
   * caps: 512 by 384 passes, 513 by 100 fails.
   */
  public static boolean isWithinMaxSize(int width, int height) {
    return (width != Integer.MIN_VALUE
        && height != Integer.MIN_VALUE && width <= MAX_WIDTH
        && height <= MAX_HEIGHT);
  }
}
