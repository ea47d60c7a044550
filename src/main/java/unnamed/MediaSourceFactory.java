package unnamed;

/**
 * Each media item is turned into a DashBuilder by the implementation.
 */
public interface MediaSourceFactory {

    DashBuilder create(MediaItem mediaItem);
}
