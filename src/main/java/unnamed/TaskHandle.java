package unnamed;

/** The handle a TaskIdentity is attached to. */
public interface TaskHandle {
}
