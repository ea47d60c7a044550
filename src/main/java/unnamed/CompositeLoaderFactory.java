package unnamed;

import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.CompositeSequenceableLoader;
import com.google.android.exoplayer2.source.SequenceableLoader;

public final class CompositeLoaderFactory implements CompositeSequenceableLoaderFactory {

  /**
   * Creates a new {@link CompositeLoader}.
   *
   * @param loaders The {@link Loader2}s that will be wrapped by the {@link CompositeLoader}.
   * @return The newly created {@link Loader2}.
   */
  @Override
  public SequenceableLoader createCompositeSequenceableLoader(SequenceableLoader... loaders) {
    // Every call makes a new wrapper around the given loaders, with no checks here.
    return new CompositeSequenceableLoader(loaders);
  }
}
