package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * A listener for metadata.
 */
public interface MetadataListener {

  /**
   * Invoked with metadata.
   *
   * @param metadata The metadata.
   */
  void onMetadata(Metadata metadata);
}
