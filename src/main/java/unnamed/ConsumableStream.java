package unnamed;

/** A refresh footer part of the refresh layout. */
public interface ConsumableStream {
}
