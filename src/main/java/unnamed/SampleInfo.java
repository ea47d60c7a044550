package unnamed;

/**
 * Sample metadata.
 */
public final class SampleInfo {

  /** The index of the sample description entry for this sample. */
  public final int sampleDescriptionIndex;

  /** The duration corresponding to this sample. */
  public final int duration;

  /** Size of the corresponding sample. */
  public final int size;

  /** Flags for the corresponding sample. */
  public final int flags;

  /** Constructs a new instance. */
  public SampleInfo(int sampleDescriptionIndex, int duration, int size, int flags) {
    // Values are stored as given with no range or sign checks; the final fields keep them
    // unchanged afterwards.
    this.sampleDescriptionIndex = sampleDescriptionIndex;
    this.duration = duration;
    this.size = size;
    this.flags = flags;
  }
}
