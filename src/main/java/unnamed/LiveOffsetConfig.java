package unnamed;

/**
 * Configuration for maintaining a target live offset.
 */
public final class LiveOffsetConfig {

  /** The target offset, in milliseconds. */
  public final long targetOffsetMs;

  /** The minimum allowed offset, in milliseconds. */
  public final long minOffsetMs;

  /** The maximum allowed offset, in milliseconds. */
  public final long maxOffsetMs;

  /** The minimum playback speed. */
  public final float minPlaybackSpeed;

  /** The maximum playback speed. */
  public final float maxPlaybackSpeed;

  /** Creates an instance with the specified properties. */
  public LiveOffsetConfig(
      long targetOffsetMs,
      long minOffsetMs,
      long maxOffsetMs,
      float minPlaybackSpeed,
      float maxPlaybackSpeed) {
    // Values are stored as given; no ordering between min, target and max offsets or between the
    // two speeds is checked here.
    this.targetOffsetMs = targetOffsetMs;
    this.minOffsetMs = minOffsetMs;
    this.maxOffsetMs = maxOffsetMs;
    this.minPlaybackSpeed = minPlaybackSpeed;
    this.maxPlaybackSpeed = maxPlaybackSpeed;
  }
}
