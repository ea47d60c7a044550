package unnamed;

/** Base type of refresh-layout parts such as Response2. */
public interface RefreshPart {
}
