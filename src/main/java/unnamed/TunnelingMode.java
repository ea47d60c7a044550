package unnamed;

import androidx.annotation.Nullable;

/** Immutable holder of a tunneling flag. */
public final class TunnelingMode {

  /** Instance with tunneling disabled. */
  public static final TunnelingMode NO_TUNNELING = new TunnelingMode(/* tunneling= */ false);

  /** Whether tunneling is enabled. */
  public final boolean tunneling;

  public TunnelingMode(boolean tunneling) {
    this.tunneling = tunneling;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TunnelingMode that = (TunnelingMode) o;
    return tunneling == that.tunneling;
  }

  @Override
  public int hashCode() {
    // Depends only on tunneling, as equals does, so equal instances share a hash; true maps to 0
    // and false to 1.
    return tunneling ? 0 : 1;
  }
}
