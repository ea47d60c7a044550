package unnamed;

/** A part (header, footer or content) handed to the refresh layout. */
public interface RefreshWidget {
}
