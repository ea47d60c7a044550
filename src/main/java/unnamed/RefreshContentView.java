package unnamed;

/** The content part of the refresh layout. */
public interface RefreshContentView {
}
