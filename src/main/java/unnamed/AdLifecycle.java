package unnamed;

/** Common type of an ad part whose life cycle a holder drives (FullScreenAdBinder, Registrable). */
public interface AdLifecycle {
}
