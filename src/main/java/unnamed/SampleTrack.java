/*
 * Abstract base storing a stream position and sample count; subclasses implement release.
 */
package unnamed;

public abstract class SampleTrack extends BitFlags {
  public long streamPosition;
  public int sampleCount;
  public abstract void release();
  public interface Callback<S extends SampleTrack> {
    void onEvent(S sampleTrack);
  }
}
