package unnamed;

/** A refresh header part of the refresh layout. */
public interface RefreshHeader {
}
